package com.talbetro.flutter_app.custom_camera.liveness;

import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * Scales the bitmap down so that its longer side is maxSize, keeping its aspect ratio. A
     * bitmap that already fits is returned as it is.
     */
    public static Bitmap resize(Bitmap bitmap, int maxSize) {
        int longerSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longerSide <= maxSize) {
            return bitmap;
        }
        float scale = (float) maxSize / longerSide;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        return ImageRotator.rotate(bitmap, degrees);
    }
}
