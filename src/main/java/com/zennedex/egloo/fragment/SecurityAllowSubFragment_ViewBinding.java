/*
 * Connects SecurityAllowSubFragment to its inflated layout: it fills the title, name input and
 * message fields and routes clicks from the approval and back buttons. The approval handler
 * receives the clicked View and the back handler takes no arguments. unbind reverses this and may
 * run only once.
 */
package com.zennedex.egloo.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class SecurityAllowSubFragment_ViewBinding implements Unbinder {
  private SecurityAllowSubFragment target;

  private View approvalButtonView;
  private View backButtonView;

  public SecurityAllowSubFragment_ViewBinding(final SecurityAllowSubFragment target,
                                              View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so a broken
    // layout fails when the binding is created.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.textView_titlebar_subject, "field 'mTvTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);

    View view;
    // A single local variable is reused for both buttons; the views themselves are kept in fields
    // so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_approval, "method 'onClickButtonControl'");
    approvalButtonView = view;
    // The debouncing listener ignores repeat taps that arrive before the first is handled, which
    // keeps one click from sending two approval requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backButtonClickControl'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClickControl();
      }
    });
  }

  @Override
  public void unbind() {
    SecurityAllowSubFragment target = this.target;
    // target is cleared before the fields, so a second unbind call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtName = null;
    target.mTvMessage = null;

    // Removing both listeners means the button views no longer hold a reference to the fragment.
    approvalButtonView.setOnClickListener(null);
    approvalButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
