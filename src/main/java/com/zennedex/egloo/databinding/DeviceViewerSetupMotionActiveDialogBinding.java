/*
 * Wraps the device_viewer_setup_motion_active_dialog layout, whose root is a LinearLayout, in
 * typed fields for its save and cancel buttons, sensitivity radio group and motion switch. Either
 * inflate overload creates the layout detached, optionally adds it to a parent, and passes the new
 * root to bind. bind finds each of the 11 views by ID, stops at the first one absent and names it
 * in a NullPointerException, or otherwise builds a binding whose fields never change.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class DeviceViewerSetupMotionActiveDialogBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the searched view to it, so callers of getRoot need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llEnable;

  @NonNull
  public final LinearLayoutCompat llSens;

  @NonNull
  public final RadioButton rbSensHigh;

  @NonNull
  public final RadioButton rbSensLow;

  @NonNull
  public final RadioButton rbSensMedium;

  @NonNull
  public final RadioGroup rgSens;

  @NonNull
  public final Switch swMotionActive;

  @NonNull
  public final TextView tvTitle;

  private DeviceViewerSetupMotionActiveDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull LinearLayoutCompat llContent,
      @NonNull LinearLayoutCompat llEnable, @NonNull LinearLayoutCompat llSens,
      @NonNull RadioButton rbSensHigh, @NonNull RadioButton rbSensLow,
      @NonNull RadioButton rbSensMedium, @NonNull RadioGroup rgSens, @NonNull Switch swMotionActive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.llContent = llContent;
    this.llEnable = llEnable;
    this.llSens = llSens;
    this.rbSensHigh = rbSensHigh;
    this.rbSensLow = rbSensLow;
    this.rbSensMedium = rbSensMedium;
    this.rgSens = rgSens;
    this.swMotionActive = swMotionActive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceViewerSetupMotionActiveDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a dialog body with no container: no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceViewerSetupMotionActiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent; parent, when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.device_viewer_setup_motion_active_dialog, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the layout root, so the lookups never reach into other children of parent.
    return bind(root);
  }

  @NonNull
  public static DeviceViewerSetupMotionActiveDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Success returns from inside this block, so falling out of it means a lookup failed and id
    // holds that view's ID.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llEnable;
      LinearLayoutCompat llEnable = rootView.findViewById(id);
      if (llEnable == null) {
        break missingId;
      }

      id = R.id.llSens;
      LinearLayoutCompat llSens = rootView.findViewById(id);
      if (llSens == null) {
        break missingId;
      }

      id = R.id.rbSensHigh;
      RadioButton rbSensHigh = rootView.findViewById(id);
      if (rbSensHigh == null) {
        break missingId;
      }

      id = R.id.rbSensLow;
      RadioButton rbSensLow = rootView.findViewById(id);
      if (rbSensLow == null) {
        break missingId;
      }

      id = R.id.rbSensMedium;
      RadioButton rbSensMedium = rootView.findViewById(id);
      if (rbSensMedium == null) {
        break missingId;
      }

      id = R.id.rgSens;
      RadioGroup rgSens = rootView.findViewById(id);
      if (rgSens == null) {
        break missingId;
      }

      id = R.id.sw_motion_active;
      // The field is android.widget.Switch; any view under sw_motion_active whose type is not a
      // Switch fails here with ClassCastException.
      Switch swMotionActive = rootView.findViewById(id);
      if (swMotionActive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; it runs only after every lookup
      // succeeds, so a missing view is reported before a wrong root type.
      return new DeviceViewerSetupMotionActiveDialogBinding((LinearLayout) rootView, btnCancel,
          btnSave, llContent, llEnable, llSens, rbSensHigh, rbSensLow, rbSensMedium, rgSens,
          swMotionActive, tvTitle);
    }
    // For example, if rbSensMedium is absent, id equals R.id.rbSensMedium and the message ends
    // with ":id/rbSensMedium".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
