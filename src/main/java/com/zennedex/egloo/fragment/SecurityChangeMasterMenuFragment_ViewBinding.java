/*
 * Binds SecurityChangeMasterMenuFragment's title and both change buttons for ButterKnife. Each
 * change button forwards the clicked view to onClickButtonControl, which switches on its id, and
 * the back button calls backButtonClickControl. unbind clears the three fields and detaches all
 * three listeners, and throws if it is called a second time.
 */
package com.zennedex.egloo.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class SecurityChangeMasterMenuFragment_ViewBinding implements Unbinder {
  private SecurityChangeMasterMenuFragment target;

  private View view2131361958;

  private View view2131361959;

  private View view2131361867;

  public SecurityChangeMasterMenuFragment_ViewBinding(
      final SecurityChangeMasterMenuFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.textView_titlebar_subject, "field 'mTvTitle'", TextView.class);
    // The button is looked up once and used both for the field, cast to Button, and for the click
    // listener. castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_change_by_cert_email, "field 'mBtnByEmail' and method 'onClickButtonControl'");
    target.mBtnByEmail = Utils.castView(view, R.id.btn_change_by_cert_email, "field 'mBtnByEmail'", Button.class);
    view2131361958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0, the clicked view, so the shared handler can tell the two buttons apart by id.
        target.onClickButtonControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_by_cert_name, "field 'mBtnByCertName' and method 'onClickButtonControl'");
    target.mBtnByCertName = Utils.castView(view, R.id.btn_change_by_cert_name, "field 'mBtnByCertName'", Button.class);
    view2131361959 = view;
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
    SecurityChangeMasterMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnByEmail = null;
    target.mBtnByCertName = null;

    // Listeners are removed through the stored views, because the target's button fields are
    // already null at this point.
    view2131361958.setOnClickListener(null);
    view2131361958 = null;
    view2131361959.setOnClickListener(null);
    view2131361959 = null;
    view2131361867.setOnClickListener(null);
    view2131361867 = null;
  }
}
