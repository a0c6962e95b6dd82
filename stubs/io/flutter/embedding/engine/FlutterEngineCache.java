// Stand-in for the Flutter embedding (io.flutter.embedding.engine.FlutterEngineCache): the app
// never puts an engine in, so the cache stays empty and remove has nothing to drop.
package io.flutter.embedding.engine;

public class FlutterEngineCache {

    private static final FlutterEngineCache INSTANCE = new FlutterEngineCache();

    public static FlutterEngineCache getInstance() {
        return INSTANCE;
    }

    public void remove(String engineId) {
    }
}
