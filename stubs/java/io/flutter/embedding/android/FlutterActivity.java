// Stand-in for Flutter's embedding (io.flutter:flutter_embedding, not served by Maven Central):
// a plain Activity; no Flutter engine or Dart code runs.
package io.flutter.embedding.android;

import android.app.Activity;

public class FlutterActivity extends Activity {
}
