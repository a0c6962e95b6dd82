/*
 * Inflates dialog_real_time_analysis_setup and binds its nine views: two Buttons, a content
 * container, two SeekBars, a Spinner and three TextViews. Either inflate overload ends in bind,
 * which resolves the views in declaration order. bind stops at the first missing view and throws a
 * NullPointerException naming its ID, and it builds the instance only when all nine are found. The
 * fields are final, so a binding keeps referring to the view objects it was bound to.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class DialogRealTimeAnalysisSetupBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot, the ViewBinding accessor for the inflated
   * top view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SeekBar sbOpenEyesProbability;

  @NonNull
  public final SeekBar sbSmilingProbability;

  @NonNull
  public final Spinner spOpenEyesAlertType;

  @NonNull
  public final TextView tvOpenEyesAlertType;

  @NonNull
  public final TextView tvOpenEyesProbability;

  @NonNull
  public final TextView tvSmilingProbability;

  /**
   * The constructor is private; bind is its only caller and has null-checked every argument before
   * calling it.
   */
  private DialogRealTimeAnalysisSetupBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull LinearLayout llContent,
      @NonNull SeekBar sbOpenEyesProbability, @NonNull SeekBar sbSmilingProbability,
      @NonNull Spinner spOpenEyesAlertType, @NonNull TextView tvOpenEyesAlertType,
      @NonNull TextView tvOpenEyesProbability, @NonNull TextView tvSmilingProbability) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.llContent = llContent;
    this.sbOpenEyesProbability = sbOpenEyesProbability;
    this.sbSmilingProbability = sbSmilingProbability;
    this.spOpenEyesAlertType = spOpenEyesAlertType;
    this.tvOpenEyesAlertType = tvOpenEyesAlertType;
    this.tvOpenEyesProbability = tvOpenEyesProbability;
    this.tvSmilingProbability = tvSmilingProbability;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealTimeAnalysisSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false inflates the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealTimeAnalysisSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to parent below
    // instead. So parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_real_time_analysis_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealTimeAnalysisSetupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break from this block jumps straight to the throw, with id set to the failing lookup.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.sbOpenEyesProbability;
      SeekBar sbOpenEyesProbability = rootView.findViewById(id);
      if (sbOpenEyesProbability == null) {
        break missingId;
      }

      id = R.id.sbSmilingProbability;
      SeekBar sbSmilingProbability = rootView.findViewById(id);
      if (sbSmilingProbability == null) {
        break missingId;
      }

      id = R.id.spOpenEyesAlertType;
      // This casts to Spinner through the generic findViewById, so a view of another class under
      // this ID throws ClassCastException rather than the missing-view error.
      Spinner spOpenEyesAlertType = rootView.findViewById(id);
      if (spOpenEyesAlertType == null) {
        break missingId;
      }

      id = R.id.tvOpenEyesAlertType;
      TextView tvOpenEyesAlertType = rootView.findViewById(id);
      if (tvOpenEyesAlertType == null) {
        break missingId;
      }

      // If both probability TextViews are missing, this one is reported, since it is checked
      // before tvSmilingProbability.
      id = R.id.tvOpenEyesProbability;
      TextView tvOpenEyesProbability = rootView.findViewById(id);
      if (tvOpenEyesProbability == null) {
        break missingId;
      }

      id = R.id.tvSmilingProbability;
      TextView tvSmilingProbability = rootView.findViewById(id);
      if (tvSmilingProbability == null) {
        break missingId;
      }

      // This runs only after all nine lookups succeed, and the root must be a LinearLayout for the
      // cast to pass.
      return new DialogRealTimeAnalysisSetupBinding((LinearLayout) rootView, btnCancel, btnOk,
          llContent, sbOpenEyesProbability, sbSmilingProbability, spOpenEyesAlertType,
          tvOpenEyesAlertType, tvOpenEyesProbability, tvSmilingProbability);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
