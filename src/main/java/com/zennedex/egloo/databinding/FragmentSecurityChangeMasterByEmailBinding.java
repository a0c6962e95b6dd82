/*
 * Binds the fragment_security_change_master_by_email layout, exposing its LinearLayout root, a
 * Button and an EditText, both found by id. bind looks up the button first and the EditText
 * second, and throws on the first one it cannot find. As a result, an instance exists only when
 * both views exist under the root.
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

public final class FragmentSecurityChangeMasterByEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangeByEmail;

  @NonNull
  public final EditText etPwd;

  private FragmentSecurityChangeMasterByEmailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangeByEmail, @NonNull EditText etPwd) {
    this.rootView = rootView;
    this.btnChangeByEmail = btnChangeByEmail;
    this.etPwd = etPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityChangeMasterByEmailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityChangeMasterByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only sets layout params; the addView below does the
    // attaching if attachToParent is true, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_security_change_master_by_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityChangeMasterByEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // When btn_change_by_email and et_pwd are both missing, only btn_change_by_email is reported,
    // because it is checked first.
    missingId: {
      id = R.id.btn_change_by_email;
      Button btnChangeByEmail = rootView.findViewById(id);
      if (btnChangeByEmail == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root element is a LinearLayout.
      return new FragmentSecurityChangeMasterByEmailBinding((LinearLayout) rootView,
          btnChangeByEmail, etPwd);
    }
    // Reached only through a break; id is the failing id, turned into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
