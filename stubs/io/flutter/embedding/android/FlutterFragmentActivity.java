// Stand-in for the Flutter embedding (io.flutter.embedding.android.FlutterFragmentActivity): an
// androidx FragmentActivity that, in onCreate, takes the engine from provideFlutterEngine (or
// makes one), hands it to configureFlutterEngine and shows a plain placeholder FlutterView.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlutterEngine engine = provideFlutterEngine(this);
        if (engine == null) {
            engine = new FlutterEngine(this);
        }
        configureFlutterEngine(engine);
        setContentView(new FlutterView(this, null));
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }
}
