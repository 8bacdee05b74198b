// Stand-in for the CameraX alpha API's ImageAnalysis use case (androidx.camera.core.ImageAnalysis):
// the camera device stand-in (CameraX) passes frames to its analyzer once it is bound.
package androidx.camera.core;

public final class ImageAnalysis {
    Analyzer analyzer;

    public ImageAnalysis(ImageAnalysisConfig config) {
    }

    public void setAnalyzer(Analyzer analyzer) {
        this.analyzer = analyzer;
    }

    public interface Analyzer {
        void analyze(ImageProxy image, int rotationDegrees);
    }

    public enum ImageReaderMode {
        ACQUIRE_LATEST_IMAGE, ACQUIRE_NEXT_IMAGE
    }
}
