/*
 * Connects HioneManualActivity to its layout. The constructor finds the title text view, the
 * content view and the back button by id inside the given root, and wires the button to
 * onBackBtnClicked. unbind reverses all of it.
 */
package com.zennedex.egloo.attachment.doorlock.hione.add.manual;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class HioneManualActivity_ViewBinding implements Unbinder {
  private HioneManualActivity target;

  private View view2131362312;

  public HioneManualActivity_ViewBinding(HioneManualActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public HioneManualActivity_ViewBinding(final HioneManualActivity target, View source) {
    this.target = target;

    View view;
    target.mTvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvActionbarTitle'", TextView.class);
    target.mCvHioneManual = Utils.findRequiredViewAsType(source, R.id.cv_hione_manual, "field 'mCvHioneManual'", HioneManualView.class);
    // The button is kept in a field so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.ibtn_actionbar_start, "method 'onBackBtnClicked'");
    view2131362312 = view;
    // The debouncing listener drops clicks that come in quick succession, so one tap closes the
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HioneManualActivity target = this.target;
    // A second unbind call fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvActionbarTitle = null;
    target.mCvHioneManual = null;

    view2131362312.setOnClickListener(null);
    view2131362312 = null;
  }
}
