/*
 * Connects AttachmentMenuActivity to its layout. It looks up the title text and menu views by id,
 * assigns them into the activity's fields, and wires the back button to onBackBtnClicked through a
 * debouncing listener. unbind clears those fields and the listener, and may be called once.
 */
package com.zennedex.egloo.attachment.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class AttachmentMenuActivity_ViewBinding implements Unbinder {
    private AttachmentMenuActivity target;

    private View view7f0a0208;

    public AttachmentMenuActivity_ViewBinding(AttachmentMenuActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AttachmentMenuActivity_ViewBinding(final AttachmentMenuActivity target, View source) {
        this.target = target;

        View view;
        target.mTvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvActionbarTitle'", TextView.class);
        target.mCvAttachmentMenu = Utils.findRequiredViewAsType(source, R.id.cv_attachment_menu, "field 'mCvAttachmentMenu'", AttachmentMenuView.class);
        view = Utils.findRequiredView(source, R.id.ibtn_actionbar_start, "method 'onBackBtnClicked'");
        view7f0a0208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AttachmentMenuActivity target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvActionbarTitle = null;
        target.mCvAttachmentMenu = null;

        view7f0a0208.setOnClickListener(null);
        view7f0a0208 = null;
    }
}
