/*
 * Binds the event list screen: an included action bar, wrapped in its own binding, and an
 * EventListView, under a ConstraintLayout root. The inflate overloads build the layout and pass
 * its root to bind. bind resolves both children by id and creates the holder only when both are
 * found.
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
import com.zennedex.egloo.event.list.EventListView;

public final class EventListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionbarDefaultBinding acMain;

  @NonNull
  public final EventListView cvEventList;

  private EventListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionbarDefaultBinding acMain, @NonNull EventListView cvEventList) {
    this.rootView = rootView;
    this.acMain = acMain;
    this.cvEventList = cvEventList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.event_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The included action bar is found as a plain View and then wrapped by
      // ActionbarDefaultBinding.bind. The wrapping happens before cv_event_list is checked, so
      // anything that call throws surfaces first.
      id = R.id.ac_main;
      View acMain = rootView.findViewById(id);
      if (acMain == null) {
        break missingId;
      }
      ActionbarDefaultBinding binding_acMain = ActionbarDefaultBinding.bind(acMain);

      id = R.id.cv_event_list;
      // The looked-up view is assigned to EventListView. If the view under this id is of another
      // class, the assignment fails with ClassCastException rather than taking the missing-view
      // path.
      EventListView cvEventList = rootView.findViewById(id);
      if (cvEventList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new EventListActivityBinding((ConstraintLayout) rootView, binding_acMain, cvEventList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
