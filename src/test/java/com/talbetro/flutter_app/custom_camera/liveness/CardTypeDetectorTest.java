/*
 * Checks how CardTypeDetector.selectCardLabel chooses a card type from image labels for the side
 * asked: the most confident label decides, its type drops the side suffix, and null means no label
 * qualifies.
 */
package com.talbetro.flutter_app.custom_camera.liveness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.firebase.ml.vision.label.FirebaseVisionImageLabel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CardTypeDetectorTest {

    private static DetectionResult select(boolean front, FirebaseVisionImageLabel... labels) {
        return CardTypeDetector.selectCardLabel(Arrays.asList(labels), front);
    }

    @Test
    public void theMostConfidentLabelMustShowTheSideAsked() {
        // 0.6 outranks 0.4, so SMART_CARD_FRONT wins and keeps its own confidence.
        DetectionResult front = select(true, new FirebaseVisionImageLabel("LEGACY_NID_FRONT", 0.4f), new FirebaseVisionImageLabel("SMART_CARD_FRONT", 0.6f));
        assertEquals("SMART_CARD", front.getType());
        assertEquals(0.6f, front.getConfidence(), 0f);

        // The top label shows the back, so the smart-card front at 0.6 is not used in its place.
        assertNull(select(true, new FirebaseVisionImageLabel("LEGACY_NID_BACK", 0.7f), new FirebaseVisionImageLabel("SMART_CARD_FRONT", 0.6f)));
        // 0.15 is too little for a front, and an empty list gives null.
        assertNull(select(true, new FirebaseVisionImageLabel("SMART_CARD_FRONT", 0.15f)));
        assertNull(select(false));
    }

    @Test
    public void aSmartCardBackIsTakenAtHalfTheConfidenceWhenNothingElseFits() {
        // The top label is a front, yet a smart-card back at 0.15 is still taken for the back
        // side. A back at 0.05 is too little.
        DetectionResult back = select(false, new FirebaseVisionImageLabel("LEGACY_NID_FRONT", 0.5f), new FirebaseVisionImageLabel("SMART_CARD_BACK", 0.15f));
        assertEquals("SMART_CARD", back.getType());
        assertEquals(0.15f, back.getConfidence(), 0f);

        assertNull(select(false, new FirebaseVisionImageLabel("LEGACY_NID_FRONT", 0.5f), new FirebaseVisionImageLabel("SMART_CARD_BACK", 0.05f)));
        // The fallback holds only for the back: the same numbers asked as a front give null.
        assertNull(select(true, new FirebaseVisionImageLabel("LEGACY_NID_BACK", 0.5f), new FirebaseVisionImageLabel("SMART_CARD_FRONT", 0.15f)));
    }
}
