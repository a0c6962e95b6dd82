/*
 * Gives typed access to the timer modification dialog's cancel and reset buttons, its content
 * layout and its ListView. The inflate overloads create the view tree and pass its root to bind.
 * bind finds all four children by id in a fixed order. It either returns a complete holder or
 * throws an exception naming the first id it could not resolve.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class DialogTimerModifyAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ListView lvRemoteControlOperator;

  private DialogTimerModifyAnswerBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnReset, @NonNull LinearLayout llContent,
      @NonNull ListView lvRemoteControlOperator) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReset = btnReset;
    this.llContent = llContent;
    this.lvRemoteControlOperator = lvRemoteControlOperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimerModifyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a container, so the root carries no parent-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimerModifyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done separately below, so
    // bind sees the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_timer_modify_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimerModifyAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because lookups stop at the first null, a layout lacking both btnReset and
    // lvRemoteControlOperator reports only btnReset.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.lvRemoteControlOperator;
      ListView lvRemoteControlOperator = rootView.findViewById(id);
      if (lvRemoteControlOperator == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new DialogTimerModifyAnswerBinding((LinearLayout) rootView, btnCancel, btnReset,
          llContent, lvRemoteControlOperator);
    }
    // The resource name, in package:type/entry form, is looked up from the id that was last
    // assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
