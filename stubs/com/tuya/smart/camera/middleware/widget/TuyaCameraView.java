// Stand-in (stubs/): the camera view that the live and playback layouts hold. It stands in for the
// Tuya SDK's TuyaCameraView, which no registry here serves; written from the app's callers only.
// A plain FrameLayout whose video view is a placeholder Monitor; a click on it reaches the
// callback's videoViewClick.
package com.tuya.smart.camera.middleware.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.tuya.smart.camera.ipccamerasdk.monitor.Monitor;
import com.tuyasmart.camera.devicecontrol.model.PTZDirection;

public class TuyaCameraView extends android.widget.FrameLayout {
    private Monitor monitor;
    private CreateVideoViewCallback<?> callback;
    private int monitorScaleMode;

    public TuyaCameraView(Context context) {
        super(context);
    }

    public TuyaCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TuyaCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Creates the video view once; the type (1, or 2 for other P2P types) changes nothing here. */
    public void createVideoView(int type) {
        if (monitor == null) {
            monitor = new Monitor(getContext());
            monitor.setOnClickListener(v -> {
                if (callback != null) {
                    callback.videoViewClick();
                }
            });
            addView(monitor, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The video view that createVideoView made (a Monitor), or null before it. */
    public Object createdView() {
        return monitor;
    }

    public void setCameraViewCallback(CreateVideoViewCallback<?> callback) {
        this.callback = callback;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** Nothing to scale in the placeholder. */
    public void setMonitorFullScale() {
    }

    public int getMonitorScaleMode() {
        return monitorScaleMode;
    }

    public void setMonitorScaleMode(int monitorScaleMode) {
        this.monitorScaleMode = monitorScaleMode;
    }

    public interface CreateVideoViewCallback<T> {
        void onCreated(T view);

        void onActionUP();

        void startCameraMove(PTZDirection direction);

        void videoViewClick();
    }
}
