/*
 * Holds typed references to the camera share layout's root LinearLayout and to its add button,
 * shared camera list and no-data text, all looked up by id once at bind time. inflate builds the
 * view tree and passes it to bind, which either returns a complete binding or throws.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ActivityCameraShareBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBottomAdd;

  @NonNull
  public final ListView listviewSharedCameraList;

  @NonNull
  public final TextView textviewNodata;

  private ActivityCameraShareBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonBottomAdd, @NonNull ListView listviewSharedCameraList,
      @NonNull TextView textviewNodata) {
    this.rootView = rootView;
    this.buttonBottomAdd = buttonBottomAdd;
    this.listviewSharedCameraList = listviewSharedCameraList;
    this.textviewNodata = textviewNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand when attachToParent is true, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_camera_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraShareBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block keeps the last id looked up. The first view not found breaks out, leaving
    // id pointing at that view.
    missingId: {
      id = R.id.button_bottom_add;
      Button buttonBottomAdd = rootView.findViewById(id);
      if (buttonBottomAdd == null) {
        break missingId;
      }

      id = R.id.listview_shared_camera_list;
      ListView listviewSharedCameraList = rootView.findViewById(id);
      if (listviewSharedCameraList == null) {
        break missingId;
      }

      id = R.id.textview_nodata;
      TextView textviewNodata = rootView.findViewById(id);
      if (textviewNodata == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCameraShareBinding((LinearLayout) rootView, buttonBottomAdd,
          listviewSharedCameraList, textviewNodata);
    }
    // The message carries the missing view's resource name. For example, if only the list is
    // absent, the name of listview_shared_camera_list is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
