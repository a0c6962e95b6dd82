/*
 * ButterKnife-style binding for SecurityListAdapter.ViewHolder. The constructor finds the text
 * view and the three icon buttons in the row view. It sends each button's debounced clicks to
 * viewHolderClickControl, and fills ibtnIconArr in the order icon 1, 2, 3, so index 0 is
 * btn_icon_1. unbind clears the holder fields and the click listeners so the holder no longer
 * holds on to the row.
 */
package com.zennedex.egloo.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class SecurityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecurityListAdapter.ViewHolder target;

  private View viewIcon1;

  private View viewIcon2;

  private View viewIcon3;

  public SecurityListAdapter$ViewHolder_ViewBinding(final SecurityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if an id is missing from the layout, so a
    // bound holder always has all four views.
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tvMain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_icon_1, "method 'viewHolderClickControl'");
    viewIcon1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewHolderClickControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_icon_2, "method 'viewHolderClickControl'");
    viewIcon2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewHolderClickControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_icon_3, "method 'viewHolderClickControl'");
    viewIcon3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewHolderClickControl(p0);
      }
    });
    target.ibtnIconArr = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.btn_icon_1, "field 'ibtnIconArr'", ImageButton.class), Utils.findRequiredViewAsType(source, R.id.btn_icon_2, "field 'ibtnIconArr'", ImageButton.class), Utils.findRequiredViewAsType(source, R.id.btn_icon_3, "field 'ibtnIconArr'", ImageButton.class));
  }

  /**
   * Can be called only once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    SecurityListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMain = null;
    target.ibtnIconArr = null;

    viewIcon1.setOnClickListener(null);
    viewIcon1 = null;
    viewIcon2.setOnClickListener(null);
    viewIcon2 = null;
    viewIcon3.setOnClickListener(null);
    viewIcon3 = null;
  }
}
