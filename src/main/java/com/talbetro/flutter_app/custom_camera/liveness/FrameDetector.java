/*
 * Common interface through which camera frames, as bitmaps or media images, reach the face and ID
 * card detectors.
 */
package com.talbetro.flutter_app.custom_camera.liveness;

import android.graphics.Bitmap;
import android.media.Image;

public interface FrameDetector {

  void setEnabled(boolean enable);

  boolean isEnabled();

  void processBitmap(Bitmap bitmap, int rotation);

  boolean hasFace();

  void processImage(Image image, int rotation, float rotationInDegrees);

  boolean isBusy();

}
