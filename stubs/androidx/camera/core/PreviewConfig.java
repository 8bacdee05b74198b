// Stand-in for the CameraX alpha API's PreviewConfig (androidx.camera.core.PreviewConfig): the
// camera device stand-in (CameraX) has one camera, so the lens chosen changes nothing.
package androidx.camera.core;

public final class PreviewConfig {
    public static final class Builder {
        public void setLensFacing(CameraX.LensFacing lensFacing) {
        }

        public PreviewConfig build() {
            return new PreviewConfig();
        }
    }
}
