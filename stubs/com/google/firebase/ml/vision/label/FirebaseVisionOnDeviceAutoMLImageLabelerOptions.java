// Stand-in for Firebase ML Vision's AutoML labeler options
// (com.google.firebase.ml.vision.label.FirebaseVisionOnDeviceAutoMLImageLabelerOptions): the local
// model and the confidence threshold.
package com.google.firebase.ml.vision.label;

import com.google.firebase.ml.vision.automl.FirebaseAutoMLLocalModel;

/**
 * Unlike the library's builder, this one's setter returns void; an unset threshold stays 0,
 * passing any label scoring 0 or more.
 */
public final class FirebaseVisionOnDeviceAutoMLImageLabelerOptions {
    final FirebaseAutoMLLocalModel localModel;
    final float confidenceThreshold;

    FirebaseVisionOnDeviceAutoMLImageLabelerOptions(FirebaseAutoMLLocalModel localModel, float confidenceThreshold) {
        this.localModel = localModel;
        this.confidenceThreshold = confidenceThreshold;
    }

    public static final class Builder {
        private final FirebaseAutoMLLocalModel localModel;
        private float confidenceThreshold;

        public Builder(FirebaseAutoMLLocalModel localModel) {
            this.localModel = localModel;
        }

        public void setConfidenceThreshold(float confidenceThreshold) {
            this.confidenceThreshold = confidenceThreshold;
        }

        public FirebaseVisionOnDeviceAutoMLImageLabelerOptions build() {
            return new FirebaseVisionOnDeviceAutoMLImageLabelerOptions(localModel, confidenceThreshold);
        }
    }
}
