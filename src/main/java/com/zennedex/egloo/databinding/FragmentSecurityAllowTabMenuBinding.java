/*
 * Binds the fragment_security_allow_tab_menu layout, whose tree holds a title bar, a TabHost with
 * its TabWidget and FrameLayout, three tab content LinearLayouts and three ListViews. The inflate
 * overloads build the tree and pass it to bind, which looks up fourteen views in a fixed order and
 * throws on the first one that is absent. Two lookups use framework ids instead of app ids, so the
 * TabHost can find its tab strip and content frame by the ids it expects. Every public field is
 * final and non-null once bind returns, and getRoot hands back the same LinearLayout that bind was
 * given.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class FragmentSecurityAllowTabMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtnActionbarStart;

  /**
   * Typed as LinearLayout, so the layout element with id ll_btn_info must be a LinearLayout or the
   * lookup fails.
   */
  @NonNull
  public final LinearLayout llBtnInfo;

  @NonNull
  public final ListView lvApprovedDevice;

  @NonNull
  public final ListView lvBlockDevice;

  @NonNull
  public final ListView lvRequestDevice;

  @NonNull
  public final LinearLayout tabContent1;

  @NonNull
  public final LinearLayout tabContent2;

  @NonNull
  public final LinearLayout tabContent3;

  /**
   * Not the same field as tabContent1 to tabContent3: this is the FrameLayout found under the
   * framework id android.R.id.tabcontent.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TabHost thMenu;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvActionbarTitle;

  private FragmentSecurityAllowTabMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibtnActionbarStart, @NonNull LinearLayout llBtnInfo,
      @NonNull ListView lvApprovedDevice, @NonNull ListView lvBlockDevice,
      @NonNull ListView lvRequestDevice, @NonNull LinearLayout tabContent1,
      @NonNull LinearLayout tabContent2, @NonNull LinearLayout tabContent3,
      @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs, @NonNull TextView textView,
      @NonNull TabHost thMenu, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvActionbarTitle) {
    this.rootView = rootView;
    this.ibtnActionbarStart = ibtnActionbarStart;
    this.llBtnInfo = llBtnInfo;
    this.lvApprovedDevice = lvApprovedDevice;
    this.lvBlockDevice = lvBlockDevice;
    this.lvRequestDevice = lvRequestDevice;
    this.tabContent1 = tabContent1;
    this.tabContent2 = tabContent2;
    this.tabContent3 = tabContent3;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.textView = textView;
    this.thMenu = thMenu;
    this.titleBar = titleBar;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityAllowTabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityAllowTabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens through the
    // explicit addView, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_security_allow_tab_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityAllowTabMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks follow field order, so if both lv_block_device and th_menu are missing, the error
    // names lv_block_device.
    missingId: {
      id = R.id.ibtn_actionbar_start;
      ImageButton ibtnActionbarStart = rootView.findViewById(id);
      if (ibtnActionbarStart == null) {
        break missingId;
      }

      id = R.id.ll_btn_info;
      LinearLayout llBtnInfo = rootView.findViewById(id);
      if (llBtnInfo == null) {
        break missingId;
      }

      id = R.id.lv_approved_device;
      ListView lvApprovedDevice = rootView.findViewById(id);
      if (lvApprovedDevice == null) {
        break missingId;
      }

      id = R.id.lv_block_device;
      ListView lvBlockDevice = rootView.findViewById(id);
      if (lvBlockDevice == null) {
        break missingId;
      }

      id = R.id.lv_request_device;
      ListView lvRequestDevice = rootView.findViewById(id);
      if (lvRequestDevice == null) {
        break missingId;
      }

      id = R.id.tab_content1;
      LinearLayout tabContent1 = rootView.findViewById(id);
      if (tabContent1 == null) {
        break missingId;
      }

      id = R.id.tab_content2;
      LinearLayout tabContent2 = rootView.findViewById(id);
      if (tabContent2 == null) {
        break missingId;
      }

      id = R.id.tab_content3;
      LinearLayout tabContent3 = rootView.findViewById(id);
      if (tabContent3 == null) {
        break missingId;
      }

      // This lookup and the next use android.R.id values, because TabHost.setup locates its
      // FrameLayout and TabWidget by exactly these framework ids.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      // Because this id is a framework id, the error would name android:id/tabs instead of an app
      // package name.
      id = android.R.id.tabs;
      TabWidget tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // R.id.textView is an app id, separate from the framework ids just above it.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.th_menu;
      TabHost thMenu = rootView.findViewById(id);
      if (thMenu == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_title;
      TextView tvActionbarTitle = rootView.findViewById(id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, which comes
      // after all fourteen lookups have passed.
      return new FragmentSecurityAllowTabMenuBinding((LinearLayout) rootView, ibtnActionbarStart,
          llBtnInfo, lvApprovedDevice, lvBlockDevice, lvRequestDevice, tabContent1, tabContent2,
          tabContent3, tabcontent, tabs, textView, thMenu, titleBar, tvActionbarTitle);
    }
    // id holds the lookup that failed, either an app id or one of the two framework ids;
    // getResourceName turns it into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
