package com.talbetro.flutter_app.custom_camera.liveness;

/**
 * One face reading for EyeBlinkTracker, which scores the eyes alone. Probabilities run from 0 to
 * 1; -1 means not computed.
 */
public class EyeSample {
  private final float leftEyeProbability;
  private final float rightEyeProbability;

  public EyeSample(float smilingProbability, float eulerY, float eulerZ, float leftEyeProbability, float rightEyeProbability) {
    this.leftEyeProbability = leftEyeProbability;
    this.rightEyeProbability = rightEyeProbability;
  }

  public float leftEyeProbability() {
    return leftEyeProbability;
  }

  public float rightEyeProbability() {
    return rightEyeProbability;
  }
}
