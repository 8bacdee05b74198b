package com.talbetro.flutter_app;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the language the Dart side chose (localeCode, e.g. "bn") to a context. With no code set
 * the context is returned as it is.
 */
public class AppContextHelper {

    public static String localeCode;

    public static Context wrap(Context context) {
        if (localeCode == null || localeCode.isEmpty()) {
            return context;
        }
        Locale locale = new Locale(localeCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
