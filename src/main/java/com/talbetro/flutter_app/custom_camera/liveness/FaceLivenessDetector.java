package com.talbetro.flutter_app.custom_camera.liveness;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.Image;
import android.os.Build;
import android.util.Log;

import com.google.firebase.ml.vision.f.a;
import com.google.firebase.ml.vision.f.c_2;
import com.google.firebase.ml.vision.f.d_2;
import com.talbetro.surecash.rbl.R;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.List;

public class FaceLivenessDetector implements FrameDetector {
  c_2 detector;
  FaceDetectionListener listener;
  int rotation;
  public boolean done;
  Bitmap bitmap;
  boolean identifying;

  boolean faceFound;
  boolean selfMode;
  int savedRotation;
  int pendingChecks = 0;
  EyeBlinkTracker livenessTracker;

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
    processFrame(com.google.firebase.ml.vision.d.a.a(bitmap), rotation);
  }


  @Override
  public boolean hasFace() {
    return faceFound;
  }

  @Override
  public void processImage(Image image, int rotation, float degreesToFaceUp) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      try {
        com.google.firebase.ml.vision.d.a inputImage = com.google.firebase.ml.vision.d.a.b(image, (int) degreesToFaceUp);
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

  private void handleFaces(List<a> faces) {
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

  private void checkLiveness(List<a> faces) {
    Log.i("FACE_RECT", "_____________checkForLiveness");
    EyeBlinkTracker.BlinkResult r;
    if (faces != null && faces.size() == 1) {
      r = livenessTracker.processFace(faces.get(0));
    } else {
      r = EyeBlinkTracker.BlinkResult.CANCELED;
    }
    if (r == EyeBlinkTracker.BlinkResult.SUCCESS) {
      Rect faceRect = faces.get(0).a();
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

  private void initDetector() {
    d_2.a options = new d_2.a();
    options.f(1);
    options.d(2);
    options.c(2);
    options.e(0.3f);
    options.b();
    detector = com.google.firebase.ml.vision.a.a().e(options.a());
  }


  private void startLiveness(a f) {
    Log.d("FaceLivenessDetector", "Face detected successfully");
    savedRotation = rotation;
    f.i();
    faceFound = true;
    listener.onRetry();
    livenessTracker = new EyeBlinkTracker();
    livenessTracker.processFace(f);
  }

  private boolean isFaceSizeValid(a face) {
    Log.d("FaceLivenessDetector", "L:" + face.a().left + " T:" + face.a().top + " R:" + face.a().right + " B:" + face.a().bottom);
    Log.d("FaceLivenessDetector", "Width: " + bitmap.getWidth() + " Height:" + bitmap.getHeight());
    return face.a().width() >= bitmap.getWidth() / 3;
  }

  private boolean isFaceInFrame(a face) {
    int thresh = 10;
    return face.a().top >= thresh && face.a().left >= thresh &&
      face.a().right <= bitmap.getWidth() - thresh && face.a().bottom <= bitmap.getHeight() - thresh;
  }

  private boolean isFaceAngleOk(a face) {
    return true;
  }

  private boolean isFaceStraight(a face) {
    return face.c() != -1f && face.d() != -1f && Math.abs(face.c()) < 10 && Math.abs(face.d()) < 10;
  }

  private boolean areEyesOpen(a face) {
    if ((face.f() == -1 || face.g() == -1)) {
      return false;
    }
    return face.f() > 0.9 || face.g() > 0.9;
  }


  private void notifyFailure(int message) {
    closeDetector();
    initDetector();
    identifying = false;
    faceFound = false;
    listener.onError(message, rotation);
  }

  private void onLivenessPassed(Rect faceRect) {
    Log.d("FaceLivenessDetector", "Face Liveness successfully");
    closeDetector();
    if (listener != null && !done) {
      done = true;
      listener.onLivenessSuccess(bitmap, savedRotation, faceRect);
    }
  }

  public void processFrame(com.google.firebase.ml.vision.d.a inputImage, int pRotation) {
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
      bitmap = inputImage.c();
      detectFace(inputImage);
    } else {
      Log.d("FaceLivenessDetector", "Skip image");
    }
  }

  private void detectFace(com.google.firebase.ml.vision.d.a inputImage) {
    Task<List<a>> task = detector.b(inputImage);
    task.addOnSuccessListener(
      new OnSuccessListener<List<a>>() {
        @Override
        public void onSuccess(List<a> faces) {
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

  private void runLivenessFrame(com.google.firebase.ml.vision.d.a inputImage) {
    pendingChecks++;
    Task<List<a>> task = detector.b(inputImage);
    task.addOnSuccessListener(
      new OnSuccessListener<List<a>>() {
        @Override
        public void onSuccess(List<a> faces) {
          pendingChecks--;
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
