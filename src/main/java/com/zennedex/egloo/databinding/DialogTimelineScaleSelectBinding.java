/*
 * Wraps the timeline scale selection dialog, whose root is a ConstraintLayout holding four
 * required buttons. The inflate overloads build the layout and hand its root to bind. bind checks
 * each button by id in a fixed order and creates the holder only when all four are present;
 * otherwise it throws an exception naming the missing id.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class DialogTimelineScaleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn10M;

  @NonNull
  public final Button btn1H;

  @NonNull
  public final Button btn24H;

  @NonNull
  public final Button btn6H;

  private DialogTimelineScaleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btn10M, @NonNull Button btn1H, @NonNull Button btn24H, @NonNull Button btn6H) {
    this.rootView = rootView;
    this.btn10M = btn10M;
    this.btn1H = btn1H;
    this.btn24H = btn24H;
    this.btn6H = btn6H;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimelineScaleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimelineScaleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach forced off gives the root correct layout params. A true
    // attachToParent then adds it explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_timeline_scale_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimelineScaleSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run btn10M, btn1H, btn24H, btn6H. If btn1H and btn6H are both missing, only
    // btn1H is reported.
    missingId: {
      id = R.id.btn10M;
      Button btn10M = rootView.findViewById(id);
      if (btn10M == null) {
        break missingId;
      }

      id = R.id.btn1H;
      Button btn1H = rootView.findViewById(id);
      if (btn1H == null) {
        break missingId;
      }

      id = R.id.btn24H;
      Button btn24H = rootView.findViewById(id);
      if (btn24H == null) {
        break missingId;
      }

      id = R.id.btn6H;
      Button btn6H = rootView.findViewById(id);
      if (btn6H == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type fails with
      // ClassCastException here rather than with the missing-view message.
      return new DialogTimelineScaleSelectBinding((ConstraintLayout) rootView, btn10M, btn1H,
          btn24H, btn6H);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
