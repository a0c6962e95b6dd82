/*
 * Gives typed fields for the fragment_face_detect_cature layout: a FrameLayout, an ImageButton, a
 * SurfaceView and a notice TextView under a LinearLayout root. inflate builds the layout and
 * defers to bind, which resolves the four children by ID and throws naming the first one it cannot
 * find.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class FragmentFaceDetectCatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final ImageButton ibtnCamera;

  @NonNull
  public final SurfaceView svCamera;

  @NonNull
  public final TextView tvNotice;

  private FragmentFaceDetectCatureBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCamera, @NonNull ImageButton ibtnCamera,
      @NonNull SurfaceView svCamera, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.flCamera = flCamera;
    this.ibtnCamera = ibtnCamera;
    this.svCamera = svCamera;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceDetectCatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceDetectCatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params because attach is false here; if attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_face_detect_cature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceDetectCatureBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so on a null result the break carries that exact
    // ID to the error path; sv_camera is checked before tv_notice, so if both are absent only
    // sv_camera is named.
    missingId: {
      id = R.id.fl_camera;
      FrameLayout flCamera = rootView.findViewById(id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.ibtn_camera;
      ImageButton ibtnCamera = rootView.findViewById(id);
      if (ibtnCamera == null) {
        break missingId;
      }

      id = R.id.sv_camera;
      SurfaceView svCamera = rootView.findViewById(id);
      if (svCamera == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a LinearLayout.
      return new FragmentFaceDetectCatureBinding((LinearLayout) rootView, flCamera, ibtnCamera,
          svCamera, tvNotice);
    }
    // Reached only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
