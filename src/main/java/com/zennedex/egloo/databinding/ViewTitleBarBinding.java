package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

/**
 * A view binding class for the layout file {@code res/layout/view_title_bar.xml}
 */
public final class ViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final TextView textViewTitlebarSubject;

  @NonNull
  public final LinearLayout titleBar;

  private ViewTitleBarBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull Button exitButton, @NonNull TextView textViewTitlebarSubject,
      @NonNull LinearLayout titleBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.exitButton = exitButton;
    this.textViewTitlebarSubject = textViewTitlebarSubject;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ViewTitleBarBinding}.
   *
   * @param inflater Inflater used to inflate the bound layout
   * @return A new instance of {@link ViewTitleBarBinding}
   */
  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ViewTitleBarBinding}.
   *
   * @param inflater Inflater used to inflate the bound layout
   * @param parent Optional parent to be used for the inflated view hierarchy
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *     parent parameter
   * @return A new instance of {@link ViewTitleBarBinding}
   */
  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_* attributes are resolved, but the view is never
    // attached here. Attaching happens through addView below, so bind always sees the same root.
    View root = inflater.inflate(R.layout.view_title_bar, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link ViewTitleBarBinding}.
   *
   * @param rootView The root view this binding is associated with
   * @return A new instance of the binding class
   */
  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id still naming that view, so the constructor is skipped and
    // only the first missing view is reported.
    missingId: {
      id = R.id.back_button;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.exit_button;
      Button exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.textView_titlebar_subject;
      TextView textViewTitlebarSubject = rootView.findViewById(id);
      if (textViewTitlebarSubject == null) {
        break missingId;
      }

      // titleBar is the root itself. If the layout's root is not a LinearLayout, this cast throws
      // ClassCastException.
      LinearLayout titleBar = (LinearLayout) rootView;

      return new ViewTitleBarBinding((LinearLayout) rootView, backButton, exitButton,
          textViewTitlebarSubject, titleBar);
    }
    // Only reached after a failed lookup. The resource name of that id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
