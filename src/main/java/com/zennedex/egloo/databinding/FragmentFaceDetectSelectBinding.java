/*
 * Binds the fragment_face_detect_select layout's AreaSelectImageView and notice TextView to typed
 * fields under a LinearLayout root. inflate produces the view and calls bind, which resolves both
 * children and throws naming the first one missing.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.view.AreaSelectImageView;

public final class FragmentFaceDetectSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AreaSelectImageView ivFace;

  @NonNull
  public final TextView tvNotice;

  private FragmentFaceDetectSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AreaSelectImageView ivFace, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.ivFace = ivFace;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceDetectSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceDetectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only supplies layout params; addView below needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_face_detect_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceDetectSelectBinding bind(@NonNull View rootView) {
    int id;
    // iv_face is looked up before tv_notice, and id is set before each lookup, so if iv_face is
    // absent the error names iv_face even when tv_notice is also absent.
    missingId: {
      id = R.id.iv_face;
      AreaSelectImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentFaceDetectSelectBinding((LinearLayout) rootView, ivFace, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
