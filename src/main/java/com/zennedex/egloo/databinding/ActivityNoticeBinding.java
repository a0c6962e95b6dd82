/*
 * Wraps the activity_notice layout, whose LinearLayout root must contain a WebView with id
 * wb_notice. inflate builds the tree and passes it to bind, which looks up that one view and
 * either returns a binding holding the root and the WebView or throws naming the missing id.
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

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wbNotice;

  private ActivityNoticeBinding(@NonNull LinearLayout rootView, @NonNull WebView wbNotice) {
    this.rootView = rootView;
    this.wbNotice = wbNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind always gets the layout's root; when attachToParent is
   * true, the parent must be non-null for addView.
   */
  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.wb_notice;
      WebView wbNotice = rootView.findViewById(id);
      if (wbNotice == null) {
        break missingId;
      }

      return new ActivityNoticeBinding((LinearLayout) rootView, wbNotice);
    }
    // Reached only when wb_notice is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
