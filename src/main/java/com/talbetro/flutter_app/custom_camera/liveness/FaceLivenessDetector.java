/*
 * Runs a two-phase face check on camera frames with an on-device face detector. Until a face is
 * accepted, one frame at a time goes to detectFace and handleFaces, which require exactly one face
 * that is large, inside the frame, straight and open-eyed; that frame's bitmap and rotation are
 * kept. After that, frames go one at a time through runLivenessFrame into an EyeBlinkTracker until
 * it reports a blink, and the listener then gets the kept bitmap with the latest face box. A
 * failure resets to the search phase and reports a message resource.
 */
package com.talbetro.flutter_app.custom_camera.liveness;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.Image;
import android.os.Build;
import android.util.Log;

import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.face.FirebaseVisionFace;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions;
import com.talbetro.surecash.rbl.R;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.List;

public class FaceLivenessDetector implements FrameDetector {
  FirebaseVisionFaceDetector detector;
  FaceDetectionListener listener;
  /**
   * Rotation of the latest frame, sent with errors.
   */
  int rotation;
  /**
   * Set once success is reported; from then on processFrame ignores every frame.
   */
  public boolean done;
  /**
   * Bitmap of the frame being searched. The size and margin checks measure against it, and it is
   * handed to the listener on success.
   */
  Bitmap bitmap;
  /**
   * Set when a search starts and cleared only by notifyFailure, so it stays true through the
   * liveness phase, and isBusy reports true then as well.
   */
  boolean identifying;

  boolean faceFound;
  boolean selfMode;
  /**
   * Rotation of the accepted frame, sent together with bitmap on success.
   */
  int savedRotation;
  /**
   * Number of liveness detections in flight. A new one starts only at zero, so frames that arrive
   * meanwhile are skipped.
   */
  int pendingChecks = 0;
  EyeBlinkTracker livenessTracker;

  /**
   * Ignored here; enablement follows faceFound.
   */
  @Override
  public void setEnabled(boolean enabled) {

  }

  /**
   * Once a face is found, camera frames go straight to processImage for the blink check.
   */
  @Override
  public boolean isEnabled() {
    return faceFound;
  }

  @Override
  public void processBitmap(Bitmap bitmap, int rotation) {
    processFrame(FirebaseVisionImage.fromBitmap(bitmap), rotation);
  }


  @Override
  public boolean hasFace() {
    return faceFound;
  }

  @Override
  public void processImage(Image image, int rotation, float degreesToFaceUp) {
    // Below Lollipop media images are not processed. Any exception while wrapping or processing
    // drops the frame without telling the listener.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      try {
        FirebaseVisionImage inputImage = FirebaseVisionImage.fromMediaImage(image, (int) degreesToFaceUp);
        processFrame(inputImage, rotation);
      } catch (Exception e) {
        return;
      }
    }
  }


  @Override
  public boolean isBusy() {
    return identifying;
  }


  /**
   * onRetry also signals that a face was accepted and that a blink is still awaited; onError
   * receives a string resource id.
   */
  public interface FaceDetectionListener {
    void onLivenessSuccess(Bitmap bitmap, int rotation, Rect faceRect);

    void onRetry();

    void onError(int message, int rotation);
  }


  public FaceLivenessDetector(FaceDetectionListener faceRecListener, boolean pSelfMode) {
    listener = faceRecListener;
    selfMode = pSelfMode;
    initDetector();
  }

  /**
   * The checks run in order and the first one that fails picks the message. For example, two tiny
   * faces report the multiple-face message. The self variants are used when selfMode is set.
   */
  private void handleFaces(List<FirebaseVisionFace> faces) {
    if (faces == null || faces.size() == 0) {
      notifyFailure(selfMode ? R.string.no_face_detected_self : R.string.no_face_detected);
    } else if (faces.size() > 1) {
      notifyFailure(selfMode ? R.string.multiple_faces_self : R.string.multiple_face);
    } else if (!isFaceSizeValid(faces.get(0))) {
      notifyFailure(selfMode ? R.string.keep_camera_close_self : R.string.keep_camera_close);
    } else if (!isFaceInFrame(faces.get(0))) {
      notifyFailure(R.string.show_full_face);
    } else if (!isFaceAngleOk(faces.get(0))) {
      notifyFailure(selfMode ? R.string.no_face_detected_self : R.string.no_face_detected);
    } else if (!isFaceStraight(faces.get(0))) {
      notifyFailure(selfMode ? R.string.look_straight_self : R.string.look_straight);
    } else if (!areEyesOpen(faces.get(0))) {
      notifyFailure(selfMode ? R.string.open_eye_self : R.string.open_eye);
    } else {
      startLiveness(faces.get(0));
    }
  }

  /**
   * Zero or several faces cancel without touching the tracker. A CANCELED coming from the tracker
   * itself, after a tracking id change, is reported as no face.
   */
  private void checkLiveness(List<FirebaseVisionFace> faces) {
    Log.i("FACE_RECT", "_____________checkForLiveness");
    EyeBlinkTracker.BlinkResult r;
    if (faces != null && faces.size() == 1) {
      r = livenessTracker.processFace(faces.get(0));
    } else {
      r = EyeBlinkTracker.BlinkResult.CANCELED;
    }
    if (r == EyeBlinkTracker.BlinkResult.SUCCESS) {
      // faces holds exactly one entry here, because SUCCESS only comes from the tracker branch.
      Rect faceRect = faces.get(0).getBoundingBox();
      Log.i("FACE_RECT", "________FACE RECT______" + faceRect.toString());
      onLivenessPassed(faceRect);
    } else if (r == EyeBlinkTracker.BlinkResult.CANCELED && faces != null && faces.size() > 1) {
      notifyFailure(selfMode ? R.string.multiple_faces_self : R.string.multiple_face);
    } else if (r == EyeBlinkTracker.BlinkResult.CANCELED) {
      notifyFailure(selfMode ? R.string.no_face_detected_self : R.string.no_face_detected);
    } else {
      listener.onRetry();
    }
  }

  private void closeDetector() {
    try {
      detector.close();
    } catch (IOException exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Classification supplies the eye-open probabilities, and tracking supplies the ids that the
   * blink tracker compares. Faces smaller than 0.3 of the image are not reported.
   */
  private void initDetector() {
    FirebaseVisionFaceDetectorOptions.Builder options = new FirebaseVisionFaceDetectorOptions.Builder();
    options.setPerformanceMode(FirebaseVisionFaceDetectorOptions.FAST);
    options.setLandmarkMode(FirebaseVisionFaceDetectorOptions.ALL_LANDMARKS);
    options.setClassificationMode(FirebaseVisionFaceDetectorOptions.ALL_CLASSIFICATIONS);
    options.setMinFaceSize(0.3f);
    options.enableTracking();
    detector = FirebaseVision.getInstance().getVisionFaceDetector(options.build());
  }


  /**
   * The accepted frame is also the tracker's first sample. areEyesOpen demanded an eye above 0.9,
   * so the pattern starts on an OPEN state.
   */
  private void startLiveness(FirebaseVisionFace f) {
    Log.d("FaceLivenessDetector", "Face detected successfully");
    savedRotation = rotation;
    faceFound = true;
    listener.onRetry();
    livenessTracker = new EyeBlinkTracker();
    livenessTracker.processFace(f);
  }

  private boolean isFaceSizeValid(FirebaseVisionFace face) {
    Log.d("FaceLivenessDetector", "L:" + face.getBoundingBox().left + " T:" + face.getBoundingBox().top + " R:" + face.getBoundingBox().right + " B:" + face.getBoundingBox().bottom);
    Log.d("FaceLivenessDetector", "Width: " + bitmap.getWidth() + " Height:" + bitmap.getHeight());
    // The face must be at least a third of the bitmap width, using integer division. A
    // 720-pixel-wide frame needs a box at least 240 pixels wide.
    return face.getBoundingBox().width() >= bitmap.getWidth() / 3;
  }

  private boolean isFaceInFrame(FirebaseVisionFace face) {
    // The face box must keep a 10-pixel margin from every edge of the bitmap.
    int thresh = 10;
    return face.getBoundingBox().top >= thresh && face.getBoundingBox().left >= thresh &&
      face.getBoundingBox().right <= bitmap.getWidth() - thresh && face.getBoundingBox().bottom <= bitmap.getHeight() - thresh;
  }

  private boolean isFaceAngleOk(FirebaseVisionFace face) {
    return true;
  }

  private boolean isFaceStraight(FirebaseVisionFace face) {
    // Angles of -1 count as unknown and fail. Both the Y and Z angles must be under 10 degrees
    // either way.
    return face.getHeadEulerAngleY() != -1f && face.getHeadEulerAngleZ() != -1f && Math.abs(face.getHeadEulerAngleY()) < 10 && Math.abs(face.getHeadEulerAngleZ()) < 10;
  }

  private boolean areEyesOpen(FirebaseVisionFace face) {
    // Both probabilities must be known. After that, one eye above 0.9 is enough, which matches the
    // OPEN threshold in EyeBlinkTracker.
    if ((face.getLeftEyeOpenProbability() == -1 || face.getRightEyeOpenProbability() == -1)) {
      return false;
    }
    return face.getLeftEyeOpenProbability() > 0.9 || face.getRightEyeOpenProbability() > 0.9;
  }


  /**
   * Closes and recreates the detector, then returns to the search phase so the next frame starts a
   * new search.
   */
  private void notifyFailure(int message) {
    closeDetector();
    initDetector();
    identifying = false;
    faceFound = false;
    listener.onError(message, rotation);
  }

  /**
   * The detector is closed before the done check, and done makes sure the listener hears of
   * success only once.
   */
  private void onLivenessPassed(Rect faceRect) {
    Log.d("FaceLivenessDetector", "Face Liveness successfully");
    closeDetector();
    if (listener != null && !done) {
      done = true;
      listener.onLivenessSuccess(bitmap, savedRotation, faceRect);
    }
  }

  /**
   * Each frame takes one of three paths: a liveness check, a new face search, or being skipped
   * while a search or check is running.
   */
  public void processFrame(FirebaseVisionImage inputImage, int pRotation) {
    if (done) {
      Log.d("FaceLivenessDetector", "Work done..........");
      return;
    }
    rotation = pRotation;
    if (faceFound && pendingChecks == 0) {
      Log.d("FaceLivenessDetector", "Run liveness");
      runLivenessFrame(inputImage);
    } else if (!identifying && !faceFound) {
      Log.d("FaceLivenessDetector", "Trying to identify a face");
      identifying = true;
      faceFound = false;
      pendingChecks = 0;
      // Taken before detection so that the checks and the success callback all refer to this exact
      // frame.
      bitmap = inputImage.getBitmap();
      detectFace(inputImage);
    } else {
      Log.d("FaceLivenessDetector", "Skip image");
    }
  }

  private void detectFace(FirebaseVisionImage inputImage) {
    // Results arrive asynchronously; handleFaces ends the search in either notifyFailure or
    // startLiveness.
    Task<List<FirebaseVisionFace>> task = detector.detectInImage(inputImage);
    task.addOnSuccessListener(
      new OnSuccessListener<List<FirebaseVisionFace>>() {
        @Override
        public void onSuccess(List<FirebaseVisionFace> faces) {
          handleFaces(faces);
        }
      });
    task.addOnFailureListener(
      new OnFailureListener() {
        @Override
        public void onFailure(Exception e) {
          Log.d("FirebaseDetectionFailed", "Failed on device Face detection:" + e.toString());
          if (listener != null) {
            notifyFailure(selfMode ? R.string.no_face_detected_self : R.string.no_face_detected);
          }
        }
      });
  }

  private void runLivenessFrame(FirebaseVisionImage inputImage) {
    pendingChecks++;
    Task<List<FirebaseVisionFace>> task = detector.detectInImage(inputImage);
    task.addOnSuccessListener(
      new OnSuccessListener<List<FirebaseVisionFace>>() {
        @Override
        public void onSuccess(List<FirebaseVisionFace> faces) {
          // Decremented before anything else so a later frame can start a check even when this
          // result is discarded.
          pendingChecks--;
          // A failure or success that arrived in the meantime makes this result irrelevant.
          if (!done && faceFound) {
            checkLiveness(faces);
          }
        }
      });
    task.addOnFailureListener(
      new OnFailureListener() {
        @Override
        public void onFailure(Exception e) {
          pendingChecks--;
          if (listener != null) {
            notifyFailure(selfMode ? R.string.no_face_detected_self : R.string.no_face_detected);
          }
        }
      });
  }

}
