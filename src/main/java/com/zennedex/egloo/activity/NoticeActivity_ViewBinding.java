/*
 * Binds NoticeActivity's title and web view fields by id and makes the back button call
 * onBackButtonControl. The back button is kept in its own field so that unbind can detach its
 * listener later.
 */
package com.zennedex.egloo.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class NoticeActivity_ViewBinding implements Unbinder {
    private NoticeActivity target;

    /**
     * Held only so unbind can remove the listener; the activity has no field of its own for this
     * view.
     */
    private View backButton;

    public NoticeActivity_ViewBinding(NoticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.textView_titlebar_subject, "field 'mTvTitle'", TextView.class);
        target.mWbNotice = Utils.findRequiredViewAsType(source, R.id.wb_notice, "field 'mWbNotice'", WebView.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonControl'");
        backButton = view;
        // The debouncing listener drops a click that follows another too quickly, so a rapid
        // double tap runs onBackButtonControl once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonControl();
            }
        });
    }

    @Override
    public void unbind() {
        NoticeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mWbNotice = null;

        // Detaching the listener removes the view's hold on the anonymous listener, which captured
        // the target activity.
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
