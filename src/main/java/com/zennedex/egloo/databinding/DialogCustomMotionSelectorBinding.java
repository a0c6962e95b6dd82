/*
 * Gives typed access to the views of the dialog_custom_motion_selector layout: two Buttons, three
 * CheckBoxes, two Space views, a button group and a title TextView under a LinearLayout root.
 * inflate builds the layout and passes it to bind. bind resolves all nine children in a fixed
 * order and constructs the object only if every one is present, otherwise it throws naming the
 * first missing ID.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class DialogCustomMotionSelectorBinding implements ViewBinding {
  /**
   * Private and final; reach it through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final CheckBox checkboxMotion;

  @NonNull
  public final CheckBox checkboxPushBell;

  @NonNull
  public final CheckBox checkboxSound;

  @NonNull
  public final LinearLayout llBtnGroup;

  /**
   * The Space views are looked up like any other child, so removing either from the layout makes
   * bind throw.
   */
  @NonNull
  public final Space spacePushBell;

  @NonNull
  public final Space spaceSound;

  @NonNull
  public final TextView textViewTitlebarSubject;

  private DialogCustomMotionSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnChange, @NonNull CheckBox checkboxMotion,
      @NonNull CheckBox checkboxPushBell, @NonNull CheckBox checkboxSound,
      @NonNull LinearLayout llBtnGroup, @NonNull Space spacePushBell, @NonNull Space spaceSound,
      @NonNull TextView textViewTitlebarSubject) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.checkboxMotion = checkboxMotion;
    this.checkboxPushBell = checkboxPushBell;
    this.checkboxSound = checkboxSound;
    this.llBtnGroup = llBtnGroup;
    this.spacePushBell = spacePushBell;
    this.spaceSound = spaceSound;
    this.textViewTitlebarSubject = textViewTitlebarSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomMotionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomMotionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so the returned view is the layout root. A
    // non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_custom_motion_selector, parent, false);
    // True requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomMotionSelectorBinding bind(@NonNull View rootView) {
    // Kept outside the block so its last value survives a break and identifies the missing view.
    int id;
    // For example, in a layout lacking checkbox_push_bell, btn_cancel, btn_change and
    // checkbox_motion resolve and the fourth lookup returns null. id then stays
    // R.id.checkbox_push_bell, and the remaining five are never searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_change;
      Button btnChange = rootView.findViewById(id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.checkbox_motion;
      CheckBox checkboxMotion = rootView.findViewById(id);
      if (checkboxMotion == null) {
        break missingId;
      }

      id = R.id.checkbox_push_bell;
      CheckBox checkboxPushBell = rootView.findViewById(id);
      if (checkboxPushBell == null) {
        break missingId;
      }

      id = R.id.checkbox_sound;
      CheckBox checkboxSound = rootView.findViewById(id);
      if (checkboxSound == null) {
        break missingId;
      }

      id = R.id.ll_btn_group;
      LinearLayout llBtnGroup = rootView.findViewById(id);
      if (llBtnGroup == null) {
        break missingId;
      }

      id = R.id.space_push_bell;
      Space spacePushBell = rootView.findViewById(id);
      if (spacePushBell == null) {
        break missingId;
      }

      id = R.id.space_sound;
      Space spaceSound = rootView.findViewById(id);
      if (spaceSound == null) {
        break missingId;
      }

      id = R.id.textView_titlebar_subject;
      TextView textViewTitlebarSubject = rootView.findViewById(id);
      if (textViewTitlebarSubject == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was handed a view that is not a
      // LinearLayout.
      return new DialogCustomMotionSelectorBinding((LinearLayout) rootView, btnCancel, btnChange,
          checkboxMotion, checkboxPushBell, checkboxSound, llBtnGroup, spacePushBell, spaceSound,
          textViewTitlebarSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
