/*
 * Connects KcpCertificationFragment to its inflated layout. The constructor fills the WebView and
 * title fields and routes back-button clicks to onClickBack, and unbind clears all of that; unbind
 * may run only once.
 */
package com.zennedex.egloo.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class KcpCertificationFragment_ViewBinding implements Unbinder {
  private KcpCertificationFragment target;

  private View backButtonView;

  public KcpCertificationFragment_ViewBinding(final KcpCertificationFragment target,
                                              View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is of another type, so layout
    // changes fail at bind time.
    target.mWbKcp = Utils.findRequiredViewAsType(source, R.id.wb_kcp, "field 'mWbKcp'", WebView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.textView_titlebar_subject, "field 'mTvTitle'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClickBack'");
    backButtonView = view;
    // The debouncing listener ignores extra clicks that arrive before the first one has been
    // handled, so rapid taps do not stack confirmation popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KcpCertificationFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWbKcp = null;
    target.mTvTitle = null;

    // Removing the listener drops the view's reference to the fragment after unbinding.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
