/*
 * Gives typed access to the activity_reg_face_info layout: a LinearLayout root holding a
 * LinearLayout with id ll_register_btn and a ListView with id lv_registered_faces. inflate builds
 * the view tree and hands it to bind, which looks up both ids under the root and builds the
 * binding only when both are found; otherwise it throws naming the first one missing.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ActivityRegFaceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRegisterBtn;

  @NonNull
  public final ListView lvRegisteredFaces;

  private ActivityRegFaceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRegisterBtn, @NonNull ListView lvRegisteredFaces) {
    this.rootView = rootView;
    this.llRegisterBtn = llRegisterBtn;
    this.lvRegisteredFaces = lvRegisteredFaces;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegFaceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so bind receives this layout's own root; a given parent only
   * supplies layout params until addView attaches the root to it.
   */
  @NonNull
  public static ActivityRegFaceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reg_face_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegFaceInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.ll_register_btn;
      LinearLayout llRegisterBtn = rootView.findViewById(id);
      if (llRegisterBtn == null) {
        break missingId;
      }

      // Checked after ll_register_btn, so if both views are absent the error names
      // ll_register_btn.
      id = R.id.lv_registered_faces;
      ListView lvRegisteredFaces = rootView.findViewById(id);
      if (lvRegisteredFaces == null) {
        break missingId;
      }

      return new ActivityRegFaceInfoBinding((LinearLayout) rootView, llRegisterBtn,
          lvRegisteredFaces);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
