/*
 * Binds the dialog_auth_select layout, rooted at a LinearLayout, to typed fields for its title,
 * four checkboxes, and the close and OK buttons inside a button group. inflate builds the layout
 * detached, attaches it only on request, and passes its root to bind. bind checks the 8 views in a
 * fixed order and throws a NullPointerException naming the first missing one.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class DialogAuthSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonOk;

  /**
   * The four checkboxes are independent CheckBox views; nothing in this class makes them mutually
   * exclusive.
   */
  @NonNull
  public final CheckBox checkboxFamily;

  @NonNull
  public final CheckBox checkboxGuest;

  @NonNull
  public final CheckBox checkboxLiveOnly;

  @NonNull
  public final CheckBox checkboxNone;

  @NonNull
  public final LinearLayout llBtnGroup;

  @NonNull
  public final TextView textViewTitle;

  private DialogAuthSelectBinding(@NonNull LinearLayout rootView, @NonNull Button buttonClose,
      @NonNull Button buttonOk, @NonNull CheckBox checkboxFamily, @NonNull CheckBox checkboxGuest,
      @NonNull CheckBox checkboxLiveOnly, @NonNull CheckBox checkboxNone,
      @NonNull LinearLayout llBtnGroup, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonOk = buttonOk;
    this.checkboxFamily = checkboxFamily;
    this.checkboxGuest = checkboxGuest;
    this.checkboxLiveOnly = checkboxLiveOnly;
    this.checkboxNone = checkboxNone;
    this.llBtnGroup = llBtnGroup;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is the layout root that bind expects, even
    // when a parent is given.
    View root = inflater.inflate(R.layout.dialog_auth_select, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.button_close;
      Button buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = rootView.findViewById(id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.checkbox_family;
      CheckBox checkboxFamily = rootView.findViewById(id);
      if (checkboxFamily == null) {
        break missingId;
      }

      id = R.id.checkbox_guest;
      CheckBox checkboxGuest = rootView.findViewById(id);
      if (checkboxGuest == null) {
        break missingId;
      }

      id = R.id.checkbox_live_only;
      CheckBox checkboxLiveOnly = rootView.findViewById(id);
      if (checkboxLiveOnly == null) {
        break missingId;
      }

      id = R.id.checkbox_none;
      CheckBox checkboxNone = rootView.findViewById(id);
      if (checkboxNone == null) {
        break missingId;
      }

      id = R.id.ll_btn_group;
      LinearLayout llBtnGroup = rootView.findViewById(id);
      if (llBtnGroup == null) {
        break missingId;
      }

      // textView_title is checked last, so it is reported only when the seven views before it were
      // all found.
      id = R.id.textView_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means bind accepts only a LinearLayout root; any other
      // root type throws ClassCastException here.
      return new DialogAuthSelectBinding((LinearLayout) rootView, buttonClose, buttonOk,
          checkboxFamily, checkboxGuest, checkboxLiveOnly, checkboxNone, llBtnGroup, textViewTitle);
    }
    // id holds the first failing ID, e.g. a missing checkbox_guest gives a message ending in
    // ":id/checkbox_guest".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
