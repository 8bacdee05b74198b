// Stand-in for Firebase ML Vision's FirebaseVisionFace (com.google.firebase.ml.vision.f.a): a
// face the caller puts in the scene. -1 marks a value that was not computed.
package com.google.firebase.ml.vision.f;

import android.graphics.Rect;

public final class a {
    private final Rect boundingBox;
    private final float eulerY;
    private final float eulerZ;
    private final float leftEyeOpen;
    private final float rightEyeOpen;
    private final float smiling;
    private final int trackingId;

    public a(Rect boundingBox, float eulerY, float eulerZ, float leftEyeOpen, float rightEyeOpen, float smiling, int trackingId) {
        this.boundingBox = boundingBox;
        this.eulerY = eulerY;
        this.eulerZ = eulerZ;
        this.leftEyeOpen = leftEyeOpen;
        this.rightEyeOpen = rightEyeOpen;
        this.smiling = smiling;
        this.trackingId = trackingId;
    }

    public Rect a() {
        return boundingBox;
    }

    public float c() {
        return eulerY;
    }

    public float d() {
        return eulerZ;
    }

    public float f() {
        return leftEyeOpen;
    }

    public float g() {
        return rightEyeOpen;
    }

    public float h() {
        return smiling;
    }

    public int i() {
        return trackingId;
    }
}
