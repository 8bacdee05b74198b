// Stand-in for the CameraX alpha API's ImageProxy (androidx.camera.core.c1): wraps one frame.
package androidx.camera.core;

import android.media.Image;

public final class c1 {
    private final Image image;

    c1(Image image) {
        this.image = image;
    }

    public Image e() {
        return image;
    }
}
