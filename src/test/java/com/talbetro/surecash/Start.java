package com.talbetro.surecash;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's start: SureCashApplication and MainActivity under Robolectric, the Android host here,
 * with the permissions the manifest asks for allowed. Flutter's stand-in then plays the Dart side:
 * each call named in the property "calls" ("channel method name=value ...", calls separated by
 * ";") goes to the handler MainActivity set, and its reply is printed. README: how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("started " + RuntimeEnvironment.getApplication().getClass().getName()
                + " and " + activity.getClass().getName());
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split("\\s+");
            if (words.length < 2) {
                continue;
            }
            List<Object> arguments = new ArrayList<>();
            for (String argument : Arrays.copyOfRange(words, 2, words.length)) {
                String[] pair = argument.split("=", 2);
                arguments.add(pair[0]);
                arguments.add(pair[1].equals("true") || pair[1].equals("false") ? Boolean.valueOf(pair[1]) : pair[1]);
            }
            DartSide reply = DartSide.call(activity, words[0], words[1], arguments.toArray());
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(words[0] + " " + words[1] + " -> " + (reply.notImplemented ? "notImplemented"
                    : reply.errorCode != null ? "error " + reply.errorCode
                    : reply.replies.isEmpty() ? "no reply yet" : reply.replies.get(0)));
        }
    }
}
