/*
 * Binds simple_spinner_custom_item, whose root is itself a CheckedTextView, so there are no
 * children to look up. bind only null-checks and casts the view, which then serves as both
 * getRoot() and text1.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

import java.util.Objects;

public final class SimpleSpinnerCustomItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private SimpleSpinnerCustomItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_spinner_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerCustomItemBinding bind(@NonNull View rootView) {
    // A null view fails here with NullPointerException carrying the message rootView, before any
    // cast.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other class throws ClassCastException; no id is checked, so the view's id is
    // irrelevant.
    CheckedTextView text1 = (CheckedTextView) rootView;

    // The one view is passed twice, so text1 and getRoot() are the same widget.
    return new SimpleSpinnerCustomItemBinding(text1, text1);
  }
}
