/*
 * Drives profile-picture capture ("PC"): after the capture button is pressed, each frame's faces
 * are checked. Passing needs one face that is big enough, with open eyes, that then blinks under
 * one tracking id. The passing run saves uProfile.png and replies with the face rect; each failing
 * frame puts its own prompt in the title.
 */
package com.talbetro.surecash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.TextView;

import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.face.FirebaseVisionFace;
import com.talbetro.surecash.rbl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FaceCaptureTest {

    /**
     * The click starts face checking, and frames after it are analyzed.
     */
    private static CaptureScreen captureProfilePicture() {
        CaptureScreen screen = new CaptureScreen(true, "data", "PC");
        screen.activity.findViewById(R.id.fabCapturePhoto).performClick();
        return screen;
    }

    /**
     * Faces set here are what the detector reports for the frame delivered next.
     */
    private static void cameraSees(CaptureScreen screen, FirebaseVisionFace... faces) {
        FirebaseVision.showFaces(faces);
        screen.cameraFrame();
    }

    private static FirebaseVisionFace face(Rect box, float eyesOpen, int trackingId) {
        return new FirebaseVisionFace(box, 2f, 1.5f, eyesOpen, eyesOpen, 0.3f, trackingId);
    }

    @Test
    public void aBlinkingFaceIsSavedAndRepliedWithItsRect() {
        CaptureScreen screen = captureProfilePicture();
        Rect box = new Rect(60, 80, 230, 280);

        // Open, closed, open again under id 7 completes the blink.
        cameraSees(screen, face(box, 0.98f, 7));
        cameraSees(screen, face(box, 0.02f, 7));
        cameraSees(screen, face(box, 0.97f, 7));

        Map<String, Object> image = screen.replyToDart();
        File saved = new File((String) image.get("data"));
        // The file is written under the cache dir's app_flutter folder.
        assertEquals(new File(new File(screen.activity.getCacheDir(), "app_flutter"), "uProfile.png"), saved);
        assertTrue(saved.length() > 0);
        // The rect is sent as left, top, width, height: 230 - 60 = 170 wide and 280 - 80 = 200
        // high.
        assertArrayEquals(new int[]{60, 80, 170, 200}, (int[]) image.get("face_rect"));
    }

    @Test
    public void eachFailedFaceCheckShowsItsMessageAndTriesAgain() {
        CaptureScreen screen = captureProfilePicture();
        TextView title = screen.activity.findViewById(R.id.tv_title);
        Rect box = new Rect(60, 80, 230, 280);

        // Each step uses a new tracking id, so no blink state carries over from the frame before.
        cameraSees(screen);
        assertEquals(screen.activity.getString(R.string.no_face_detected), title.getText().toString());
        cameraSees(screen, face(box, 0.98f, 1), face(new Rect(10, 10, 50, 50), 0.98f, 2));
        assertEquals(screen.activity.getString(R.string.multiple_face), title.getText().toString());
        // A 50 x 50 box is too small where the 170 x 200 box passes.
        cameraSees(screen, face(new Rect(100, 100, 150, 150), 0.98f, 3));
        assertEquals(screen.activity.getString(R.string.keep_camera_close), title.getText().toString());
        // Eyes at 0.05 at the start ask for open eyes.
        cameraSees(screen, face(box, 0.05f, 4));
        assertEquals(screen.activity.getString(R.string.open_eye), title.getText().toString());
        // Open eyes with no blink yet give the blink prompt.
        cameraSees(screen, face(box, 0.98f, 5));
        assertEquals(screen.activity.getString(R.string.blink_your_eye), title.getText().toString());
    }
}
