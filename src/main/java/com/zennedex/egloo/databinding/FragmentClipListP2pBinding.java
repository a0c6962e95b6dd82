/*
 * Inflates or wraps the fragment_clip_list_p2p layout, exposing its clip ListView, date text and
 * no-data text. bind finds the three children under the root in order and throws a
 * NullPointerException naming the first one missing. Only then is the root cast to LinearLayout
 * and the binding built, so each field of a returned binding is non-null.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class FragmentClipListP2pBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvClip;

  @NonNull
  public final TextView tvClipDate;

  @NonNull
  public final TextView tvNoData;

  private FragmentClipListP2pBinding(@NonNull LinearLayout rootView, @NonNull ListView lvClip,
      @NonNull TextView tvClipDate, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.lvClip = lvClip;
    this.tvClipDate = tvClipDate;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClipListP2pBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClipListP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams because attachToRoot is false; when attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_clip_list_p2p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClipListP2pBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.lv_clip;
      // Typed as ListView, so a view with this ID but another class fails the implicit cast with
      // ClassCastException instead of reaching the missing-view message.
      ListView lvClip = rootView.findViewById(id);
      if (lvClip == null) {
        break missingId;
      }

      id = R.id.tv_clip_date;
      TextView tvClipDate = rootView.findViewById(id);
      if (tvClipDate == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentClipListP2pBinding((LinearLayout) rootView, lvClip, tvClipDate, tvNoData);
    }
    // Example: if tv_clip_date is absent, id holds R.id.tv_clip_date when the block is left and
    // the exception names that entry, even if tv_no_data is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
