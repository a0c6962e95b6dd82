/*
 * Binds SecurityLoginHistoryFragment's web view and title text, and sends back-button clicks, with
 * the clicked view, to onClickBack. unbind nulls both fields and removes the listener, and throws
 * if the binding was already cleared.
 */
package com.zennedex.egloo.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class SecurityLoginHistoryFragment_ViewBinding implements Unbinder {
  private SecurityLoginHistoryFragment target;

  /**
   * Keeps the back button so unbind can remove its listener.
   */
  private View view2131361867;

  public SecurityLoginHistoryFragment_ViewBinding(final SecurityLoginHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    target.mWbLoginHistory = Utils.findRequiredViewAsType(source, R.id.wb_login_history, "field 'mWbLoginHistory'", WebView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.textView_titlebar_subject, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClickBack'");
    view2131361867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecurityLoginHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.mWbLoginHistory = null;
    target.mTvTitle = null;

    view2131361867.setOnClickListener(null);
    view2131361867 = null;
  }
}
