/*
 * Wraps the item_evenplayer_thumnail layout: inflate inflates it without attaching and passes the
 * root to bind, which collects a loading indicator, a thumbnail image and a notice text by ID. The
 * root FrameLayout itself is exposed as flMain, so flMain and getRoot() return the same object. If
 * any required view is missing, bind throws a NullPointerException naming that view's resource.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ItemEvenplayerThumnailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView; it is taken directly from the root, not found with
   * findViewById.
   */
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView ivLoadingIndicator;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvNotice;

  private ItemEvenplayerThumnailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMain, @NonNull ImageView ivLoadingIndicator,
      @NonNull ImageView ivThumbnail, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.ivLoadingIndicator = ivLoadingIndicator;
    this.ivThumbnail = ivThumbnail;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvenplayerThumnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvenplayerThumnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own FrameLayout root because attachToRoot is false; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.item_evenplayer_thumnail, parent, false);
    // addView runs only on request and requires a non-null parent; the one-argument overload never
    // asks for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvenplayerThumnailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing-ID check.
      FrameLayout flMain = (FrameLayout) rootView;

      // id is updated before each lookup, so a break leaves it on the view that was not found,
      // which the message then names.
      id = R.id.iv_loading_indicator;
      ImageView ivLoadingIndicator = rootView.findViewById(id);
      if (ivLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      // The same root is passed twice, once as the binding root and once as flMain.
      return new ItemEvenplayerThumnailBinding((FrameLayout) rootView, flMain, ivLoadingIndicator,
          ivThumbnail, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
