/*
 * Inflates dialog_select_assign_device and binds its four views: two Buttons, a content container
 * and an androidx RecyclerView. bind resolves them in declaration order and returns an instance
 * only if all of them are present. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class DialogSelectAssignDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnMap;

  @NonNull
  public final LinearLayout llContent;

  /**
   * This field is the androidx RecyclerView, so the layout must use that class at this ID or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rvAssignDeviceList;

  private DialogSelectAssignDeviceBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnMap, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvAssignDeviceList) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMap = btnMap;
    this.llContent = llContent;
    this.rvAssignDeviceList = rvAssignDeviceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAssignDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAssignDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; adding happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_assign_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAssignDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id pointing at it, which skips construction.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnMap;
      Button btnMap = rootView.findViewById(id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // This view is checked last, so it is reported only when the three views before it were all
      // found.
      id = R.id.rvAssignDeviceList;
      RecyclerView rvAssignDeviceList = rootView.findViewById(id);
      if (rvAssignDeviceList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has passed.
      return new DialogSelectAssignDeviceBinding((LinearLayout) rootView, btnClose, btnMap,
          llContent, rvAssignDeviceList);
    }
    // This resolves the numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
