/*
 * Wraps R.layout.dialog_event_setup_menu in an object with typed references to its LinearLayout
 * root, three Buttons and a TextView. Both inflate overloads end in bind. bind finds each child by
 * id and builds the instance only after every lookup succeeds, so no field is ever null.
 */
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

public final class DialogEventSetupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnMenuMotion;

  @NonNull
  public final Button btnMenuSound;

  @NonNull
  public final TextView tvTitle;

  private DialogEventSetupMenuBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnMenuMotion, @NonNull Button btnMenuSound, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMenuMotion = btnMenuMotion;
    this.btnMenuSound = btnMenuSound;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventSetupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventSetupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the view by hand. A parent can therefore supply
    // layout params without the view joining it, but attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.dialog_event_setup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventSetupMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnMenuMotion;
      Button btnMenuMotion = rootView.findViewById(id);
      if (btnMenuMotion == null) {
        break missingId;
      }

      id = R.id.btnMenuSound;
      Button btnMenuSound = rootView.findViewById(id);
      if (btnMenuSound == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout, even if all
      // four children were found.
      return new DialogEventSetupMenuBinding((LinearLayout) rootView, btnCancel, btnMenuMotion,
          btnMenuSound, tvTitle);
    }
    // This is reached only by a break, so id holds the first missing id in lookup order. If
    // btnMenuMotion and tvTitle are both absent, the message names btnMenuMotion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
