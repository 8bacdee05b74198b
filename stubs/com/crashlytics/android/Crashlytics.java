// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), which is not served here: a
// non-fatal report is recorded in the log instead of being sent.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", "Non-fatal report: " + throwable.getMessage(), throwable);
    }
}
