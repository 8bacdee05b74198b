/*
 * Fills the camera hooks of BaseCameraFragment with a CameraView. Opening the camera sizes the
 * suggested area and, in auto mode, starts the countdown. Each picture's JPEG bytes go to
 * DecodeImageTask, and from there into detection and saving. onResume starts the camera once per
 * started state, and onPause clears that state.
 */
package com.talbetro.flutter_app.custom_camera;

import android.view.View;

import com.google.android.cameraview.AspectRatio;
import com.google.android.cameraview.CameraView;
import com.talbetro.surecash.rbl.R;

public class LegacyCameraFragment extends BaseCameraFragment {

    private CameraView cameraView;
    boolean cameraStarted;

    @Override
    void onPreviewReady() {
    }

    // 1 selects the front camera, 0 the back camera
    private int getCameraFacing() {
        return frontCamera ? 1 : 0;
    }

    @Override
    public void updateFacing() {
        int facing = getCameraFacing();
        // The facing is left alone when it already matches, when the view is missing, or when the
        // camera is not open.
        if (cameraView != null && cameraView.isCameraOpened() && cameraView.getFacing() != facing) {
            cameraView.setFacing(facing);
        }
    }


    /**
     * In face mode, the first picture switches on auto capture and hides the button. From then on,
     * failures and retries take new photos by themselves and no preview or progress dialog is
     * shown.
     */
    private CameraView.Callback cameraListener = new CameraView.Callback() {
        @Override
        public void onCameraClosed(CameraView cameraView) {
            super.onCameraClosed(cameraView);
        }

        @Override
        public void onCameraOpened(CameraView cameraView) {
            super.onCameraOpened(cameraView);
            applyPreviewSize();
            if (autoCapture)
                startCountdown();
        }

        @Override
        public void onPictureTaken(CameraView cameraView, byte[] data) {
            if (faceMode) {
                autoCapture = true;
                captureButton.setVisibility(View.INVISIBLE);
            }
            new DecodeImageTask(data).execute();
        }
    };

    @Override
    public void startCamera() {
        // The flag stops a repeated start while the camera is already running; stopCamera clears
        // it.
        if (!cameraStarted) {
            cameraStarted = true;

                cameraView.setFacing(getCameraFacing());

            cameraView.setSoundEffectsEnabled(false);
            cameraView.setFlash(0);
            cameraView.setRotation(0);
            // The preview aspect ratio matches the screen area above the bottom panel.
            AspectRatio aspectRatio = AspectRatio.of((int) screenWidth, (int) screenHeight);
            cameraView.setAspectRatio(aspectRatio);
            cameraView.start();
            cameraView.setAutoFocus(autoFocus);
        }
    }

    @Override
    void stopCamera() {
        // The flag is cleared on every stop, so the next resume starts the camera again, also
        // after it failed to open.
        cameraStarted = false;
        if (cameraView != null && cameraView.isCameraOpened()) {
            cameraView.stop();
        }
    }

    @Override
    void capturePhoto() {
        // A capture request is ignored when the camera is not open.
        if (cameraView != null && cameraView.isCameraOpened()) {
            cameraView.takePicture();
        }
    }

    @Override
    int getLayoutId() {
        return R.layout.fragment_legacy_camera;
    }

    @Override
    public void initCameraView(View view) {
        cameraView = view.findViewById(R.id.camera);
        // The callback is registered only when the layout contains the camera view.
        if (cameraView != null) {
            cameraView.addCallback(cameraListener);
        }
    }
}
