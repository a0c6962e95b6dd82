/*
 * Binds the layout fragment_signup_accp_step11_verify to one WebView, webview_payment, under a
 * LinearLayout root. inflate parses the layout and hands its root to bind. bind looks up the
 * WebView, throws a NullPointerException carrying the missing id's resource name when the lookup
 * returns null, and otherwise stores both views in final fields for callers to read.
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

public final class FragmentSignupAccpStep11VerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webviewPayment;

  private FragmentSignupAccpStep11VerifyBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webviewPayment) {
    this.rootView = rootView;
    this.webviewPayment = webviewPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupAccpStep11VerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupAccpStep11VerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific layout parameters.
    // The separate addView call means a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_signup_accp_step11_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupAccpStep11VerifyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.webview_payment;
      WebView webviewPayment = rootView.findViewById(id);
      if (webviewPayment == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded, so both constructor arguments are non-null. The
      // cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentSignupAccpStep11VerifyBinding((LinearLayout) rootView, webviewPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
