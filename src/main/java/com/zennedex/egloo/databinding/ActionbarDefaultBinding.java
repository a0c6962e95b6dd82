/*
 * Inflates the actionbar_default layout and binds its views into typed final fields. inflate()
 * always inflates without attaching, adds the root to the parent only when asked, and hands the
 * root to bind(). bind() looks up each required child and throws if one is missing.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ActionbarDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flActionbarMain;

  @NonNull
  public final ImageButton ibtnActionbarEnd;

  @NonNull
  public final ImageButton ibtnActionbarStart;

  @NonNull
  public final TextView tvActionbarEnd;

  @NonNull
  public final TextView tvActionbarTitle;

  /**
   * flActionbarMain and rootView receive the same FrameLayout, because bind() passes that object
   * for both parameters.
   */
  private ActionbarDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flActionbarMain, @NonNull ImageButton ibtnActionbarEnd,
      @NonNull ImageButton ibtnActionbarStart, @NonNull TextView tvActionbarEnd,
      @NonNull TextView tvActionbarTitle) {
    this.rootView = rootView;
    this.flActionbarMain = flActionbarMain;
    this.ibtnActionbarEnd = ibtnActionbarEnd;
    this.ibtnActionbarStart = ibtnActionbarStart;
    this.tvActionbarEnd = tvActionbarEnd;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent is used only to build layout parameters and the
    // returned view is the inflated root; attaching happens in the next step through addView.
    View root = inflater.inflate(R.layout.actionbar_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarDefaultBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that when a lookup returns null the labeled block
    // is exited and the code after it can report that exact ID.
    int id;
    missingId: {
      // The root view itself is the main frame.
      FrameLayout flActionbarMain = (FrameLayout) rootView;

      id = R.id.ibtn_actionbar_end;
      ImageButton ibtnActionbarEnd = rootView.findViewById(id);
      if (ibtnActionbarEnd == null) {
        break missingId;
      }

      id = R.id.ibtn_actionbar_start;
      ImageButton ibtnActionbarStart = rootView.findViewById(id);
      if (ibtnActionbarStart == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_end;
      TextView tvActionbarEnd = rootView.findViewById(id);
      if (tvActionbarEnd == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_title;
      TextView tvActionbarTitle = rootView.findViewById(id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      return new ActionbarDefaultBinding(flActionbarMain, flActionbarMain, ibtnActionbarEnd,
          ibtnActionbarStart, tvActionbarEnd, tvActionbarTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name,
    // so a missing title yields a message ending in the resource name for tv_actionbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
