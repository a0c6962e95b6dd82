/*
 * Binds the views of a SetupAppSnapshotView's date-stamp settings layout into the view's fields,
 * and routes taps on the four date-position text views to its onAddDatePositionViewClicked
 * handler. The constructor finds each view by resource id under source and casts it to the field's
 * declared type. A missing id makes the lookup fail with a message built from the quoted
 * description. The four clickable views are also kept here so that unbind can detach their
 * listeners. unbind clears everything once, and a second call throws IllegalStateException.
 */
package com.zennedex.egloo.setup.app.snapshot;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class SetupAppSnapshotView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind, where null marks the binding as already
   * cleared.
   */
  private SetupAppSnapshotView target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the three fields below
   * serve the same purpose for the other position views.
   */
  private View topStartView;

  private View topEndView;

  private View bottomStartView;

  private View bottomEndView;

  /**
   * Searches the target view itself, so every bound id must lie inside this view's own hierarchy.
   */
  public SetupAppSnapshotView_ViewBinding(SetupAppSnapshotView target) {
    this(target, target);
  }

  public SetupAppSnapshotView_ViewBinding(final SetupAppSnapshotView target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast to assign the field,
    // stored for unbind, then given a listener.
    View view;
    target.mSwAddDateEnable = Utils.findRequiredViewAsType(source, R.id.sw_add_date_enable, "field 'mSwAddDateEnable'", SwitchCompat.class);
    target.mClAddDateEnable = Utils.findRequiredViewAsType(source, R.id.cl_add_date_enable, "field 'mClAddDateEnable'", ConstraintLayout.class);
    target.mVUnderlineAddDateEnable = Utils.findRequiredView(source, R.id.v_underline_add_date_enable, "field 'mVUnderlineAddDateEnable'");
    target.mTvAddDatePositionTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_date_position_title, "field 'mTvAddDatePositionTitle'", TextView.class);
    target.mClAddDatePosition = Utils.findRequiredViewAsType(source, R.id.cl_add_date_position, "field 'mClAddDatePosition'", ConstraintLayout.class);
    // The description names both the field and the handler, so a missing id reports both in the
    // error.
    view = Utils.findRequiredView(source, R.id.tv_add_date_top_start, "field 'mTvAddDateTopStart' and method 'onAddDatePositionViewClicked'");
    target.mTvAddDateTopStart = Utils.castView(view, R.id.tv_add_date_top_start, "field 'mTvAddDateTopStart'", TextView.class);
    topStartView = view;
    // The listener passes the clicked view to the handler, so one handler serves all four
    // positions and tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddDatePositionViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_date_top_end, "field 'mTvAddDateTopEnd' and method 'onAddDatePositionViewClicked'");
    target.mTvAddDateTopEnd = Utils.castView(view, R.id.tv_add_date_top_end, "field 'mTvAddDateTopEnd'", TextView.class);
    topEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddDatePositionViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_date_bottom_start, "field 'mTvAddDateBottomStart' and method 'onAddDatePositionViewClicked'");
    target.mTvAddDateBottomStart = Utils.castView(view, R.id.tv_add_date_bottom_start, "field 'mTvAddDateBottomStart'", TextView.class);
    bottomStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddDatePositionViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_date_bottom_end, "field 'mTvAddDateBottomEnd' and method 'onAddDatePositionViewClicked'");
    target.mTvAddDateBottomEnd = Utils.castView(view, R.id.tv_add_date_bottom_end, "field 'mTvAddDateBottomEnd'", TextView.class);
    bottomEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddDatePositionViewClicked(p0);
      }
    });
    // The remaining lookups only fill fields and attach no listeners, so unbind needs no stored
    // view for them.
    target.mLlAddDate = Utils.findRequiredViewAsType(source, R.id.ll_add_date, "field 'mLlAddDate'", LinearLayout.class);
    target.mVUnderlineAddDatePosition = Utils.findRequiredView(source, R.id.v_underline_add_date_position, "field 'mVUnderlineAddDatePosition'");
    target.mTvAddDateColor = Utils.findRequiredViewAsType(source, R.id.tv_add_date_color, "field 'mTvAddDateColor'", TextView.class);
    target.mRBtnAddDateColorBlack = Utils.findRequiredViewAsType(source, R.id.rbtn_add_date_color_black, "field 'mRBtnAddDateColorBlack'", RadioButton.class);
    target.mRBtnAddDateColorRed = Utils.findRequiredViewAsType(source, R.id.rbtn_add_date_color_red, "field 'mRBtnAddDateColorRed'", RadioButton.class);
    target.mRBtnAddDateColorGreen = Utils.findRequiredViewAsType(source, R.id.rbtn_add_date_color_green, "field 'mRBtnAddDateColorGreen'", RadioButton.class);
    target.mRBtnAddDateColorBlue = Utils.findRequiredViewAsType(source, R.id.rbtn_add_date_color_blue, "field 'mRBtnAddDateColorBlue'", RadioButton.class);
    target.mClAddDateColor = Utils.findRequiredViewAsType(source, R.id.cl_add_date_color, "field 'mClAddDateColor'", ConstraintLayout.class);
    target.mVUnderlineAddDateColor = Utils.findRequiredView(source, R.id.v_underline_add_date_color, "field 'mVUnderlineAddDateColor'");
    target.mTvAddDateFormat = Utils.findRequiredViewAsType(source, R.id.tv_add_date_format, "field 'mTvAddDateFormat'", TextView.class);
    target.mRBtnAddDateFormatFirst = Utils.findRequiredViewAsType(source, R.id.rbtn_add_date_format_first, "field 'mRBtnAddDateFormatFirst'", RadioButton.class);
    target.mRBtnAddDateFormatSecond = Utils.findRequiredViewAsType(source, R.id.rbtn_add_date_format_second, "field 'mRBtnAddDateFormatSecond'", RadioButton.class);
    target.mRBtnAddDateFormatThird = Utils.findRequiredViewAsType(source, R.id.rbtn_add_date_format_third, "field 'mRBtnAddDateFormatThird'", RadioButton.class);
    target.mClAddDateFormat = Utils.findRequiredViewAsType(source, R.id.cl_add_date_format, "field 'mClAddDateFormat'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SetupAppSnapshotView target = this.target;
    // A second unbind fails here instead of touching fields it has already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later call hits the check above.
    this.target = null;

    // Dropping these references means the target no longer holds views from this layout after
    // unbind.
    target.mSwAddDateEnable = null;
    target.mClAddDateEnable = null;
    target.mVUnderlineAddDateEnable = null;
    target.mTvAddDatePositionTitle = null;
    target.mClAddDatePosition = null;
    target.mTvAddDateTopStart = null;
    target.mTvAddDateTopEnd = null;
    target.mTvAddDateBottomStart = null;
    target.mTvAddDateBottomEnd = null;
    target.mLlAddDate = null;
    target.mVUnderlineAddDatePosition = null;
    target.mTvAddDateColor = null;
    target.mRBtnAddDateColorBlack = null;
    target.mRBtnAddDateColorRed = null;
    target.mRBtnAddDateColorGreen = null;
    target.mRBtnAddDateColorBlue = null;
    target.mClAddDateColor = null;
    target.mVUnderlineAddDateColor = null;
    target.mTvAddDateFormat = null;
    target.mRBtnAddDateFormatFirst = null;
    target.mRBtnAddDateFormatSecond = null;
    target.mRBtnAddDateFormatThird = null;
    target.mClAddDateFormat = null;

    // Listeners are removed so the views can no longer call back into the target once it is
    // unbound.
    topStartView.setOnClickListener(null);
    topStartView = null;
    topEndView.setOnClickListener(null);
    topEndView = null;
    bottomStartView.setOnClickListener(null);
    bottomStartView = null;
    bottomEndView.setOnClickListener(null);
    bottomEndView = null;
  }
}
