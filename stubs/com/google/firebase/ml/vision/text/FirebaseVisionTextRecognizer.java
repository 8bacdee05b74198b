// Stand-in for Firebase ML Vision's on-device text recognizer
// (com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer): answers each image with the
// text of the scene (see FirebaseVision).
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.i.b_2;

public final class FirebaseVisionTextRecognizer {
    public Task<b_2> processImage(FirebaseVisionImage image) {
        return Tasks.forResult(FirebaseVision.text());
    }
}
