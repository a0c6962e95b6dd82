// Stand-in for the Flutter embedding (io.flutter.embedding.android.FlutterView): a plain, empty
// placeholder view (no Dart UI is drawn here). Its first-frame listeners are told when it is
// attached to a window, and told it is no longer displayed when it is detached.
package io.flutter.embedding.android;

import android.content.Context;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

public class FlutterView extends FrameLayout {

    private final List<FlutterUiDisplayListener> listeners = new ArrayList<>();

    public FlutterView(Context context, TextureView textureView) {
        super(context);
    }

    public void addOnFirstFrameRenderedListener(FlutterUiDisplayListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (FlutterUiDisplayListener listener : new ArrayList<>(listeners)) {
            listener.onFlutterUiDisplayed();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (FlutterUiDisplayListener listener : new ArrayList<>(listeners)) {
            listener.onFlutterUiNoLongerDisplayed();
        }
        super.onDetachedFromWindow();
    }
}
