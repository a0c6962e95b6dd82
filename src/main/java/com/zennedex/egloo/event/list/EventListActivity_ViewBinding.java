/*
 * Links EventListActivity to its layout. It assigns the title, end-button and event-list fields
 * from the view tree and attaches debounced click listeners that call the activity's back and menu
 * handlers. It keeps the clicked views so unbind can later detach the listeners and clear the
 * fields.
 */
package com.zennedex.egloo.event.list;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class EventListActivity_ViewBinding implements Unbinder {
  private EventListActivity target;

  private View viewIbtnActionbarEnd;
  private View viewIbtnActionbarStart;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public EventListActivity_ViewBinding(EventListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventListActivity_ViewBinding(final EventListActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is absent or the view has another type, so a layout
    // change fails at bind time.
    target.mTvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvActionbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_actionbar_end, "field 'mIbtnActionbarEnd' and method 'onSelectTypeMenuBtnClicked'");
    target.mIbtnActionbarEnd = Utils.castView(view, R.id.ibtn_actionbar_end, "field 'mIbtnActionbarEnd'", ImageButton.class);
    viewIbtnActionbarEnd = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so a double
    // tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTypeMenuBtnClicked();
      }
    });
    target.mCvEventList = Utils.findRequiredViewAsType(source, R.id.cv_event_list, "field 'mCvEventList'", EventListView.class);
    // The start button has no field; it is looked up only to attach the back handler.
    view = Utils.findRequiredView(source, R.id.ibtn_actionbar_start, "method 'onBackBtnClicked'");
    viewIbtnActionbarStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EventListActivity target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvActionbarTitle = null;
    target.mIbtnActionbarEnd = null;
    target.mCvEventList = null;

    viewIbtnActionbarEnd.setOnClickListener(null);
    viewIbtnActionbarEnd = null;
    viewIbtnActionbarStart.setOnClickListener(null);
    viewIbtnActionbarStart = null;
  }
}
