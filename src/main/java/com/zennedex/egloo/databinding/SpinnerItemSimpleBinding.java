/*
 * Binds spinner_item_simple, a layout made of one TextView that is both the root and tvItem. The
 * inflate overloads build the view and hand it to bind, which checks for null and casts it without
 * any ID lookup.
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

public final class SpinnerItemSimpleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItem;

  private SpinnerItemSimpleBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are separate steps: the parent supplies layout parameters, and
    // addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_item_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemSimpleBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException that names "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView. The same instance becomes
    // both rootView and tvItem.
    TextView tvItem = (TextView) rootView;

    return new SpinnerItemSimpleBinding((TextView) rootView, tvItem);
  }
}
