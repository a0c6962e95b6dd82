/*
 * Binds the list_security_item layout, a RelativeLayout root with three image buttons, two
 * LinearLayouts and a main TextView, to typed fields. inflate creates the view unattached, adds it
 * to the parent only when attachToParent is true, and then calls bind. bind runs six findViewById
 * lookups in a fixed order inside a labeled block. The first one that returns null leaves the
 * block with its id kept, and that id is turned into a NullPointerException naming the resource.
 * llItemView is the root itself, so it and rootView refer to the same view.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ListSecurityItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnIcon1;

  @NonNull
  public final ImageButton btnIcon2;

  @NonNull
  public final ImageButton btnIcon3;

  @NonNull
  public final LinearLayout llBtnGroup;

  @NonNull
  public final LinearLayout llImageBtnGroup;

  @NonNull
  public final RelativeLayout llItemView;

  @NonNull
  public final TextView tvMain;

  private ListSecurityItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnIcon1, @NonNull ImageButton btnIcon2, @NonNull ImageButton btnIcon3,
      @NonNull LinearLayout llBtnGroup, @NonNull LinearLayout llImageBtnGroup,
      @NonNull RelativeLayout llItemView, @NonNull TextView tvMain) {
    this.rootView = rootView;
    this.btnIcon1 = btnIcon1;
    this.btnIcon2 = btnIcon2;
    this.btnIcon3 = btnIcon3;
    this.llBtnGroup = llBtnGroup;
    this.llImageBtnGroup = llImageBtnGroup;
    this.llItemView = llItemView;
    this.tvMain = tvMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSecurityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSecurityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.list_security_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSecurityItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // Because the lookups run in the written order, only the first missing view is reported when
    // several are missing. For example, if btn_icon_2 and tv_main were both absent, only
    // btn_icon_2 would appear in the message.
    missingId: {
      id = R.id.btn_icon_1;
      // findViewById searches the root and every descendant, so nesting depth does not matter.
      ImageButton btnIcon1 = rootView.findViewById(id);
      if (btnIcon1 == null) {
        break missingId;
      }

      id = R.id.btn_icon_2;
      ImageButton btnIcon2 = rootView.findViewById(id);
      if (btnIcon2 == null) {
        break missingId;
      }

      id = R.id.btn_icon_3;
      ImageButton btnIcon3 = rootView.findViewById(id);
      if (btnIcon3 == null) {
        break missingId;
      }

      id = R.id.ll_btn_group;
      LinearLayout llBtnGroup = rootView.findViewById(id);
      if (llBtnGroup == null) {
        break missingId;
      }

      id = R.id.ll_image_btn_group;
      LinearLayout llImageBtnGroup = rootView.findViewById(id);
      if (llImageBtnGroup == null) {
        break missingId;
      }

      // The root is reused instead of being looked up, so this step cannot fail a lookup; it
      // throws only if the root is not a RelativeLayout.
      RelativeLayout llItemView = (RelativeLayout) rootView;

      id = R.id.tv_main;
      TextView tvMain = rootView.findViewById(id);
      if (tvMain == null) {
        break missingId;
      }

      // This line is reached only after all six lookups have succeeded.
      return new ListSecurityItemBinding((RelativeLayout) rootView, btnIcon1, btnIcon2, btnIcon3,
          llBtnGroup, llImageBtnGroup, llItemView, tvMain);
    }
    // The resource name is in package:type/entry form, for example
    // com.zennedex.egloo:id/ll_btn_group.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown exception is a NullPointerException, so callers that catch it by type see the
    // same type as a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
