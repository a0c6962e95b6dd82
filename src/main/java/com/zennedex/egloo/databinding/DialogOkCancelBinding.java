/*
 * Inflates the dialog_ok_cancel layout and keeps a typed reference to each of its seven looked-up
 * views, so callers can use fields instead of findViewById. Both inflate overloads end in bind,
 * which resolves the views in a fixed order. It builds the instance only when all of them are
 * found; otherwise it throws a NullPointerException naming the first missing ID.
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
import com.zennedex.egloo.view.MaxHeightScrollView;

public final class DialogOkCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MaxHeightScrollView svMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageSub;

  @NonNull
  public final TextView tvTitle;

  private DialogOkCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull LinearLayout llContent,
      @NonNull MaxHeightScrollView svMessage, @NonNull TextView tvMessage,
      @NonNull TextView tvMessageSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.llContent = llContent;
    this.svMessage = svMessage;
    this.tvMessage = tvMessage;
    this.tvMessageSub = tvMessageSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater build layout params for it. Attaching happens below,
    // so attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ok_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkCancelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break exits this block with id still holding the lookup that failed, which skips the
    // constructor and reaches the throw after the block.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.svMessage;
      // The generic findViewById casts to MaxHeightScrollView, so a view of another class under
      // this ID throws ClassCastException rather than the missing-view error.
      MaxHeightScrollView svMessage = rootView.findViewById(id);
      if (svMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageSub;
      TextView tvMessageSub = rootView.findViewById(id);
      if (tvMessageSub == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so the root must itself be a
      // LinearLayout or this throws ClassCastException.
      return new DialogOkCancelBinding((LinearLayout) rootView, btnCancel, btnOk, llContent,
          svMessage, tvMessage, tvMessageSub, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing title yields a message
    // ending in ":id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
