// Generated code from Butter Knife. Do not modify!
package com.zennedex.egloo.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zennedex.egloo.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SelectAuthDialog. The title, close and OK buttons become fields, with no listener attached
 * here. Each of the four checkboxes gets a debounced listener that calls onClickControl with the
 * clicked box, and all four are also gathered into mChkAuthArr.
 */
public class SelectAuthDialog_ViewBinding implements Unbinder {
  private SelectAuthDialog target;

  /**
   * These four holders keep the checkbox views only so unbind can detach their listeners.
   */
  private View view7f0d0355;

  private View view7f0d0353;

  private View view7f0d0352;

  private View view7f0d0354;

  @UiThread
  public SelectAuthDialog_ViewBinding(SelectAuthDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAuthDialog_ViewBinding(final SelectAuthDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'mTvTitle'", TextView.class);
    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.button_close, "field 'mBtnClose'", Button.class);
    target.mBtnOK = Utils.findRequiredViewAsType(source, R.id.button_ok, "field 'mBtnOK'", Button.class);
    // Each box is looked up here for its listener and again below for the array; both lookups find
    // the same view by id.
    view = Utils.findRequiredView(source, R.id.checkbox_none, "method 'onClickControl'");
    view7f0d0355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four boxes share onClickControl, so it must tell them apart by the view it is
        // passed.
        target.onClickControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_guest, "method 'onClickControl'");
    view7f0d0353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_family, "method 'onClickControl'");
    view7f0d0352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_live_only, "method 'onClickControl'");
    view7f0d0354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControl(p0);
      }
    });
    // The order is fixed here: none, guest, family, live only, so index 0 is the none box and
    // index 3 the live only box. Each element comes from a required lookup that throws when
    // absent, so no null is left to filter and the array always has four entries.
    target.mChkAuthArr = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.checkbox_none, "field 'mChkAuthArr'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkbox_guest, "field 'mChkAuthArr'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkbox_family, "field 'mChkAuthArr'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.checkbox_live_only, "field 'mChkAuthArr'", CheckBox.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAuthDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnClose = null;
    target.mBtnOK = null;
    target.mChkAuthArr = null;

    // Detaches each checkbox listener before dropping the reference.
    view7f0d0355.setOnClickListener(null);
    view7f0d0355 = null;
    view7f0d0353.setOnClickListener(null);
    view7f0d0353 = null;
    view7f0d0352.setOnClickListener(null);
    view7f0d0352 = null;
    view7f0d0354.setOnClickListener(null);
    view7f0d0354 = null;
  }
}
