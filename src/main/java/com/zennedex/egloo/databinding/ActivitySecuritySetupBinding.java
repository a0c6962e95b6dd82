/*
 * Wraps the security settings layout so callers get typed references to its buttons, check boxes
 * and rows instead of looking each one up by id. A caller gets an instance from either inflate
 * overload, which inflates the layout and passes its root to bind, or from bind directly with a
 * view that is already inflated. bind looks up all twelve required views under the root and builds
 * the binding only when every one is found. The first absent view stops the search with a
 * NullPointerException that names its resource id, and the root itself is cast to LinearLayout
 * without a check.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ActivitySecuritySetupBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out only through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangeMasterDevice;

  @NonNull
  public final CheckBox chkAllowDeviceAccess;

  @NonNull
  public final CheckBox chkAllowPush;

  @NonNull
  public final CheckBox chkAllowWebAccess;

  @NonNull
  public final ImageButton ibtnGoAllowDeviceList;

  @NonNull
  public final LinearLayout llLoginHistory;

  @NonNull
  public final LinearLayout llMaster;

  @NonNull
  public final LinearLayout llSub;

  @NonNull
  public final RelativeLayout rlAllowDeviceAccess;

  @NonNull
  public final RelativeLayout rlAllowPush;

  @NonNull
  public final RelativeLayout rlAllowWebAccess;

  @NonNull
  public final RelativeLayout rlLoginHistory;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found under rootView and is non-null.
   */
  private ActivitySecuritySetupBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangeMasterDevice, @NonNull CheckBox chkAllowDeviceAccess,
      @NonNull CheckBox chkAllowPush, @NonNull CheckBox chkAllowWebAccess,
      @NonNull ImageButton ibtnGoAllowDeviceList, @NonNull LinearLayout llLoginHistory,
      @NonNull LinearLayout llMaster, @NonNull LinearLayout llSub,
      @NonNull RelativeLayout rlAllowDeviceAccess, @NonNull RelativeLayout rlAllowPush,
      @NonNull RelativeLayout rlAllowWebAccess, @NonNull RelativeLayout rlLoginHistory) {
    this.rootView = rootView;
    this.btnChangeMasterDevice = btnChangeMasterDevice;
    this.chkAllowDeviceAccess = chkAllowDeviceAccess;
    this.chkAllowPush = chkAllowPush;
    this.chkAllowWebAccess = chkAllowWebAccess;
    this.ibtnGoAllowDeviceList = ibtnGoAllowDeviceList;
    this.llLoginHistory = llLoginHistory;
    this.llMaster = llMaster;
    this.llSub = llSub;
    this.rlAllowDeviceAccess = rlAllowDeviceAccess;
    this.rlAllowPush = rlAllowPush;
    this.rlAllowWebAccess = rlAllowWebAccess;
    this.rlLoginHistory = rlLoginHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecuritySetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must place getRoot() in a hierarchy itself, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecuritySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so root is the layout's own
    // root and not the parent; bind needs that root for its lookups and its cast.
    View root = inflater.inflate(R.layout.activity_security_setup, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecuritySetupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the throw after it, with id still naming
    // the missing view. A full pass returns from inside the block, so the code after it runs only
    // on failure.
    missingId: {
      id = R.id.btn_change_master_device;
      // findViewById searches rootView and all its descendants, so the view may sit at any depth.
      // The typed local makes the cast implicit, which throws ClassCastException if the id belongs
      // to a different widget type.
      Button btnChangeMasterDevice = rootView.findViewById(id);
      if (btnChangeMasterDevice == null) {
        break missingId;
      }

      id = R.id.chk_allow_device_access;
      CheckBox chkAllowDeviceAccess = rootView.findViewById(id);
      if (chkAllowDeviceAccess == null) {
        break missingId;
      }

      id = R.id.chk_allow_push;
      CheckBox chkAllowPush = rootView.findViewById(id);
      if (chkAllowPush == null) {
        break missingId;
      }

      id = R.id.chk_allow_web_access;
      CheckBox chkAllowWebAccess = rootView.findViewById(id);
      if (chkAllowWebAccess == null) {
        break missingId;
      }

      id = R.id.ibtn_go_allow_device_list;
      ImageButton ibtnGoAllowDeviceList = rootView.findViewById(id);
      if (ibtnGoAllowDeviceList == null) {
        break missingId;
      }

      id = R.id.ll_login_history;
      LinearLayout llLoginHistory = rootView.findViewById(id);
      if (llLoginHistory == null) {
        break missingId;
      }

      id = R.id.ll_master;
      LinearLayout llMaster = rootView.findViewById(id);
      if (llMaster == null) {
        break missingId;
      }

      id = R.id.ll_sub;
      LinearLayout llSub = rootView.findViewById(id);
      if (llSub == null) {
        break missingId;
      }

      id = R.id.rl_allow_device_access;
      RelativeLayout rlAllowDeviceAccess = rootView.findViewById(id);
      if (rlAllowDeviceAccess == null) {
        break missingId;
      }

      id = R.id.rl_allow_push;
      RelativeLayout rlAllowPush = rootView.findViewById(id);
      if (rlAllowPush == null) {
        break missingId;
      }

      id = R.id.rl_allow_web_access;
      RelativeLayout rlAllowWebAccess = rootView.findViewById(id);
      if (rlAllowWebAccess == null) {
        break missingId;
      }

      id = R.id.rl_login_history;
      RelativeLayout rlLoginHistory = rootView.findViewById(id);
      if (rlLoginHistory == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast assumes the layout root is a
      // LinearLayout.
      return new ActivitySecuritySetupBinding((LinearLayout) rootView, btnChangeMasterDevice,
          chkAllowDeviceAccess, chkAllowPush, chkAllowWebAccess, ibtnGoAllowDeviceList,
          llLoginHistory, llMaster, llSub, rlAllowDeviceAccess, rlAllowPush, rlAllowWebAccess,
          rlLoginHistory);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the view
    // rather than an integer; if llMaster were absent it would end in id/ll_master.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
