/*
 * Holds typed references to the views of the activity_login_notice layout: a toolbar with its
 * title, a web view with a progress bar, a do-not-show-again checkbox and an OK button. inflate
 * builds the tree and passes it to bind. bind checks each id in order and throws a
 * NullPointerException naming the first missing one. Only a complete set of views reaches the
 * private constructor.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ActivityLoginNoticeBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox chkDoNotShowAgain;

  @NonNull
  public final ProgressBar pbNotice;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final WebView wvNotice;

  private ActivityLoginNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull CheckBox chkDoNotShowAgain, @NonNull ProgressBar pbNotice, @NonNull Toolbar toolBar,
      @NonNull TextView toolBarTitle, @NonNull WebView wvNotice) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.chkDoNotShowAgain = chkDoNotShowAgain;
    this.pbNotice = pbNotice;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.wvNotice = wvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout parameters. attachToParent then adds
    // the root, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_login_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNoticeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so when a lookup fails the error below names that view.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.chkDoNotShowAgain;
      CheckBox chkDoNotShowAgain = rootView.findViewById(id);
      if (chkDoNotShowAgain == null) {
        break missingId;
      }

      id = R.id.pbNotice;
      ProgressBar pbNotice = rootView.findViewById(id);
      if (pbNotice == null) {
        break missingId;
      }

      // This is the androidx Toolbar. A view of another class with this id fails the assignment
      // with ClassCastException.
      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = rootView.findViewById(id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.wvNotice;
      WebView wvNotice = rootView.findViewById(id);
      if (wvNotice == null) {
        break missingId;
      }

      return new ActivityLoginNoticeBinding((ConstraintLayout) rootView, btnOk, chkDoNotShowAgain,
          pbNotice, toolBar, toolBarTitle, wvNotice);
    }
    // Example: a layout without wvNotice passes the first five lookups and breaks with id set to
    // R.id.wvNotice, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
