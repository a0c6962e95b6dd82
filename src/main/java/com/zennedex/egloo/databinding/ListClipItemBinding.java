/*
 * Binds the list_clip_item row, a LinearLayout root with an image button, an image view, a
 * FrameLayout and six text views, to typed fields. inflate creates the row and hands it to bind,
 * which walks nine ID lookups in a fixed order and builds the binding only if all succeed. If any
 * lookup fails, bind throws a NullPointerException naming that ID rather than returning a partly
 * filled binding, so every public field is non-null on a returned object.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ListClipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtnDownload;

  @NonNull
  public final ImageView ivSnapshot;

  /**
   * Typed FrameLayout and read from the ID ll_snaphot in bind, so the field and the layout ID must
   * stay in step if either is renamed.
   */
  @NonNull
  public final FrameLayout llSnaphot;

  @NonNull
  public final TextView tvClipDesc;

  @NonNull
  public final TextView tvClipTime;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSnapshot;

  private ListClipItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibtnDownload,
      @NonNull ImageView ivSnapshot, @NonNull FrameLayout llSnaphot, @NonNull TextView tvClipDesc,
      @NonNull TextView tvClipTime, @NonNull TextView tvDownload, @NonNull TextView tvDuration,
      @NonNull TextView tvEndTime, @NonNull TextView tvSnapshot) {
    this.rootView = rootView;
    this.ibtnDownload = ibtnDownload;
    this.ivSnapshot = ivSnapshot;
    this.llSnaphot = llSnaphot;
    this.tvClipDesc = tvClipDesc;
    this.tvClipTime = tvClipTime;
    this.tvDownload = tvDownload;
    this.tvDuration = tvDuration;
    this.tvEndTime = tvEndTime;
    this.tvSnapshot = tvSnapshot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListClipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListClipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; with attach false the inflater returns the row, and
    // addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_clip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListClipItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the first ID that was not found; for
    // example a missing tv_duration stops the search before tv_end_time and tv_snapshot.
    int id;
    missingId: {
      id = R.id.ibtn_download;
      ImageButton ibtnDownload = rootView.findViewById(id);
      if (ibtnDownload == null) {
        break missingId;
      }

      id = R.id.iv_snapshot;
      ImageView ivSnapshot = rootView.findViewById(id);
      if (ivSnapshot == null) {
        break missingId;
      }

      id = R.id.ll_snaphot;
      FrameLayout llSnaphot = rootView.findViewById(id);
      if (llSnaphot == null) {
        break missingId;
      }

      id = R.id.tv_clip_desc;
      TextView tvClipDesc = rootView.findViewById(id);
      if (tvClipDesc == null) {
        break missingId;
      }

      id = R.id.tv_clip_time;
      TextView tvClipTime = rootView.findViewById(id);
      if (tvClipTime == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_snapshot;
      TextView tvSnapshot = rootView.findViewById(id);
      if (tvSnapshot == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ListClipItemBinding((LinearLayout) rootView, ibtnDownload, ivSnapshot, llSnaphot,
          tvClipDesc, tvClipTime, tvDownload, tvDuration, tvEndTime, tvSnapshot);
    }
    // Converts the failing numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
