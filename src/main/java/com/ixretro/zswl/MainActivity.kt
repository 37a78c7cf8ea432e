/*
 * Declares an Android activity that adds nothing to FlutterActivity's default Flutter hosting.
 */
package com.ixretro.zswl

import io.flutter.embedding.android.FlutterActivity

class MainActivity: FlutterActivity() {
}
