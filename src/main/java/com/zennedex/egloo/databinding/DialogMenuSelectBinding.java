/*
 * Exposes R.layout.dialog_menu_select as a LinearLayout root and four Buttons. bind checks
 * btn_cancel, btn_first_menu, btn_second_menu and btn_third_menu in that order. inflate delegates
 * to bind after inflating, so every instance has all four Buttons.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class DialogMenuSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnFirstMenu;

  @NonNull
  public final Button btnSecondMenu;

  @NonNull
  public final Button btnThirdMenu;

  private DialogMenuSelectBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnFirstMenu, @NonNull Button btnSecondMenu, @NonNull Button btnThirdMenu) {
    // The fields are final and set once here; the binding keeps no other state.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFirstMenu = btnFirstMenu;
    this.btnSecondMenu = btnSecondMenu;
    this.btnThirdMenu = btnThirdMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not yet in any hierarchy, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true. Inflating with attach true would return
    // parent instead of the new root, and bind could not use that.
    View root = inflater.inflate(R.layout.dialog_menu_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_first_menu;
      // Each null check breaks at once, so no later id is searched after a gap.
      Button btnFirstMenu = rootView.findViewById(id);
      if (btnFirstMenu == null) {
        break missingId;
      }

      id = R.id.btn_second_menu;
      Button btnSecondMenu = rootView.findViewById(id);
      if (btnSecondMenu == null) {
        break missingId;
      }

      id = R.id.btn_third_menu;
      Button btnThirdMenu = rootView.findViewById(id);
      if (btnThirdMenu == null) {
        break missingId;
      }

      return new DialogMenuSelectBinding((LinearLayout) rootView, btnCancel, btnFirstMenu,
          btnSecondMenu, btnThirdMenu);
    }
    // The message is the fixed prefix concatenated with the resolved name, for example "Missing
    // required view with ID: <package>:id/btn_first_menu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
