/*
 * Inflates dialog_ok_message and binds its four views, three TextViews and one LinearLayout, to
 * final fields. bind looks each one up in turn. It either returns the filled instance or throws a
 * NullPointerException naming the first missing ID.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class DialogOkMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final LinearLayout llBtnGroup;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitlebarSubject;

  private DialogOkMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonOk,
      @NonNull LinearLayout llBtnGroup, @NonNull TextView textViewMessage,
      @NonNull TextView textViewTitlebarSubject) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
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
  public static DialogOkMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The view is added to it below when
    // requested, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_ok_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks here, leaving id on the view that was not found.
    missingId: {
      // Resource IDs here use snake_case while the fields are camelCase, so button_ok fills
      // buttonOk. A missing view is reported by its snake_case entry, for example ":id/button_ok".
      id = R.id.button_ok;
      TextView buttonOk = rootView.findViewById(id);
      if (buttonOk == null) {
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

      // The root cast needs the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown after all four lookups pass.
      return new DialogOkMessageBinding((LinearLayout) rootView, buttonOk, llBtnGroup,
          textViewMessage, textViewTitlebarSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
