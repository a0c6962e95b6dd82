/*
 * Gives typed access to the timezone selection dialog's text field and list. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * id and returns a holder whose fields are all set, or throws an exception naming the first id it
 * could not find.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class DialogSelectTimezoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittextTimezoneValue;

  @NonNull
  public final RecyclerView rvTimezoneList;

  private DialogSelectTimezoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edittextTimezoneValue, @NonNull RecyclerView rvTimezoneList) {
    this.rootView = rootView;
    this.edittextTimezoneValue = edittextTimezoneValue;
    this.rvTimezoneList = rvTimezoneList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater give the root layout params
    // suited to parent without adding it. The add happens below only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_select_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTimezoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edittext_timezone_value;
      EditText edittextTimezoneValue = rootView.findViewById(id);
      if (edittextTimezoneValue == null) {
        break missingId;
      }

      id = R.id.rv_timezone_list;
      RecyclerView rvTimezoneList = rootView.findViewById(id);
      if (rvTimezoneList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must receive the root of this layout; a root of
      // another view type throws ClassCastException here even though both children were found.
      return new DialogSelectTimezoneBinding((LinearLayout) rootView, edittextTimezoneValue,
          rvTimezoneList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
