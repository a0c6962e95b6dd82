/*
 * Wires SecurityAllowTabMenuFragment's views for ButterKnife. The constructor finds the title, the
 * tab host and the three device list views in the source view and stores them on the target. It
 * also hooks the action bar start button to backButtonClickControl. unbind reverses all of this
 * and may run only once, since a second call finds target null and throws.
 */
package com.zennedex.egloo.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class SecurityAllowTabMenuFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; null afterwards marks the binding as cleared.
   */
  private SecurityAllowTabMenuFragment target;

  /**
   * Keeps the start button so unbind can detach its listener.
   */
  private View view2131362312;

  public SecurityAllowTabMenuFragment_ViewBinding(final SecurityAllowTabMenuFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mThMenu = Utils.findRequiredViewAsType(source, R.id.th_menu, "field 'mThMenu'", TabHost.class);
    target.mLvApprovedDevice = Utils.findRequiredViewAsType(source, R.id.lv_approved_device, "field 'mLvApprovedDevice'", ListView.class);
    target.mLvRequestDevice = Utils.findRequiredViewAsType(source, R.id.lv_request_device, "field 'mLvRequestDevice'", ListView.class);
    target.mLvBlockDevice = Utils.findRequiredViewAsType(source, R.id.lv_block_device, "field 'mLvBlockDevice'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_actionbar_start, "method 'backButtonClickControl'");
    view2131362312 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls
    // backButtonClickControl once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClickControl();
      }
    });
  }

  @Override
  public void unbind() {
    SecurityAllowTabMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mThMenu = null;
    target.mLvApprovedDevice = null;
    target.mLvRequestDevice = null;
    target.mLvBlockDevice = null;

    view2131362312.setOnClickListener(null);
    view2131362312 = null;
  }
}
