/*
 * Feeds EyeBlinkTracker one face per call and checks what each call returns: open eyes alone stay
 * IN_PROGRESS, closed then open again gives SUCCESS, and a new tracking id cancels a blink that
 * has started.
 */
package com.talbetro.flutter_app.custom_camera.liveness;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import com.google.firebase.ml.vision.face.FirebaseVisionFace;
import com.talbetro.flutter_app.custom_camera.liveness.EyeBlinkTracker.BlinkResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EyeBlinkTrackerTest {

    /**
     * The same eyesOpen value goes into two constructor arguments, so both eyes read alike.
     */
    private static FirebaseVisionFace face(float eyesOpen, int trackingId) {
        return new FirebaseVisionFace(new Rect(0, 0, 100, 100), 0f, 0f, eyesOpen, eyesOpen, 0.5f, trackingId);
    }

    @Test
    public void aBlinkPassesAfterOpenEyesThatAloneDoNot() {
        EyeBlinkTracker tracker = new EyeBlinkTracker();
        // Four open frames never complete a blink, and 0.5 does not end it either.
        for (int i = 0; i < 4; i++) {
            assertEquals(BlinkResult.IN_PROGRESS, tracker.processFace(face(0.95f, 1)));
        }
        assertEquals(BlinkResult.IN_PROGRESS, tracker.processFace(face(0.5f, 1)));
        assertEquals(BlinkResult.IN_PROGRESS, tracker.processFace(face(0.05f, 1)));
        assertEquals(BlinkResult.SUCCESS, tracker.processFace(face(0.95f, 1)));
    }

    @Test
    public void anotherTrackingIdCancelsTheBlink() {
        EyeBlinkTracker tracker = new EyeBlinkTracker();
        tracker.processFace(face(0.95f, 1));
        tracker.processFace(face(0.05f, 1));

        // Face 2 cancels face 1's half-done blink, and its next frame starts a fresh IN_PROGRESS
        // run.
        assertEquals(BlinkResult.CANCELED, tracker.processFace(face(0.95f, 2)));
        assertEquals(BlinkResult.IN_PROGRESS, tracker.processFace(face(0.95f, 2)));
    }
}
