// Stand-in for Firebase ML Vision's image labeler
// (com.google.firebase.ml.vision.label.FirebaseVisionImageLabeler), as the AutoML one: answers each
// image with the labels of the scene (see FirebaseVision) that reach the options' confidence
// threshold.
package com.google.firebase.ml.vision.label;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseVisionImageLabeler {
    private final FirebaseVisionOnDeviceAutoMLImageLabelerOptions options;

    public FirebaseVisionImageLabeler(FirebaseVisionOnDeviceAutoMLImageLabelerOptions options) {
        this.options = options;
    }

    public Task<List<FirebaseVisionImageLabel>> processImage(FirebaseVisionImage image) {
        List<FirebaseVisionImageLabel> labels = new ArrayList<>();
        for (FirebaseVisionImageLabel label : FirebaseVision.labels()) {
            if (label.getConfidence() >= options.confidenceThreshold) {
                labels.add(label);
            }
        }
        return Tasks.forResult(labels);
    }
}
