// Stand-in for Firebase ML Vision's AutoML local model (com.google.firebase.ml.vision.automl.a):
// the path of the model's manifest in the assets. No model is loaded.
package com.google.firebase.ml.vision.automl;

public final class a {
    final String assetFilePath;

    a(String assetFilePath) {
        this.assetFilePath = assetFilePath;
    }

    public static final class a_2 {
        private String assetFilePath;

        public void b(String assetFilePath) {
            this.assetFilePath = assetFilePath;
        }

        public a a() {
            return new a(assetFilePath);
        }
    }
}
