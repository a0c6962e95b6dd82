/*
 * Holds typed references to the views of the setup_app_snapshot_activity layout so callers skip
 * repeated ID lookups. Both inflate methods build the tree from that layout and hand its root to
 * bind. bind finds each required child, wraps the included action bar in its own binding and
 * constructs the instance, or throws if a required view is absent.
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
import com.zennedex.egloo.setup.app.snapshot.SetupAppSnapshotView;

public final class SetupAppSnapshotActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionbarDefaultBinding acMain;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final SetupAppSnapshotView cvSetupAppSnapshot;

  private SetupAppSnapshotActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionbarDefaultBinding acMain, @NonNull ConstraintLayout clMain,
      @NonNull SetupAppSnapshotView cvSetupAppSnapshot) {
    this.rootView = rootView;
    this.acMain = acMain;
    this.clMain = clMain;
    this.cvSetupAppSnapshot = cvSetupAppSnapshot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupAppSnapshotActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupAppSnapshotActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. Attaching happens below, so bind receives
    // the inflated root rather than the parent, and attachToParent true with a null parent throws
    // in addView.
    View root = inflater.inflate(R.layout.setup_app_snapshot_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupAppSnapshotActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.ac_main;
      View acMain = rootView.findViewById(id);
      if (acMain == null) {
        break missingId;
      }
      ActionbarDefaultBinding binding_acMain = ActionbarDefaultBinding.bind(acMain);

      // This cast runs before the cv_setup_app_snapshot lookup, so a root that is not a
      // ConstraintLayout fails with ClassCastException before that check, and clMain ends up as
      // the same object as rootView.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.cv_setup_app_snapshot;
      SetupAppSnapshotView cvSetupAppSnapshot = rootView.findViewById(id);
      if (cvSetupAppSnapshot == null) {
        break missingId;
      }

      return new SetupAppSnapshotActivityBinding((ConstraintLayout) rootView, binding_acMain, clMain,
          cvSetupAppSnapshot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
