// Stand-in for the CameraX alpha API's ImageAnalysis use case (androidx.camera.core.t0): the
// camera device stand-in (a0) passes frames to its analyzer once it is bound.
package androidx.camera.core;

public final class t0 {
    b_2 analyzer;

    public t0(v0 config) {
    }

    public void B(b_2 analyzer) {
        this.analyzer = analyzer;
    }

    public interface b_2 {
        void a(c1 imageProxy, int rotationDegrees);
    }

    public enum d_2 {
        ACQUIRE_LATEST_IMAGE, ACQUIRE_NEXT_IMAGE
    }
}
