/*
 * Connects SecuritySetupActivity to its layout: the constructor finds nine views into the
 * activity's fields and attaches debouncing click listeners that route each tap to one of three
 * handlers. The three rows, the login history row and the allowed-device list button go to
 * onMasterViewClickControl, the change-master button goes to onSubViewClickControl, and the back
 * and save buttons go to onTitleClickControl. Every view that gets a listener is kept in its own
 * field, so that unbind, which may run only once, can detach the listeners and clear the
 * activity's references.
 */
package com.zennedex.egloo.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class SecuritySetupActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SecuritySetupActivity target;

  private View view7f0a0415;

  private View view7f0a0210;

  private View view7f0a0371;

  private View view7f0a0373;

  private View view7f0a0372;

  private View view7f0a0375;

  private View view7f0a00a9;

  private View view7f0a004b;

  /**
   * Uses the decor view, so the activity's content view must already be set.
   */
  public SecuritySetupActivity_ViewBinding(SecuritySetupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecuritySetupActivity_ViewBinding(final SecuritySetupActivity target, View source) {
    this.target = target;

    View view;
    // Master-only and sub-only views are all looked up as required. The layout must therefore
    // contain both sections even though one is hidden at runtime, and a missing id throws with the
    // named field in its message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.textView_titlebar_subject, "field 'mTvTitle'", TextView.class);
    // The save text view is both a bound field and a click target: it is found once, cast to
    // TextView, and given the title click handler.
    view = Utils.findRequiredView(source, R.id.text_button, "field 'mTvSave' and method 'onTitleClickControl'");
    target.mTvSave = Utils.castView(view, R.id.text_button, "field 'mTvSave'", TextView.class);
    view7f0a0415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClickControl(p0);
      }
    });
    target.mLlMaster = Utils.findRequiredViewAsType(source, R.id.ll_master, "field 'mLlMaster'", LinearLayout.class);
    target.mLlSub = Utils.findRequiredViewAsType(source, R.id.ll_sub, "field 'mLlSub'", LinearLayout.class);
    target.mChkAllowDeviceAccess = Utils.findRequiredViewAsType(source, R.id.chk_allow_device_access, "field 'mChkAllowDeviceAccess'", CheckBox.class);
    target.mChkAllowWebAccess = Utils.findRequiredViewAsType(source, R.id.chk_allow_web_access, "field 'mChkAllowWebAccess'", CheckBox.class);
    target.mChkAllowNotifyLogin = Utils.findRequiredViewAsType(source, R.id.chk_allow_push, "field 'mChkAllowNotifyLogin'", CheckBox.class);
    // The list button is likewise both a field and a click target, and it shares the master click
    // handler with the rows.
    view = Utils.findRequiredView(source, R.id.ibtn_go_allow_device_list, "field 'mIbtnGoAllowDeviceList' and method 'onMasterViewClickControl'");
    target.mIbtnGoAllowDeviceList = Utils.castView(view, R.id.ibtn_go_allow_device_list, "field 'mIbtnGoAllowDeviceList'", ImageButton.class);
    view7f0a0210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMasterViewClickControl(p0);
      }
    });
    target.mLlLoginHistory = Utils.findRequiredViewAsType(source, R.id.ll_login_history, "field 'mLlLoginHistory'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_allow_device_access, "method 'onMasterViewClickControl'");
    view7f0a0371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMasterViewClickControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_allow_web_access, "method 'onMasterViewClickControl'");
    view7f0a0373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMasterViewClickControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_allow_push, "method 'onMasterViewClickControl'");
    view7f0a0372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMasterViewClickControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_history, "method 'onMasterViewClickControl'");
    view7f0a0375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMasterViewClickControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_master_device, "method 'onSubViewClickControl'");
    view7f0a00a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubViewClickControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onTitleClickControl'");
    view7f0a004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClickControl(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecuritySetupActivity target = this.target;
    // Calling unbind a second time fails here instead of on the listener fields that have already
    // been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSave = null;
    target.mLlMaster = null;
    target.mLlSub = null;
    target.mChkAllowDeviceAccess = null;
    target.mChkAllowWebAccess = null;
    target.mChkAllowNotifyLogin = null;
    target.mIbtnGoAllowDeviceList = null;
    target.mLlLoginHistory = null;

    // Detaching each listener drops that anonymous listener's reference to the activity.
    view7f0a0415.setOnClickListener(null);
    view7f0a0415 = null;
    view7f0a0210.setOnClickListener(null);
    view7f0a0210 = null;
    view7f0a0371.setOnClickListener(null);
    view7f0a0371 = null;
    view7f0a0373.setOnClickListener(null);
    view7f0a0373 = null;
    view7f0a0372.setOnClickListener(null);
    view7f0a0372 = null;
    view7f0a0375.setOnClickListener(null);
    view7f0a0375 = null;
    view7f0a00a9.setOnClickListener(null);
    view7f0a00a9 = null;
    view7f0a004b.setOnClickListener(null);
    view7f0a004b = null;
  }
}
