// Stand-in for io.flutter.plugins.GeneratedPluginRegistrant, which the Flutter tool generates: the
// app uses no Flutter plugins here, so it registers nothing.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {

    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
