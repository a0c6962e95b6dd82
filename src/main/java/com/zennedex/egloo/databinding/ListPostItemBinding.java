/*
 * Wraps the list_post_item layout, whose root is itself the single TextView, in a view binding.
 * inflate creates the view unattached, adds it to the parent only when attachToParent is true, and
 * then calls bind. bind casts the root, so rootView and text1 are one object.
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

import java.util.Objects;

public final class ListPostItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ListPostItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.list_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPostItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // If the given view is not a TextView, this cast throws a ClassCastException.
    TextView text1 = (TextView) rootView;

    return new ListPostItemBinding((TextView) rootView, text1);
  }
}
