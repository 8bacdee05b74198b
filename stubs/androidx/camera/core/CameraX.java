// Stand-in for the CameraX alpha API's CameraX class (androidx.camera.core.CameraX), a camera
// device that is not served here. Binding hands each preview its output (a real SurfaceTexture and
// the camera's size); the frames a caller gives to deliver() go to the bound analyzer.
package androidx.camera.core;

import android.graphics.SurfaceTexture;
import android.media.Image;
import android.util.Size;

import androidx.lifecycle.LifecycleOwner;

public final class CameraX {
    /** The resolution of the camera this stand-in plays. */
    static final Size CAMERA_SIZE = new Size(1280, 720);
    private static ImageAnalysis boundAnalysis;

    public enum LensFacing {
        FRONT, BACK
    }

    public static void bindToLifecycle(LifecycleOwner owner, Object... useCases) {
        for (Object useCase : useCases) {
            if (useCase instanceof Preview && ((Preview) useCase).listener != null) {
                ((Preview) useCase).listener.onUpdated(new Preview.PreviewOutput(new SurfaceTexture(0), CAMERA_SIZE));
            } else if (useCase instanceof ImageAnalysis) {
                boundAnalysis = (ImageAnalysis) useCase;
            }
        }
    }

    public static void unbindAll() {
        boundAnalysis = null;
    }

    /** Hands one camera frame to the bound analyzer; false when nothing is bound. */
    public static boolean deliver(Image image, int rotationDegrees) {
        if (boundAnalysis == null || boundAnalysis.analyzer == null) {
            return false;
        }
        boundAnalysis.analyzer.analyze(new ImageProxy(image), rotationDegrees);
        return true;
    }
}
