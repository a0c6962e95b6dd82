/*
 * Wraps a row of the item_spinner_dropdown_custom_adapter layout, a LinearLayout whose one
 * required child is a text view, in an object with typed fields. Both inflate overloads end in
 * bind, which does the single ID lookup and either builds the binding or throws. Callers that
 * already hold an inflated row, such as a recycled view, can call bind without inflating again.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ItemSpinnerDropdownCustomAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewItem;

  private ItemSpinnerDropdownCustomAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewItem) {
    this.rootView = rootView;
    this.textViewItem = textViewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDropdownCustomAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDropdownCustomAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; with attach false the inflater returns the row
    // rather than the parent, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.item_spinner_dropdown_custom_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDropdownCustomAdapterBinding bind(@NonNull View rootView) {
    // Leaving the labelled block early skips the return, so reaching the throw means the text view
    // was not found under rootView.
    missingId: {
      TextView textViewItem = rootView.findViewById(R.id.textView_item);
      if (textViewItem == null) {
        break missingId;
      }
      return new ItemSpinnerDropdownCustomAdapterBinding((LinearLayout) rootView, textViewItem);
    }
    String resName = rootView.getResources().getResourceName(R.id.textView_item);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
