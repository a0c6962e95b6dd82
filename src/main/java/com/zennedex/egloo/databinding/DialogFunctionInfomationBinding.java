/*
 * Gives typed access to R.layout.dialog_function_infomation: a LinearLayout root, one Button and
 * three TextViews. Callers get an instance from inflate, which inflates and then defers to bind.
 * They can also call bind directly on a view already inflated from the same layout.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class DialogFunctionInfomationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvMsgMain;

  @NonNull
  public final TextView tvMsgSub;

  @NonNull
  public final TextView tvTitle;

  private DialogFunctionInfomationBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull TextView tvMsgMain, @NonNull TextView tvMsgSub, @NonNull TextView tvTitle) {
    // Only bind calls this constructor, and only after checking each argument for null.
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvMsgMain = tvMsgMain;
    this.tvMsgSub = tvMsgSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFunctionInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFunctionInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed here. Any view passed straight to bind must still contain
    // btn_ok, tv_msg_main, tv_msg_sub and tv_title, or binding fails.
    View root = inflater.inflate(R.layout.dialog_function_infomation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFunctionInfomationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_ok;
      // The generic findViewById infers Button from the variable. A view with this id of another
      // class therefore throws ClassCastException here rather than returning null.
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_msg_main;
      TextView tvMsgMain = rootView.findViewById(id);
      if (tvMsgMain == null) {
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

      // The checks run in the order btn_ok, tv_msg_main, tv_msg_sub, tv_title, and the first gap
      // decides which name the exception carries.
      return new DialogFunctionInfomationBinding((LinearLayout) rootView, btnOk, tvMsgMain,
          tvMsgSub, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
