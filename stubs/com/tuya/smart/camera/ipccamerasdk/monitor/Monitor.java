// Stand-in (stubs/): the video surface of a P2P camera. It stands in for the Tuya SDK's Monitor,
// which no registry here serves; written from the app's callers only. It draws nothing: a plain
// placeholder View.
package com.tuya.smart.camera.ipccamerasdk.monitor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Monitor extends View {
    public Monitor(Context context) {
        super(context);
    }

    public Monitor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
