// Stand-in for the CameraX alpha API's focus listener (androidx.camera.core.OnFocusListener).
package androidx.camera.core;

import android.graphics.Rect;

public interface OnFocusListener {
    void onFocusLocked(Rect rect);

    void onFocusUnableToLock(Rect rect);

    void onFocusTimedOut(Rect rect);
}
