/*
 * Inflates video_speed_spinner_item and binds its ConstraintLayout root together with two
 * children, tvItem and vDivider. Both inflate overloads go through bind, which finds each child by
 * ID and throws on the first one missing. Unlike SimpleSpinnerItemBinding, it does not look up any
 * vBurnIn view.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class VideoSpeedSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final View vDivider;

  private VideoSpeedSpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItem, @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvItem = tvItem;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSpeedSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSpeedSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides only layout parameters here; attachment happens below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.video_speed_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSpeedSpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it identifies the first view that was
    // not found. For example, a missing divider leaves id equal to R.id.vDivider.
    missingId: {
      id = R.id.tvItem;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // This runs only when both children were found. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new VideoSpeedSpinnerItemBinding((ConstraintLayout) rootView, tvItem, vDivider);
    }
    // getResourceName turns the stored ID into its readable name so the exception shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
