/*
 * Binds SecurityChangeMasterByEmailFragment's title and password field for ButterKnife. Clicks on
 * the change-by-email button go to onClickButtonControl and clicks on the back button go to
 * backButtonClickControl. unbind nulls the fields and detaches both listeners, and throws
 * IllegalStateException on a second call.
 */
package com.zennedex.egloo.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class SecurityChangeMasterByEmailFragment_ViewBinding implements Unbinder {
  private SecurityChangeMasterByEmailFragment target;

  /**
   * These two view fields keep the clickable views so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View view2131361960;

  private View view2131361867;

  public SecurityChangeMasterByEmailFragment_ViewBinding(
      final SecurityChangeMasterByEmailFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.textView_titlebar_subject, "field 'mTvTitle'", TextView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    // findRequiredView throws if the layout lacks this id; the quoted text names the binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_change_by_email, "method 'onClickButtonControl'");
    view2131361960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonControl();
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
    SecurityChangeMasterByEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtPwd = null;

    view2131361960.setOnClickListener(null);
    view2131361960 = null;
    view2131361867.setOnClickListener(null);
    view2131361867 = null;
  }
}
