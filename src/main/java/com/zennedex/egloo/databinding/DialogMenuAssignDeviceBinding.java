/*
 * Maps R.layout.dialog_menu_assign_device onto three Buttons and a LinearLayout under a
 * LinearLayout root. inflate creates the view tree and bind locates each child, so the object
 * exists only once all four have been found. The fields are final and keep pointing at those views
 * for the object's lifetime.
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

public final class DialogMenuAssignDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMenu0;

  @NonNull
  public final Button btnMenu1;

  @NonNull
  public final Button btnMenu2;

  @NonNull
  public final LinearLayout llContent;

  private DialogMenuAssignDeviceBinding(@NonNull LinearLayout rootView, @NonNull Button btnMenu0,
      @NonNull Button btnMenu1, @NonNull Button btnMenu2, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.btnMenu0 = btnMenu0;
    this.btnMenu1 = btnMenu1;
    this.btnMenu2 = btnMenu2;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuAssignDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes false for attach because there is no parent to add the view to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuAssignDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.dialog_menu_assign_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuAssignDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnMenu0;
      Button btnMenu0 = rootView.findViewById(id);
      if (btnMenu0 == null) {
        break missingId;
      }

      id = R.id.btnMenu1;
      Button btnMenu1 = rootView.findViewById(id);
      if (btnMenu1 == null) {
        break missingId;
      }

      id = R.id.btnMenu2;
      Button btnMenu2 = rootView.findViewById(id);
      if (btnMenu2 == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // rootView is cast, not searched. bind assumes the given view is the layout's root
      // LinearLayout, and any other class throws ClassCastException.
      return new DialogMenuAssignDeviceBinding((LinearLayout) rootView, btnMenu0, btnMenu1,
          btnMenu2, llContent);
    }
    // This is reached only when a lookup breaks out of the labeled block; the normal path returns
    // from inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
