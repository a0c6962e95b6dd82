/*
 * Gives typed access to the dialog_custom_plan_message layout, whose children are two Buttons, a
 * button row and a message TextView. Both inflate calls end in bind, which looks up the four
 * children in a fixed order. Bind constructs the holder only after all of them are present and
 * otherwise throws, naming the missing id.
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

public final class DialogCustomPlanMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final LinearLayout llBtnGroup;

  @NonNull
  public final TextView textViewMessage;

  private DialogCustomPlanMessageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnChange, @NonNull LinearLayout llBtnGroup,
      @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.llBtnGroup = llBtnGroup;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomPlanMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomPlanMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout itself. Attaching, if asked for, is done by
    // hand on the next lines, which throw NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.dialog_custom_plan_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomPlanMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run btn_cancel, btn_change, ll_btn_group, then textView_message. The first null
    // breaks to the throw, so when two views are missing only the earlier one is named.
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

      // Casting to LinearLayout makes a root of any other type fail with ClassCastException.
      return new DialogCustomPlanMessageBinding((LinearLayout) rootView, btnCancel, btnChange,
          llBtnGroup, textViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
