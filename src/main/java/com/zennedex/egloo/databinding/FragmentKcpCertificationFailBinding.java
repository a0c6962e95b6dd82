/*
 * Wraps the view tree of the fragment_kcp_certification_fail layout in one object that holds its
 * LinearLayout root and nine TextViews, each found by id. Callers get an instance in one of two
 * ways: an inflate overload builds the tree and passes it to bind, or bind is called directly on a
 * tree that already exists. bind either finds every listed view or throws, so a returned instance
 * never holds a null field. All fields are final and set once in the private constructor, so they
 * keep pointing at the views that were found when bind ran.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class FragmentKcpCertificationFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewMessage;

  @NonNull
  public final TextView textviewMiddleTitleCurrentPlan;

  @NonNull
  public final TextView textviewSubtitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  private FragmentKcpCertificationFailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewMessage, @NonNull TextView textviewMiddleTitleCurrentPlan,
      @NonNull TextView textviewSubtitle, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvName, @NonNull TextView tvNameTitle,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneTitle) {
    this.rootView = rootView;
    this.textviewMessage = textviewMessage;
    this.textviewMiddleTitleCurrentPlan = textviewMiddleTitleCurrentPlan;
    this.textviewSubtitle = textviewSubtitle;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
  }

  /**
   * Returns the exact view that bind received, typed as LinearLayout because bind casts it to that
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the layout's root has no parent to take layout
   * params from.
   */
  @NonNull
  public static FragmentKcpCertificationFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKcpCertificationFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_kcp_certification_fail, parent, false);
    // If attachToParent is true but parent is null, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKcpCertificationFailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first in this order
    // is reported; for example, if tv_email and tv_phone are both gone, id ends as R.id.tv_email.
    missingId: {
      id = R.id.textview_message;
      TextView textviewMessage = rootView.findViewById(id);
      if (textviewMessage == null) {
        break missingId;
      }

      id = R.id.textview_middle_title_current_plan;
      TextView textviewMiddleTitleCurrentPlan = rootView.findViewById(id);
      if (textviewMiddleTitleCurrentPlan == null) {
        break missingId;
      }

      id = R.id.textview_subtitle;
      TextView textviewSubtitle = rootView.findViewById(id);
      if (textviewSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = rootView.findViewById(id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with ClassCastException rather than with the missing-view message.
      return new FragmentKcpCertificationFailBinding((LinearLayout) rootView, textviewMessage,
          textviewMiddleTitleCurrentPlan, textviewSubtitle, tvEmail, tvEmailTitle, tvName,
          tvNameTitle, tvPhone, tvPhoneTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into a package:type/entry name such as com.zennedex.egloo:id/tv_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
