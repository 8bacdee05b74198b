/*
 * Stands in for Dart on a method channel: call sends a MethodCall through the activity's
 * FlutterView, and this object receives the answer. Successes are kept in order in replies, an
 * error keeps only its code, and notImplemented sets a flag. Callers idle the main looper before
 * reading the fields when the answer comes later.
 */
package com.talbetro.surecash;

import io.flutter.app.FlutterActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Plays the Dart side of a method channel call and keeps what comes back. */
public final class DartSide implements MethodChannel.Result {
    /**
     * These names must match the channels MainActivity registers.
     */
    public static final String MAIN = "flutter.surecash.com.channel";
    public static final String LOG = "flutter.surecash.com.logchannel";
    public static final String SMS = "flutter.surecash.com.smschannel";

    public final List<Object> replies = new ArrayList<>();
    public String errorCode;
    public boolean notImplemented;

    /** Sends method with arguments given as name, value, name, value ... */
    public static DartSide call(FlutterActivity activity, String channel, String method, Object... arguments) {
        Map<String, Object> map = new HashMap<>();
        // The arguments must come in pairs: an odd count throws on the last name, a name that is
        // not a String throws ClassCastException, and a repeated name keeps its last value.
        for (int i = 0; i < arguments.length; i += 2) {
            map.put((String) arguments[i], arguments[i + 1]);
        }
        DartSide reply = new DartSide();
        activity.getFlutterView().send(channel, new MethodCall(method, map), reply);
        return reply;
    }

    @Override
    public void success(Object result) {
        // Every success is kept, so a test can assert that exactly one came back.
        replies.add(result);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        // The message and details are dropped, and a later error replaces the code.
        this.errorCode = errorCode;
    }

    @Override
    public void notImplemented() {
        notImplemented = true;
    }
}
