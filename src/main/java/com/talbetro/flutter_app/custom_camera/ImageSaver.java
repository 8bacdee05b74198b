/*
 * Saves a bitmap as a lossless PNG named imageName inside an app_flutter folder of the app cache,
 * creating the folder as needed. It returns a Uri parsed from the plain file path, or null when
 * writing fails with an IOException.
 */
package com.talbetro.flutter_app.custom_camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {

    public static Uri saveBitmapToCache(Context context, Bitmap bitmap, String imageName) {
        try {
            File cachePath = new File(context.getCacheDir(), "app_flutter");
            cachePath.mkdirs();
            String imageUri = cachePath + "/" + imageName + ".png";  // overwrites this image every time
            FileOutputStream stream = new FileOutputStream(imageUri);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
            return Uri.parse(imageUri);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
