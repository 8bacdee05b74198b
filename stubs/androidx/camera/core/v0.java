// Stand-in for the CameraX alpha API's ImageAnalysisConfig (androidx.camera.core.v0): holds the
// lens, the target rotation and the reader mode.
package androidx.camera.core;

public final class v0 {
    final a0.d_2 lensFacing;
    final int targetRotation;
    final t0.d_2 readerMode;

    v0(a0.d_2 lensFacing, int targetRotation, t0.d_2 readerMode) {
        this.lensFacing = lensFacing;
        this.targetRotation = targetRotation;
        this.readerMode = readerMode;
    }

    public static final class a {
        private a0.d_2 lensFacing = a0.d_2.BACK;
        private int targetRotation;
        private t0.d_2 readerMode = t0.d_2.ACQUIRE_NEXT_IMAGE;

        public void k(a0.d_2 lensFacing) {
            this.lensFacing = lensFacing;
        }

        public void s(int targetRotation) {
            this.targetRotation = targetRotation;
        }

        public void j(t0.d_2 readerMode) {
            this.readerMode = readerMode;
        }

        public v0 a() {
            return new v0(lensFacing, targetRotation, readerMode);
        }
    }
}
