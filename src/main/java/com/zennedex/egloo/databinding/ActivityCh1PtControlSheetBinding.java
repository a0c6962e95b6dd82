/*
 * Holds typed references to the four child views of the activity_ch1_pt_control_sheet layout, one
 * of which is the app's own PtController view. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up each id under that root in a fixed order, and throws at the
 * first id that is missing.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.revision.view.PtController;

public final class ActivityCh1PtControlSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibtnClose;

  /**
   * The layout must declare a PtController, or a subclass of it, at this id. Otherwise the cast in
   * bind fails.
   */
  @NonNull
  public final PtController ptController;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ActivityCh1PtControlSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibtnClose, @NonNull PtController ptController,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ibtnClose = ibtnClose;
    this.ptController = ptController;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCh1PtControlSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCh1PtControlSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout parameters. The view is added in the next step,
    // and only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_ch1_pt_control_sheet, parent, false);
    // When this is true, parent must be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCh1PtControlSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block and skips the return. The throw below then names
    // whichever id was being looked up.
    missingId: {
      id = R.id.ibtnClose;
      ImageButton ibtnClose = (ImageButton) rootView.findViewById(id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.ptController;
      PtController ptController = (PtController) rootView.findViewById(id);
      if (ptController == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCh1PtControlSheetBinding((ConstraintLayout) rootView, ibtnClose,
          ptController, tvTitle, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. For example, if both ibtnClose and tvTitle were
    // absent, the message would name ibtnClose.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
