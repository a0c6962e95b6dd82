/*
 * Wraps the barcode scanner views, a BarcodeView and a ViewfinderView. inflate adds the layout's
 * children straight into the given parent, so the parent itself becomes the root of the binding.
 * bind then finds both views by id and throws, naming the first missing id, if either is absent.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.zennedex.egloo.R;

import java.util.Objects;

public final class ViewQrScannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BarcodeView zxingBarcodeSurface;

  @NonNull
  public final ViewfinderView zxingViewfinderView;

  private ViewQrScannerBinding(@NonNull View rootView,
      @NonNull BarcodeView zxingBarcodeSurface, @NonNull ViewfinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it is both the attach target and the root that bind searches.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent. Its return value is not needed, because bind
    // searches the parent directly.
    inflater.inflate(R.layout.view_qr_scanner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewQrScannerBinding bind(@NonNull View rootView) {
    // After a break, id still names the view that was not found, and the exception uses it.
    int id;
    missingId: {
      id = R.id.zxing_barcode_surface;
      BarcodeView zxingBarcodeSurface = rootView.findViewById(id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      ViewfinderView zxingViewfinderView = rootView.findViewById(id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      // rootView is kept as passed, so after inflate, getRoot returns the parent and not a
      // separate layout view.
      return new ViewQrScannerBinding(rootView, zxingBarcodeSurface, zxingViewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
