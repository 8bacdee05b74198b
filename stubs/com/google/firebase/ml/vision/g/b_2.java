// Stand-in for Firebase ML Vision's FirebaseVisionImageLabel (com.google.firebase.ml.vision.g.b_2):
// a label the caller puts in the scene, with its confidence.
package com.google.firebase.ml.vision.g;

public final class b_2 {
    private final String text;
    private final float confidence;

    public b_2(String text, float confidence) {
        this.text = text;
        this.confidence = confidence;
    }

    public float a() {
        return confidence;
    }

    public String c() {
        return text;
    }
}
