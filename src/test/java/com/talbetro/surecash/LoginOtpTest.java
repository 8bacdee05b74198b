/*
 * Tests getLoginOTP on the SMS channel. MainActivity waits for SmsRetriever's SMS_RETRIEVED_ACTION
 * broadcast and replies to Dart once, either with the code from the first message holding one or
 * with "" on a timeout. It then unregisters its receiver. receiveSms installs a Play services
 * package that holds the SEND permission and sends from that package's context, so the sender has
 * the permission the receiver needs.
 */
package com.talbetro.surecash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class LoginOtpTest {

    private static Intent sms(int statusCode, String message) {
        // Status 0 is CommonStatusCodes.SUCCESS and 15 is TIMEOUT; a timeout carries no message.
        return new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(statusCode))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
    }

    /** Play services, which holds its SEND permission, sends the broadcast. */
    private static void receiveSms(int statusCode, String message) throws Exception {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        playServices.requestedPermissions = new String[]{"com.google.android.gms.auth.api.phone.permission.SEND"};
        playServices.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        // The package must be installed before createPackageContext can find it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        RuntimeEnvironment.getApplication().createPackageContext(playServices.packageName, 0).sendBroadcast(sms(statusCode, message));
        // The broadcast reaches the receiver only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean smsReceiverRegistered() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.intentFilter.hasAction(SmsRetriever.SMS_RETRIEVED_ACTION)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theCodeOfTheSmsReachesTheDartSideOnce() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // Idling after the call lets the receiver register before the first broadcast.
        DartSide reply = DartSide.call(activity, DartSide.SMS, "getLoginOTP");
        shadowOf(Looper.getMainLooper()).idle();
        // This message has no six-digit code, so it brings no reply and the receiver keeps
        // waiting.
        receiveSms(0, "Welcome to SureCash");
        // Another app's broadcast, sent without Play services' permission, is not taken.
        RuntimeEnvironment.getApplication().sendBroadcast(sms(0, "Your SureCash login code is 999999."));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reply.replies.isEmpty());
        // The first code is replied; the SMS after it must not bring a second reply.
        receiveSms(0, "Your SureCash login code is 482913. Do not share it.");
        receiveSms(0, "Your SureCash login code is 111111.");

        assertEquals(1, reply.replies.size());
        assertEquals("482913", reply.replies.get(0));
        // The receiver is gone once the reply is sent.
        assertFalse(smsReceiverRegistered());
    }

    @Test
    public void aTimeoutRepliesAnEmptyCode() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        DartSide reply = DartSide.call(activity, DartSide.SMS, "getLoginOTP");
        shadowOf(Looper.getMainLooper()).idle();
        // A timeout with no message replies "" and also unregisters the receiver.
        receiveSms(15, null);

        assertEquals(1, reply.replies.size());
        assertEquals("", reply.replies.get(0));
        assertFalse(smsReceiverRegistered());
    }
}
