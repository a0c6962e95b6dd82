/*
 * Binds the list_schedule_item layout, a LinearLayout root holding two image buttons, an ImageView
 * and a duration TextView, to typed fields. inflate creates the view unattached, adds it to the
 * parent only when attachToParent is true, and then calls bind. bind runs four findViewById
 * lookups in a fixed order inside a labeled block. The first miss breaks out with its id kept and
 * ends in a NullPointerException that names the resource. Only a complete set of views produces a
 * binding.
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

public final class ListScheduleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtnDelete;

  @NonNull
  public final ImageButton ibtnEdit;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final TextView tvRecordDuration;

  private ListScheduleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibtnDelete,
      @NonNull ImageButton ibtnEdit, @NonNull ImageView ivMode,
      @NonNull TextView tvRecordDuration) {
    this.rootView = rootView;
    this.ibtnDelete = ibtnDelete;
    this.ibtnEdit = ibtnEdit;
    this.ivMode = ivMode;
    this.tvRecordDuration = tvRecordDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.list_schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScheduleItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // Each break jumps past the return to the shared error path below. For example, if ibtn_edit
    // were absent, the search would stop there, tv_record_duration would never be looked up, and
    // the error would name ibtn_edit.
    missingId: {
      id = R.id.ibtn_delete;
      // findViewById searches the whole subtree under the root, not only its direct children.
      ImageButton ibtnDelete = rootView.findViewById(id);
      if (ibtnDelete == null) {
        break missingId;
      }

      id = R.id.ibtn_edit;
      ImageButton ibtnEdit = rootView.findViewById(id);
      if (ibtnEdit == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = rootView.findViewById(id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.tv_record_duration;
      TextView tvRecordDuration = rootView.findViewById(id);
      if (tvRecordDuration == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws a
      // ClassCastException even after every lookup has succeeded.
      return new ListScheduleItemBinding((LinearLayout) rootView, ibtnDelete, ibtnEdit, ivMode,
          tvRecordDuration);
    }
    // The message carries the full resource name, such as com.zennedex.egloo:id/iv_mode, rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
