/*
 * Binds the fragment_security_allow_sub layout: it exposes a LinearLayout root, a Button, an
 * EditText and two TextViews, each found by id under the root. Either inflate overload builds the
 * tree and hands it to bind. bind checks each view in turn and throws on the first one that is
 * absent, so a built instance always has all four child views set.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class FragmentSecurityAllowSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApproval;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRequestMessage;

  private FragmentSecurityAllowSubBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApproval, @NonNull EditText etName, @NonNull TextView tvMessage,
      @NonNull TextView tvRequestMessage) {
    this.rootView = rootView;
    this.btnApproval = btnApproval;
    this.etName = etName;
    this.tvMessage = tvMessage;
    this.tvRequestMessage = tvRequestMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityAllowSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityAllowSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView only when asked means the view is
    // attached at most once; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_security_allow_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityAllowSubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Searches run under rootView only, so another layout that uses an id such as et_name does not
    // affect this lookup.
    missingId: {
      id = R.id.btn_approval;
      Button btnApproval = rootView.findViewById(id);
      if (btnApproval == null) {
        break missingId;
      }

      // et_name must be an EditText here; findViewById's generic return relies on that type.
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_request_message;
      TextView tvRequestMessage = rootView.findViewById(id);
      if (tvRequestMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentSecurityAllowSubBinding((LinearLayout) rootView, btnApproval, etName,
          tvMessage, tvRequestMessage);
    }
    // Only a break reaches this point, so id names the first missing view, for example
    // com.zennedex.egloo:id/tv_request_message if that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
