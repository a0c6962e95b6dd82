/*
 * Binds the fragment_security_change_master_menu layout: it exposes a LinearLayout root and two
 * Buttons found by id. Either inflate overload creates the tree and passes it to bind. bind either
 * returns an instance with both buttons set or throws with the name of the first missing one.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class FragmentSecurityChangeMasterMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangeByCertEmail;

  @NonNull
  public final Button btnChangeByCertName;

  private FragmentSecurityChangeMasterMenuBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangeByCertEmail, @NonNull Button btnChangeByCertName) {
    this.rootView = rootView;
    this.btnChangeByCertEmail = btnChangeByCertEmail;
    this.btnChangeByCertName = btnChangeByCertName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityChangeMasterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityChangeMasterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params to the inflater; addView below attaches
    // the view once, and it throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_security_change_master_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityChangeMasterMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // btn_change_by_cert_email is checked before btn_change_by_cert_name, so if both are gone the
    // error names only the email button.
    missingId: {
      id = R.id.btn_change_by_cert_email;
      Button btnChangeByCertEmail = rootView.findViewById(id);
      if (btnChangeByCertEmail == null) {
        break missingId;
      }

      id = R.id.btn_change_by_cert_name;
      Button btnChangeByCertName = rootView.findViewById(id);
      if (btnChangeByCertName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have passed.
      return new FragmentSecurityChangeMasterMenuBinding((LinearLayout) rootView,
          btnChangeByCertEmail, btnChangeByCertName);
    }
    // id keeps the value of the lookup that failed; getResourceName makes a name such as
    // com.zennedex.egloo:id/btn_change_by_cert_name from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
