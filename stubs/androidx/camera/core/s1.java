// Stand-in for the CameraX alpha API's PreviewConfig (androidx.camera.core.s1): holds the lens.
package androidx.camera.core;

public final class s1 {
    final a0.d_2 lensFacing;

    s1(a0.d_2 lensFacing) {
        this.lensFacing = lensFacing;
    }

    public static final class a {
        private a0.d_2 lensFacing = a0.d_2.BACK;

        public void i(a0.d_2 lensFacing) {
            this.lensFacing = lensFacing;
        }

        public s1 a() {
            return new s1(lensFacing);
        }
    }
}
