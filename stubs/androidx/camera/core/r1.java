// Stand-in for the CameraX alpha API's Preview use case (androidx.camera.core.r1). The camera
// device stand-in (a0) hands its output to the listener when the preview is bound; focusing
// always locks.
package androidx.camera.core;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.Size;

public final class r1 {
    e_2 listener;

    public r1(s1 config) {
    }

    /** The torch: this camera has none. */
    public void C(boolean torch) {
    }

    public void D(Rect focus, Rect metering, p1 listener) {
        listener.a(focus);
    }

    public void H(e_2 listener) {
        this.listener = listener;
    }

    public interface e_2 {
        void a(f_2 output);
    }

    public static final class f_2 {
        private final SurfaceTexture surfaceTexture;
        private final Size size;

        f_2(SurfaceTexture surfaceTexture, Size size) {
            this.surfaceTexture = surfaceTexture;
            this.size = size;
        }

        public SurfaceTexture c() {
            return surfaceTexture;
        }

        public Size d() {
            return size;
        }
    }
}
