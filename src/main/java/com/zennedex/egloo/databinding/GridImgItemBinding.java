/*
 * Binds the layout grid_img_item, whose root is a FrameLayout, to two ImageViews, a LinearLayout
 * and a TextView. inflate turns the layout into a view tree and passes the root to bind. bind
 * resolves the four ids in order and fails with a NullPointerException naming the first one
 * missing. On success it builds an immutable holder whose getRoot returns the FrameLayout.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class GridImgItemBinding implements ViewBinding {
  /**
   * Typed FrameLayout, unlike the LinearLayout roots of the other bindings. getRoot narrows its
   * return to FrameLayout to match.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivLoadingBar;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final TextView tvRetry;

  private GridImgItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFace,
      @NonNull ImageView ivLoadingBar, @NonNull LinearLayout llFail, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.ivFace = ivFace;
    this.ivLoadingBar = ivLoadingBar;
    this.llFail = llFail;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching makes the root's layout parameters fit the
    // parent, and the root itself comes back. addView then attaches it if asked.
    View root = inflater.inflate(R.layout.grid_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridImgItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Checks run ivFace, ivLoadingBar, llFail, tvRetry. If iv_loading_bar and tv_retry are both
      // absent, the exception names iv_loading_bar.
      id = R.id.iv_face;
      ImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_loading_bar;
      ImageView ivLoadingBar = rootView.findViewById(id);
      if (ivLoadingBar == null) {
        break missingId;
      }

      id = R.id.ll_fail;
      LinearLayout llFail = rootView.findViewById(id);
      if (llFail == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout, for instance
      // when bind is given a child view instead of the root.
      return new GridImgItemBinding((FrameLayout) rootView, ivFace, ivLoadingBar, llFail, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
