// Stand-in for Firebase ML Vision's FirebaseVisionFace
// (com.google.firebase.ml.vision.face.FirebaseVisionFace): a face the caller puts in the scene. -1 marks a value that was not computed.
package com.google.firebase.ml.vision.face;

import android.graphics.Rect;

public final class FirebaseVisionFace {
    private final Rect boundingBox;
    private final float eulerY;
    private final float eulerZ;
    private final float leftEyeOpen;
    private final float rightEyeOpen;
    private final float smiling;
    private final int trackingId;

    /**
     * The stub has a public constructor so that callers can place faces in the scene, whereas in
     * Firebase ML Vision faces come only from a detector.
     */
    public FirebaseVisionFace(Rect boundingBox, float eulerY, float eulerZ, float leftEyeOpen, float rightEyeOpen, float smiling, int trackingId) {
        this.boundingBox = boundingBox;
        this.eulerY = eulerY;
        this.eulerZ = eulerZ;
        this.leftEyeOpen = leftEyeOpen;
        this.rightEyeOpen = rightEyeOpen;
        this.smiling = smiling;
        this.trackingId = trackingId;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public float getHeadEulerAngleY() {
        return eulerY;
    }

    public float getHeadEulerAngleZ() {
        return eulerZ;
    }

    public float getLeftEyeOpenProbability() {
        return leftEyeOpen;
    }

    public float getRightEyeOpenProbability() {
        return rightEyeOpen;
    }

    public float getSmilingProbability() {
        return smiling;
    }

    public int getTrackingId() {
        return trackingId;
    }
}
