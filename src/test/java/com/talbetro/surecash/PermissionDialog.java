/*
 * Both methods read the last request recorded by the activity's shadow and hand a result to
 * Activity's hidden dispatchRequestPermissionsResult through reflection, so the activity's
 * permission callback runs with the matching request code. A request must already be pending: with
 * none, getLastRequestedPermission gives nothing to read and the call fails.
 */
package com.talbetro.surecash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Plays the user answering the activity's last permission request, delivered as Android does. */
public final class PermissionDialog {

    /**
     * The application's shadow grant state is updated before dispatch, so a checkSelfPermission
     * made inside the callback agrees with the delivered results.
     */
    public static String answer(Activity activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // New int arrays start at 0, which is PERMISSION_GRANTED, so only the denial branch has to
        // write a result.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            if (granted) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions[i]);
            } else {
                shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.requestedPermissions[i]);
                results[i] = PackageManager.PERMISSION_DENIED;
            }
        }
        // These two extras are the names and results arrays that Activity reads back out of the
        // Intent when dispatching.
        Intent data = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, data));
        // The first requested name lets callers assert which permission was asked for; a request
        // with an empty array would throw here.
        return request.requestedPermissions[0];
    }

    /** The request is interrupted: Android delivers empty permission and result arrays. */
    public static void interrupt(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A null Intent is the interrupted case the class comment describes.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, null));
    }
}
