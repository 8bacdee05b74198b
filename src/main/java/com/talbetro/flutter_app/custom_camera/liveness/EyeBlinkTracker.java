/*
 * Decides whether a tracked face has blinked by scoring its recent eye-open probabilities.
 * processFace is called once per camera frame. It keeps a short sliding window of samples for one
 * tracking id, turns each eye's readings into OPEN, CLOSING or CLOSED states, and scores the best
 * open-closed-open pattern in them. The higher of the two eye scores is compared with a pass
 * threshold to give SUCCESS or IN_PROGRESS. A change of tracking id clears the state and gives
 * CANCELED.
 */
package com.talbetro.flutter_app.custom_camera.liveness;

import android.os.Build;
import android.util.Log;

import com.google.firebase.ml.vision.face.FirebaseVisionFace;

import java.util.ArrayList;
import java.util.List;

public class EyeBlinkTracker {
  public enum BlinkResult {
    SUCCESS, IN_PROGRESS, CANCELED
  }

  int frameCount = 0;

  private int confidence;
  /**
   * Best score reached so far for each eye. computeScore starts from these values, so a score can
   * only rise until reset sets it back to zero.
   */
  private int leftEyeScore;
  private int rightEyeScore;
  /**
   * Tracking id the window belongs to, adopted from the first sample after each reset.
   */
  private int trackingId;
  /**
   * processFace adds a new sample before scoring and trims the list afterwards, so up to six
   * samples are scored and five are kept between calls.
   */
  List<EyeSample> samples = new ArrayList<>();

  private enum EyeState {
    OPEN, CLOSING, CLOSED
  }


  public EyeBlinkTracker() {
  }

  /**
   * Taking the larger of the two scores means a blink seen in either eye alone is enough.
   */
  private int updateConfidence() {
    leftEyeScore = computeScore(true);
    rightEyeScore = computeScore(false);

    return leftEyeScore > rightEyeScore ? leftEyeScore : rightEyeScore;
  }

  /**
   * Rebuilds the state list from the window in order, skipping unknown readings, and scores every
   * prefix so that a pattern ending mid-window still counts. For example, OPEN, CLOSED, OPEN,
   * CLOSED gives prefix scores 30, 60, 90 and 60, so the result is 90.
   */
  private int computeScore(final boolean isLeft) {
    int max = isLeft ? leftEyeScore : rightEyeScore;

    List<EyeState> eyeStates = new ArrayList<>();
    for (EyeSample sample : samples) {
      float prob = isLeft ? sample.leftEyeProbability() : sample.rightEyeProbability();
      Log.d("EyeBlinkTracker", " " + prob);
      int partialScore = 0;
      EyeState state = classifyEye(prob);
      if (state != null) {
        eyeStates.add(state);
        partialScore = scoreSequence(eyeStates);
      }
      if (partialScore > max) {
        max = partialScore;
      }
    }
    return max;
  }

  /**
   * Walks backwards from the newest state through runs of OPEN, CLOSING, CLOSED, CLOSING and OPEN,
   * adding 30, 10, 30, 10 and 30 for each run that is present (at most 110). A missing run just
   * adds nothing, and the walk returns what it has when the list runs out.
   */
  private int scoreSequence(List<EyeState> eyeState) {
    int i = eyeState.size() - 1;
    int score = 0;
    if (i < 0)
      return score;
    if (eyeState.get(i) == EyeState.OPEN) {
      score += 30;
    }
    while (i >= 0 && eyeState.get(i) == EyeState.OPEN)
      i--;
    if (i < 0)
      return score;
    if (eyeState.get(i) == EyeState.CLOSING) {
      score += 10;
    }
    while (i >= 0 && eyeState.get(i) == EyeState.CLOSING)
      i--;
    if (i < 0)
      return score;
    if (eyeState.get(i) == EyeState.CLOSED) {
      Log.d("EyeBlinkTracker", "Found eye closed");
      score += 30;
    }
    while (i >= 0 && eyeState.get(i) == EyeState.CLOSED)
      i--;
    if (i < 0)
      return score;
    if (eyeState.get(i) == EyeState.CLOSING) {
      score += 10;
    }
    while (i >= 0 && eyeState.get(i) == EyeState.CLOSING)
      i--;
    if (i < 0)
      return score;
    if (eyeState.get(i) == EyeState.OPEN) {
      score += 30;
    }
    Log.d("EyeBlinkTracker", "STEPCOUNTSTART.....:" + (eyeState.size() - 1) + " " + score);
    // stepCount counts the states after the pattern's first element, and long patterns lose
    // points. For example, OPEN, CLOSING, CLOSED, CLOSING, OPEN scores 110 over 4 steps, so 10 is
    // taken off, giving 100.
    int stepCount = eyeState.size() - 1 - i;
    if (stepCount > 4) {
      score -= 20;
    } else if (stepCount > 3) {
      score -= 10;
    }
    Log.d("EyeBlinkTracker", "STEPCOUNT:" + stepCount + " " + score);
    return score;
  }

  // Sequence of blink, when eye is about to close(CLOSING): It is assumed value range is 0 (closed) and 1 (open)
  private EyeState classifyEye(float probability) {
    // -1 means the detector could not tell, so the sample is left out instead of being classified.
    if (probability == -1)
      return null;
    if (probability < 0.1)
      return EyeState.CLOSED;
    if (probability > 0.9)
      return EyeState.OPEN;
    return EyeState.CLOSING;
  }

  public BlinkResult processFace(FirebaseVisionFace liveFace) {
    int THRESHOLD_PASS = 90;
    frameCount++;
    if (samples.size() == 0) {
      trackingId = liveFace.getTrackingId();
    } else if (trackingId != liveFace.getTrackingId()) {
      return reset();
    }

    EyeSample eyeSample = new EyeSample(liveFace.getSmilingProbability(), liveFace.getHeadEulerAngleY(), liveFace.getHeadEulerAngleZ(), liveFace.getLeftEyeOpenProbability(), liveFace.getRightEyeOpenProbability());
    samples.add(eyeSample);
    confidence = updateConfidence();

    if (samples.size() > 5) {
      samples.remove(0);
    }
    Log.d("EyeBlinkTracker", "Confidence: " + confidence + " " + leftEyeScore + " " + rightEyeScore);
    if (confidence < 0) {
      return reset();
    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? confidence < 80 : confidence < THRESHOLD_PASS) {
      return BlinkResult.IN_PROGRESS;
    } else {
      return BlinkResult.SUCCESS;
    }
  }


  /**
   * trackingId is left unchanged; because samples is emptied, the next processFace adopts the new
   * face's id.
   */
  BlinkResult reset() {
    frameCount = 0;
    leftEyeScore = 0;
    rightEyeScore = 0;
    samples = new ArrayList<>();
    return BlinkResult.CANCELED;
  }

}
