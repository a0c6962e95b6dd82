/*
 * Gives typed access to the views of the dialog_custom_okcancel_checkbox_message layout: two
 * Buttons, a CheckBox, a button group and two TextViews under a LinearLayout root. inflate builds
 * the layout and forwards it to bind. bind resolves the six children by ID before constructing the
 * object and throws naming the first one it cannot find.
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

public final class DialogCustomOkcancelCheckboxMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final CheckBox checkboxRetry;

  @NonNull
  public final LinearLayout llBtnGroup;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitlebarSubject;

  private DialogCustomOkcancelCheckboxMessageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnChange, @NonNull CheckBox checkboxRetry,
      @NonNull LinearLayout llBtnGroup, @NonNull TextView textViewMessage,
      @NonNull TextView textViewTitlebarSubject) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.checkboxRetry = checkboxRetry;
    this.llBtnGroup = llBtnGroup;
    this.textViewMessage = textViewMessage;
    this.textViewTitlebarSubject = textViewTitlebarSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomOkcancelCheckboxMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomOkcancelCheckboxMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root rather than parent. Any
    // attaching is done on the following lines and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_okcancel_checkbox_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomOkcancelCheckboxMessageBinding bind(@NonNull View rootView) {
    // Retains the ID of the last lookup so the message after the labeled block can name the
    // missing view.
    int id;
    // btn_cancel, btn_change, ll_btn_group and textView_titlebar_subject also appear in the motion
    // selector binding. findViewById searches only rootView and its descendants, so matching IDs
    // in another inflated layout do not satisfy these lookups.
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

      // For example, if checkbox_retry is missing, id stays R.id.checkbox_retry and the last three
      // lookups are skipped.
      id = R.id.checkbox_retry;
      CheckBox checkboxRetry = rootView.findViewById(id);
      if (checkboxRetry == null) {
        break missingId;
      }

      id = R.id.ll_btn_group;
      LinearLayout llBtnGroup = rootView.findViewById(id);
      if (llBtnGroup == null) {
        break missingId;
      }

      id = R.id.textView_message;
      TextView textViewMessage = rootView.findViewById(id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textView_titlebar_subject;
      TextView textViewTitlebarSubject = rootView.findViewById(id);
      if (textViewTitlebarSubject == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; the cast requires the root to be a
      // LinearLayout.
      return new DialogCustomOkcancelCheckboxMessageBinding((LinearLayout) rootView, btnCancel,
          btnChange, checkboxRetry, llBtnGroup, textViewMessage, textViewTitlebarSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
