// Stand-in for Firebase ML Vision's FirebaseVisionFaceDetectorOptions
// (com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions): the stand-in detector has
// no model to tune, so the builder's settings change nothing.
package com.google.firebase.ml.vision.face;

public final class FirebaseVisionFaceDetectorOptions {
    public static final int FAST = 1;
    public static final int ALL_LANDMARKS = 2;
    public static final int ALL_CLASSIFICATIONS = 2;

    public static final class Builder {
        public void setPerformanceMode(int performanceMode) {
        }

        public void setLandmarkMode(int landmarkMode) {
        }

        public void setClassificationMode(int classificationMode) {
        }

        public void setMinFaceSize(float minFaceSize) {
        }

        public void enableTracking() {
        }

        public FirebaseVisionFaceDetectorOptions build() {
            return new FirebaseVisionFaceDetectorOptions();
        }
    }
}
