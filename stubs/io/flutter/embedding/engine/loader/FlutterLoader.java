// Stand-in for the Flutter embedding (io.flutter.embedding.engine.loader.FlutterLoader): there are
// no Dart assets here, so it only names the bundle folder that a Flutter app would ship.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {

    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
