/*
 * Holds direct references to the views of the activity_app_setup layout: a LinearLayout root, one
 * Button and six nested LinearLayouts. Callers either inflate the layout through inflate, which
 * hands off to bind, or pass an already inflated view straight to bind. bind looks each view up by
 * id and builds the object only when all seven are found. No data or listeners are attached here.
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

/**
 * Every field is assigned once, in the private constructor, and bind is the only shown caller of
 * that constructor.
 */
public final class ActivityAppSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoAppSetup;

  @NonNull
  public final LinearLayout ll4chGuide;

  @NonNull
  public final LinearLayout ll4chManual;

  @NonNull
  public final LinearLayout llFunctions;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llSetupNotification;

  @NonNull
  public final LinearLayout llSetupSnapshot;

  private ActivityAppSetupBinding(@NonNull LinearLayout rootView, @NonNull Button btnGoAppSetup,
      @NonNull LinearLayout ll4chGuide, @NonNull LinearLayout ll4chManual,
      @NonNull LinearLayout llFunctions, @NonNull LinearLayout llNotification,
      @NonNull LinearLayout llSetupNotification, @NonNull LinearLayout llSetupSnapshot) {
    this.rootView = rootView;
    this.btnGoAppSetup = btnGoAppSetup;
    this.ll4chGuide = ll4chGuide;
    this.ll4chManual = ll4chManual;
    this.llFunctions = llFunctions;
    this.llNotification = llNotification;
    this.llSetupNotification = llSetupNotification;
    this.llSetupSnapshot = llSetupSnapshot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the inflater returns
    // the layout root rather than the parent, and the root is then added by hand. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_app_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSetupBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so after a break it names the view that was missing.
    int id;
    // Each lookup leaves this labeled block on the first null and skips the constructor. For
    // example, if ll_functions is absent, id equals R.id.ll_functions when the block exits, and
    // that name appears in the exception.
    missingId: {
      id = R.id.btn_go_app_setup;
      Button btnGoAppSetup = rootView.findViewById(id);
      if (btnGoAppSetup == null) {
        break missingId;
      }

      id = R.id.ll_4ch_guide;
      LinearLayout ll4chGuide = rootView.findViewById(id);
      if (ll4chGuide == null) {
        break missingId;
      }

      id = R.id.ll_4ch_manual;
      LinearLayout ll4chManual = rootView.findViewById(id);
      if (ll4chManual == null) {
        break missingId;
      }

      id = R.id.ll_functions;
      LinearLayout llFunctions = rootView.findViewById(id);
      if (llFunctions == null) {
        break missingId;
      }

      id = R.id.ll_notification;
      LinearLayout llNotification = rootView.findViewById(id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.ll_setup_notification;
      LinearLayout llSetupNotification = rootView.findViewById(id);
      if (llSetupNotification == null) {
        break missingId;
      }

      id = R.id.ll_setup_snapshot;
      LinearLayout llSetupSnapshot = rootView.findViewById(id);
      if (llSetupSnapshot == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a root of another type fails with
      // ClassCastException, but only after all seven lookups succeed.
      return new ActivityAppSetupBinding((LinearLayout) rootView, btnGoAppSetup, ll4chGuide,
          ll4chManual, llFunctions, llNotification, llSetupNotification, llSetupSnapshot);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
