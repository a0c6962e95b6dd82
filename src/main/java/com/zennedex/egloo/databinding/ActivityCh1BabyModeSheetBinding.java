/*
 * Inflates or wraps the activity_ch1_baby_mode_sheet layout and holds typed references to its
 * required views: buttons, a checkbox, a switch, containers and labels. inflate creates the view
 * tree and passes it to bind. bind finds each view by id, stops at the first one missing and
 * throws, and otherwise constructs the binding, whose getRoot is the ConstraintLayout it was
 * given.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ActivityCh1BabyModeSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgreeNo;

  @NonNull
  public final Button btnAgreeYes;

  @NonNull
  public final Button btnSetup;

  @NonNull
  public final CheckBox chkAgree;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final LinearLayout contentAgree;

  @NonNull
  public final FrameLayout flBabyActive;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SwitchCompat swBabyActive;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Reachable only from bind, so every reference here has already been null-checked and the object
   * cannot hold a partial set of views.
   */
  private ActivityCh1BabyModeSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAgreeNo, @NonNull Button btnAgreeYes, @NonNull Button btnSetup,
      @NonNull CheckBox chkAgree, @NonNull ScrollView content, @NonNull LinearLayout contentAgree,
      @NonNull FrameLayout flBabyActive, @NonNull ImageButton ibtnClose,
      @NonNull ProgressBar loading, @NonNull SwitchCompat swBabyActive, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnAgreeNo = btnAgreeNo;
    this.btnAgreeYes = btnAgreeYes;
    this.btnSetup = btnSetup;
    this.chkAgree = chkAgree;
    this.content = content;
    this.contentAgree = contentAgree;
    this.flBabyActive = flBabyActive;
    this.ibtnClose = ibtnClose;
    this.loading = loading;
    this.swBabyActive = swBabyActive;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCh1BabyModeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached tree. The caller decides where getRoot goes and gives it
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCh1BabyModeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root, which bind needs. Attaching is done
    // afterwards by hand, so the parent only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.activity_ch1_baby_mode_sheet, parent, false);
    // Calls addView on parent, so a true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCh1BabyModeSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order and stop at the first failure. If both chkAgree and tvTitle
    // were missing, the exception would name chkAgree only, because it is checked first.
    missingId: {
      id = R.id.btnAgreeNo;
      // Returns null when no view in rootView's tree has this id, and that null is what triggers
      // the break.
      Button btnAgreeNo = rootView.findViewById(id);
      if (btnAgreeNo == null) {
        break missingId;
      }

      id = R.id.btnAgreeYes;
      Button btnAgreeYes = rootView.findViewById(id);
      if (btnAgreeYes == null) {
        break missingId;
      }

      id = R.id.btnSetup;
      Button btnSetup = rootView.findViewById(id);
      if (btnSetup == null) {
        break missingId;
      }

      id = R.id.chkAgree;
      CheckBox chkAgree = rootView.findViewById(id);
      if (chkAgree == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentAgree;
      LinearLayout contentAgree = rootView.findViewById(id);
      if (contentAgree == null) {
        break missingId;
      }

      id = R.id.flBabyActive;
      FrameLayout flBabyActive = rootView.findViewById(id);
      if (flBabyActive == null) {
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

      id = R.id.swBabyActive;
      SwitchCompat swBabyActive = rootView.findViewById(id);
      if (swBabyActive == null) {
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

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new ActivityCh1BabyModeSheetBinding((ConstraintLayout) rootView, btnAgreeNo,
          btnAgreeYes, btnSetup, chkAgree, content, contentAgree, flBabyActive, ibtnClose, loading,
          swBabyActive, tvTitle, vDivider);
    }
    // id holds whichever lookup failed last. Its resource name goes into the message of the
    // NullPointerException thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
