/*
 * Binds CustomOkCancelDialog's title, message, sub-message and two button views by id from the
 * dialog's decor view. unbind nulls the same five fields.
 */
package com.zennedex.egloo.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class CustomOkCancelDialog_ViewBinding implements Unbinder {
    private CustomOkCancelDialog target;

    /**
     * The lookups search the decor view, so the content view must already be set for the ids to be
     * found.
     */
    public CustomOkCancelDialog_ViewBinding(CustomOkCancelDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomOkCancelDialog_ViewBinding(CustomOkCancelDialog target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.textView_titlebar_subject, "field 'mTitle'", TextView.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.textView_message, "field 'mMessage'", TextView.class);
        // Like the other lookups, this fails with an error naming the quoted field if tv_msg_sub
        // is missing or is not a TextView.
        target.mTvMsgSub = Utils.findRequiredViewAsType(source, R.id.tv_msg_sub, "field 'mTvMsgSub'", TextView.class);
        target.mButtonCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mButtonCancel'", TextView.class);
        target.mButtonOK = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'mButtonOK'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomOkCancelDialog target = this.target;
        // Clearing target first makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mMessage = null;
        target.mTvMsgSub = null;
        target.mButtonCancel = null;
        target.mButtonOK = null;
    }
}
