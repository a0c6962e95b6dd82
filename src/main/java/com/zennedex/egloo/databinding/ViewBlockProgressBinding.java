/*
 * Binds view_block_progress, a FrameLayout that has no children referenced by ID, so the binding
 * holds only its root. inflate creates the view, optionally attaches it to the parent, and hands
 * it to bind, which checks for null and casts the root.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ViewBlockProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewBlockProgressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlockProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlockProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, using the parent's layout parameters, and is added to the
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_block_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlockProgressBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException labelled "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookups are needed; the only way this can fail is a ClassCastException when the root is
    // not a FrameLayout.
    return new ViewBlockProgressBinding((FrameLayout) rootView);
  }
}
