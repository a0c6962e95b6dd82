/*
 * Binds the views of the four-channel manual screen to fields on FourChannelManualActivity, and
 * routes clicks on the next and close buttons to its handler methods. The constructor looks up
 * every view by resource id under one root view. Each lookup is required, so a missing id or wrong
 * view type throws at bind time, and the quoted description names the field or method it was for.
 * unbind reverses the binding: it nulls the activity's fields and detaches both click listeners,
 * and it may run only once.
 */
package com.zennedex.egloo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;
import com.zennedex.egloo.view.LockableScrollView;

public class FourChannelManualActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as already cleared.
   */
  private FourChannelManualActivity target;

  /**
   * Kept only so unbind can remove the listeners later; the activity has no field for the close
   * button.
   */
  private View btnNextView;
  private View btnCloseView;

  public FourChannelManualActivity_ViewBinding(FourChannelManualActivity target) {
    // The window's decor view is used as the search root, so it covers every view in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public FourChannelManualActivity_ViewBinding(final FourChannelManualActivity target, View source) {
    this.target = target;

    target.mLsvMenu = Utils.findRequiredViewAsType(source, R.id.lsv_menu, "field 'mLsvMenu'", LockableScrollView.class);
    // One lookup serves both the field and the click handler, so its description names both uses.
    View view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onNextButtonControl'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener collapses rapid repeated taps, so the handler runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonControl();
      }
    });
    target.mFlMenuBack = Utils.findRequiredViewAsType(source, R.id.fl_menu_back, "field 'mFlMenuBack'", FrameLayout.class);
    target.mFlMenuSetting = Utils.findRequiredViewAsType(source, R.id.fl_menu_setting, "field 'mFlMenuSetting'", FrameLayout.class);
    target.mLlMenuInfoBox = Utils.findRequiredViewAsType(source, R.id.ll_menu_info_box, "field 'mLlMenuInfoBox'", LinearLayout.class);
    target.mTvMenuInfo = Utils.findRequiredViewAsType(source, R.id.tv_menu_info, "field 'mTvMenuInfo'", TextView.class);
    target.mIvMenuInfo = Utils.findRequiredViewAsType(source, R.id.iv_menu_info, "field 'mIvMenuInfo'", ImageView.class);
    target.mFlPlayer0 = Utils.findRequiredViewAsType(source, R.id.fl_player0, "field 'mFlPlayer0'", FrameLayout.class);
    target.mLlPlayerInfoBox = Utils.findRequiredViewAsType(source, R.id.ll_player_info_box, "field 'mLlPlayerInfoBox'", LinearLayout.class);
    target.mTvPlayerInfo = Utils.findRequiredViewAsType(source, R.id.tv_player_info, "field 'mTvPlayerInfo'", TextView.class);
    target.mTvManualLocation = Utils.findRequiredViewAsType(source, R.id.tv_manual_location, "field 'mTvManualLocation'", TextView.class);
    // btn_close is bound only for its click handler, so its view is stored in btnCloseView and
    // nowhere else.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseButtonControl'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonControl();
      }
    });
    // The five menu frames keep this order, so index 0 is the change-screen frame and index 4 is
    // the speaker frame; each lookup is required, so none are null and the array holds all five.
    target.mArrFlMenu = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fl_menu_change_screen, "field 'mArrFlMenu'", FrameLayout.class),
        Utils.findRequiredViewAsType(source, R.id.fl_menu_change_position, "field 'mArrFlMenu'", FrameLayout.class),
        Utils.findRequiredViewAsType(source, R.id.fl_menu_snapshot, "field 'mArrFlMenu'", FrameLayout.class),
        Utils.findRequiredViewAsType(source, R.id.fl_menu_change_resolution, "field 'mArrFlMenu'", FrameLayout.class),
        Utils.findRequiredViewAsType(source, R.id.fl_menu_speaker, "field 'mArrFlMenu'", FrameLayout.class));
  }

  @Override
  public void unbind() {
    FourChannelManualActivity target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLsvMenu = null;
    target.mBtnNext = null;
    target.mFlMenuBack = null;
    target.mFlMenuSetting = null;
    target.mLlMenuInfoBox = null;
    target.mTvMenuInfo = null;
    target.mIvMenuInfo = null;
    target.mFlPlayer0 = null;
    target.mLlPlayerInfoBox = null;
    target.mTvPlayerInfo = null;
    target.mTvManualLocation = null;
    target.mArrFlMenu = null;

    // Removing the listeners stops the views from calling back into the released activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
