// Stand-in for Firebase ML Vision's on-device text recognizer (com.google.firebase.ml.vision.i.c_2):
// answers each image with the text of the scene (see com.google.firebase.ml.vision.a).
package com.google.firebase.ml.vision.i;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class c_2 {
    public Task<b_2> a(com.google.firebase.ml.vision.d.a image) {
        return Tasks.forResult(com.google.firebase.ml.vision.a.text());
    }
}
