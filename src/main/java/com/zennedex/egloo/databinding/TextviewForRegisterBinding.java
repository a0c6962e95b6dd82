/*
 * Binds textview_for_register, a LinearLayout row that holds an EditText, a TextView and a spacer
 * view. inflate attaches the row only on request and then calls bind. bind looks up the children
 * in the order edittext1, textview1, view_space and stops at the first one it cannot find.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class TextviewForRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittext1;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final View viewSpace;

  private TextviewForRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText edittext1,
      @NonNull TextView textview1, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.edittext1 = edittext1;
    this.textview1 = textview1;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewForRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewForRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false keeps the parent only as a source of layout
    // parameters; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.textview_for_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewForRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break carries the missing view's ID out
    // of the block. If edittext1 is absent, the later lookups never run and the message names
    // edittext1.
    missingId: {
      id = R.id.edittext1;
      EditText edittext1 = rootView.findViewById(id);
      if (edittext1 == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = rootView.findViewById(id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.view_space;
      // The spacer is typed as a plain View, so any view class with this ID is accepted.
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast expects the layout's root to be a
      // LinearLayout.
      return new TextviewForRegisterBinding((LinearLayout) rootView, edittext1, textview1,
          viewSpace);
    }
    // The numeric ID is resolved to its resource name, giving a readable message for the first
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
