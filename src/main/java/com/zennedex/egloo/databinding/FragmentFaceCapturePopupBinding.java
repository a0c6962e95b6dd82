/*
 * Provides typed access to the fragment_face_capture_popup layout: three buttons, a LinearLayout
 * button group and a SurfaceView. Callers either inflate the layout, optionally adding it to a
 * parent, or pass an existing root to bind; bind checks that all five children exist before
 * constructing the binding.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class FragmentFaceCapturePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCamera;

  @NonNull
  public final Button buttonCapture;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final LinearLayout llBtnGroup;

  @NonNull
  public final SurfaceView svCamera;

  private FragmentFaceCapturePopupBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCamera, @NonNull Button buttonCapture, @NonNull Button buttonClose,
      @NonNull LinearLayout llBtnGroup, @NonNull SurfaceView svCamera) {
    this.rootView = rootView;
    this.buttonCamera = buttonCamera;
    this.buttonCapture = buttonCapture;
    this.buttonClose = buttonClose;
    this.llBtnGroup = llBtnGroup;
    this.svCamera = svCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceCapturePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceCapturePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater never adds the view itself; attaching is left to addView,
    // which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_face_capture_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceCapturePopupBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order, and id is updated before each one, so the first missing child
    // stops the search and its ID is reported; for example, if button_close is absent, ll_btnGroup
    // and sv_camera are never looked up.
    missingId: {
      id = R.id.button_camera;
      Button buttonCamera = rootView.findViewById(id);
      if (buttonCamera == null) {
        break missingId;
      }

      id = R.id.button_capture;
      Button buttonCapture = rootView.findViewById(id);
      if (buttonCapture == null) {
        break missingId;
      }

      id = R.id.button_close;
      Button buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.ll_btnGroup;
      LinearLayout llBtnGroup = rootView.findViewById(id);
      if (llBtnGroup == null) {
        break missingId;
      }

      id = R.id.sv_camera;
      SurfaceView svCamera = rootView.findViewById(id);
      if (svCamera == null) {
        break missingId;
      }

      // The root view must be a LinearLayout or this cast throws.
      return new FragmentFaceCapturePopupBinding((LinearLayout) rootView, buttonCamera,
          buttonCapture, buttonClose, llBtnGroup, svCamera);
    }
    // The numeric id is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
