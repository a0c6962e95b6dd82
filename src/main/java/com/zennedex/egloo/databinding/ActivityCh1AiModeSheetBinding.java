/*
 * Inflates or wraps the activity_ch1_ai_mode_sheet layout and resolves each required child view
 * into a typed final field, so callers reach views without repeated lookups. Both inflate
 * overloads lead into bind, which runs every lookup and builds the instance through the private
 * constructor. getRoot returns the root ConstraintLayout. An instance exists only with every field
 * non-null, because bind throws on the first id it cannot find.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

/**
 * Holds one view reference per required id. The fields are final and set once, so binding a
 * different view tree needs a new call to bind.
 */
public final class ActivityCh1AiModeSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SeekBar sbOpenEyesSens;

  @NonNull
  public final SeekBar sbSmilingSens;

  @NonNull
  public final Spinner spOpenEyesAlert;

  @NonNull
  public final SwitchCompat swDetectOpenEyes;

  @NonNull
  public final SwitchCompat swDetectSmiling;

  @NonNull
  public final SwitchCompat swShowStatusWindow;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvOpenEyesSens;

  @NonNull
  public final TextView tvSmilingSens;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private ActivityCh1AiModeSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView content, @NonNull ImageButton ibtnClose, @NonNull ProgressBar loading,
      @NonNull SeekBar sbOpenEyesSens, @NonNull SeekBar sbSmilingSens,
      @NonNull Spinner spOpenEyesAlert, @NonNull SwitchCompat swDetectOpenEyes,
      @NonNull SwitchCompat swDetectSmiling, @NonNull SwitchCompat swShowStatusWindow,
      @NonNull TextView tvActive, @NonNull TextView tvOpenEyesSens, @NonNull TextView tvSmilingSens,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.content = content;
    this.ibtnClose = ibtnClose;
    this.loading = loading;
    this.sbOpenEyesSens = sbOpenEyesSens;
    this.sbSmilingSens = sbSmilingSens;
    this.spOpenEyesAlert = spOpenEyesAlert;
    this.swDetectOpenEyes = swDetectOpenEyes;
    this.swDetectSmiling = swDetectSmiling;
    this.swShowStatusWindow = swShowStatusWindow;
    this.tvActive = tvActive;
    this.tvOpenEyesSens = tvOpenEyesSens;
    this.tvSmilingSens = tvSmilingSens;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCh1AiModeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container, and the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCh1AiModeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, because true would make inflate return the parent
    // rather than the layout root, and bind would then search from the wrong view. The parent is
    // still passed so it can supply layout params for the root.
    View root = inflater.inflate(R.layout.activity_ch1_ai_mode_sheet, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException, so
    // attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCh1AiModeSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a break leaves this labeled block it still
    // holds the id that was not found. Every failed check jumps to the one error path after the
    // block instead of returning.
    missingId: {
      id = R.id.content;
      // findViewById searches rootView itself and all its descendants, and null means no view in
      // that tree carries this id. A view of another type under this id fails the assignment with
      // ClassCastException.
      ScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ibtnClose;
      ImageButton ibtnClose = rootView.findViewById(id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.sbOpenEyesSens;
      SeekBar sbOpenEyesSens = rootView.findViewById(id);
      if (sbOpenEyesSens == null) {
        break missingId;
      }

      id = R.id.sbSmilingSens;
      SeekBar sbSmilingSens = rootView.findViewById(id);
      if (sbSmilingSens == null) {
        break missingId;
      }

      id = R.id.spOpenEyesAlert;
      Spinner spOpenEyesAlert = rootView.findViewById(id);
      if (spOpenEyesAlert == null) {
        break missingId;
      }

      id = R.id.swDetectOpenEyes;
      SwitchCompat swDetectOpenEyes = rootView.findViewById(id);
      if (swDetectOpenEyes == null) {
        break missingId;
      }

      id = R.id.swDetectSmiling;
      SwitchCompat swDetectSmiling = rootView.findViewById(id);
      if (swDetectSmiling == null) {
        break missingId;
      }

      id = R.id.swShowStatusWindow;
      SwitchCompat swShowStatusWindow = rootView.findViewById(id);
      if (swShowStatusWindow == null) {
        break missingId;
      }

      id = R.id.tvActive;
      TextView tvActive = rootView.findViewById(id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tvOpenEyesSens;
      TextView tvOpenEyesSens = rootView.findViewById(id);
      if (tvOpenEyesSens == null) {
        break missingId;
      }

      id = R.id.tvSmilingSens;
      TextView tvSmilingSens = rootView.findViewById(id);
      if (tvSmilingSens == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, for
      // example when bind is handed a child of the layout instead of its root.
      return new ActivityCh1AiModeSheetBinding((ConstraintLayout) rootView, content, ibtnClose,
          loading, sbOpenEyesSens, sbSmilingSens, spOpenEyesAlert, swDetectOpenEyes, swDetectSmiling,
          swShowStatusWindow, tvActive, tvOpenEyesSens, tvSmilingSens, tvTitle, vDivider);
    }
    // Reached only through a break, since the block otherwise returns. getResourceName turns the
    // numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
