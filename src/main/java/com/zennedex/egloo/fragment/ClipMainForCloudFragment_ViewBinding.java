/*
 * Binds the cloud clip screen's views into ClipMainForCloudFragment: a custom TabLayout, the
 * content frame, two tab labels and two underbar views. The constructor must run on the UI thread
 * after the layout is inflated, because each lookup is required and fails on a missing id or a
 * wrong type. unbind clears every field and works only once.
 */
package com.zennedex.egloo.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;
import com.zennedex.egloo.view.TabLayout;

public class ClipMainForCloudFragment_ViewBinding implements Unbinder {
    private ClipMainForCloudFragment target;

    @UiThread
    public ClipMainForCloudFragment_ViewBinding(ClipMainForCloudFragment target, View source) {
        this.target = target;

        target.mTabs = Utils.findRequiredViewAsType(source, R.id.main_tabs, "field 'mTabs'", TabLayout.class);
        target.mContentFrame = Utils.findRequiredViewAsType(source, R.id.main_content_frame_cloud, "field 'mContentFrame'", FrameLayout.class);
        target.mTVTab1 = Utils.findRequiredViewAsType(source, R.id.textview_tab1, "field 'mTVTab1'", TextView.class);
        target.mTVTab2 = Utils.findRequiredViewAsType(source, R.id.textview_tab2, "field 'mTVTab2'", TextView.class);
        // The underbars are looked up as plain View with no type cast, so any view type under
        // these ids is accepted.
        target.mVUnderBar2 = Utils.findRequiredView(source, R.id.view_selected_underbar2, "field 'mVUnderBar2'");
        target.mVUnderBar1 = Utils.findRequiredView(source, R.id.view_selected_underbar1, "field 'mVUnderBar1'");
    }

    @Override
    public void unbind() {
        ClipMainForCloudFragment target = this.target;
        // target is nulled on the first call, so a second call throws instead of silently clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabs = null;
        target.mContentFrame = null;
        target.mTVTab1 = null;
        target.mTVTab2 = null;
        target.mVUnderBar2 = null;
        target.mVUnderBar1 = null;
    }
}
