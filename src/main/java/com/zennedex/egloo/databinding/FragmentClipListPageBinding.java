/*
 * Inflates or wraps the clip list page layout and exposes its ListView and no-data text. bind
 * looks up lv_clip_list then tv_no_data under the root and throws a NullPointerException naming
 * the first one missing. It casts the root to LinearLayout only after both are found, so a
 * returned binding has no null field.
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

public final class FragmentClipListPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvClipList;

  @NonNull
  public final TextView tvNoData;

  private FragmentClipListPageBinding(@NonNull LinearLayout rootView, @NonNull ListView lvClipList,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.lvClipList = lvClipList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClipListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached, with no container to
    // derive LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClipListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_clip_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClipListPageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.lv_clip_list;
      // Typed as ListView, so a view with this ID but another class fails the implicit cast with
      // ClassCastException instead of reaching the missing-view message.
      ListView lvClipList = rootView.findViewById(id);
      if (lvClipList == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentClipListPageBinding((LinearLayout) rootView, lvClipList, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
