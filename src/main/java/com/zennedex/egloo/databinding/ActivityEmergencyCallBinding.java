/*
 * Gives typed access to the add button and the ListView of an emergency call list screen whose
 * root is a LinearLayout. inflate builds the view tree and passes it to bind. bind resolves both
 * views by id or throws a NullPointerException naming the first one that is absent.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ActivityEmergencyCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBottomAdd;

  @NonNull
  public final ListView listviewEmergencyCallList;

  private ActivityEmergencyCallBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonBottomAdd, @NonNull ListView listviewEmergencyCallList) {
    this.rootView = rootView;
    this.buttonBottomAdd = buttonBottomAdd;
    this.listviewEmergencyCallList = listviewEmergencyCallList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns a tree that is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_emergency_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Checks the button before the list; a break leaves id holding the id that was not found.
    missingId: {
      id = R.id.button_bottom_add;
      Button buttonBottomAdd = rootView.findViewById(id);
      if (buttonBottomAdd == null) {
        break missingId;
      }

      id = R.id.listview_emergency_call_list;
      ListView listviewEmergencyCallList = rootView.findViewById(id);
      if (listviewEmergencyCallList == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so bind requires a view of that type.
      return new ActivityEmergencyCallBinding((LinearLayout) rootView, buttonBottomAdd,
          listviewEmergencyCallList);
    }
    // The resource name makes the exception message readable instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
