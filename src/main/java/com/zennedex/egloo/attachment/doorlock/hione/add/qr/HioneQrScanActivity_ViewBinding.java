/*
 * Wires HioneQrScanActivity to its layout. The constructor finds the title text view, the scan
 * content view and the back button inside the given root, throwing if any is absent, and routes
 * back-button clicks to onBtnBack. unbind clears those fields and the listener.
 */
package com.zennedex.egloo.attachment.doorlock.hione.add.qr;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class HioneQrScanActivity_ViewBinding implements Unbinder {
  private HioneQrScanActivity target;

  private View view2131362312;

  public HioneQrScanActivity_ViewBinding(HioneQrScanActivity target) {
    // The decor view is the root, so lookups cover the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public HioneQrScanActivity_ViewBinding(final HioneQrScanActivity target, View source) {
    this.target = target;

    View view;
    target.mTvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvActionbarTitle'", TextView.class);
    target.mCvHioneQrScan = Utils.findRequiredViewAsType(source, R.id.cv_hione_qr_scan, "field 'mCvHioneQrScan'", HioneQrScanView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_actionbar_start, "method 'onBtnBack'");
    view2131362312 = view;
    // The debouncing listener drops clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBack();
      }
    });
  }

  @Override
  public void unbind() {
    HioneQrScanActivity target = this.target;
    // Unbinding twice is an error, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvActionbarTitle = null;
    target.mCvHioneQrScan = null;

    view2131362312.setOnClickListener(null);
    view2131362312 = null;
  }
}
