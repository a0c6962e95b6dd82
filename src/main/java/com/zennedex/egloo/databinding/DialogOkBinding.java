/*
 * Wraps R.layout.dialog_ok with references to its LinearLayout root, a nested LinearLayout, a
 * MaxHeightScrollView and three TextViews. inflate builds the tree, and bind confirms each of the
 * five children by id before the private constructor stores them. The fields are therefore set
 * once and never null.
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

public final class DialogOkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is typed as TextView rather than Button, so bind accepts any TextView subclass under
   * btnOk.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Declared as MaxHeightScrollView, so bind requires the view under svMessage to be that class or
   * a subclass.
   */
  @NonNull
  public final MaxHeightScrollView svMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogOkBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull LinearLayout llContent, @NonNull MaxHeightScrollView svMessage,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llContent = llContent;
    this.svMessage = svMessage;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false the inflater returns the dialog_ok root itself; the optional addView below
    // is the only way it joins parent.
    View root = inflater.inflate(R.layout.dialog_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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
      // Assigning to MaxHeightScrollView casts the found view. A view of another class with this
      // id throws ClassCastException instead of reaching the missing-id report.
      MaxHeightScrollView svMessage = rootView.findViewById(id);
      if (svMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogOkBinding((LinearLayout) rootView, btnOk, llContent, svMessage, tvMessage,
          tvTitle);
    }
    // All five lookups feed this one exit. For a layout lacking only tvTitle, id is R.id.tvTitle
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
