/*
 * Wraps the activity_payment layout, whose LinearLayout root must contain a WebView with id
 * webview_payment. inflate builds the view tree and hands it to bind, which looks up that single
 * view and returns a binding holding it and the root, or throws naming the id if it is absent.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webviewPayment;

  /**
   * Private, so only bind can create an instance, and only after its null check; webviewPayment is
   * therefore never null.
   */
  private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull WebView webviewPayment) {
    this.rootView = rootView;
    this.webviewPayment = webviewPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.webview_payment;
      WebView webviewPayment = rootView.findViewById(id);
      if (webviewPayment == null) {
        break missingId;
      }

      // The cast requires the root of activity_payment to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityPaymentBinding((LinearLayout) rootView, webviewPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
