/*
 * Binds the actionbar_double_button layout, whose root is a ConstraintLayout, to four typed child
 * views. inflate() builds the view tree detached, optionally adds it to the given parent, then
 * calls bind(). bind() finds each child by ID in a fixed order and throws NullPointerException
 * naming the first ID it cannot find.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ActionbarDoubleButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibtnActionbarEndFirst;

  @NonNull
  public final ImageButton ibtnActionbarEndSecond;

  @NonNull
  public final ImageButton ibtnActionbarStart;

  @NonNull
  public final TextView tvActionbarTitle;

  private ActionbarDoubleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibtnActionbarEndFirst, @NonNull ImageButton ibtnActionbarEndSecond,
      @NonNull ImageButton ibtnActionbarStart, @NonNull TextView tvActionbarTitle) {
    this.rootView = rootView;
    this.ibtnActionbarEndFirst = ibtnActionbarEndFirst;
    this.ibtnActionbarEndSecond = ibtnActionbarEndSecond;
    this.ibtnActionbarStart = ibtnActionbarStart;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarDoubleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarDoubleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the inflated root itself rather than the
    // parent, which is the view bind() must receive.
    View root = inflater.inflate(R.layout.actionbar_double_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarDoubleButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id before searching; a null result breaks out of this block, skipping
    // the constructor call, and the ID left in id is the one reported.
    missingId: {
      // Order matters for the error message: if both end buttons were missing, the message would
      // name ibtn_actionbar_end_first because it is checked first.
      id = R.id.ibtn_actionbar_end_first;
      ImageButton ibtnActionbarEndFirst = rootView.findViewById(id);
      if (ibtnActionbarEndFirst == null) {
        break missingId;
      }

      id = R.id.ibtn_actionbar_end_second;
      ImageButton ibtnActionbarEndSecond = rootView.findViewById(id);
      if (ibtnActionbarEndSecond == null) {
        break missingId;
      }

      id = R.id.ibtn_actionbar_start;
      ImageButton ibtnActionbarStart = rootView.findViewById(id);
      if (ibtnActionbarStart == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_title;
      TextView tvActionbarTitle = rootView.findViewById(id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-ID message.
      return new ActionbarDoubleButtonBinding((ConstraintLayout) rootView, ibtnActionbarEndFirst,
          ibtnActionbarEndSecond, ibtnActionbarStart, tvActionbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
