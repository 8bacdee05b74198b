package com.talbetro.surecash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.TextView;

import androidx.camera.core.a0;

import com.google.firebase.ml.vision.f.a;
import com.talbetro.flutter_app.custom_camera.DocumentUploadActivity;
import com.talbetro.surecash.rbl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FaceCaptureTest {
    private final CameraFrame frame = new CameraFrame(1280, 720);
    private MainActivity main;
    private ShadowActivity.IntentForResult started;
    private DocumentUploadActivity capture;

    @Before
    public void openTheCaptureScreen() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main = Robolectric.setupActivity(MainActivity.class);
    }

    private DartSide captureProfilePicture() {
        DartSide reply = DartSide.call(main, DartSide.MAIN, "CaptureImage", "data", "PC");
        started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(12, started.requestCode);
        capture = Robolectric.buildActivity(DocumentUploadActivity.class, started.intent).setup().get();
        capture.findViewById(R.id.fabCapturePhoto).performClick();
        return reply;
    }

    private void cameraSees(a... faces) {
        com.google.firebase.ml.vision.a.showFaces(faces);
        assertTrue(a0.deliver(frame, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static a face(Rect box, float eyesOpen, int trackingId) {
        return new a(box, 2f, 1.5f, eyesOpen, eyesOpen, 0.3f, trackingId);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aBlinkingFaceIsSavedAndRepliedWithItsRect() {
        DartSide reply = captureProfilePicture();
        Rect box = new Rect(60, 80, 230, 280);

        cameraSees(face(box, 0.98f, 7));
        cameraSees(face(box, 0.02f, 7));
        cameraSees(face(box, 0.97f, 7));

        ShadowActivity screen = shadowOf(capture);
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, screen.getResultCode());
        shadowOf(main).receiveResult(started.intent, screen.getResultCode(), screen.getResultIntent());
        Map<String, Object> image = (Map<String, Object>) reply.replies.get(0);
        File saved = new File((String) image.get("data"));
        assertEquals(new File(new File(capture.getCacheDir(), "app_flutter"), "uProfile.png"), saved);
        assertTrue(saved.length() > 0);
        assertArrayEquals(new int[]{60, 80, 170, 200}, (int[]) image.get("face_rect"));
    }

    @Test
    public void eachFailedFaceCheckShowsItsMessageAndTriesAgain() {
        captureProfilePicture();
        TextView title = capture.findViewById(R.id.tv_title);
        Rect box = new Rect(60, 80, 230, 280);

        cameraSees();
        assertEquals(capture.getString(R.string.no_face_detected), title.getText().toString());
        cameraSees(face(box, 0.98f, 1), face(new Rect(10, 10, 50, 50), 0.98f, 2));
        assertEquals(capture.getString(R.string.multiple_face), title.getText().toString());
        cameraSees(face(new Rect(100, 100, 150, 150), 0.98f, 3));
        assertEquals(capture.getString(R.string.keep_camera_close), title.getText().toString());
        cameraSees(face(box, 0.05f, 4));
        assertEquals(capture.getString(R.string.open_eye), title.getText().toString());
        cameraSees(face(box, 0.98f, 5));
        assertEquals(capture.getString(R.string.blink_your_eye), title.getText().toString());
    }
}
