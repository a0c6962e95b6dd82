/*
 * Fills the three view fields of CustomProgressDialog from the inflated layout and clears them
 * again on unbind; no listeners are attached.
 */
package com.zennedex.egloo.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

/**
 * Binder that ButterKnife.bind(this) runs for CustomProgressDialog.
 */
public class CustomProgressDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the check there relies on it.
     */
    private CustomProgressDialog target;

    public CustomProgressDialog_ViewBinding(CustomProgressDialog target) {
        // The decor view holds the layout only after setContentView, which onCreate calls before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public CustomProgressDialog_ViewBinding(CustomProgressDialog target, View source) {
        this.target = target;

        // Throws if a view is absent or has another type.
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoading'", ImageView.class);
        target.mBackboard = Utils.findRequiredViewAsType(source, R.id.ll_backboard, "field 'mBackboard'", LinearLayout.class);
        target.mNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mNotice'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomProgressDialog target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoading = null;
        target.mBackboard = null;
        target.mNotice = null;
    }
}
