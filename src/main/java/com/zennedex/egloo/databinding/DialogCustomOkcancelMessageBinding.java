/*
 * Gives typed access to the views of the dialog_custom_okcancel_message layout. Either inflate
 * call builds the layout and hands its root to bind. Bind also accepts a root built elsewhere. It
 * resolves six children by id before it calls the private constructor, so an instance exists only
 * once every child was found. All fields are final and set once.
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

public final class DialogCustomOkcancelMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final LinearLayout llBtnGroup;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitlebarSubject;

  @NonNull
  public final TextView tvMsgSub;

  private DialogCustomOkcancelMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnChange, @NonNull LinearLayout llBtnGroup,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitlebarSubject,
      @NonNull TextView tvMsgSub) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.llBtnGroup = llBtnGroup;
    this.textViewMessage = textViewMessage;
    this.textViewTitlebarSubject = textViewTitlebarSubject;
    this.tvMsgSub = tvMsgSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomOkcancelMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomOkcancelMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below, so root is the inflated
    // layout rather than the parent. A parent that is given still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_custom_okcancel_message, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomOkcancelMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block and skips the return, with id still holding the id
    // just tried. For example, a missing btn_change leaves id equal to R.id.btn_change for the
    // message below.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_change;
      TextView btnChange = rootView.findViewById(id);
      if (btnChange == null) {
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

      id = R.id.tv_msg_sub;
      TextView tvMsgSub = rootView.findViewById(id);
      if (tvMsgSub == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException even
      // when all six children were found.
      return new DialogCustomOkcancelMessageBinding((LinearLayout) rootView, btnCancel, btnChange,
          llBtnGroup, textViewMessage, textViewTitlebarSubject, tvMsgSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
