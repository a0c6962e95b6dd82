// Generated code from Butter Knife. Do not modify!
package com.zennedex.egloo.event.list;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zennedex.egloo.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Holds the view holder from construction until unbind, which clears it so that unbind can succeed
 * only once.
 */
public class EventListView$TimeArrayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventListView.TimeArrayAdapter.ViewHolder target;

  @UiThread
  public EventListView$TimeArrayAdapter$ViewHolder_ViewBinding(
      EventListView.TimeArrayAdapter.ViewHolder target, View source) {
    this.target = target;

    // If source has no view with this id, or that view is not a TextView, this throws an exception
    // that names the field.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListView.TimeArrayAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference lets the holder stop keeping the view alive.
    target.mTvTime = null;
  }
}
