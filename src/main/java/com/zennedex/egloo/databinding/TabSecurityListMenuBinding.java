/*
 * Inflates tab_security_list_menu and binds its LinearLayout root, an icon and a title. bind
 * searches by ID for the icon and the title only. tabsLayout is not looked up but is taken as the
 * root itself, so rootView and tabsLayout always refer to the same LinearLayout.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class TabSecurityListMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds the same object as rootView, because bind assigns it from a cast of the root rather than
   * from a child lookup.
   */
  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final TextView tvTitle;

  private TabSecurityListMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout tabsLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tabsLayout = tabsLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSecurityListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSecurityListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters during inflation; the view is attached below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_security_list_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSecurityListMenuBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress. If the icon is found but the title is not, id holds
    // tv_title when the break lands, and the exception names that view.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Because this comes from the root instead of a search, it cannot be missing. Only the cast
      // can fail, if the root is not a LinearLayout.
      LinearLayout tabsLayout = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TabSecurityListMenuBinding((LinearLayout) rootView, ivIcon, tabsLayout, tvTitle);
    }
    // getResourceName converts the stored numeric ID into its readable resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
