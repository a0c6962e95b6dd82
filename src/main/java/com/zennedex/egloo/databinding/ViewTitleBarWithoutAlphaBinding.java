package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

/**
 * A view binding class for the layout file {@code res/layout/view_title_bar_without_alpha.xml}
 */
public final class ViewTitleBarWithoutAlphaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView textButton;

  @NonNull
  public final TextView textViewTitlebarSubject;

  @NonNull
  public final RelativeLayout titleBar;

  private ViewTitleBarWithoutAlphaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView textButton,
      @NonNull TextView textViewTitlebarSubject, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.textButton = textButton;
    this.textViewTitlebarSubject = textViewTitlebarSubject;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ViewTitleBarWithoutAlphaBinding}.
   *
   * @param inflater Inflater used to inflate the bound layout
   * @return A new instance of {@link ViewTitleBarWithoutAlphaBinding}
   */
  @NonNull
  public static ViewTitleBarWithoutAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ViewTitleBarWithoutAlphaBinding}.
   *
   * @param inflater Inflater used to inflate the bound layout
   * @param parent Optional parent to be used for the inflated view hierarchy
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *     parent parameter
   * @return A new instance of {@link ViewTitleBarWithoutAlphaBinding}
   */
  @NonNull
  public static ViewTitleBarWithoutAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves the root's layout_* attributes, but the view is never attached here.
    // addView below does the attaching, so bind always gets this same root.
    View root = inflater.inflate(R.layout.view_title_bar_without_alpha, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link ViewTitleBarWithoutAlphaBinding}.
   *
   * @param rootView The root view this binding is associated with
   * @return A new instance of the binding class
   */
  @NonNull
  public static ViewTitleBarWithoutAlphaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup jumps past the constructor with id still set to that view, so only the
    // first missing view is named.
    missingId: {
      id = R.id.back_button;
      // backButton must be an ImageButton here. If the view with this id is another type, the
      // assignment throws ClassCastException.
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.text_button;
      // textButton is a TextView in this layout, not a button class.
      TextView textButton = rootView.findViewById(id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.textView_titlebar_subject;
      TextView textViewTitlebarSubject = rootView.findViewById(id);
      if (textViewTitlebarSubject == null) {
        break missingId;
      }

      // The root doubles as titleBar, so the layout's root must be a RelativeLayout or this cast
      // throws ClassCastException.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      return new ViewTitleBarWithoutAlphaBinding((RelativeLayout) rootView, backButton, textButton,
          textViewTitlebarSubject, titleBar);
    }
    // Reached only after a failed lookup. The id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
