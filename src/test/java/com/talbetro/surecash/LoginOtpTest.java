package com.talbetro.surecash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginOtpTest {

    private static void receiveSms(int statusCode, String message) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(statusCode))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCodeOfTheSmsReachesTheDartSideOnce() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        DartSide reply = DartSide.call(activity, DartSide.SMS, "getLoginOTP");
        shadowOf(Looper.getMainLooper()).idle();
        receiveSms(0, "Welcome to SureCash");
        assertTrue(reply.replies.isEmpty());
        receiveSms(0, "Your SureCash login code is 482913. Do not share it.");
        receiveSms(0, "Your SureCash login code is 111111.");

        assertEquals(1, reply.replies.size());
        assertEquals("482913", reply.replies.get(0));
    }

    @Test
    public void aTimeoutRepliesAnEmptyCode() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        DartSide reply = DartSide.call(activity, DartSide.SMS, "getLoginOTP");
        shadowOf(Looper.getMainLooper()).idle();
        receiveSms(15, null);

        assertEquals(1, reply.replies.size());
        assertEquals("", reply.replies.get(0));
    }
}
