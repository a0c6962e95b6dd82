/*
 * Connects SetupAppSnapshotActivity to its layout. The constructor finds the title, the content
 * view and the save button under a root view and stores them in the activity's fields. It then
 * routes clicks on the save and back buttons to the activity's handlers. unbind undoes this by
 * clearing the fields and detaching both listeners, and it may run only once per binding.
 */
package com.zennedex.egloo.setup.app.snapshot;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class SetupAppSnapshotActivity_ViewBinding implements Unbinder {
  private SetupAppSnapshotActivity target;

  private View viewActionbarEnd;

  private View viewActionbarStart;

  @UiThread
  public SetupAppSnapshotActivity_ViewBinding(SetupAppSnapshotActivity target) {
    // The window's decor view serves as the root that the view ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupAppSnapshotActivity_ViewBinding(final SetupAppSnapshotActivity target,
      View source) {
    this.target = target;

    target.mTvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvActionbarTitle'", TextView.class);
    target.mCvSetupSnapshot = Utils.findRequiredViewAsType(source, R.id.cv_setup_app_snapshot, "field 'mCvSetupSnapshot'", SetupAppSnapshotView.class);
    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method it serves in that error.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_end, "field 'mTvActionbarEnd' and method 'onSaveBtnViewClicked'");
    target.mTvActionbarEnd = Utils.castView(view, R.id.tv_actionbar_end, "field 'mTvActionbarEnd'", TextView.class);
    // The view is kept so that unbind can later remove its click listener.
    viewActionbarEnd = view;
    // DebouncingOnClickListener forwards a click only through doClick, which calls the activity's
    // save handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveBtnViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_actionbar_start, "method 'onBackBtnViewClicked'");
    viewActionbarStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupAppSnapshotActivity target = this.target;
    // target is nulled below, so a second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvActionbarTitle = null;
    target.mCvSetupSnapshot = null;
    target.mTvActionbarEnd = null;

    viewActionbarEnd.setOnClickListener(null);
    viewActionbarEnd = null;
    viewActionbarStart.setOnClickListener(null);
    viewActionbarStart = null;
  }
}
