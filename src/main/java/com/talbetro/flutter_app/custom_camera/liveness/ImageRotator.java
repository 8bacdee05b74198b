package com.talbetro.flutter_app.custom_camera.liveness;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ImageRotator {

    /**
     * Turns the bitmap clockwise by the given degrees; the result grows to hold the turned image.
     * 0 returns the bitmap itself.
     */
    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
