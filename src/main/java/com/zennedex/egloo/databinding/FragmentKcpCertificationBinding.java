/*
 * Finds the single WebView in a layout whose root is a LinearLayout and keeps both. bind throws,
 * naming the resource id, when the WebView is absent.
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

public final class FragmentKcpCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wbKcp;

  private FragmentKcpCertificationBinding(@NonNull LinearLayout rootView, @NonNull WebView wbKcp) {
    this.rootView = rootView;
    this.wbKcp = wbKcp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKcpCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKcpCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, and the root is added to the parent
    // only when attachToParent is true. A null parent with attachToParent true fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_kcp_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKcpCertificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view jump to the shared error path below instead of
    // returning.
    missingId: {
      id = R.id.wb_kcp;
      WebView wbKcp = rootView.findViewById(id);
      if (wbKcp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentKcpCertificationBinding((LinearLayout) rootView, wbKcp);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
