/*
 * Binds the fragment_signup_accp_popup_privacy layout, exposing its LinearLayout root and one
 * WebView found by the id edittext_message. Only one view is required, so bind checks it with a
 * plain if and no labelled block.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class FragmentSignupAccpPopupPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView edittextMessage;

  private FragmentSignupAccpPopupPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull WebView edittextMessage) {
    this.rootView = rootView;
    this.edittextMessage = edittextMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupAccpPopupPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupAccpPopupPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView then runs only if attachToParent is true, and it throws
    // NullPointerException if parent is null in that case.
    View root = inflater.inflate(R.layout.fragment_signup_accp_popup_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupAccpPopupPrivacyBinding bind(@NonNull View rootView) {
    // The view found under this id must be a WebView for the field's type to hold. If it is
    // absent, the method throws at once with its resource name, such as
    // com.zennedex.egloo:id/edittext_message.
    int id = R.id.edittext_message;
    WebView edittextMessage = rootView.findViewById(id);
    if (edittextMessage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root fails with ClassCastException unless the layout's root element is a
    // LinearLayout.
    return new FragmentSignupAccpPopupPrivacyBinding((LinearLayout) rootView, edittextMessage);
  }
}
