// Stand-in for CameraView (com.google.android.cameraview.CameraView), a camera device view that
// is not served here. Starting opens it and calls each callback's onCameraOpened, stopping closes
// it; taking a picture hands the frame a caller gave to setFrame to onPictureTaken.
package com.google.android.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    private final List<Callback> callbacks = new ArrayList<>();
    private boolean opened;
    private int facing;
    private byte[] frame;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public boolean isCameraOpened() {
        return opened;
    }

    public void start() {
        opened = true;
        for (Callback callback : callbacks) {
            callback.onCameraOpened(this);
        }
    }

    public void stop() {
        opened = false;
        for (Callback callback : callbacks) {
            callback.onCameraClosed(this);
        }
    }

    public void takePicture() {
        if (opened && frame != null) {
            for (Callback callback : callbacks) {
                callback.onPictureTaken(this, frame);
            }
        }
    }

    /** The JPEG bytes the camera sees; the next picture hands them on. */
    public void setFrame(byte[] jpeg) {
        frame = jpeg;
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    /** Flash, focus and aspect ratio change nothing: the frames are the caller's. */
    public void setFlash(int flash) {
    }

    public void setAutoFocus(boolean autoFocus) {
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
    }

    public abstract static class Callback {
        public void onCameraClosed(CameraView cameraView) {
        }

        public void onCameraOpened(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }
}
