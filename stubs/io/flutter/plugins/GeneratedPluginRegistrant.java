// Stand-in for Flutter's generated io.flutter.plugins.GeneratedPluginRegistrant: the Dart side
// of this app uses no plugin, so there is nothing to register.
package io.flutter.plugins;

import io.flutter.app.FlutterActivity;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterActivity registry) {
    }
}
