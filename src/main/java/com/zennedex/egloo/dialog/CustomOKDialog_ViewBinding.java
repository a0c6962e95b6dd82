/*
 * Binds CustomOKDialog's title, message and button views by id from the dialog's decor view.
 * unbind nulls those three fields again.
 */
package com.zennedex.egloo.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class CustomOKDialog_ViewBinding implements Unbinder {
    private CustomOKDialog target;

    public CustomOKDialog_ViewBinding(CustomOKDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomOKDialog_ViewBinding(CustomOKDialog target, View source) {
        this.target = target;

        // A missing or wrongly typed view fails with an error naming the quoted field.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.textView_titlebar_subject, "field 'mTitle'", TextView.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.textView_message, "field 'mMessage'", TextView.class);
        target.mButtonOK = Utils.findRequiredViewAsType(source, R.id.button_ok, "field 'mButtonOK'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomOKDialog target = this.target;
        // Only the first unbind succeeds; later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mMessage = null;
        target.mButtonOK = null;
    }
}
