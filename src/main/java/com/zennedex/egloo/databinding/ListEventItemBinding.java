/*
 * Binds the list_event_item row, a ConstraintLayout root with an expand image button, two image
 * views, a LinearLayout and four text views, to typed fields. inflate creates the row and passes
 * it to bind, which looks up eight IDs in a fixed order and builds the binding only if every
 * lookup succeeds. A failed lookup ends bind with a NullPointerException naming that ID, so
 * callers either get a binding with all fields set or no binding at all.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ListEventItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibtnExpansion;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivUnderThumbnail;

  @NonNull
  public final LinearLayout llUnderThumbnail;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvEventType;

  @NonNull
  public final TextView tvThumbnail;

  @NonNull
  public final TextView tvUnderThumbnail;

  private ListEventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibtnExpansion, @NonNull ImageView ivThumbnail,
      @NonNull ImageView ivUnderThumbnail, @NonNull LinearLayout llUnderThumbnail,
      @NonNull TextView tvEventTime, @NonNull TextView tvEventType, @NonNull TextView tvThumbnail,
      @NonNull TextView tvUnderThumbnail) {
    this.rootView = rootView;
    this.ibtnExpansion = ibtnExpansion;
    this.ivThumbnail = ivThumbnail;
    this.ivUnderThumbnail = ivUnderThumbnail;
    this.llUnderThumbnail = llUnderThumbnail;
    this.tvEventTime = tvEventTime;
    this.tvEventType = tvEventType;
    this.tvThumbnail = tvThumbnail;
    this.tvUnderThumbnail = tvUnderThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; the row is attached by hand below, so the return value is
    // always the row and a null parent must pair with attachToParent false.
    View root = inflater.inflate(R.layout.list_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEventItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the failing view; for example a
    // missing iv_under_thumbnail ends the search before ll_under_thumbnail and the text views.
    int id;
    missingId: {
      id = R.id.ibtn_expansion;
      ImageButton ibtnExpansion = rootView.findViewById(id);
      if (ibtnExpansion == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_under_thumbnail;
      ImageView ivUnderThumbnail = rootView.findViewById(id);
      if (ivUnderThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_under_thumbnail;
      LinearLayout llUnderThumbnail = rootView.findViewById(id);
      if (llUnderThumbnail == null) {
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

      id = R.id.tv_thumbnail;
      TextView tvThumbnail = rootView.findViewById(id);
      if (tvThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_under_thumbnail;
      TextView tvUnderThumbnail = rootView.findViewById(id);
      if (tvUnderThumbnail == null) {
        break missingId;
      }

      // All eight views were found by this point; the cast to ConstraintLayout throws
      // ClassCastException if the layout root is another type.
      return new ListEventItemBinding((ConstraintLayout) rootView, ibtnExpansion, ivThumbnail,
          ivUnderThumbnail, llUnderThumbnail, tvEventTime, tvEventType, tvThumbnail,
          tvUnderThumbnail);
    }
    // getResourceName maps the numeric ID to its package:type/entry name so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
