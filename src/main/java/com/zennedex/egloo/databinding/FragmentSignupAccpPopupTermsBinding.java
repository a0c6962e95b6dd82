/*
 * Binds the layout fragment_signup_accp_popup_terms, whose root must be a LinearLayout, to its
 * single WebView child edittext_message. Both inflate overloads parse the layout and pass the root
 * to bind. bind looks up the WebView and throws a NullPointerException naming the id if it is
 * absent; otherwise it wraps both views in an immutable holder, and getRoot returns the root.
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

public final class FragmentSignupAccpPopupTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView edittextMessage;

  private FragmentSignupAccpPopupTermsBinding(@NonNull LinearLayout rootView,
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
  public static FragmentSignupAccpPopupTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupAccpPopupTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, while attaching is
    // left to addView so that bind always gets the layout root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_signup_accp_popup_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupAccpPopupTermsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.edittext_message;
      WebView edittextMessage = rootView.findViewById(id);
      if (edittextMessage == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentSignupAccpPopupTermsBinding((LinearLayout) rootView, edittextMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
