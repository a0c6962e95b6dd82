/*
 * Maps the fragment_face_detect_modify layout's add button, name field and GridView to typed
 * fields under a LinearLayout root. inflate creates the view and passes it to bind, which checks
 * the three children in order before constructing the binding.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class FragmentFaceDetectModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText etName;

  @NonNull
  public final GridView glFace;

  private FragmentFaceDetectModifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull EditText etName, @NonNull GridView glFace) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etName = etName;
    this.glFace = glFace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceDetectModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceDetectModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; addView does that afterwards and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_face_detect_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceDetectModifyBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being looked up, so a break reports exactly the child that was
    // absent: btn_add first, then et_name, then gl_face.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.gl_face;
      GridView glFace = rootView.findViewById(id);
      if (glFace == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root; all three children have been confirmed non-null at
      // this point.
      return new FragmentFaceDetectModifyBinding((LinearLayout) rootView, btnAdd, etName, glFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
