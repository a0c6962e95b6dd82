/*
 * Binds a schedule row's view holder to its row layout. The constructor finds the icon, the
 * duration text and the edit and delete buttons in the source view and stores them in the holder's
 * fields. It also attaches debounced click listeners to the two buttons, which forward to the
 * holder's edit and delete handlers. unbind nulls the holder's fields, detaches both listeners and
 * drops the kept buttons, and a second call throws IllegalStateException.
 */
package com.zennedex.egloo.setup.device.schedule;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class SetupDeviceScheduleView$SelectScheduleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null also tells a later unbind call that the bindings are
   * already cleared.
   */
  private SetupDeviceScheduleView.SelectScheduleListAdapter.ViewHolder target;

  /**
   * Keeps the edit button so unbind can remove its click listener.
   */
  private View view2131362318;

  /**
   * Keeps the delete button so unbind can remove its click listener.
   */
  private View view2131362316;

  public SetupDeviceScheduleView$SelectScheduleListAdapter$ViewHolder_ViewBinding(final SetupDeviceScheduleView.SelectScheduleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    // The description string names both the field and the method, so a failed lookup can report
    // what needed this view.
    view = Utils.findRequiredView(source, R.id.ibtn_edit, "field 'mIbtnEdit' and method 'onEditBtnViewClicked'");
    target.mIbtnEdit = Utils.castView(view, R.id.ibtn_edit, "field 'mIbtnEdit'", ImageButton.class);
    view2131362318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditBtnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_delete, "field 'mIbtnDelete' and method 'onDeleteBtnViewClicked'");
    target.mIbtnDelete = Utils.castView(view, R.id.ibtn_delete, "field 'mIbtnDelete'", ImageButton.class);
    view2131362316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteBtnViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetupDeviceScheduleView.SelectScheduleListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvDuration = null;
    target.mIbtnEdit = null;
    target.mIbtnDelete = null;

    view2131362318.setOnClickListener(null);
    view2131362318 = null;
    view2131362316.setOnClickListener(null);
    view2131362316 = null;
  }
}
