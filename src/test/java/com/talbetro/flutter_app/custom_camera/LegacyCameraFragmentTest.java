/*
 * Builds the document capture screen as it would start on KitKat and checks that one tap of the
 * capture button runs the picture through the card labeler and the text reader and ends in an
 * activity result. The SDK level is faked only while the activity is created, which is when the
 * fragment is chosen. The test then checks the camera, supplies the detector output and a JPEG
 * frame, and reads the path, number and card type from the result intent. Pausing at the end
 * checks that the camera is released.
 */
package com.talbetro.flutter_app.custom_camera;

import static com.talbetro.surecash.CaptureScreen.line;
import static com.talbetro.surecash.CaptureScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.google.android.cameraview.CameraView;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabel;
import com.talbetro.surecash.CameraFrame;
import com.talbetro.surecash.rbl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/** Robolectric has no SDK below 21, so the capture screen is created as on KitKat. */
@RunWith(RobolectricTestRunner.class)
public class LegacyCameraFragmentTest {

    @Test
    public void aPictureRunsThroughTheDetectorsToTheActivityResult() {
        // AsyncTask work now runs inline on the calling thread, so the saving done after a capture
        // has finished by the time the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentUploadActivity.class)
                .putExtra(IntentKeys.dataKey, "NID_FRONT");
        ActivityController<DocumentUploadActivity> controller = Robolectric.buildActivity(DocumentUploadActivity.class, intent);
        int sdk = Build.VERSION.SDK_INT;
        // The level is put back in finally, so a failing create() cannot leave KITKAT in the
        // static field for later lifecycle calls or other tests in the same JVM.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.KITKAT);
        try {
            controller.create();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        DocumentUploadActivity activity = controller.start().resume().visible().get();
        // The KitKat level seen during onCreate decides the fragment type.
        assertTrue(activity.fragment instanceof LegacyCameraFragment);
        CameraView camera = activity.findViewById(R.id.camera);
        assertTrue(camera.isCameraOpened());

        // The detectors report this label and these three lines for the capture below; the last
        // line ends at 300 and holds a 10-digit number.
        FirebaseVision.showLabels(new FirebaseVisionImageLabel("LEGACY_NID_FRONT", 0.9f));
        FirebaseVision.showText(text(line("National ID Card", 20, 40), line("Date of Birth 05 Mar 1990", 150, 170),
                line("ID NO 2614723001", 280, 300)));
        // The frame is the same kind of JPEG that CameraFrame serves, at 1280 x 720.
        camera.setFrame(CameraFrame.jpegBytes(1280, 720));
        activity.findViewById(R.id.fabCapturePhoto).performClick();
        // Runs the main-thread work the capture posted, up to setting the result.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The file name follows the NID_FRONT data key, and the type is the label with its side
        // suffix dropped.
        assertTrue(result.getStringExtra(IntentKeys.dataKey).endsWith("app_flutter/uNidFront.png"));
        assertEquals("2614723001", result.getStringExtra(IntentKeys.recognizedIdKey));
        assertEquals("LEGACY_NID", result.getStringExtra(IntentKeys.idTypeKey));
        // Pausing must close the camera the resume opened.
        controller.pause();
        assertFalse(camera.isCameraOpened());
    }
}
