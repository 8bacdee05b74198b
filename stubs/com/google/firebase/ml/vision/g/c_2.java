// Stand-in for Firebase ML Vision's AutoML image labeler (com.google.firebase.ml.vision.g.c_2):
// answers each image with the labels of the scene (see com.google.firebase.ml.vision.a) that
// reach the options' confidence threshold.
package com.google.firebase.ml.vision.g;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    private final d_2 options;

    public c_2(d_2 options) {
        this.options = options;
    }

    public Task<List<b_2>> a(com.google.firebase.ml.vision.d.a image) {
        List<b_2> labels = new ArrayList<>();
        for (b_2 label : com.google.firebase.ml.vision.a.labels()) {
            if (label.a() >= options.confidenceThreshold) {
                labels.add(label);
            }
        }
        return Tasks.forResult(labels);
    }
}
