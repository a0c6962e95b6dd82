/*
 * Wraps the hione_qr_scan_acitivity layout: inflate inflates it without attaching and passes the
 * root to bind, which finds the action bar include and the HioneQrScanView. The action bar include
 * is bound recursively through ActionbarDefaultBinding.bind, so a missing view inside it fails
 * there as well. A missing top-level view makes bind throw a NullPointerException carrying that
 * view's resource name. The result holds the root as a ConstraintLayout together with both
 * children.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.attachment.doorlock.hione.add.qr.HioneQrScanView;

public final class HioneQrScanAcitivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionbarDefaultBinding acMain;

  @NonNull
  public final HioneQrScanView cvHioneQrScan;

  private HioneQrScanAcitivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionbarDefaultBinding acMain, @NonNull HioneQrScanView cvHioneQrScan) {
    this.rootView = rootView;
    this.acMain = acMain;
    this.cvHioneQrScan = cvHioneQrScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HioneQrScanAcitivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HioneQrScanAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned because attachToRoot is false; any attaching is done by
    // the check below.
    View root = inflater.inflate(R.layout.hione_qr_scan_acitivity, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HioneQrScanAcitivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If a lookup fails, the break leaves id on the failed ID, and getResourceName then turns it
    // into a readable name for the message.
    missingId: {
      id = R.id.ac_main;
      View acMain = rootView.findViewById(id);
      if (acMain == null) {
        break missingId;
      }
      // The include is bound before the scan view is looked up, so a failure inside the action bar
      // surfaces before the scan view is checked.
      ActionbarDefaultBinding binding_acMain = ActionbarDefaultBinding.bind(acMain);

      id = R.id.cv_hione_qr_scan;
      HioneQrScanView cvHioneQrScan = rootView.findViewById(id);
      if (cvHioneQrScan == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new HioneQrScanAcitivityBinding((ConstraintLayout) rootView, binding_acMain,
          cvHioneQrScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
