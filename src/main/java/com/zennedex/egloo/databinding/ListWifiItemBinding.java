/*
 * Binds a Wi-Fi list row: a LinearLayout root, a security ImageView, a signal ImageView and an
 * SSID TextView. inflate inflates the row, can attach it to a parent, and gives it to bind. bind
 * finds the three children in a fixed order, reassigning id before each lookup. The first missing
 * child ends the search, and its resource name goes into the thrown NullPointerException.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ListWifiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSecurity;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final TextView tvWifiSsid;

  private ListWifiItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSecurity,
      @NonNull ImageView ivSignal, @NonNull TextView tvWifiSsid) {
    this.rootView = rootView;
    this.ivSecurity = ivSecurity;
    this.ivSignal = ivSignal;
    this.tvWifiSsid = tvWifiSsid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWifiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWifiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so LayoutInflater returns the inflated row itself; attaching there would
    // return parent.
    View root = inflater.inflate(R.layout.list_wifi_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWifiItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each lookup searches rootView and its descendants. The generic return is cast on
      // assignment, so a match of the wrong widget type throws ClassCastException rather than
      // being skipped.
      id = R.id.iv_security;
      ImageView ivSecurity = rootView.findViewById(id);
      if (ivSecurity == null) {
        break missingId;
      }

      id = R.id.iv_signal;
      ImageView ivSignal = rootView.findViewById(id);
      if (ivSignal == null) {
        break missingId;
      }

      // Reached only when both images exist. If just tv_wifi_ssid is absent, the message names
      // that id.
      id = R.id.tv_wifi_ssid;
      TextView tvWifiSsid = rootView.findViewById(id);
      if (tvWifiSsid == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all three views resolve.
      return new ListWifiItemBinding((LinearLayout) rootView, ivSecurity, ivSignal, tvWifiSsid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
