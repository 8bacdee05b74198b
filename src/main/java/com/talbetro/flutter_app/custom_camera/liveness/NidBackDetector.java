/*
 * Checks that a frame shows the back of an ID card. startRecognition takes one frame at a time. An
 * image labeler picks the card type, and a type outside preferType fails. A smart card then goes
 * through on-device text recognition, parsed by NidParser.parseBack against preferName, with one
 * deskewing retry. The outcome goes to the listener: failures leave the detector open to the next
 * frame, while the first success marks it done.
 */
package com.talbetro.flutter_app.custom_camera.liveness;

import android.graphics.Bitmap;
import android.media.Image;
import android.os.Build;
import android.util.Log;

import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.i.b_2;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabeler;
import com.talbetro.flutter_app.SureCashApplication;
import com.talbetro.surecash.rbl.R;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

public class NidBackDetector implements FrameDetector {
  String logTag = "NidBackDetector";
  private NidBackListener listener;
  FirebaseVisionImageLabeler recognizer;
  boolean done;
  /**
   * Permits the single deskew retry in recognizeBack.
   */
  private boolean firstPass;
  int rotation;
  /**
   * Frame being read. A retry replaces it with the deskewed copy, and this is the image the
   * listener receives on success.
   */
  private FirebaseVisionImage currentImage;
  /**
   * When non-empty, the detected type must be contained in this string.
   */
  String preferType;
  private DetectionResult result;
  /**
   * True from startRecognition until fail or succeed; frames arriving in between are dropped.
   */
  private boolean processing = false;

  /**
   * Passed to parseBack as the name to match.
   */
  String preferName;

  public NidBackDetector(NidBackListener nidListener, String pPreferType, String pPreferName) {
    preferType = pPreferType;
    listener = nidListener;
    preferName = pPreferName;
    recognizer = CardTypeDetector.createLabeler();
  }

  private void recognizeBack() {
    // With no image there is nothing to read, which counts as a failed verification.
    if (currentImage == null) {
      fail(true, R.string.nid_back_verification_failed);
      return;
    }
    Task task = FirebaseVision.getInstance().getOnDeviceTextRecognizer().processImage(currentImage);
    task.addOnSuccessListener(
      new OnSuccessListener<b_2>() {
        @Override
        public void onSuccess(b_2 visionText) {
          DetectionResult cardResult = NidParser.parseBack(visionText, getImage().getHeight(), preferName);
          // On the first pass, a tilt beyond 7 degrees either way rotates the bitmap back by that
          // angle and reads it again. For example, a reported 12 is rotated by -12. The second
          // pass ignores the angle, so there are at most two reads.
          if (firstPass && (cardResult.getRotation() > 7 || cardResult.getRotation() < -7)) {
            currentImage = FirebaseVisionImage.fromBitmap(ImageRotator.rotate(currentImage.getBitmap(), cardResult.getRotation() * -1));
            firstPass = false;
            recognizeBack();
          } else if (cardResult.isMatched()) {
            succeed();
          } else {
            fail(true, R.string.nid_back_verification_failed);
          }
        }
      });
    // A failed text recognition on the back side counts as a failed verification
    task.addOnFailureListener(exception -> {
      Log.d("FirebaseDetectionFailed", "Failed on device NID back text recognition:" + exception.toString());
      fail(true, R.string.nid_back_verification_failed);
    });
  }

  @Override
  public void setEnabled(boolean enable) {
  }

  /**
   * This detector has no enable state and no face, so both queries return false.
   */
  @Override
  public boolean isEnabled() {
    return false;
  }

  @Override
  public void processBitmap(Bitmap bitmap, int rotation) {
    FirebaseVisionImage image = FirebaseVisionImage.fromBitmap(bitmap);
    startRecognition(image, rotation);
  }

  @Override
  public boolean hasFace() {
    return false;
  }

  @Override
  public void processImage(Image image, int rotation, float rotationInDegrees) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      FirebaseVisionImage inputImage = FirebaseVisionImage.fromMediaImage(image, (int) rotationInDegrees);
      startRecognition(inputImage, rotation);
    }
  }

  @Override
  public boolean isBusy() {
    return processing;
  }

  public interface NidBackListener {
    void onFailure(int message, int rotation);

    void onSuccess(Bitmap front, DetectionResult result, int rotation);
  }

  public Bitmap getImage() {
    return currentImage != null ? currentImage.getBitmap() : null;
  }

  /**
   * done stays unset, so later frames may try again; clearing processing is what lets the next one
   * start.
   */
  private void fail(boolean numberNotMatched, int message) {
    if (listener != null && !done) {
      listener.onFailure(message, rotation);
    }
    processing = false;
  }

  /**
   * done is set on the first success, so the listener hears of success only once and gets the
   * current, possibly deskewed, image.
   */
  private void succeed() {
    Log.d(logTag, "Detected Back: " + result.getType());
    if (listener != null && !done) {
      done = true;
      listener.onSuccess(getImage(), result, rotation);
    }
    processing = false;
  }

  public void startRecognition(FirebaseVisionImage input, int pRotation) {
    Log.d(logTag, "Start back recognition.....................");
    // A null input, a finished detector or a running check drops the frame without any callback.
    if (input == null || done || processing) {
      return;
    }
    processing = true;
    result = new DetectionResult();
    firstPass = true;
    rotation = pRotation;
    runOnDeviceDetection(input);
  }

  private void runOnDeviceDetection(FirebaseVisionImage inputImage) {
    // Stored first so that recognizeBack and getImage read this frame.
    currentImage = inputImage;
    Task task = recognizer.processImage(inputImage);
    task.addOnSuccessListener(new OnSuccessListener<List>() {
           @Override
           public void onSuccess(List labels) {
             // Labels that arrive after success are dropped.
             if (done)
               return;
             DetectionResult detectionResult = CardTypeDetector.selectCardLabel(labels, false);
             // Fails when no card label was selected, or when the type is not contained in a
             // non-empty preferType. A null or empty preferType accepts any type.
             if (detectionResult == null || (preferType != null && preferType.length() > 0 && !preferType.contains(detectionResult.getType()))) {
               fail(true, R.string.nid_back_verification_failed);
             } else {
               result = detectionResult;
               // Only smart cards have their back text read; other types succeed on the label
               // alone.
               if (result.getType().contains(CardTypeDetector.smartCardLabel)) {
                 firstPass = true;
                 recognizeBack();
               } else {
                 succeed();
               }
             }
           }
         }
    );
    // A labeler error is logged as an event and treated as a failed verification.
    task.addOnFailureListener(new OnFailureListener() {
      @Override
      public void onFailure(Exception e) {
        SureCashApplication.logEvent("type_detector", "failed to detect");
        Log.d("FirebaseDetectionFailed", "Failed on device NID Back detection:" + e.toString());
        fail(true, R.string.nid_back_verification_failed);
      }
    });
  }
}
