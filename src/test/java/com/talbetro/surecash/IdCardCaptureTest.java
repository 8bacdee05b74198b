/*
 * Runs NID capture from a Dart CaptureImage call to the reply. For the front, the labels choose
 * the card type and the text must pass NidParser. A failed check shows a snackbar and keeps the
 * screen open, and the next good capture replies with the image path, number, full text and type.
 * Further tests cover auto-capture after a countdown, the back of a smart card checked against the
 * preferred name, and three ways of leaving with no image.
 */
package com.talbetro.surecash;

import static com.talbetro.surecash.CaptureScreen.line;
import static com.talbetro.surecash.CaptureScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabel;
import com.talbetro.surecash.rbl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** The camera frame is 1280 x 720; the card image the detectors see is 529 x 370. */
@RunWith(RobolectricTestRunner.class)
public class IdCardCaptureTest {
    /**
     * These are showFront's lines joined by newlines when the number is "1990 2614 7230 00012".
     * full_text keeps the spaces that recognized_id drops.
     */
    private static final String FRONT_TEXT = "Government of the People's Republic of Bangladesh\nNational ID Card\n"
            + "Name: RAHIM UDDIN\nDate of Birth 12 Jan 1990\nID NO: 1990 2614 7230 00012";

    private static void showFront(String number) {
        // 0.9 outranks 0.3, so the label read is SMART_CARD_FRONT.
        FirebaseVision.showLabels(new FirebaseVisionImageLabel("LEGACY_NID_FRONT", 0.3f), new FirebaseVisionImageLabel("SMART_CARD_FRONT", 0.9f));
        // The number line ends at 300 of the card's 370 pixels, low enough for the front rule.
        FirebaseVision.showText(text(line("Government of the People's Republic of Bangladesh", 20, 40),
                line("National ID Card", 50, 70), line("Name: RAHIM UDDIN", 120, 140),
                line("Date of Birth 12 Jan 1990", 200, 220), line("ID NO: " + number, 280, 300)));
    }

    /**
     * The click arms the capture and the next frame is the one analyzed; the message is read from
     * Material's snackbar text view.
     */
    private static void captureShowsTheSnackbar(CaptureScreen screen, int message) {
        screen.activity.findViewById(R.id.fabCapturePhoto).performClick();
        screen.cameraFrame();
        TextView snackbar = screen.activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(screen.activity.getString(message), snackbar.getText().toString());
    }

    @Test
    public void aFrontThatFailsShowsTheSnackbarAndTheNextCaptureIsReplied() {
        CaptureScreen screen = new CaptureScreen(true, "data", "NID_FRONT");
        FirebaseVision.showLabels(new FirebaseVisionImageLabel("SMART_CARD_FRONT", 0.9f));
        // The text has neither number nor birth date, so the front check fails.
        FirebaseVision.showText(text(line("National ID Card", 50, 70), line("Name: RAHIM UDDIN", 120, 140)));
        captureShowsTheSnackbar(screen, R.string.nid_front_verification_failed);
        // A failure leaves the screen open for another try.
        assertFalse(screen.activity.isFinishing());

        showFront("1990 2614 7230 00012");
        screen.activity.findViewById(R.id.fabCapturePhoto).performClick();
        screen.cameraFrame();

        Map<String, Object> card = screen.replyToDart();
        assertTrue(((String) card.get("data")).endsWith("app_flutter/uNidFront.png"));
        // The four groups join into 17 digits.
        assertEquals("19902614723000012", card.get("recognized_id"));
        assertEquals(FRONT_TEXT, card.get("full_text"));
        // A smart-card label with a number that is not 10 digits long is an old NID.
        assertEquals("LEGACY_NID", card.get("id_type"));
    }

    @Test
    public void aFrontIsTakenByAutoCaptureAfterTheCountdown() {
        // With auto_capture on, a matching frame starts a countdown instead of capturing, so the
        // screen is still open after it.
        CaptureScreen screen = new CaptureScreen(true, "data", "NID_FRONT", "auto_capture", true);
        showFront("2614 723 001");
        screen.cameraFrame();
        assertFalse(screen.activity.isFinishing());

        // Three seconds of main-looper time end the countdown, and the next frame is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        screen.cameraFrame();

        Map<String, Object> card = screen.replyToDart();
        // "2614 723 001" gives 10 digits, and with the smart-card label the type stays SMART_CARD.
        assertEquals("2614723001", card.get("recognized_id"));
        assertEquals("SMART_CARD", card.get("id_type"));
    }

    @Test
    public void aSmartCardBackMustHoldTheNameAndTheBgdLine() {
        CaptureScreen screen = new CaptureScreen(true, "data", "NID_BACK", "preferType", "SMART_CARD", "preferName", "Rahim Uddin");
        FirebaseVision.showLabels(new FirebaseVisionImageLabel("SMART_CARD_BACK", 0.8f));
        // The BGD line at 200 is too high on a 370-pixel card and no name line is present, so the
        // back fails.
        FirebaseVision.showText(text(line("Address: Mirpur, Dhaka", 40, 60), line("I<BGD2614723001<<<<", 200, 220)));
        captureShowsTheSnackbar(screen, R.string.nid_back_verification_failed);

        // The BGD line now starts at 300, and UDDIN<<RAHIM shares words with "Rahim Uddin".
        FirebaseVision.showText(text(line("Address: Mirpur, Dhaka", 40, 60), line("I<BGD2614723001<<<<", 300, 320),
                line("UDDIN<<RAHIM<<<<<<<", 330, 350)));
        screen.activity.findViewById(R.id.fabCapturePhoto).performClick();
        screen.cameraFrame();

        Map<String, Object> card = screen.replyToDart();
        assertTrue(((String) card.get("data")).endsWith("app_flutter/uNidBack.png"));
        assertEquals("SMART_CARD", card.get("id_type"));
        // A back reply carries no recognized_id key.
        assertFalse(card.containsKey("recognized_id"));
    }

    @Test
    public void leavingTheCaptureScreenRepliesWithoutAnImage() {
        // The back button, a denied camera permission and a bare finish all end in a reply with
        // null data. replyToDart checks isFinishing, so each path must finish the screen.
        CaptureScreen back = new CaptureScreen(true, "data", "NID_FRONT");
        back.activity.findViewById(R.id.btn_back).performClick();
        assertNull(back.replyToDart().get("data"));

        CaptureScreen denied = new CaptureScreen(false, "data", "PC");
        // Declining the permission dialog shows the permission_denied toast before the screen
        // closes.
        PermissionDialog.answer(denied.activity, false);
        assertEquals(denied.activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertNull(denied.replyToDart().get("data"));

        CaptureScreen cancelled = new CaptureScreen(true, "data", "NID_BACK");
        cancelled.activity.finish();
        assertNull(cancelled.replyToDart().get("data"));
    }
}
