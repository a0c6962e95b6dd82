/*
 * Holds typed references to one event row's thumbnail image, loading image, time and type texts,
 * and no-thumbnail text. The inflate overloads inflate the row layout and hand the root to bind.
 * bind finds all five children in a fixed order and builds the holder only when each one exists;
 * otherwise it throws with the first missing id's resource name.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class EventListEventRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivThumbnailLoading;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvEventType;

  @NonNull
  public final TextView tvNoThumbnail;

  private EventListEventRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThumbnail, @NonNull ImageView ivThumbnailLoading,
      @NonNull TextView tvEventTime, @NonNull TextView tvEventType,
      @NonNull TextView tvNoThumbnail) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.ivThumbnailLoading = ivThumbnailLoading;
    this.tvEventTime = tvEventTime;
    this.tvEventType = tvEventType;
    this.tvNoThumbnail = tvNoThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListEventRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row root has no list-supplied layout params. An adapter normally passes
    // its parent through the three-argument overload instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListEventRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent but not attaching lets the row be sized for that container while leaving
    // the container to add it. For example, a list view adds it itself, so attachToParent should
    // then be false.
    View root = inflater.inflate(R.layout.event_list_event_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListEventRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is iv_thumbnail, iv_thumbnail_loading, tv_event_time, tv_event_type,
    // tv_no_thumbnail. A row missing only the last two reports tv_event_type.
    missingId: {
      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail_loading;
      ImageView ivThumbnailLoading = rootView.findViewById(id);
      if (ivThumbnailLoading == null) {
        break missingId;
      }

      id = R.id.tv_event_time;
      TextView tvEventTime = rootView.findViewById(id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tv_event_type;
      TextView tvEventType = rootView.findViewById(id);
      if (tvEventType == null) {
        break missingId;
      }

      id = R.id.tv_no_thumbnail;
      TextView tvNoThumbnail = rootView.findViewById(id);
      if (tvNoThumbnail == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout.
      return new EventListEventRowBinding((ConstraintLayout) rootView, ivThumbnail,
          ivThumbnailLoading, tvEventTime, tvEventType, tvNoThumbnail);
    }
    // The id kept from the last assignment is turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
