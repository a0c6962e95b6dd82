/*
 * Holds typed references to the views of the activity_ch1_thermo_sheet layout: a scroll view, a
 * close button, a switch, a title and a divider. Both inflate overloads create the layout and pass
 * its root to bind, which can also be given a tree inflated elsewhere. bind looks up the five ids
 * in a fixed order and throws at the first one that is missing, so a binding exists only when all
 * five are present.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ActivityCh1ThermoSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final ImageButton ibtnClose;

  /**
   * The view with this id must be an appcompat SwitchCompat or a subclass of it; any other class
   * makes the cast in bind throw.
   */
  @NonNull
  public final SwitchCompat swThermo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ActivityCh1ThermoSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView content, @NonNull ImageButton ibtnClose, @NonNull SwitchCompat swThermo,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.content = content;
    this.ibtnClose = ibtnClose;
    this.swThermo = swThermo;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCh1ThermoSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCh1ThermoSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout parameters that suit that
    // parent, while inflate still returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_ch1_thermo_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCh1ThermoSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return. id still holds that lookup's
    // value when control reaches the throw.
    missingId: {
      id = R.id.content;
      ScrollView content = (ScrollView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ibtnClose;
      ImageButton ibtnClose = (ImageButton) rootView.findViewById(id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.swThermo;
      SwitchCompat swThermo = (SwitchCompat) rootView.findViewById(id);
      if (swThermo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCh1ThermoSheetBinding((ConstraintLayout) rootView, content, ibtnClose,
          swThermo, tvTitle, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. For example, if both content and
    // vDivider were absent, the message would name content.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
