// Stand-in for the CameraX alpha API's ImageAnalysisConfig (androidx.camera.core.ImageAnalysisConfig):
// the camera device stand-in (CameraX) has one camera and hands on each frame it is given as it
// is, so the lens, the target rotation and the reader mode change nothing.
package androidx.camera.core;

public final class ImageAnalysisConfig {
    public static final class Builder {
        public void setLensFacing(CameraX.LensFacing lensFacing) {
        }

        public void setTargetRotation(int targetRotation) {
        }

        public void setImageReaderMode(ImageAnalysis.ImageReaderMode readerMode) {
        }

        public ImageAnalysisConfig build() {
            return new ImageAnalysisConfig();
        }
    }
}
