/*
 * Binds the fragment_security_login_history layout, exposing its LinearLayout root and one WebView
 * found by id. Because only one view is required, bind checks it with a single if and needs no
 * labelled block.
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

public final class FragmentSecurityLoginHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wbLoginHistory;

  private FragmentSecurityLoginHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull WebView wbLoginHistory) {
    this.rootView = rootView;
    this.wbLoginHistory = wbLoginHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityLoginHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityLoginHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand only if attachToParent is true; a null
    // parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_security_login_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityLoginHistoryBinding bind(@NonNull View rootView) {
    // If wb_login_history is absent, this throws right away with its resource name; otherwise the
    // root is cast to LinearLayout, which fails with ClassCastException for any other root type.
    int id = R.id.wb_login_history;
    WebView wbLoginHistory = rootView.findViewById(id);
    if (wbLoginHistory == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentSecurityLoginHistoryBinding((LinearLayout) rootView, wbLoginHistory);
  }
}
