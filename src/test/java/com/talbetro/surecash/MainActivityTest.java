/*
 * Robolectric tests that start MainActivity and play the Dart side through DartSide.call, which
 * sends one method call on a named channel and returns an object whose replies list, errorCode and
 * notImplemented flag record how the handler answered. Methods that need a permission do not
 * answer at once. Each such test calls first, then has PermissionDialog deliver the user's answer,
 * and only then reads the reply. The expected device state comes from the application's shadow
 * (granted or denied permissions), the TelephonyManager shadow and ShadowLog.
 */
package com.talbetro.surecash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.talbetro.flutter_app.SureCashApplication;
import com.talbetro.surecash.rbl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsAndEachChannelAnswersUnknownMethodsWithNotImplemented() {
        // setupActivity takes the activity through create, start and resume, so the channel
        // handlers are already registered when the tests call them.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertTrue(RuntimeEnvironment.getApplication() instanceof SureCashApplication);
        assertEquals(ContextCompat.getColor(activity, R.color.primary_yellow), activity.getWindow().getStatusBarColor());
        // A method name none of the three channels knows must come back as notImplemented rather
        // than an error or a silent drop.
        for (String channel : new String[]{DartSide.MAIN, DartSide.LOG, DartSide.SMS}) {
            assertTrue(channel, DartSide.call(activity, channel, "unknown").notImplemented);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void getImeiRepliesTheDeviceIdsAfterThePermissionAnswer() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Slot 0 gets a fixed IMEI so the reply can be compared with a known value.
        shadowOf(telephony).setImei(0, "356938035643809");

        DartSide granted = DartSide.call(activity, DartSide.MAIN, "getImei");
        // The reply is held back until the READ_PHONE_STATE request is answered, so nothing has
        // arrived yet.
        assertTrue(granted.replies.isEmpty());
        // answer returns the first permission of the last request, which confirms that getImei
        // asked for READ_PHONE_STATE.
        assertEquals(Manifest.permission.READ_PHONE_STATE, PermissionDialog.answer(activity, true));
        Map<String, Object> ids = (Map<String, Object>) granted.replies.get(0);
        assertEquals("356938035643809", ids.get("imei"));
        assertTrue(ids.containsKey("androidId") && ids.containsKey("hardwareId"));

        // Revoking the grant makes the next getImei ask again, and this time the answer is a
        // denial.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        DartSide denied = DartSide.call(activity, DartSide.MAIN, "getImei");
        assertEquals(Manifest.permission.READ_PHONE_STATE, PermissionDialog.answer(activity, false));
        Map<String, Object> idsWhenDenied = (Map<String, Object>) denied.replies.get(0);
        // When the permission is denied the IMEI comes back empty, but the reply is still a map
        // rather than an error.
        assertEquals("", idsWhenDenied.get("imei"));
        // uuid does not depend on the permission: it matches across both calls and is not empty.
        assertEquals(ids.get("uuid"), idsWhenDenied.get("uuid"));
        assertNotEquals("", ids.get("uuid"));
    }

    @Test
    public void contactAccessRepliesTrueWhenGrantedAndAnErrorWhenDenied() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        DartSide interrupted = DartSide.call(activity, DartSide.MAIN, "getContactAccess");
        // An interrupted request delivers empty arrays, which the handler treats like a denial.
        PermissionDialog.interrupt(activity);
        assertEquals("permission_error", interrupted.errorCode);

        DartSide denied = DartSide.call(activity, DartSide.MAIN, "getContactAccess");
        assertEquals(Manifest.permission.READ_CONTACTS, PermissionDialog.answer(activity, false));
        assertEquals("permission_error", denied.errorCode);
        // hasContactPermission answers at once from the current grant state, which the denial has
        // left as not granted.
        assertEquals(false, DartSide.call(activity, DartSide.MAIN, "hasContactPermission").replies.get(0));

        DartSide granted = DartSide.call(activity, DartSide.MAIN, "getContactAccess");
        assertEquals(Manifest.permission.READ_CONTACTS, PermissionDialog.answer(activity, true));
        assertEquals(true, granted.replies.get(0));
        assertEquals(true, DartSide.call(activity, DartSide.MAIN, "hasContactPermission").replies.get(0));
    }

    @Test
    public void sendCrashReportRecordsANonFatalReport() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // The pair "data" and the message is the argument the handler passes on as a non-fatal
        // report.
        DartSide reply = DartSide.call(activity, DartSide.LOG, "sendCrashReport", "data", "Dart error: bad state");

        assertEquals("OK", reply.replies.get(0));
        boolean reported = false;
        // The Crashlytics class used here writes each report to the "Crashlytics" tag at WARN,
        // with the throwable attached. The loop looks for the one whose message is the Dart error
        // text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Crashlytics")) {
            reported |= item.type == Log.WARN && item.throwable.getMessage().equals("Dart error: bad state");
        }
        assertTrue(reported);
    }
}
