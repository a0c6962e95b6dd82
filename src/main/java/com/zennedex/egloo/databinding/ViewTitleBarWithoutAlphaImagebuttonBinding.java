package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

/**
 * A view binding class for the layout file
 * {@code res/layout/view_title_bar_without_alpha_imagebutton.xml}
 */
public final class ViewTitleBarWithoutAlphaImagebuttonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton btnTitleFirstImage;

  @NonNull
  public final ImageButton textButton;

  @NonNull
  public final TextView textViewTitlebarSubject;

  @NonNull
  public final LinearLayout titleBar;

  private ViewTitleBarWithoutAlphaImagebuttonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageButton btnTitleFirstImage,
      @NonNull ImageButton textButton, @NonNull TextView textViewTitlebarSubject,
      @NonNull LinearLayout titleBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnTitleFirstImage = btnTitleFirstImage;
    this.textButton = textButton;
    this.textViewTitlebarSubject = textViewTitlebarSubject;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ViewTitleBarWithoutAlphaImagebuttonBinding}.
   *
   * @param inflater Inflater used to inflate the bound layout
   * @return A new instance of {@link ViewTitleBarWithoutAlphaImagebuttonBinding}
   */
  @NonNull
  public static ViewTitleBarWithoutAlphaImagebuttonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ViewTitleBarWithoutAlphaImagebuttonBinding}.
   *
   * @param inflater Inflater used to inflate the bound layout
   * @param parent Optional parent to be used for the inflated view hierarchy
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *     parent parameter
   * @return A new instance of {@link ViewTitleBarWithoutAlphaImagebuttonBinding}
   */
  @NonNull
  public static ViewTitleBarWithoutAlphaImagebuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout_* attributes are resolved, but attachment is left
    // to addView below. That way bind receives this same root whether or not the view is attached.
    View root = inflater.inflate(R.layout.view_title_bar_without_alpha_imagebutton, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link ViewTitleBarWithoutAlphaImagebuttonBinding}.
   *
   * @param rootView The root view this binding is associated with
   * @return A new instance of the binding class
   */
  @NonNull
  public static ViewTitleBarWithoutAlphaImagebuttonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The four lookups run in order, and the first one that returns null breaks out with id still
    // naming it. Views later in the order are then not checked.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_title_first_image;
      // btnTitleFirstImage must be an ImageButton. A view of another type under this id makes the
      // assignment throw ClassCastException.
      ImageButton btnTitleFirstImage = rootView.findViewById(id);
      if (btnTitleFirstImage == null) {
        break missingId;
      }

      id = R.id.text_button;
      // Unlike the other title-bar layouts, textButton is an ImageButton here, so text-based code
      // written for those layouts does not apply.
      ImageButton textButton = rootView.findViewById(id);
      if (textButton == null) {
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

      return new ViewTitleBarWithoutAlphaImagebuttonBinding((LinearLayout) rootView, backButton,
          btnTitleFirstImage, textButton, textViewTitlebarSubject, titleBar);
    }
    // Only reached after a failed lookup. The missing id's resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
