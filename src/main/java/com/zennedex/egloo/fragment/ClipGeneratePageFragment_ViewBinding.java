/*
 * Wires the views of the clip-generation layout onto fields of ClipGeneratePageFragment and sends
 * clicks on the start date, end date, smart timelapse checkbox and bottom-right button to its
 * single onButtonClick handler. The constructor looks up each view by id in the source view and
 * casts it to the field's widget type. It keeps a private reference to each clickable view so that
 * unbind can later remove the listener. unbind undoes everything and may run only once, because it
 * clears target and a second call throws.
 */
package com.zennedex.egloo.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class ClipGeneratePageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs. A null value marks the bindings as cleared, and
   * unbind checks it to reject a second call.
   */
  private ClipGeneratePageFragment target;

  /**
   * The four click views are kept only so unbind can detach their listeners. The bottom-right
   * button has no field on the fragment, so its entry here is the only reference to it.
   */
  private View startDateClickView;

  private View endDateClickView;

  private View chkSmartTimelapsClickView;

  private View bottomRightClickView;

  public ClipGeneratePageFragment_ViewBinding(final ClipGeneratePageFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with an exception that quotes the
    // description string, so a layout change surfaces at bind time.
    target.mEtClipName = Utils.findRequiredViewAsType(source, R.id.edittext_clip_name_value, "field 'mEtClipName'", EditText.class);
    View view;
    // One lookup feeds both the field and the click listener, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.button_clip_start_date_value, "field 'mBtnStartDate' and method 'onButtonClick'");
    target.mBtnStartDate = Utils.castView(view, R.id.button_clip_start_date_value, "field 'mBtnStartDate'", Button.class);
    startDateClickView = view;
    // The debouncing listener ignores repeat taps until it re-enables itself on the main thread,
    // so a quick double tap does not reach onButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        // All four listeners call the same handler with the clicked view, so onButtonClick must
        // tell them apart by the view's id.
        target.onButtonClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_clip_end_date_value, "field 'mBtnEndDate' and method 'onButtonClick'");
    target.mBtnEndDate = Utils.castView(view, R.id.button_clip_end_date_value, "field 'mBtnEndDate'", Button.class);
    endDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onButtonClick(p);
      }
    });
    target.mLlPlaySpeedGroup = Utils.findRequiredViewAsType(source, R.id.ll_play_speed_group, "field 'mLlPlaySpeedGroup'", LinearLayout.class);
    target.mSpinnerSpeed = Utils.findRequiredViewAsType(source, R.id.spinner_speed, "field 'mSpinnerSpeed'", Spinner.class);
    target.mLlSmartTimelapsGroup = Utils.findRequiredViewAsType(source, R.id.ll_smart_timelaps_group, "field 'mLlSmartTimelapsGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chk_smart_timelaps, "field 'mChkSmartTimelaps' and method 'onButtonClick'");
    target.mChkSmartTimelaps = Utils.castView(view, R.id.chk_smart_timelaps, "field 'mChkSmartTimelaps'", CheckBox.class);
    chkSmartTimelapsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onButtonClick(p);
      }
    });
    target.mTvNoticeStartDateDst = Utils.findRequiredViewAsType(source, R.id.tv_notice_start_date_dst, "field 'mTvNoticeStartDateDst'", TextView.class);
    target.mTvNoticeEndDateDst = Utils.findRequiredViewAsType(source, R.id.tv_notice_end_date_dst, "field 'mTvNoticeEndDateDst'", TextView.class);
    target.tvGenerateRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_generate_remain_time, "field 'tvGenerateRemainTime'", TextView.class);
    target.tvGenerateUsedTime = Utils.findRequiredViewAsType(source, R.id.tv_generate_used_time, "field 'tvGenerateUsedTime'", TextView.class);
    // This button is bound only for its click and gets no field on the fragment.
    view = Utils.findRequiredView(source, R.id.button_bottom_right, "method 'onButtonClick'");
    bottomRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onButtonClick(p);
      }
    });
  }

  @Override
  public void unbind() {
    ClipGeneratePageFragment target = this.target;
    // Clearing target first makes any later call fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtClipName = null;
    target.mBtnStartDate = null;
    target.mBtnEndDate = null;
    target.mLlPlaySpeedGroup = null;
    target.mSpinnerSpeed = null;
    target.mLlSmartTimelapsGroup = null;
    target.mChkSmartTimelaps = null;
    target.mTvNoticeStartDateDst = null;
    target.mTvNoticeEndDateDst = null;
    target.tvGenerateRemainTime = null;
    target.tvGenerateUsedTime = null;

    // The anonymous listeners capture target, so removing them stops clicks from reaching the
    // fragment after unbind and drops that reference.
    startDateClickView.setOnClickListener(null);
    startDateClickView = null;
    endDateClickView.setOnClickListener(null);
    endDateClickView = null;
    chkSmartTimelapsClickView.setOnClickListener(null);
    chkSmartTimelapsClickView = null;
    bottomRightClickView.setOnClickListener(null);
    bottomRightClickView = null;
  }
}
