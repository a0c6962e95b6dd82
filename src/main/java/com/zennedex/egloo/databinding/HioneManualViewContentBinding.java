/*
 * Wraps the registry button, UUID input and UUID label of the hione_manual_view_content layout.
 * inflate adds that content directly into a required parent, and that parent then becomes the
 * binding's root. bind looks up the three IDs in a fixed order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class HioneManualViewContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnRegistry;

  @NonNull
  public final EditText etUuid;

  @NonNull
  public final TextView tvLabelUuid;

  private HioneManualViewContentBinding(@NonNull View rootView, @NonNull Button btnRegistry,
      @NonNull EditText etUuid, @NonNull TextView tvLabelUuid) {
    this.rootView = rootView;
    this.btnRegistry = btnRegistry;
    this.etUuid = etUuid;
    this.tvLabelUuid = tvLabelUuid;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HioneManualViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent receives the inflated views and also serves as the root, so a null parent is rejected
    // at once with an exception message that names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so bind searches parent and the
    // inflater's return value is not used.
    inflater.inflate(R.layout.hione_manual_view_content, parent);
    return bind(parent);
  }

  @NonNull
  public static HioneManualViewContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is button, then input, then label, so when several views are missing the error
    // names the button first.
    missingId: {
      id = R.id.btn_registry;
      Button btnRegistry = rootView.findViewById(id);
      if (btnRegistry == null) {
        break missingId;
      }

      id = R.id.et_uuid;
      EditText etUuid = rootView.findViewById(id);
      if (etUuid == null) {
        break missingId;
      }

      id = R.id.tv_label_uuid;
      TextView tvLabelUuid = rootView.findViewById(id);
      if (tvLabelUuid == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any parent that contains all three IDs
      // is accepted as the root.
      return new HioneManualViewContentBinding(rootView, btnRegistry, etUuid, tvLabelUuid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
