/*
 * Waits for one SMS through the Play services SMS Retriever and passes a six-digit code from it to
 * a Flutter method-channel result. The constructor registers the receiver first and then starts
 * retrieval, logging an analytics event if starting fails. The receiver shares the result field
 * with the constructor.
 */
package com.talbetro.flutter_app.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.talbetro.flutter_app.SureCashApplication;

import io.flutter.plugin.common.MethodChannel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE;
import static com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_STATUS;
import static com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION;

public class SmsRetriever {
    MethodChannel.Result result;
    public SmsRetriever(Context context, MethodChannel.Result result) {
        this.result = result;
        // Listens for the retrieved-SMS broadcast and answers the Flutter result with at most one
        // code, or an empty string on timeout. Only a sender holding Play services' SEND permission
        // reaches it.
        IntentFilter intentFilter = new IntentFilter(SMS_RETRIEVED_ACTION);
        context.registerReceiver(smsReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null);
        com.google.android.gms.auth.api.phone.SmsRetriever.getClient(context).startSmsRetriever().addOnFailureListener(e -> SureCashApplication.logEvent("sms_retrieve","SmsRetrieveFailed"));
    }

    /**
     * Finds the first six digits preceded by whitespace and returns them trimmed. For example,
     * "Your code is 482913." yields "482913". Digits at the very start of the text don't match.
     * The right end is not bounded, so the first six digits of a longer run are taken.
     */
    public static String extractOtp(String text) {
        Pattern p = Pattern.compile("(\\s)([0-9]{6})");
        Matcher m = p.matcher(text);
        if(m.find()) {
            return m.group().trim();
        } else {
            return null;
        }
    }

    private final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                // The status code picks the path. Any status other than success or timeout is
                // ignored and leaves the receiver registered.
                Status status = (Status) extras.get(EXTRA_STATUS);
                Log.d("SMSRETRIEVER","Status:"+status);
                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        try {
                            String otp = extractOtp((String) extras.get(EXTRA_SMS_MESSAGE));
                            // A message without a code returns early, keeping the receiver
                            // registered and the result unanswered.
                            if(otp == null) return;
                            if(result != null) {
                                result.success(otp);
                            }
                            // Cleared and unregistered so the Flutter result is answered at most
                            // once.
                            result = null;
                            context.unregisterReceiver(this);
                        } catch (Exception e) {
                        }
                        break;
                    case CommonStatusCodes.TIMEOUT:
                        try {
                            if(result != null) {
                                result.success("");
                            }
                            result = null;
                            context.unregisterReceiver(this);
                        } catch (Exception e) {
                        }
                        break;
                }
            }
        }
    };

}
