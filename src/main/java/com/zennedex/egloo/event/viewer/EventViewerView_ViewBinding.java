/*
 * Connects EventViewerView's annotated fields and click handlers to its inflated layout. The
 * constructor looks up each view by id in source and casts it, throwing an exception that names
 * the field if a required view is absent or of the wrong type. The replay and make-clip buttons
 * get debouncing listeners that call the matching target methods. unbind reverses all of this: it
 * nulls every field, detaches both listeners, and can run only once.
 */
package com.zennedex.egloo.event.viewer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;
import com.zennedex.egloo.libsdk.mediaplayer.MediaView;

public class EventViewerView_ViewBinding implements Unbinder {
    private EventViewerView target;

    /**
     * Kept so that unbind can remove the click listeners from the replay and make-clip buttons.
     */
    private View view7f0a0215;
    private View view7f0a00b3;

    public EventViewerView_ViewBinding(EventViewerView target) {
        // EventViewerView is itself the root view, so it serves as both the target and the lookup
        // source.
        this(target, target);
    }

    public EventViewerView_ViewBinding(final EventViewerView target, View source) {
        this.target = target;

        View view;
        target.mClMain = Utils.findRequiredViewAsType(source, R.id.cl_event_viewer_view_content, "field 'mClMain'", ConstraintLayout.class);
        target.mTmvEvent = Utils.findRequiredViewAsType(source, R.id.tmv_event, "field 'mTmvEvent'", MediaView.class);
        view = Utils.findRequiredView(source, R.id.ibtn_replay, "field 'mIbtnReplay' and method 'onBtnReplayClicked'");
        target.mIbtnReplay = Utils.castView(view, R.id.ibtn_replay, "field 'mIbtnReplay'", ImageButton.class);
        view7f0a0215 = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double
        // tap starts replay once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnReplayClicked();
            }
        });
        target.mTvCurTime = Utils.findRequiredViewAsType(source, R.id.tv_cur_time, "field 'mTvCurTime'", TextView.class);
        target.mSbPlayer = Utils.findRequiredViewAsType(source, R.id.sb_player, "field 'mSbPlayer'", SeekBar.class);
        target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
        target.mLlBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'", LinearLayout.class);
        target.mTvEventType = Utils.findRequiredViewAsType(source, R.id.tv_event_type, "field 'mTvEventType'", TextView.class);
        target.mTvDateInfo = Utils.findRequiredViewAsType(source, R.id.tv_date_info, "field 'mTvDateInfo'", TextView.class);
        target.mRlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'mRlInfo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_make_clip, "field 'mBtnMakeClip' and method 'onBtnMakeClipClicked'");
        target.mBtnMakeClip = Utils.castView(view, R.id.btn_make_clip, "field 'mBtnMakeClip'", Button.class);
        view7f0a00b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnMakeClipClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EventViewerView target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Most view methods check these fields for null and skip their step once the fields are
        // cleared.
        target.mClMain = null;
        target.mTmvEvent = null;
        target.mIbtnReplay = null;
        target.mTvCurTime = null;
        target.mSbPlayer = null;
        target.mTvDuration = null;
        target.mLlBottomBar = null;
        target.mTvEventType = null;
        target.mTvDateInfo = null;
        target.mRlInfo = null;
        target.mBtnMakeClip = null;

        // Listeners are removed through the saved button references because target's fields are
        // already null by this point.
        view7f0a0215.setOnClickListener(null);
        view7f0a0215 = null;
        view7f0a00b3.setOnClickListener(null);
        view7f0a00b3 = null;
    }
}
