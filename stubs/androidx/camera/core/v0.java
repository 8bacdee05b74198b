// Stand-in for the CameraX alpha API's ImageAnalysisConfig (androidx.camera.core.v0): the camera
// device stand-in (a0) has one camera and hands on each frame it is given as it is, so the lens,
// the target rotation and the reader mode change nothing.
package androidx.camera.core;

public final class v0 {
    public static final class a {
        public void k(a0.d_2 lensFacing) {
        }

        public void s(int targetRotation) {
        }

        public void j(t0.d_2 readerMode) {
        }

        public v0 a() {
            return new v0();
        }
    }
}
