/*
 * Binds the fragment_security_modify_sub layout, exposing its LinearLayout root, a Button and an
 * EditText found by id. bind looks up the button, then the EditText, and throws on the first one
 * missing. An instance therefore always holds both child views.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class FragmentSecurityModifySubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangeMasterDevice;

  @NonNull
  public final EditText etName;

  private FragmentSecurityModifySubBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangeMasterDevice, @NonNull EditText etName) {
    this.rootView = rootView;
    this.btnChangeMasterDevice = btnChangeMasterDevice;
    this.etName = etName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityModifySubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityModifySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens only through
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_security_modify_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityModifySubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups search under rootView only, so other layouts that use the et_name id do not
    // interfere; if both views are missing, btn_change_master_device is reported.
    missingId: {
      id = R.id.btn_change_master_device;
      Button btnChangeMasterDevice = rootView.findViewById(id);
      if (btnChangeMasterDevice == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root fails with ClassCastException.
      return new FragmentSecurityModifySubBinding((LinearLayout) rootView, btnChangeMasterDevice,
          etName);
    }
    // id is whichever lookup broke out of the block, turned into a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
