/*
 * Binds the attachment menu screen: a ConstraintLayout root holding an included action bar and an
 * AttachmentMenuView. The action bar is exposed as its own ActionbarDefaultBinding. bind finds
 * both by id and throws on the first one missing, naming it by resource name.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.attachment.menu.AttachmentMenuView;

/**
 * 첨부 메뉴
 */
public final class AttachmentMenuActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionbarDefaultBinding acMain;

  @NonNull
  public final AttachmentMenuView cvAttachmentMenu;

  private AttachmentMenuActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionbarDefaultBinding acMain, @NonNull AttachmentMenuView cvAttachmentMenu) {
    this.rootView = rootView;
    this.acMain = acMain;
    this.cvAttachmentMenu = cvAttachmentMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentMenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentMenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attachment_menu_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentMenuActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ac_main;
      // The include is looked up as a plain View because the field holds its binding, not the
      // view.
      View acMain = rootView.findViewById(id);
      if (acMain == null) {
        break missingId;
      }
      // Wraps the included action bar root in its own binding before cv_attachment_menu is
      // searched, so that binding is built even if the later lookup fails.
      ActionbarDefaultBinding binding_acMain = ActionbarDefaultBinding.bind(acMain);

      id = R.id.cv_attachment_menu;
      AttachmentMenuView cvAttachmentMenu = rootView.findViewById(id);
      if (cvAttachmentMenu == null) {
        break missingId;
      }

      return new AttachmentMenuActivityBinding((ConstraintLayout) rootView, binding_acMain,
          cvAttachmentMenu);
    }
    // Reached only through a break, with id holding whichever of ac_main or cv_attachment_menu was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
