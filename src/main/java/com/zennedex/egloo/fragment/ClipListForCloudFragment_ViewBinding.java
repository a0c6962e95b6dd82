/*
 * Binds the clip ListView and the no-data text of ClipListForCloudFragment, and sends item clicks
 * to its OnClipItemClick with the tapped position. unbind clears both fields and the item
 * listener, and a second unbind throws because target has already been cleared.
 */
package com.zennedex.egloo.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class ClipListForCloudFragment_ViewBinding implements Unbinder {
  private ClipListForCloudFragment target;

  private View clipListClickView;

  public ClipListForCloudFragment_ViewBinding(final ClipListForCloudFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_clip_list, "field 'mLvClipList' and method 'OnClipItemClick'");
    target.mLvClipList = Utils.castView(view, R.id.lv_clip_list, "field 'mLvClipList'", ListView.class);
    clipListClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on. The row view and row id are dropped, so the fragment
        // looks the clip up by index.
        target.OnClipItemClick(p2);
      }
    });
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    ClipListForCloudFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvClipList = null;
    target.mTvNoData = null;

    ((AdapterView<?>) clipListClickView).setOnItemClickListener(null);
    clipListClickView = null;
  }
}
