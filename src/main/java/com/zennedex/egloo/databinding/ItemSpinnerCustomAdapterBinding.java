/*
 * Wraps the item_spinner_custom_adapter layout, a LinearLayout root holding one TextView with ID
 * textView_item. inflate inflates it without attaching and binds the returned root, and bind
 * throws a NullPointerException naming textView_item if that view is absent. The item bindings for
 * the event list time and the dropdown use the same ID, but each resolves it inside its own root.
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

public final class ItemSpinnerCustomAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewItem;

  private ItemSpinnerCustomAdapterBinding(@NonNull LinearLayout rootView,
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
  public static ItemSpinnerCustomAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerCustomAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the item's own root comes back; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_spinner_custom_adapter, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerCustomAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.textView_item;
      // Found within this item's root only, so other layouts that reuse the textView_item ID do
      // not interfere.
      TextView textViewItem = rootView.findViewById(id);
      if (textViewItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ItemSpinnerCustomAdapterBinding((LinearLayout) rootView, textViewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
