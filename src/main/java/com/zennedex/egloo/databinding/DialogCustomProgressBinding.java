/*
 * Gives typed access to the dialog_custom_progress layout, whose root is a ConstraintLayout
 * holding an image, a LinearLayout and a notice TextView. Inflate builds the layout and defers to
 * bind. Bind finds the three children by id and throws, naming the first one that is absent.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class DialogCustomProgressBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot callers receive that type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llBackboard;

  @NonNull
  public final TextView tvNotice;

  private DialogCustomProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoading, @NonNull LinearLayout llBackboard, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.llBackboard = llBackboard;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout here. A non-null parent only contributes layout
    // params, and attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.dialog_custom_progress, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomProgressBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Breaking out skips the constructor with id left at the failed lookup. If iv_loading is
    // absent, the message names iv_loading's resource even when the others are missing too.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_backboard;
      LinearLayout llBackboard = rootView.findViewById(id);
      if (llBackboard == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new DialogCustomProgressBinding((ConstraintLayout) rootView, ivLoading, llBackboard,
          tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
