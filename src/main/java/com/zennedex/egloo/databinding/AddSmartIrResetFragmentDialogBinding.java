/*
 * Wraps the smart IR reset dialog layout, a LinearLayoutCompat root with no id-bearing child
 * views, so the binding exposes only the root through getRoot.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class AddSmartIrResetFragmentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private AddSmartIrResetFragmentDialogBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSmartIrResetFragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSmartIrResetFragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate pattern: the view is attached after inflation, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.add_smart_ir_reset_fragment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSmartIrResetFragmentDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's LinearLayoutCompat root; any other view type throws
    // ClassCastException.
    return new AddSmartIrResetFragmentDialogBinding((LinearLayoutCompat) rootView);
  }
}
