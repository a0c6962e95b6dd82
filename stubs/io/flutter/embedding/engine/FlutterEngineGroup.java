// Stand-in for the Flutter embedding (io.flutter.embedding.engine.FlutterEngineGroup): the app
// only constructs it and never asks it for an engine.
package io.flutter.embedding.engine;

import android.content.Context;

public class FlutterEngineGroup {

    public FlutterEngineGroup(Context context) {
    }
}
