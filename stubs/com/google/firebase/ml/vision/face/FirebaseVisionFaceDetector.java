// Stand-in for Firebase ML Vision's FirebaseVisionFaceDetector
// (com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector): answers each image with the
// faces in the scene (see FirebaseVision). Once closed,
// its detections fail.
package com.google.firebase.ml.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public final class FirebaseVisionFaceDetector implements Closeable {
    private boolean closed;

    public Task<List<FirebaseVisionFace>> detectInImage(FirebaseVisionImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("The face detector is closed"));
        }
        return Tasks.forResult(FirebaseVision.faces());
    }

    @Override
    public void close() throws IOException {
        closed = true;
    }
}
