/*
 * Gives typed access to the single pager in the signup-with-terms layout. The inflate overloads
 * inflate that layout without attaching it through the inflater and pass its root to bind. bind
 * finds the pager by id, casts the root to LinearLayout, and throws a NullPointerException naming
 * the id if the pager is absent.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.view.CustomViewPager;

public final class ActivitySignupWithTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager registerCameraPager;

  private ActivitySignupWithTermsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager registerCameraPager) {
    this.rootView = rootView;
    this.registerCameraPager = registerCameraPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupWithTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupWithTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so root stays the layout's root; a true attachToParent with
    // a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_signup_with_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupWithTermsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still set to the missing view.
    missingId: {
      id = R.id.register_camera_pager;
      CustomViewPager registerCameraPager = rootView.findViewById(id);
      if (registerCameraPager == null) {
        break missingId;
      }

      return new ActivitySignupWithTermsBinding((LinearLayout) rootView, registerCameraPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
