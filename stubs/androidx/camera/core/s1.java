// Stand-in for the CameraX alpha API's PreviewConfig (androidx.camera.core.s1): the camera device
// stand-in (a0) has one camera, so the lens chosen changes nothing.
package androidx.camera.core;

public final class s1 {
    public static final class a {
        public void i(a0.d_2 lensFacing) {
        }

        public s1 a() {
            return new s1();
        }
    }
}
