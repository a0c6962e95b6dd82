/*
 * Binds the layout func_button_view: a LinearLayout root holding an icon background FrameLayout,
 * an ImageView and two TextViews. inflate creates the view tree and passes its root to bind. bind
 * finds each of the four views in turn and throws a NullPointerException naming the first id not
 * found. When all are found, it stores them in final fields, which callers read directly.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class FuncButtonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flIconBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private, and reached only from bind once all four views are known to be non-null.
   */
  private FuncButtonViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flIconBg,
      @NonNull ImageView ivIcon, @NonNull TextView tvActive, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.flIconBg = flIconBg;
    this.ivIcon = ivIcon;
    this.tvActive = tvActive;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuncButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuncButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout parameters here. attachToParent is applied
    // after inflation, so a true value with a null parent fails in addView.
    View root = inflater.inflate(R.layout.func_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuncButtonViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The ids in this layout are camelCase and identical to the field names. Renaming one in the
      // layout breaks this lookup with the NullPointerException below.
      id = R.id.flIconBg;
      FrameLayout flIconBg = rootView.findViewById(id);
      if (flIconBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvActive;
      TextView tvActive = rootView.findViewById(id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FuncButtonViewBinding((LinearLayout) rootView, flIconBg, ivIcon, tvActive,
          tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
