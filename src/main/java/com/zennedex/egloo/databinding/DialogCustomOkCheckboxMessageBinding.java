/*
 * Gives typed access to the views of the dialog_custom_ok_checkbox_message layout: one Button, a
 * CheckBox, a button group LinearLayout and three TextViews under a LinearLayout root. inflate
 * builds the layout and passes it to bind. bind looks up the six children by ID, constructing the
 * instance only when all are found.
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

public final class DialogCustomOkCheckboxMessageBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, the type bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox chkItem;

  @NonNull
  public final LinearLayout llBtnGroup;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsgSub;

  @NonNull
  public final TextView tvTitle;

  private DialogCustomOkCheckboxMessageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOk, @NonNull CheckBox chkItem, @NonNull LinearLayout llBtnGroup,
      @NonNull TextView tvMsg, @NonNull TextView tvMsgSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.chkItem = chkItem;
    this.llBtnGroup = llBtnGroup;
    this.tvMsg = tvMsg;
    this.tvMsgSub = tvMsgSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomOkCheckboxMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomOkCheckboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root and not parent.
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_custom_ok_checkbox_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomOkCheckboxMessageBinding bind(@NonNull View rootView) {
    // Stays set to the ID being looked up, so after a break it identifies the missing view.
    int id;
    // For example, with tv_msg present but tv_msg_sub absent, the fifth lookup breaks out, id
    // holds R.id.tv_msg_sub and tv_title is not searched.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.chk_item;
      CheckBox chkItem = rootView.findViewById(id);
      if (chkItem == null) {
        break missingId;
      }

      id = R.id.ll_btn_group;
      LinearLayout llBtnGroup = rootView.findViewById(id);
      if (llBtnGroup == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg_sub;
      TextView tvMsgSub = rootView.findViewById(id);
      if (tvMsgSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogCustomOkCheckboxMessageBinding((LinearLayout) rootView, btnOk, chkItem,
          llBtnGroup, tvMsg, tvMsgSub, tvTitle);
    }
    // Yields e.g. "com.zennedex.egloo:id/tv_msg_sub" in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
