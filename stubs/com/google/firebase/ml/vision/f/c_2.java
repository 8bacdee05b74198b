// Stand-in for Firebase ML Vision's FirebaseVisionFaceDetector (com.google.firebase.ml.vision.f.c_2):
// answers each image with the faces in the scene (see com.google.firebase.ml.vision.a). Once closed,
// its detections fail.
package com.google.firebase.ml.vision.f;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public final class c_2 implements Closeable {
    private boolean closed;

    public Task<List<a>> b(com.google.firebase.ml.vision.d.a image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("The face detector is closed"));
        }
        return Tasks.forResult(com.google.firebase.ml.vision.a.faces());
    }

    @Override
    public void close() throws IOException {
        closed = true;
    }
}
