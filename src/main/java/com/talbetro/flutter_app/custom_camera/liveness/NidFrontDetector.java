/*
 * Checks that a frame shows the front of an ID card and extracts its text. For each frame,
 * startRecognition runs an image labeler to pick the card type, then on-device text recognition
 * parsed by NidParser.parseFront. A tilted card is deskewed once, and when setEnabled(true) has
 * armed it, an unmatched read is retried once with the image turned 180 degrees. The parsed fields
 * are copied into the label result before the listener receives it. Failures leave the detector
 * open to the next frame, and the first success ends it.
 */
package com.talbetro.flutter_app.custom_camera.liveness;

import android.graphics.Bitmap;
import android.media.Image;
import android.os.Build;
import android.util.Log;

import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.i.b_2;
import com.talbetro.flutter_app.SureCashApplication;
import com.talbetro.surecash.rbl.R;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

public class NidFrontDetector implements FrameDetector {
  private NidFrontListener listener;
  boolean done;
  int rotation;
  /**
   * Replaced by rotated copies during retries; getImage returns the latest one.
   */
  private FirebaseVisionImage currentImage;
  private DetectionResult result;
  /**
   * True from startRecognition until fail or succeed; frames arriving in between are dropped.
   */
  private boolean processing = false;
  /**
   * Armed by setEnabled and used up by the 180-degree retry. startRecognition does not re-arm it,
   * so later frames get no flip unless it is set again.
   */
  private boolean rotationPending;
  /**
   * Permits one deskew per frame; startRecognition sets it again.
   */
  private boolean checkAngle;

  public NidFrontDetector(NidFrontListener listener) {
    this.listener = listener;
  }

  /**
   * done stays unset so later frames can retry; clearing processing lets the next one start.
   */
  private void fail(boolean numberNotMatched, int message) {
    if (listener != null && !done)
      listener.onFrontFailure(message, rotation);
    processing = false;
  }

  /**
   * done is set on the first success, so the listener hears of success only once, with the latest
   * image.
   */
  private void succeed() {
    if (listener != null && !done) {
      done = true;
      listener.onFrontSuccess(getImage(), result, rotation);
    }
    processing = false;
  }

  private void recognizeFront() {
    Task task = FirebaseVision.getInstance().getOnDeviceTextRecognizer().processImage(currentImage);
    task.addOnSuccessListener(
      new OnSuccessListener<b_2>() {
        @Override
        public void onSuccess(b_2 visionText) {
          if (done)
            return;
          DetectionResult cardResult = NidParser.parseFront(visionText, getImage().getHeight());
          Log.d("NidFrontDetector", "Angle: " + cardResult.getRotation() + " Confidence: " + cardResult.getConfidence() + " Id:" + cardResult.getNidNumber() + " fulltext:" + cardResult.getText());
          // A tilt past 7 degrees either way is corrected once by rotating back the reported angle
          // and reading again. For example, an angle of -9 is rotated by 9.
          if (checkAngle && (cardResult.getRotation() > 7 || cardResult.getRotation() < -7)) {
            checkAngle = false;
            setImage(ImageRotator.rotate(currentImage.getBitmap(), cardResult.getRotation() * -1));
            recognizeFront();
          } else if (cardResult.isMatched()) {
            // A smart-card label whose number is not 10 characters long is changed to the legacy
            // type; a 13-digit number turns a smart card into legacy.
            if (!(cardResult.getNidNumber().length() == 10) && CardTypeDetector.smartCardLabel.equals(result.getType()))
              result.setType(CardTypeDetector.legacyNidLabel);
            // The parsed values are copied onto the label result, which is what the listener
            // receives.
            result.setText(cardResult.getText());
            result.setRotation(cardResult.getRotation());
            result.setNidNumber(cardResult.getNidNumber());
            result.setConfidence(cardResult.getConfidence());
            result.setMatched(cardResult.isMatched());
            result.setValid(cardResult.isValid());
            succeed();
          } else if (!rotationPending) {
            Log.d("NidFrontDetector", "In valid nid: " + visionText.a());
            fail(true, R.string.nid_front_verification_failed);
          } else {
            Log.d("NidFrontDetector", "Checking on device with rotation");
            // Cleared before retrying so the flip happens at most once. The deskew can still run
            // on the flipped image if it has not been used yet.
            rotationPending = false;
            setImage(ImageRotator.rotate(currentImage.getBitmap(), 180));
            recognizeFront();
          }
        }
      });
    // A text recognition error still reports success, carrying the label result with empty text
    // and number.
    task.addOnFailureListener(exception -> {
      Log.d("FirebaseDetectionFailed", "Failed on device NID front detection:" + exception.toString());
      SureCashApplication.logEvent("firebase_ocr_error", exception.toString());
      this.result.setText("");
      this.result.setNidNumber("");
      succeed();
    });
  }

  private void runOnDeviceDetection(FirebaseVisionImage inputImage) {
    currentImage = inputImage;
    // A new labeler is created for every frame.
    Task task = CardTypeDetector.createLabeler().processImage(inputImage);
    task.addOnSuccessListener(new OnSuccessListener<List>() {
           @Override
           public void onSuccess(List labels) {
             if (done)
               return;
             DetectionResult detectionResult = CardTypeDetector.selectCardLabel(labels, true);
             // null means no card label was accepted, so the frame fails.
             if (detectionResult == null) {
               fail(true, R.string.nid_front_verification_failed);
             } else {
               result = detectionResult;
               recognizeFront();
             }
           }
         }
    );
    task.addOnFailureListener(new OnFailureListener() {
      @Override
      public void onFailure(Exception e) {
        SureCashApplication.logEvent("type_detector", "failed to detect");
        Log.d("FirebaseDetectionFailed", "Failed on device NID Back detection:" + e.toString());
        fail(true, R.string.nid_front_verification_failed);
      }
    });
  }

  private void setImage(Bitmap image) {
    currentImage = FirebaseVisionImage.fromBitmap(image);
  }

  @Override
  public void setEnabled(boolean enable) {
    // Arms or disarms the one 180-degree retry; isEnabled reports whether it is still armed.
    rotationPending = enable;
  }

  @Override
  public boolean isEnabled() {
    return rotationPending;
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

  public interface NidFrontListener {
    void onFrontFailure(int message, int rotation);

    void onFrontSuccess(Bitmap front, DetectionResult result, int rotation);
  }

  public Bitmap getImage() {
    return currentImage != null ? currentImage.getBitmap() : null;
  }

  public void startRecognition(FirebaseVisionImage input, int pRotation) {
    Log.d("NidFrontDetector", "Start recognition.....................");
    // A null input, a finished detector or a running check drops the frame without any callback.
    if (input == null || done || processing) {
      return;
    }
    processing = true;
    result = new DetectionResult();
    checkAngle = true;
    rotation = pRotation;
    runOnDeviceDetection(input);
  }
}
