// Stand-in for the CameraX alpha API's CameraX class (androidx.camera.core.a0), a camera device
// that is not served here. Binding hands each preview its output (a real SurfaceTexture and the
// camera's size); the frames a caller gives to deliver() go to the bound analyzer.
package androidx.camera.core;

import android.graphics.SurfaceTexture;
import android.media.Image;
import android.util.Size;

import androidx.lifecycle.LifecycleOwner;

public final class a0 {
    /** The resolution of the camera this stand-in plays. */
    static final Size CAMERA_SIZE = new Size(1280, 720);
    private static t0 boundAnalysis;

    public enum d_2 {
        FRONT, BACK
    }

    public static void b(LifecycleOwner owner, Object... useCases) {
        for (Object useCase : useCases) {
            if (useCase instanceof r1 && ((r1) useCase).listener != null) {
                ((r1) useCase).listener.a(new r1.f_2(new SurfaceTexture(0), CAMERA_SIZE));
            } else if (useCase instanceof t0) {
                boundAnalysis = (t0) useCase;
            }
        }
    }

    public static void u() {
        boundAnalysis = null;
    }

    /** Hands one camera frame to the bound analyzer; false when nothing is bound. */
    public static boolean deliver(Image image, int rotationDegrees) {
        if (boundAnalysis == null || boundAnalysis.analyzer == null) {
            return false;
        }
        boundAnalysis.analyzer.a(new c1(image), rotationDegrees);
        return true;
    }
}
