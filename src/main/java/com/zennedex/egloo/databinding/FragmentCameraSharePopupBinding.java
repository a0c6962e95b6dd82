/*
 * Inflates or wraps the camera share popup layout and exposes typed references to its account and
 * nickname fields, camera list and shared-notice text. bind resolves the four children under the
 * root in order and throws a NullPointerException naming the first missing ID. Only then does it
 * cast the root to LinearLayout, so a returned binding always has every field set.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class FragmentCameraSharePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ListView lvMycamera;

  @NonNull
  public final TextView tvSharedNotice;

  private FragmentCameraSharePopupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAccount, @NonNull EditText etNickname, @NonNull ListView lvMycamera,
      @NonNull TextView tvSharedNotice) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etNickname = etNickname;
    this.lvMycamera = lvMycamera;
    this.tvSharedNotice = tvSharedNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraSharePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraSharePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, or parent.addView below throws;
    // passing it still lets the inflater build LayoutParams for the root without attaching it.
    View root = inflater.inflate(R.layout.fragment_camera_share_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraSharePopupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.lv_mycamera;
      ListView lvMycamera = rootView.findViewById(id);
      if (lvMycamera == null) {
        break missingId;
      }

      // A camelCase ID unlike the others in this method; the layout must declare tvSharedNotice
      // with exactly this spelling.
      id = R.id.tvSharedNotice;
      TextView tvSharedNotice = rootView.findViewById(id);
      if (tvSharedNotice == null) {
        break missingId;
      }

      return new FragmentCameraSharePopupBinding((LinearLayout) rootView, etAccount, etNickname,
          lvMycamera, tvSharedNotice);
    }
    // Example: if et_nickname is absent, id still holds R.id.et_nickname here, and the message
    // names it even when lv_mycamera is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
