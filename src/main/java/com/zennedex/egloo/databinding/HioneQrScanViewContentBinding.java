/*
 * Wraps the manual-input button, notice text and barcode scanner view of the
 * hione_qr_scan_view_content layout. inflate adds these views straight into the required parent
 * and binds against that parent, so the parent becomes the root. bind checks the three IDs in
 * order and throws a NullPointerException naming the first missing one. zxingQrScanner is a
 * DecoratedBarcodeView from the journeyapps barcode scanner library.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zennedex.egloo.R;

public final class HioneQrScanViewContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnInputManual;

  @NonNull
  public final TextView tvNotice;

  /**
   * The layout must declare this ID on a DecoratedBarcodeView or a subclass of it, because the
   * typed findViewById assignment casts the result to that type.
   */
  @NonNull
  public final DecoratedBarcodeView zxingQrScanner;

  private HioneQrScanViewContentBinding(@NonNull View rootView,
      @NonNull Button btnInputManual, @NonNull TextView tvNotice,
      @NonNull DecoratedBarcodeView zxingQrScanner) {
    this.rootView = rootView;
    this.btnInputManual = btnInputManual;
    this.tvNotice = tvNotice;
    this.zxingQrScanner = zxingQrScanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HioneQrScanViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the views must be attached to it and it
    // then serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the content to parent, which is
    // why bind is called on parent.
    inflater.inflate(R.layout.hione_qr_scan_view_content, parent);
    return bind(parent);
  }

  @NonNull
  public static HioneQrScanViewContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so the error names the first of the button, notice and scanner
    // that is missing.
    missingId: {
      id = R.id.btn_input_manual;
      Button btnInputManual = rootView.findViewById(id);
      if (btnInputManual == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.zxing_qr_scanner;
      DecoratedBarcodeView zxingQrScanner = rootView.findViewById(id);
      if (zxingQrScanner == null) {
        break missingId;
      }

      // rootView is kept as a plain View rather than cast, so the parent may be any ViewGroup
      // type.
      return new HioneQrScanViewContentBinding(rootView, btnInputManual, tvNotice, zxingQrScanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
