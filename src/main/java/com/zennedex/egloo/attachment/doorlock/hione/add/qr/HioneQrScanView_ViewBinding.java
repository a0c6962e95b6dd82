/*
 * Wires HioneQrScanView to its own children. The constructor finds the barcode scanner view and
 * the manual-input button, throwing if either is missing, and routes button clicks to
 * onBtnInputManualClicked. unbind clears both.
 */
package com.zennedex.egloo.attachment.doorlock.hione.add.qr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zennedex.egloo.R;

public class HioneQrScanView_ViewBinding implements Unbinder {
  private HioneQrScanView target;

  private View view2131361970;

  public HioneQrScanView_ViewBinding(HioneQrScanView target) {
    // The view itself is the root, so lookups search only its inflated children.
    this(target, target);
  }

  public HioneQrScanView_ViewBinding(final HioneQrScanView target, View source) {
    this.target = target;

    View view;
    target.mZxingQrScanner = Utils.findRequiredViewAsType(source, R.id.zxing_qr_scanner, "field 'mZxingQrScanner'", DecoratedBarcodeView.class);
    view = Utils.findRequiredView(source, R.id.btn_input_manual, "method 'onBtnInputManualClicked'");
    view2131361970 = view;
    // Debouncing drops clicks that come in quick succession, so one tap starts the manual screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnInputManualClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HioneQrScanView target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZxingQrScanner = null;

    view2131361970.setOnClickListener(null);
    view2131361970 = null;
  }
}
