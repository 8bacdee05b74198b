// Stand-in for the CameraX alpha API's ImageProxy (androidx.camera.core.ImageProxy): wraps one
// frame.
package androidx.camera.core;

import android.media.Image;

public final class ImageProxy {
    private final Image image;

    ImageProxy(Image image) {
        this.image = image;
    }

    public Image getImage() {
        return image;
    }
}
