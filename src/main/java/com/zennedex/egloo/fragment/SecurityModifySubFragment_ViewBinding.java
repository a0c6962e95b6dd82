/*
 * Links SecurityModifySubFragment to its layout through ButterKnife. The constructor finds the
 * title, the save button and the name field and stores them in the fragment's fields. It also
 * attaches debouncing click listeners: save and "change master device" both go to
 * onClickButtonControl, and back goes to backButtonClickControl. The three clickable views are
 * kept so that unbind can detach their listeners.
 */
package com.zennedex.egloo.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class SecurityModifySubFragment_ViewBinding implements Unbinder {
    private SecurityModifySubFragment target;

    private View view2131361867;
    private View view2131362837;
    private View view2131361961;

    public SecurityModifySubFragment_ViewBinding(final SecurityModifySubFragment target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.textView_titlebar_subject, "field 'mTvTitle'", TextView.class);

        // findRequiredView throws if the id is not in the layout; the quoted text is used only in
        // that error message.
        View view = Utils.findRequiredView(source, R.id.text_button, "field 'mTvSave' and method 'onClickButtonControl'");
        target.mTvSave = Utils.castView(view, R.id.text_button, "field 'mTvSave'", TextView.class);
        view2131362837 = view;
        // The debouncing listener ignores quick repeated taps, which prevents a double tap from
        // sending two save requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButtonControl(p0);
            }
        });

        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);

        // This view is not stored in any fragment field; it is only used for the click.
        view = Utils.findRequiredView(source, R.id.btn_change_master_device, "method 'onClickButtonControl'");
        view2131361961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButtonControl(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.back_button, "method 'backButtonClickControl'");
        view2131361867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backButtonClickControl();
            }
        });
    }

    @Override
    public void unbind() {
        SecurityModifySubFragment target = this.target;
        // A second unbind call fails here instead of working on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvSave = null;
        target.mEtName = null;

        // The listeners are removed so that the views no longer point back at the fragment.
        view2131362837.setOnClickListener(null);
        view2131362837 = null;

        view2131361961.setOnClickListener(null);
        view2131361961 = null;

        view2131361867.setOnClickListener(null);
        view2131361867 = null;
    }
}
