/*
 * Holds typed references to the views of the activity_ch1_event_setup_sheet layout: two buttons,
 * two seek bars, a switch, several text views and row containers, a progress bar and a divider.
 * Both inflate overloads build the layout and pass its root to bind, which may also be given a
 * tree inflated elsewhere. bind finds each required id under the root in a fixed order. At the
 * first id it cannot find, it jumps to a throw that names that id. A binding object therefore
 * exists only when all sixteen child views are present.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

/**
 * The only way to get an instance is through bind, because the constructor is private. The public
 * fields are final and keep pointing at the views of the tree bound at creation.
 */
public final class ActivityCh1EventSetupSheetBinding implements ViewBinding {
  /**
   * This is the view given to bind, exposed to callers through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSetup;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final LinearLayout llMotionActiveSetup;

  @NonNull
  public final LinearLayout llMotionAreaSetup;

  @NonNull
  public final LinearLayout llMotionSensSetup;

  @NonNull
  public final LinearLayout llSoundSensSetup;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SeekBar sbMotionSens;

  @NonNull
  public final SeekBar sbSoundSens;

  @NonNull
  public final SwitchCompat swMotionActive;

  @NonNull
  public final TextView tvMotionSes;

  @NonNull
  public final TextView tvSoundSens;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * The order of these parameters must match the call at the end of bind. Several of them share a
   * type (two Buttons, two SeekBars, four LinearLayouts, three TextViews), so swapping two
   * arguments would still compile but would bind the wrong views.
   */
  private ActivityCh1EventSetupSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull Button btnSetup, @NonNull ScrollView content,
      @NonNull ImageButton ibtnClose, @NonNull LinearLayout llMotionActiveSetup,
      @NonNull LinearLayout llMotionAreaSetup, @NonNull LinearLayout llMotionSensSetup,
      @NonNull LinearLayout llSoundSensSetup, @NonNull ProgressBar loading,
      @NonNull SeekBar sbMotionSens, @NonNull SeekBar sbSoundSens,
      @NonNull SwitchCompat swMotionActive, @NonNull TextView tvMotionSes,
      @NonNull TextView tvSoundSens, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSetup = btnSetup;
    this.content = content;
    this.ibtnClose = ibtnClose;
    this.llMotionActiveSetup = llMotionActiveSetup;
    this.llMotionAreaSetup = llMotionAreaSetup;
    this.llMotionSensSetup = llMotionSensSetup;
    this.llSoundSensSetup = llSoundSensSetup;
    this.loading = loading;
    this.sbMotionSens = sbMotionSens;
    this.sbSoundSens = sbSoundSens;
    this.swMotionActive = swMotionActive;
    this.tvMotionSes = tvMotionSes;
    this.tvSoundSens = tvSoundSens;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  /**
   * Returns the root of the bound tree. This is the view a caller places on screen, and every
   * field below lies inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCh1EventSetupSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCh1EventSetupSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater use it to make layout
    // parameters without attaching the view. inflate then returns the layout's own root, which is
    // what bind needs, and adding the view to the parent is done in the next step.
    View root = inflater.inflate(R.layout.activity_ch1_event_setup_sheet, parent, false);
    // Setting attachToParent to true requires a non-null parent, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCh1EventSetupSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this labeled block and skips the return. Control
    // reaches the throw with id still set to that lookup's id.
    missingId: {
      id = R.id.btnSave;
      // findViewById searches rootView and everything below it. If a view with this id has another
      // class, the cast throws ClassCastException before the null check is reached.
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSetup;
      Button btnSetup = (Button) rootView.findViewById(id);
      if (btnSetup == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = (ScrollView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ibtnClose;
      ImageButton ibtnClose = (ImageButton) rootView.findViewById(id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.llMotionActiveSetup;
      LinearLayout llMotionActiveSetup = (LinearLayout) rootView.findViewById(id);
      if (llMotionActiveSetup == null) {
        break missingId;
      }

      id = R.id.llMotionAreaSetup;
      LinearLayout llMotionAreaSetup = (LinearLayout) rootView.findViewById(id);
      if (llMotionAreaSetup == null) {
        break missingId;
      }

      id = R.id.llMotionSensSetup;
      LinearLayout llMotionSensSetup = (LinearLayout) rootView.findViewById(id);
      if (llMotionSensSetup == null) {
        break missingId;
      }

      id = R.id.llSoundSensSetup;
      LinearLayout llSoundSensSetup = (LinearLayout) rootView.findViewById(id);
      if (llSoundSensSetup == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.sbMotionSens;
      SeekBar sbMotionSens = (SeekBar) rootView.findViewById(id);
      if (sbMotionSens == null) {
        break missingId;
      }

      id = R.id.sbSoundSens;
      SeekBar sbSoundSens = (SeekBar) rootView.findViewById(id);
      if (sbSoundSens == null) {
        break missingId;
      }

      id = R.id.swMotionActive;
      // The view with this id must be the appcompat SwitchCompat or a subclass of it; any other
      // class fails this cast.
      SwitchCompat swMotionActive = (SwitchCompat) rootView.findViewById(id);
      if (swMotionActive == null) {
        break missingId;
      }

      id = R.id.tvMotionSes;
      TextView tvMotionSes = (TextView) rootView.findViewById(id);
      if (tvMotionSes == null) {
        break missingId;
      }

      id = R.id.tvSoundSens;
      TextView tvSoundSens = (TextView) rootView.findViewById(id);
      if (tvSoundSens == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      // vDivider has no cast, so any view class with this id is accepted.
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityCh1EventSetupSheetBinding((ConstraintLayout) rootView, btnSave, btnSetup,
          content, ibtnClose, llMotionActiveSetup, llMotionAreaSetup, llMotionSensSetup,
          llSoundSensSetup, loading, sbMotionSens, sbSoundSens, swMotionActive, tvMotionSes,
          tvSoundSens, tvTitle, vDivider);
    }
    // For example, a missing tvTitle gives "Missing required view with ID:
    // com.zennedex.egloo:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. For example, if both btnSetup and
    // tvTitle were missing, only btnSetup would be named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
