/*
 * Inflates or wraps the floating live view content and hands back typed references to its close
 * button, top bar, media view, camera-name text and BpmView. Both inflate overloads pass through
 * bind. It checks the five children in a fixed order and throws, naming the first absent one, so a
 * returned binding never holds a null field. The root must be a ConstraintLayout.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.libsdk.mediaplayer.MediaView;
import com.zennedex.egloo.libwidget.babymode.bpm.BpmView;

public final class FloatingLiveViewContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final MediaView tmvVideo;

  @NonNull
  public final TextView tvCamName;

  @NonNull
  public final BpmView vBpm;

  /**
   * Private, so bind is the only caller, and it passes only arguments that have passed their null
   * checks.
   */
  private FloatingLiveViewContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibtnClose, @NonNull LinearLayout llTopBar,
      @NonNull MediaView tmvVideo, @NonNull TextView tvCamName, @NonNull BpmView vBpm) {
    this.rootView = rootView;
    this.ibtnClose = ibtnClose;
    this.llTopBar = llTopBar;
    this.tmvVideo = tmvVideo;
    this.tvCamName = tvCamName;
    this.vBpm = vBpm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingLiveViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingLiveViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root. parent, when
    // given, only supplies LayoutParams, and it must be non-null if attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(R.layout.floating_live_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingLiveViewContentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.ibtn_close;
      ImageButton ibtnClose = rootView.findViewById(id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = rootView.findViewById(id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.tmv_video;
      MediaView tmvVideo = rootView.findViewById(id);
      if (tmvVideo == null) {
        break missingId;
      }

      id = R.id.tv_cam_name;
      TextView tvCamName = rootView.findViewById(id);
      if (tvCamName == null) {
        break missingId;
      }

      // This ID is camelCase (vBpm), unlike the snake_case IDs above, so the layout must declare
      // it exactly as written.
      id = R.id.vBpm;
      BpmView vBpm = rootView.findViewById(id);
      if (vBpm == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here only when every child is present.
      return new FloatingLiveViewContentBinding((ConstraintLayout) rootView, ibtnClose, llTopBar,
          tmvVideo, tvCamName, vBpm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
