// Stand-in for the Flutter embedding (io.flutter.embedding.engine.renderer.FlutterUiDisplayListener):
// told when the placeholder FlutterView is attached to (displayed) and detached from a window.
package io.flutter.embedding.engine.renderer;

public interface FlutterUiDisplayListener {

    void onFlutterUiDisplayed();

    void onFlutterUiNoLongerDisplayed();
}
