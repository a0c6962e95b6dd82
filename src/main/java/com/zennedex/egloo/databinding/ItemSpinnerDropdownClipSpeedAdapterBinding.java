/*
 * Gives typed access to the single text view in the item_spinner_dropdown_clip_speed_adapter row,
 * so callers skip their own lookups. Callers either inflate the layout, which passes the new root
 * to bind, or hand an existing row to bind directly. bind finds the text view once and stores it
 * with the root in final fields, so each binding stays tied to one inflated row.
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

public final class ItemSpinnerDropdownClipSpeedAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewItem;

  private ItemSpinnerDropdownClipSpeedAdapterBinding(@NonNull LinearLayout rootView,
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
  public static ItemSpinnerDropdownClipSpeedAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDropdownClipSpeedAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, and false keeps the returned
    // view as the row root; attaching happens by hand below, so attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.item_spinner_dropdown_clip_speed_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDropdownClipSpeedAdapterBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of this labelled block to the throw, whose message always names
    // textView_item because that is the only required ID.
    missingId: {
      TextView textViewItem = rootView.findViewById(R.id.textView_item);
      if (textViewItem == null) {
        break missingId;
      }
      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new ItemSpinnerDropdownClipSpeedAdapterBinding((LinearLayout) rootView, textViewItem);
    }
    String resName = rootView.getResources().getResourceName(R.id.textView_item);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
