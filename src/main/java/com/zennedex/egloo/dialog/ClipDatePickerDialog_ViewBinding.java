/*
 * Wires ClipDatePickerDialog to its views. The constructor looks up the title and the four
 * spinners into the dialog's fields and attaches debounced click listeners that call onClickOk and
 * onClickCancel. unbind reverses this once, nulling the fields and removing both listeners.
 */
package com.zennedex.egloo.dialog;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class ClipDatePickerDialog_ViewBinding implements Unbinder {
  private ClipDatePickerDialog target;

  private View viewOk;

  private View viewCancel;

  public ClipDatePickerDialog_ViewBinding(ClipDatePickerDialog target) {
    // Searches from the window's decor view, so the content view must already be set, as it is
    // when onCreate binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ClipDatePickerDialog_ViewBinding(final ClipDatePickerDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change fails at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_clip_date_picker_title, "field 'mTvTitle'", TextView.class);
    target.mSpinDate = Utils.findRequiredViewAsType(source, R.id.spin_date, "field 'mSpinDate'", Spinner.class);
    target.mSpinHour = Utils.findRequiredViewAsType(source, R.id.spin_hour, "field 'mSpinHour'", Spinner.class);
    target.mSpinMin = Utils.findRequiredViewAsType(source, R.id.spin_min, "field 'mSpinMin'", Spinner.class);
    target.mSpinSec = Utils.findRequiredViewAsType(source, R.id.spin_sec, "field 'mSpinSec'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.button_bottom_ok, "method 'onClickOk'");
    viewOk = view;
    // The debounced listener drops repeat clicks until the main thread's next message, so a double
    // tap cannot run onClickOk twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_bottom_cancel, "method 'onClickCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ClipDatePickerDialog target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mSpinDate = null;
    target.mSpinHour = null;
    target.mSpinMin = null;
    target.mSpinSec = null;

    // Removing the listeners stops the buttons from calling into the dialog after unbind.
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
