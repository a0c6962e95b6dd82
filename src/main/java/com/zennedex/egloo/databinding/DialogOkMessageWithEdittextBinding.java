/*
 * Inflates dialog_ok_message_with_edittext and binds five views: a Button, an EditText, a
 * LinearLayout and two TextViews. Instances come only from bind, reached through either inflate
 * overload. bind resolves the views in declaration order and throws a NullPointerException naming
 * the first ID it cannot find, so every field of a returned instance is non-null.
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

public final class DialogOkMessageWithEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llBtnGroup;

  @NonNull
  public final TextView tvInputLabel;

  @NonNull
  public final TextView tvTitle;

  private DialogOkMessageWithEdittextBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etInput, @NonNull LinearLayout llBtnGroup, @NonNull TextView tvInputLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etInput = etInput;
    this.llBtnGroup = llBtnGroup;
    this.tvInputLabel = tvInputLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkMessageWithEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut uses no parent and does not attach, so the root keeps no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkMessageWithEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ok_message_with_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkMessageWithEdittextBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Breaking out skips the constructor; id then holds whichever of the five lookups returned
    // null.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_input;
      // findViewById casts to EditText here, so an existing view of another class with this ID
      // throws ClassCastException rather than reaching the missing-view error.
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ll_btn_group;
      LinearLayout llBtnGroup = rootView.findViewById(id);
      if (llBtnGroup == null) {
        break missingId;
      }

      id = R.id.tv_input_label;
      TextView tvInputLabel = rootView.findViewById(id);
      if (tvInputLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new DialogOkMessageWithEdittextBinding((LinearLayout) rootView, btnOk, etInput,
          llBtnGroup, tvInputLabel, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing label produces a message
    // ending in ":id/tv_input_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
