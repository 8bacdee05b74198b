/*
 * Installs a context wrapped by AppContextHelper and multidex support at startup, and keeps the
 * application in a static field. Static helpers use that field to send named analytics events
 * carrying a message and an optional numeric id.
 */
package com.talbetro.flutter_app;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.flutter.app.FlutterApplication;

public class SureCashApplication extends FlutterApplication {

    public static SureCashApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(AppContextHelper.wrap(base));
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        androidx.multidex.MultiDex.install(this);
        // Set only once onCreate runs; until then logEventWithId drops every event without sending
        // it.
        instance = this;
    }

    static public void logEvent(String event, String msg) {
        logEventWithId(event, msg, -1);
    }

    static public void logEventWithId(String event, String msg, int id) {
        if (instance == null) return;
        Bundle params = new Bundle();
        params.putString("msg", msg);
        // -1 marks "no id", so a real id of -1 is never sent.
        if (id != -1)
            params.putInt("id", id);
        FirebaseAnalytics.getInstance(instance).logEvent(event, params);
    }
}
