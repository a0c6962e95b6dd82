/*
 * Provides typed references to a capture button, a name EditText and an ImageView in a face
 * capture layout whose root is a LinearLayout. Both inflate overloads end in bind, which looks up
 * the three views by id in order. If one is missing, bind throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ActivityFaceCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBottomCapture;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivPicture;

  private ActivityFaceCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonBottomCapture, @NonNull EditText etName,
      @NonNull ImageView ivPicture) {
    this.rootView = rootView;
    this.buttonBottomCapture = buttonBottomCapture;
    this.etName = etName;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added with addView only when requested, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_face_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceCaptureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups go in this order: capture button, name field, picture. The first null breaks out of
    // the block with id still set to that view's id.
    missingId: {
      id = R.id.button_bottom_capture;
      Button buttonBottomCapture = rootView.findViewById(id);
      if (buttonBottomCapture == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityFaceCaptureBinding((LinearLayout) rootView, buttonBottomCapture, etName,
          ivPicture);
    }
    // Looks up the resource name of the missing id so that the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
