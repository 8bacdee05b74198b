// Stand-in for Firebase ML Vision's AutoML local model
// (com.google.firebase.ml.vision.automl.FirebaseAutoMLLocalModel): the path of the model's manifest
// in the assets. No model is loaded.
package com.google.firebase.ml.vision.automl;

public final class FirebaseAutoMLLocalModel {
    final String assetFilePath;

    FirebaseAutoMLLocalModel(String assetFilePath) {
        this.assetFilePath = assetFilePath;
    }

    public static final class Builder {
        private String assetFilePath;

        public void setAssetFilePath(String assetFilePath) {
            this.assetFilePath = assetFilePath;
        }

        public FirebaseAutoMLLocalModel build() {
            return new FirebaseAutoMLLocalModel(assetFilePath);
        }
    }
}
