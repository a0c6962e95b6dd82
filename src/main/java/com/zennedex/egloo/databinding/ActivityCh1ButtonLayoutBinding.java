/*
 * Inflates or wraps the activity_ch1_button_layout layout and exposes its two required children, a
 * GridView and a ProgressBar, as final fields. inflate calls bind, which checks both ids and
 * throws a NullPointerException naming the first absent one.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ActivityCh1ButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView grid;

  @NonNull
  public final ProgressBar loading;

  private ActivityCh1ButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView grid, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.grid = grid;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCh1ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attach, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCh1ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so inflate returns the layout root for bind. Attaching happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_ch1_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCh1ButtonLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only two lookups, the error names grid if grid is missing, and names loading only when
    // grid was found.
    missingId: {
      id = R.id.grid;
      GridView grid = rootView.findViewById(id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCh1ButtonLayoutBinding((ConstraintLayout) rootView, grid, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
