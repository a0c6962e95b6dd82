/*
 * Binds the spinner_dropdown_item layout, a single TextView that serves as both the root and
 * tvSpinItem. Both inflate overloads end in bind, which only checks for null and casts the root.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class SpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSpinItem;

  private SpinnerDropdownItemBinding(@NonNull TextView rootView, @NonNull TextView tvSpinItem) {
    this.rootView = rootView;
    this.tvSpinItem = tvSpinItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached with the parent's layout parameters, then added to the parent
    // only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // Rejects a null view up front with a NullPointerException labelled "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no child lookups: the root TextView is reused as tvSpinItem, so both fields
    // point to the same object.
    TextView tvSpinItem = (TextView) rootView;

    return new SpinnerDropdownItemBinding((TextView) rootView, tvSpinItem);
  }
}
