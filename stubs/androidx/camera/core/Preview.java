// Stand-in for the CameraX alpha API's Preview use case (androidx.camera.core.Preview). The camera
// device stand-in (CameraX) hands its output to the listener when the preview is bound; focusing
// always locks.
package androidx.camera.core;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.Size;

public final class Preview {
    OnPreviewOutputUpdateListener listener;

    public Preview(PreviewConfig config) {
    }

    /** The torch: this camera has none. */
    public void enableTorch(boolean torch) {
    }

    public void focus(Rect focus, Rect metering, OnFocusListener listener) {
        listener.onFocusLocked(focus);
    }

    public void setOnPreviewOutputUpdateListener(OnPreviewOutputUpdateListener listener) {
        this.listener = listener;
    }

    public interface OnPreviewOutputUpdateListener {
        void onUpdated(PreviewOutput output);
    }

    public static final class PreviewOutput {
        private final SurfaceTexture surfaceTexture;
        private final Size textureSize;

        PreviewOutput(SurfaceTexture surfaceTexture, Size textureSize) {
            this.surfaceTexture = surfaceTexture;
            this.textureSize = textureSize;
        }

        public SurfaceTexture getSurfaceTexture() {
            return surfaceTexture;
        }

        public Size getTextureSize() {
            return textureSize;
        }
    }
}
