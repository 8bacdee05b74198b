/*
 * Opens the capture screen the way the app does: MainActivity receives a CaptureImage call on the
 * main channel, and the started DocumentUploadActivity is built from the recorded intent. The
 * order is the constructor, then cameraFrame for each frame, then replyToDart once the screen has
 * finished. line and text build the recognized text that the parsers read.
 */
package com.talbetro.surecash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;

import androidx.camera.core.CameraX;

import com.google.firebase.ml.vision.i.b_2;
import com.talbetro.flutter_app.custom_camera.DocumentUploadActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** The capture screen as MainActivity opens it for a CaptureImage call, with the camera allowed. */
public final class CaptureScreen {
    public final MainActivity main;
    public final DartSide reply;
    public final ShadowActivity.IntentForResult started;
    public final DocumentUploadActivity activity;
    /**
     * One 1280 x 720 frame is shared by every cameraFrame call.
     */
    private final CameraFrame frame = new CameraFrame(1280, 720);

    /**
     * arguments alternate name and value, as DartSide.call expects.
     */
    public CaptureScreen(boolean cameraAllowed, Object... arguments) {
        // AsyncTask work runs inline, so saving is done when the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        if (cameraAllowed) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        }
        // The permission has to be set before MainActivity starts.
        main = Robolectric.setupActivity(MainActivity.class);
        reply = DartSide.call(main, DartSide.MAIN, "CaptureImage", arguments);
        started = shadowOf(main).getNextStartedActivityForResult();
        // MainActivity must start the screen for result with request code 12, which receiveResult
        // later returns with.
        assertEquals(12, started.requestCode);
        // setup() creates, starts, resumes and shows the activity, so the camera is bound before
        // frames arrive.
        activity = Robolectric.buildActivity(DocumentUploadActivity.class, started.intent).setup().get();
    }

    /** The camera hands one frame to the analyzer; what follows on the main thread runs. */
    public void cameraFrame() {
        // A false return fails here rather than later at a missing result.
        assertTrue(CameraX.deliver(frame, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the capture screen's result back to MainActivity and returns the reply to Dart. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> replyToDart() {
        ShadowActivity screen = shadowOf(activity);
        // Only a finishing screen has a final result to hand over.
        assertTrue(activity.isFinishing());
        shadowOf(main).receiveResult(started.intent, screen.getResultCode(), screen.getResultIntent());
        // Exactly one reply must reach Dart: none or a second one fails the test.
        assertEquals(1, reply.replies.size());
        return (Map<String, Object>) reply.replies.get(0);
    }

    /** A level line of text with one element of confidence 0.9. */
    public static b_2.b_3 line(String text, int top, int bottom) {
        // Every line spans x 20 to 400, so only its top and bottom vary between tests.
        Point[] corners = {new Point(20, top), new Point(400, top), new Point(400, bottom), new Point(20, bottom)};
        return new b_2.b_3(text, new Rect(20, top, 400, bottom), corners, Collections.singletonList(new b_2.a(0.9f)));
    }

    public static b_2 text(b_2.b_3... lines) {
        // All lines go into a single b_2.d_2.
        return new b_2(Collections.singletonList(new b_2.d_2(Arrays.asList(lines))));
    }
}
