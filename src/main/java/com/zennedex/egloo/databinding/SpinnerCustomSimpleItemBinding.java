/*
 * Wraps the spinner_custom_simple_item layout, whose root is itself a TextView, so the binding
 * exposes that one view both as its root and as textViewItem. inflate inflates and then delegates
 * to bind, which searches for no children.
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

public final class SpinnerCustomSimpleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewItem;

  private SpinnerCustomSimpleItemBinding(@NonNull TextView rootView,
      @NonNull TextView textViewItem) {
    this.rootView = rootView;
    this.textViewItem = textViewItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCustomSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCustomSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens on the next lines, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_custom_simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCustomSimpleItemBinding bind(@NonNull View rootView) {
    // This guard raises a NullPointerException carrying the parameter name instead of failing at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed because the root is the item itself, so one object fills both
    // fields. A root that is not a TextView throws ClassCastException.
    TextView textViewItem = (TextView) rootView;

    return new SpinnerCustomSimpleItemBinding((TextView) rootView, textViewItem);
  }
}
