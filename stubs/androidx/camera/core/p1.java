// Stand-in for the CameraX alpha API's focus listener (androidx.camera.core.p1): locked, unable
// to lock, timed out.
package androidx.camera.core;

import android.graphics.Rect;

public interface p1 {
    void a(Rect rect);

    void b(Rect rect);

    void c(Rect rect);
}
