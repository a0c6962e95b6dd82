/*
 * Binds the setup_device_schedule_select_item_row layout, a LinearLayout row exposing an icon, a
 * duration text and edit and delete image buttons as final fields. inflate builds the view tree
 * and hands it to bind, which looks up the four children by id and either returns the populated
 * binding or throws naming the first id not found.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class SetupDeviceScheduleSelectItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtnDelete;

  @NonNull
  public final ImageButton ibtnEdit;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDuration;

  private SetupDeviceScheduleSelectItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibtnDelete, @NonNull ImageButton ibtnEdit, @NonNull ImageView ivIcon,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ibtnDelete = ibtnDelete;
    this.ibtnEdit = ibtnEdit;
    this.ivIcon = ivIcon;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupDeviceScheduleSelectItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupDeviceScheduleSelectItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the row is attached by hand below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.setup_device_schedule_select_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupDeviceScheduleSelectItemRowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was absent; the
    // order decides which id is reported, e.g. a row lacking both iv_icon and tv_duration reports
    // iv_icon.
    missingId: {
      id = R.id.ibtn_delete;
      ImageButton ibtnDelete = (ImageButton) rootView.findViewById(id);
      if (ibtnDelete == null) {
        break missingId;
      }

      id = R.id.ibtn_edit;
      ImageButton ibtnEdit = (ImageButton) rootView.findViewById(id);
      if (ibtnEdit == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another class surfaces as
      // ClassCastException after all four lookups have passed.
      return new SetupDeviceScheduleSelectItemRowBinding((LinearLayout) rootView, ibtnDelete,
          ibtnEdit, ivIcon, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
