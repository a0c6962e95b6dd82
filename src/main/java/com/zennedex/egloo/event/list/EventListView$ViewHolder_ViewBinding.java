// Generated code from Butter Knife. Do not modify!
package com.zennedex.egloo.event.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zennedex.egloo.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills five view fields of an event list row holder from the inflated row view, and unbind nulls
 * them again.
 */
public class EventListView$ViewHolder_ViewBinding implements Unbinder {
  private EventListView.ViewHolder target;

  @UiThread
  public EventListView$ViewHolder_ViewBinding(EventListView.ViewHolder target, View source) {
    this.target = target;

    // Each required view must exist in source with the stated type, or construction throws an
    // exception naming the field.
    target.mIvThumbnailLoading = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail_loading, "field 'mIvThumbnailLoading'", ImageView.class);
    target.mTvNoThumbnail = Utils.findRequiredViewAsType(source, R.id.tv_no_thumbnail, "field 'mTvNoThumbnail'", TextView.class);
    target.mIvThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'mIvThumbnail'", ImageView.class);
    target.mTvEventType = Utils.findRequiredViewAsType(source, R.id.tv_event_type, "field 'mTvEventType'", TextView.class);
    target.mTvEventTime = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'mTvEventTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListView.ViewHolder target = this.target;
    // The target is cleared before its fields, so a repeated unbind fails here with "Bindings
    // already cleared." and does not touch the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here; a new bound field needs a matching
    // line in both places.
    target.mIvThumbnailLoading = null;
    target.mTvNoThumbnail = null;
    target.mIvThumbnail = null;
    target.mTvEventType = null;
    target.mTvEventTime = null;
  }
}
