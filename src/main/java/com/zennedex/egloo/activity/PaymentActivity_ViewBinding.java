/*
 * Wires PaymentActivity to its layout by finding the payment WebView and the title TextView into
 * the activity's fields and sending back-button clicks to onBackButtonClick through a debouncing
 * listener. The constructor does all the binding at once, and unbind undoes it a single time.
 */
package com.zennedex.egloo.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View view7f0a004b;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view has
   * been set.
   */
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.mWebViewPayment = Utils.findRequiredViewAsType(source, R.id.webview_payment, "field 'mWebViewPayment'", WebView.class);
    target.mTVTitle = Utils.findRequiredViewAsType(source, R.id.textView_titlebar_subject, "field 'mTVTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClick'");
    view7f0a004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind call fails here instead of reaching the listener field that has already been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewPayment = null;
    target.mTVTitle = null;

    view7f0a004b.setOnClickListener(null);
    view7f0a004b = null;
  }
}
