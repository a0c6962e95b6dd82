/*
 * Wraps the login input layout, whose root must be a ConstraintLayout holding an EditText, an
 * ImageButton and a View with the three ids looked up in bind. Both inflate paths end in bind.
 * bind finds each child by id and fails with the name of the first one it cannot find.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ViewLoginEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageButton ibtnClear;

  @NonNull
  public final View vSpace;

  private ViewLoginEditTextBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull ImageButton ibtnClear, @NonNull View vSpace) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ibtnClear = ibtnClear;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, which keeps the parent's layout params, and it is
    // then added by hand. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_login_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginEditTextBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        // Leaving the labeled block skips the return and reaches the throw below.
        break missingId;
      }

      id = R.id.ibtn_clear;
      ImageButton ibtnClear = rootView.findViewById(id);
      if (ibtnClear == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      // This cast throws if rootView is not a ConstraintLayout.
      return new ViewLoginEditTextBinding((ConstraintLayout) rootView, etInput, ibtnClear, vSpace);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
