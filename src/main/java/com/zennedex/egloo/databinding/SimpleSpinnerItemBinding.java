/*
 * Inflates the simple_spinner_item layout and keeps direct references to its root ConstraintLayout
 * and its three child views, so callers reach them without repeated lookups. Both inflate
 * overloads pass through bind, which looks up each required child by ID and throws as soon as one
 * is absent.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class SimpleSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final View vBurnIn;

  @NonNull
  public final View vDivider;

  private SimpleSpinnerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvItem,
      @NonNull View vBurnIn, @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvItem = tvItem;
    this.vBurnIn = vBurnIn;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout parameters. With attachToRoot
    // set to false, the view is attached separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. When a break leaves this block, id still
    // holds the ID of the first missing view, so the exception names exactly that view.
    missingId: {
      id = R.id.tvItem;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.vBurnIn;
      View vBurnIn = rootView.findViewById(id);
      if (vBurnIn == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new SimpleSpinnerItemBinding((ConstraintLayout) rootView, tvItem, vBurnIn, vDivider);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
