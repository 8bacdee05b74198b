/*
 * Checks NidParser's front and back rules against text laid out on a card image 370 pixels high.
 * On the front it checks the number's digit count, where the number sits in its line and the
 * line's height on the card, the date form and the title line. On the back it checks the preferred
 * name against the machine line and the BGD line's height and case.
 */
package com.talbetro.flutter_app.custom_camera.liveness;

import static com.talbetro.surecash.CaptureScreen.line;
import static com.talbetro.surecash.CaptureScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.ml.vision.i.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Card images 370 high: the number's line must end below 251, the BGD line start below 246. */
@RunWith(RobolectricTestRunner.class)
public class NidParserTest {

    /**
     * The number line is 20 pixels tall and ends at bottom; the title and birth lines stay fixed.
     */
    private static DetectionResult readFront(String numberLine, int bottom, String birthLine) {
        return NidParser.parseFront(text(line("National ID Card", 20, 40), line(birthLine, 150, 170),
                line(numberLine, bottom - 20, bottom)), 370);
    }

    @Test
    public void theFrontNeedsANumberOf10Or13Or17DigitsEndingALowLineAndABirthDate() {
        // Spaces inside the number are dropped and a label before it is allowed, so "1990 2614
        // 7234 5" reads as 13 digits.
        DetectionResult card = readFront("NID No. 1990 2614 7234 5", 300, "Date of Birth: 05 Mar 1990");
        assertTrue(card.isMatched());
        assertEquals("1990261472345", card.getNidNumber());
        // 10 and 17 digits match as well.
        assertTrue(readFront("2614723001", 300, "05 Mar 1990").isMatched());
        assertTrue(readFront("19902614723000012", 300, "05 Mar 1990").isMatched());

        // 11 digits fail, and so does a word after the number.
        assertFalse(readFront("26147230011", 300, "05 Mar 1990").isMatched());
        assertFalse(readFront("2614723001 ID", 300, "05 Mar 1990").isMatched());
        // A line ending at 240 is too high, where 300 passes.
        assertFalse(readFront("2614723001", 240, "05 Mar 1990").isMatched());
        // A slash date fails where "05 Mar 1990" passes.
        assertFalse(readFront("2614723001", 300, "Date of Birth: 05/03/1990").isMatched());
        // The same date and number without the "National ID Card" line do not match.
        assertFalse(NidParser.parseFront(text(line("05 Mar 1990", 150, 170), line("2614723001", 280, 300)), 370).isMatched());
    }

    @Test
    public void theBackNeedsAWordOfTheNameAndABgdLineInTheBottomThird() {
        // The address sits near the top; the BGD line and the name in machine form sit low on the
        // card.
        b_2 back = text(line("Address: Mirpur, Dhaka", 40, 60), line("I<BGD2614723001<<<<", 260, 280),
                line("UDDIN<<RAHIM<<<<<<<", 300, 320));

        // "Rahim Uddin" and "Karim Ahmed Uddin" share a word with UDDIN<<RAHIM; "Karim Ahmed"
        // shares none and fails.
        assertTrue(NidParser.parseBack(back, 370, "Rahim Uddin").isMatched());
        assertTrue(NidParser.parseBack(back, 370, "Karim Ahmed Uddin").isMatched());
        assertTrue(NidParser.parseBack(back, 370, "Karim").isMatched());
        assertFalse(NidParser.parseBack(back, 370, "Karim Ahmed").isMatched());
        // A BGD line starting at 240 is too high, and "Bgd" at a good height fails because case
        // counts.
        assertFalse(NidParser.parseBack(text(line("I<BGD2614723001<<<<", 240, 260)), 370, null).isMatched());
        assertFalse(NidParser.parseBack(text(line("I<Bgd2614723001<<<<", 260, 280)), 370, null).isMatched());
    }
}
