/*
 * Binds the fragment_security_allow_list layout: it inflates or takes a view tree and exposes its
 * LinearLayout root and two ListViews, found by id. bind must find both lists or it throws, so
 * callers can use both fields without null checks.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class FragmentSecurityAllowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvApprovedDevice;

  @NonNull
  public final ListView lvRequestDevice;

  private FragmentSecurityAllowListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvApprovedDevice, @NonNull ListView lvRequestDevice) {
    this.rootView = rootView;
    this.lvApprovedDevice = lvApprovedDevice;
    this.lvRequestDevice = lvRequestDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityAllowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityAllowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and attachToParent decides on its own whether
    // addView runs; a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_security_allow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityAllowListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // lv_approved_device is checked before lv_request_device, so if both are missing the error
    // names lv_approved_device.
    missingId: {
      id = R.id.lv_approved_device;
      ListView lvApprovedDevice = rootView.findViewById(id);
      if (lvApprovedDevice == null) {
        break missingId;
      }

      id = R.id.lv_request_device;
      ListView lvRequestDevice = rootView.findViewById(id);
      if (lvRequestDevice == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentSecurityAllowListBinding((LinearLayout) rootView, lvApprovedDevice,
          lvRequestDevice);
    }
    // id is the lookup that broke out of the block, which getResourceName turns into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
