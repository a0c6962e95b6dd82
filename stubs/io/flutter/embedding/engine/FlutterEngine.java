// Stand-in for the Flutter embedding (io.flutter.embedding.engine.FlutterEngine): runs no Dart; it
// owns the DartExecutor whose messenger carries the app's channel calls to a caller playing Dart.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {

    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
