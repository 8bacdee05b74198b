// Stand-in for Firebase ML Vision's AutoML labeler options (com.google.firebase.ml.vision.g.d_2):
// the local model and the confidence threshold.
package com.google.firebase.ml.vision.g;

public final class d_2 {
    final com.google.firebase.ml.vision.automl.a localModel;
    final float confidenceThreshold;

    d_2(com.google.firebase.ml.vision.automl.a localModel, float confidenceThreshold) {
        this.localModel = localModel;
        this.confidenceThreshold = confidenceThreshold;
    }

    public static final class a {
        private final com.google.firebase.ml.vision.automl.a localModel;
        private float confidenceThreshold;

        public a(com.google.firebase.ml.vision.automl.a localModel) {
            this.localModel = localModel;
        }

        public void b(float confidenceThreshold) {
            this.confidenceThreshold = confidenceThreshold;
        }

        public d_2 a() {
            return new d_2(localModel, confidenceThreshold);
        }
    }
}
