/*
 * Holds typed references to the buttons, seek bar, section layouts and text views of the device
 * video setup dialog. The inflate overloads create the layout and hand its root to bind. bind
 * resolves all eleven children by id in a fixed order and stops at the first one that is absent. A
 * holder is only constructed once every lookup has succeeded, so no public field of an instance is
 * ever null.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class DialogSetupEglooDeviceVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button btnNextResolution;

  @NonNull
  public final Button btnPreResolution;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llQuality;

  @NonNull
  public final LinearLayout llResolution;

  @NonNull
  public final SeekBar sbQuality;

  @NonNull
  public final TextView tvNoticeDisconnected;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvTitle;

  private DialogSetupEglooDeviceVideoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnChange, @NonNull Button btnNextResolution,
      @NonNull Button btnPreResolution, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llQuality, @NonNull LinearLayout llResolution,
      @NonNull SeekBar sbQuality, @NonNull TextView tvNoticeDisconnected,
      @NonNull TextView tvResolution, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.btnNextResolution = btnNextResolution;
    this.btnPreResolution = btnPreResolution;
    this.llContent = llContent;
    this.llQuality = llQuality;
    this.llResolution = llResolution;
    this.sbQuality = sbQuality;
    this.tvNoticeDisconnected = tvNoticeDisconnected;
    this.tvResolution = tvResolution;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetupEglooDeviceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere. The
    // caller is responsible for placing getRoot() into a window or view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetupEglooDeviceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout params; attaching is deferred to the
    // explicit addView below so that bind always receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.dialog_setup_egloo_device_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetupEglooDeviceVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in the same order as the fields. If both btnCancel and tvTitle are absent,
    // only btnCancel's id appears in the exception, and tvTitle is only reported once btnCancel
    // exists.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChange;
      Button btnChange = rootView.findViewById(id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnNextResolution;
      Button btnNextResolution = rootView.findViewById(id);
      if (btnNextResolution == null) {
        break missingId;
      }

      id = R.id.btnPreResolution;
      Button btnPreResolution = rootView.findViewById(id);
      if (btnPreResolution == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llQuality;
      LinearLayout llQuality = rootView.findViewById(id);
      if (llQuality == null) {
        break missingId;
      }

      id = R.id.llResolution;
      LinearLayout llResolution = rootView.findViewById(id);
      if (llResolution == null) {
        break missingId;
      }

      id = R.id.sbQuality;
      SeekBar sbQuality = rootView.findViewById(id);
      if (sbQuality == null) {
        break missingId;
      }

      // This id is written in snake_case while the field is camelCase. The lookup goes by the id,
      // so renaming the field alone does not change which view is bound.
      id = R.id.tv_notice_disconnected;
      TextView tvNoticeDisconnected = rootView.findViewById(id);
      if (tvNoticeDisconnected == null) {
        break missingId;
      }

      id = R.id.tvResolution;
      TextView tvResolution = rootView.findViewById(id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // after all eleven lookups have succeeded.
      return new DialogSetupEglooDeviceVideoBinding((LinearLayout) rootView, btnCancel, btnChange,
          btnNextResolution, btnPreResolution, llContent, llQuality, llResolution, sbQuality,
          tvNoticeDisconnected, tvResolution, tvTitle);
    }
    // getResourceName returns the full name in package:type/entry form. If the id is unknown to
    // the view's resources, it throws Resources.NotFoundException before the NullPointerException
    // below can be built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
