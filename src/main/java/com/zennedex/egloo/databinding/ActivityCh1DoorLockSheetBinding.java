/*
 * Holds typed references to the views of the activity_ch1_door_lock_sheet layout, so callers can
 * reach them without doing their own id lookups. Both inflate overloads create the layout and pass
 * its root to bind. bind can also be called on a view tree that was inflated elsewhere. bind looks
 * up each required id under that root in a fixed order, stops at the first id it cannot find, and
 * throws with that id's resource name. A binding therefore exists only when every view was found.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and refers into the one tree that bind received.
 */
public final class ActivityCh1DoorLockSheetBinding implements ViewBinding {
  /**
   * This is the same view that bind received, cast to ConstraintLayout and returned through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final LinearLayout contentNoData;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final LinearLayout llCheckStatusDoor;

  @NonNull
  public final LinearLayout llCloseDoor;

  @NonNull
  public final LinearLayout llOpenDoor;

  @NonNull
  public final LinearLayout llStatusDoor;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvDoorStatus;

  @NonNull
  public final TextView tvEmptyBattery;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ActivityCh1DoorLockSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView content, @NonNull LinearLayout contentNoData,
      @NonNull ImageButton ibtnClose, @NonNull LinearLayout llCheckStatusDoor,
      @NonNull LinearLayout llCloseDoor, @NonNull LinearLayout llOpenDoor,
      @NonNull LinearLayout llStatusDoor, @NonNull ProgressBar loading,
      @NonNull TextView tvDoorStatus, @NonNull TextView tvEmptyBattery, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.content = content;
    this.contentNoData = contentNoData;
    this.ibtnClose = ibtnClose;
    this.llCheckStatusDoor = llCheckStatusDoor;
    this.llCloseDoor = llCloseDoor;
    this.llOpenDoor = llOpenDoor;
    this.llStatusDoor = llStatusDoor;
    this.loading = loading;
    this.tvDoorStatus = tvDoorStatus;
    this.tvEmptyBattery = tvEmptyBattery;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  /**
   * Returns the top of the bound tree; a caller must add this view to a window or container before
   * the child views are shown.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container until some
   * later code adds it to one.
   */
  @NonNull
  public static ActivityCh1DoorLockSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCh1DoorLockSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout parameters
    // that suit that parent without adding the view. Because of this, inflate returns the layout's
    // own root rather than the parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.activity_ch1_door_lock_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCh1DoorLockSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, which skips the return. Control falls through to
    // the throw, where id still holds the id that failed.
    missingId: {
      id = R.id.content;
      // findViewById searches rootView and its descendants. If a view with this id has a different
      // class, the cast throws ClassCastException instead of the missing-view exception.
      ScrollView content = (ScrollView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentNoData;
      LinearLayout contentNoData = (LinearLayout) rootView.findViewById(id);
      if (contentNoData == null) {
        break missingId;
      }

      id = R.id.ibtnClose;
      ImageButton ibtnClose = (ImageButton) rootView.findViewById(id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.llCheckStatusDoor;
      LinearLayout llCheckStatusDoor = (LinearLayout) rootView.findViewById(id);
      if (llCheckStatusDoor == null) {
        break missingId;
      }

      id = R.id.llCloseDoor;
      LinearLayout llCloseDoor = (LinearLayout) rootView.findViewById(id);
      if (llCloseDoor == null) {
        break missingId;
      }

      id = R.id.llOpenDoor;
      LinearLayout llOpenDoor = (LinearLayout) rootView.findViewById(id);
      if (llOpenDoor == null) {
        break missingId;
      }

      id = R.id.llStatusDoor;
      LinearLayout llStatusDoor = (LinearLayout) rootView.findViewById(id);
      if (llStatusDoor == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tvDoorStatus;
      TextView tvDoorStatus = (TextView) rootView.findViewById(id);
      if (tvDoorStatus == null) {
        break missingId;
      }

      id = R.id.tvEmptyBattery;
      TextView tvEmptyBattery = (TextView) rootView.findViewById(id);
      if (tvEmptyBattery == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      // vDivider is kept as a plain View, so a view of any class with this id is accepted.
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout; binding any other kind of root view
      // throws ClassCastException here.
      return new ActivityCh1DoorLockSheetBinding((ConstraintLayout) rootView, content,
          contentNoData, ibtnClose, llCheckStatusDoor, llCloseDoor, llOpenDoor, llStatusDoor,
          loading, tvDoorStatus, tvEmptyBattery, tvTitle, vDivider);
    }
    // Gives the full resource name, for example "com.zennedex.egloo:id/tvTitle", so the message names
    // the view, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. For example, if both llOpenDoor and
    // tvTitle were absent, the message would name only llOpenDoor.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
