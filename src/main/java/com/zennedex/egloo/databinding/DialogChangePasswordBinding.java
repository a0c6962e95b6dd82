/*
 * Gives typed access to the views of the change-password dialog layout: two EditText inputs and
 * five TextView labels under a LinearLayout root. Both inflate overloads build
 * R.layout.dialog_change_password and pass the new tree to bind. bind finds each required child by
 * ID and constructs an instance only after all of them are found. bind can also wrap a tree
 * inflated elsewhere, and since every reference is final, an instance stays tied to the one tree
 * it was bound to.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class DialogChangePasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as LinearLayout because bind casts the root it
   * receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittextConfirmPasswordValue;

  @NonNull
  public final EditText editviewPasswordValue;

  @NonNull
  public final TextView textviewConfirmPasswordSubtitle;

  @NonNull
  public final TextView textviewConfirmPasswordWarning;

  @NonNull
  public final TextView textviewPasswordNoti;

  @NonNull
  public final TextView textviewPasswordSubtitle;

  @NonNull
  public final TextView textviewPasswordWarning;

  /**
   * Private, so instances come only from bind, after all seven child lookups have returned
   * non-null.
   */
  private DialogChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edittextConfirmPasswordValue, @NonNull EditText editviewPasswordValue,
      @NonNull TextView textviewConfirmPasswordSubtitle,
      @NonNull TextView textviewConfirmPasswordWarning, @NonNull TextView textviewPasswordNoti,
      @NonNull TextView textviewPasswordSubtitle, @NonNull TextView textviewPasswordWarning) {
    this.rootView = rootView;
    this.edittextConfirmPasswordValue = edittextConfirmPasswordValue;
    this.editviewPasswordValue = editviewPasswordValue;
    this.textviewConfirmPasswordSubtitle = textviewConfirmPasswordSubtitle;
    this.textviewConfirmPasswordWarning = textviewConfirmPasswordWarning;
    this.textviewPasswordNoti = textviewPasswordNoti;
    this.textviewPasswordSubtitle = textviewPasswordSubtitle;
    this.textviewPasswordWarning = textviewPasswordWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout itself instead of the parent. When
    // a parent is given it still supplies layout params, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, which the lines after the block turn into the message.
    int id;
    // Lookups run in this order and the first null jumps out. For example, if
    // edittext_confirm_password_value is found but editview_password_value is not, id is left at
    // R.id.editview_password_value and the five later IDs are never checked.
    missingId: {
      id = R.id.edittext_confirm_password_value;
      EditText edittextConfirmPasswordValue = rootView.findViewById(id);
      if (edittextConfirmPasswordValue == null) {
        break missingId;
      }

      id = R.id.editview_password_value;
      EditText editviewPasswordValue = rootView.findViewById(id);
      if (editviewPasswordValue == null) {
        break missingId;
      }

      id = R.id.textview_confirm_password_subtitle;
      TextView textviewConfirmPasswordSubtitle = rootView.findViewById(id);
      if (textviewConfirmPasswordSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_confirm_password_warning;
      TextView textviewConfirmPasswordWarning = rootView.findViewById(id);
      if (textviewConfirmPasswordWarning == null) {
        break missingId;
      }

      id = R.id.textview_password_noti;
      TextView textviewPasswordNoti = rootView.findViewById(id);
      if (textviewPasswordNoti == null) {
        break missingId;
      }

      id = R.id.textview_password_subtitle;
      TextView textviewPasswordSubtitle = rootView.findViewById(id);
      if (textviewPasswordSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_password_warning;
      TextView textviewPasswordWarning = rootView.findViewById(id);
      if (textviewPasswordWarning == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeeded; the cast throws ClassCastException when the
      // bound root is not a LinearLayout.
      return new DialogChangePasswordBinding((LinearLayout) rootView, edittextConfirmPasswordValue,
          editviewPasswordValue, textviewConfirmPasswordSubtitle, textviewConfirmPasswordWarning,
          textviewPasswordNoti, textviewPasswordSubtitle, textviewPasswordWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
