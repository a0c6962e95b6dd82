/*
 * Inflates dialog_ok_cancel_scroll and holds typed references to eight of its views, including the
 * llSelectArea container. Callers get an instance only from bind, either directly or through one
 * of the inflate overloads. bind checks every view in declaration order and throws a
 * NullPointerException naming the first absent ID, so a returned instance never has a null field.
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

public final class DialogOkCancelScrollBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is the top of the inflated hierarchy or whatever view the
   * caller passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSelectArea;

  @NonNull
  public final MaxHeightScrollView svMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageSub;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private DialogOkCancelScrollBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull LinearLayout llContent, @NonNull LinearLayout llSelectArea,
      @NonNull MaxHeightScrollView svMessage, @NonNull TextView tvMessage,
      @NonNull TextView tvMessageSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.llContent = llContent;
    this.llSelectArea = llSelectArea;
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
  public static DialogOkCancelScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkCancelScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ok_cancel_scroll, parent, false);
    if (attachToParent) {
      // Attaching is a separate step because the inflation above always passes false. parent must
      // be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkCancelScrollBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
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

      // This is checked between llContent and svMessage, so if both it and svMessage are absent
      // the error names llSelectArea, the earlier of the two.
      id = R.id.llSelectArea;
      LinearLayout llSelectArea = rootView.findViewById(id);
      if (llSelectArea == null) {
        break missingId;
      }

      id = R.id.svMessage;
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

      // This is reached only when none of the eight lookups broke out. The LinearLayout cast
      // throws ClassCastException if the root is another view type.
      return new DialogOkCancelScrollBinding((LinearLayout) rootView, btnCancel, btnOk, llContent,
          llSelectArea, svMessage, tvMessage, tvMessageSub, tvTitle);
    }
    // id still holds the failed lookup, so the message names the first missing view. For example,
    // when btnCancel was found but btnOk was not, the message ends in ":id/btnOk".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
