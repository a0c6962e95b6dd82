// Stand-in for the Flutter embedding (io.flutter.plugin.common.BinaryMessenger): carries calls
// between the app's channels and a caller playing the Dart side, by channel name, as plain Java
// objects (no binary encoding). The app side is used by MethodChannel and EventChannel; the Dart
// side is for tests and the start command.
package io.flutter.plugin.common;

import java.util.List;
import java.util.Set;

public interface BinaryMessenger {

    // App side

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    void setStreamHandler(String channel, EventChannel.StreamHandler handler);

    void sendToDart(String channel, MethodCall call, MethodChannel.Result callback);

    // Dart side

    /** Calls the app's handler on channel; reply gets its answer, or notImplemented when none is set. */
    void invokeFromDart(String channel, String method, Object arguments, MethodChannel.Result reply);

    /** Listens to the app's event channel: its stream handler sends to sink (an error when none is set). */
    void listenFromDart(String channel, Object arguments, EventChannel.EventSink sink);

    /** Cancels the listen on the app's event channel. */
    void cancelFromDart(String channel, Object arguments);

    /** Answers what the app sends with invokeMethod on channel; null removes it. */
    void setDartHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** What the app has sent with invokeMethod on channel, oldest first. */
    List<MethodCall> sentToDart(String channel);

    /** Names of the channels that have an app handler (method or stream), sorted. */
    Set<String> channelNames();
}
