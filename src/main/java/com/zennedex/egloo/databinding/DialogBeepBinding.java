/*
 * Binds dialog_beep, a LinearLayout with an off button and three snooze buttons, to typed Button
 * fields. inflate creates the layout without attaching it, adds it to parent only when asked, and
 * passes the root to bind. bind resolves the 4 IDs in order and throws a NullPointerException
 * naming the first missing one.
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

public final class DialogBeepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBeepOff;

  /**
   * Snooze durations appear only in the IDs and field names; this class holds no timing values or
   * click handlers.
   */
  @NonNull
  public final Button btnBeepSnooze10m;

  @NonNull
  public final Button btnBeepSnooze20m;

  @NonNull
  public final Button btnBeepSnooze30m;

  private DialogBeepBinding(@NonNull LinearLayout rootView, @NonNull Button btnBeepOff,
      @NonNull Button btnBeepSnooze10m, @NonNull Button btnBeepSnooze20m,
      @NonNull Button btnBeepSnooze30m) {
    this.rootView = rootView;
    this.btnBeepOff = btnBeepOff;
    this.btnBeepSnooze10m = btnBeepSnooze10m;
    this.btnBeepSnooze20m = btnBeepSnooze20m;
    this.btnBeepSnooze30m = btnBeepSnooze30m;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the layout's own LinearLayout; parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_beep, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeepBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnBeepOff;
      Button btnBeepOff = rootView.findViewById(id);
      if (btnBeepOff == null) {
        break missingId;
      }

      id = R.id.btnBeepSnooze10m;
      Button btnBeepSnooze10m = rootView.findViewById(id);
      if (btnBeepSnooze10m == null) {
        break missingId;
      }

      id = R.id.btnBeepSnooze20m;
      Button btnBeepSnooze20m = rootView.findViewById(id);
      if (btnBeepSnooze20m == null) {
        break missingId;
      }

      id = R.id.btnBeepSnooze30m;
      Button btnBeepSnooze30m = rootView.findViewById(id);
      if (btnBeepSnooze30m == null) {
        break missingId;
      }

      // Reached only when all four buttons were found; the cast requires the searched view itself
      // to be a LinearLayout.
      return new DialogBeepBinding((LinearLayout) rootView, btnBeepOff, btnBeepSnooze10m,
          btnBeepSnooze20m, btnBeepSnooze30m);
    }
    // e.g. if btnBeepSnooze20m is absent, id still holds its ID and the message ends with
    // ":id/btnBeepSnooze20m".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
