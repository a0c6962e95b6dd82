/*
 * Binds the event viewer screen: an included action bar wrapped in its own binding, the
 * ConstraintLayout root exposed a second time as clMain, and an EventViewerView. The inflate
 * overloads create the layout and pass its root to bind. bind resolves the action bar and viewer
 * by id and creates the holder only when both exist.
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
import com.zennedex.egloo.event.viewer.EventViewerView;

public final class EventViewerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionbarDefaultBinding acMain;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final EventViewerView cvEventViewer;

  private EventViewerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionbarDefaultBinding acMain, @NonNull ConstraintLayout clMain,
      @NonNull EventViewerView cvEventViewer) {
    this.rootView = rootView;
    this.acMain = acMain;
    this.clMain = clMain;
    this.cvEventViewer = cvEventViewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventViewerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventViewerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.event_viewer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventViewerActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ac_main;
      View acMain = rootView.findViewById(id);
      if (acMain == null) {
        break missingId;
      }
      // The action bar's nested binding is built before cv_event_viewer is checked, so any
      // exception it raises comes first.
      ActionbarDefaultBinding binding_acMain = ActionbarDefaultBinding.bind(acMain);

      // clMain is not looked up by id. It is the root itself, so clMain and getRoot() refer to the
      // same object, and a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.cv_event_viewer;
      // A view of another class under this id makes the assignment to EventViewerView throw
      // ClassCastException.
      EventViewerView cvEventViewer = rootView.findViewById(id);
      if (cvEventViewer == null) {
        break missingId;
      }

      return new EventViewerActivityBinding((ConstraintLayout) rootView, binding_acMain, clMain,
          cvEventViewer);
    }
    // The id still holds the last value assigned before the break, so the message names the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
