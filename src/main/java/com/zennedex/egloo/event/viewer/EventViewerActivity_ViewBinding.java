/*
 * Binds the activity's four views, searching from its window's decor view, and sends clicks on the
 * action bar start button to onBackBtnClicked through a debounced listener. unbind nulls those
 * fields and detaches the listener, and it throws if it is called a second time.
 */
package com.zennedex.egloo.event.viewer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class EventViewerActivity_ViewBinding implements Unbinder {
  private EventViewerActivity target;

  /**
   * Kept only so that unbind can detach the button's listener.
   */
  private View ibtnActionbarStart;

  public EventViewerActivity_ViewBinding(EventViewerActivity target) {
    // Views are searched from the window's decor view, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public EventViewerActivity_ViewBinding(final EventViewerActivity target, View source) {
    this.target = target;
    // Butterknife fails when an id is missing from source or has a different type, and it quotes
    // the field name in the error.
    target.mClMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'mClMain'", ConstraintLayout.class);
    target.mAcMain = Utils.findRequiredViewAsType(source, R.id.ac_main, "field 'mAcMain'", FrameLayout.class);
    target.mTvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvActionbarTitle'", TextView.class);
    target.mCvEventViewer = Utils.findRequiredViewAsType(source, R.id.cv_event_viewer, "field 'mCvEventViewer'", EventViewerView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_actionbar_start, "method 'onBackBtnClicked'");
    ibtnActionbarStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EventViewerActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mClMain = null;
    target.mAcMain = null;
    target.mTvActionbarTitle = null;
    target.mCvEventViewer = null;

    ibtnActionbarStart.setOnClickListener(null);
    ibtnActionbarStart = null;
  }
}
