/*
 * Binds the single text view into EventTimeItemFragment and clears it on unbind. The lookup is
 * required, so the layout must contain that id as a TextView, and unbind works only once.
 */
package com.zennedex.egloo.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class EventTimeItemFragment_ViewBinding implements Unbinder {
    private EventTimeItemFragment target;

    @UiThread
    public EventTimeItemFragment_ViewBinding(EventTimeItemFragment target, View source) {
        this.target = target;

        target.mTVDateItem = Utils.findRequiredViewAsType(source, R.id.textView_item, "field 'mTVDateItem'", TextView.class);
    }

    @Override
    public void unbind() {
        EventTimeItemFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTVDateItem = null;
    }
}
