// Stand-in for Firebase ML Vision's FirebaseVisionImageLabel
// (com.google.firebase.ml.vision.label.FirebaseVisionImageLabel): a label the caller puts in the scene, with its confidence.
package com.google.firebase.ml.vision.label;

public final class FirebaseVisionImageLabel {
    private final String text;
    private final float confidence;

    public FirebaseVisionImageLabel(String text, float confidence) {
        this.text = text;
        this.confidence = confidence;
    }

    public float getConfidence() {
        return confidence;
    }

    public String getText() {
        return text;
    }
}
