// Stand-in for Flutter's v1 embedding (io.flutter.app.FlutterApplication): the host program's
// Application, with nothing to start here because no Dart engine runs.
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
}
