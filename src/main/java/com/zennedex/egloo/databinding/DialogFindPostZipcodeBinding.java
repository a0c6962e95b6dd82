/*
 * Binds R.layout.dialog_find_post_zipcode to fields for its LinearLayout root, an EditText, a
 * ListView and two TextViews, one of which is named as a button. inflate reads the layout and
 * hands the result to bind. bind resolves the four children in a fixed order and throws on the
 * first absent one, so callers get either a full set of references or an exception.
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

public final class DialogFindPostZipcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonFind;

  @NonNull
  public final EditText edittextInputAddress;

  @NonNull
  public final ListView listviewZipCode;

  @NonNull
  public final TextView textviewNoticeSearchAddress;

  private DialogFindPostZipcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonFind, @NonNull EditText edittextInputAddress,
      @NonNull ListView listviewZipCode, @NonNull TextView textviewNoticeSearchAddress) {
    this.rootView = rootView;
    this.buttonFind = buttonFind;
    this.edittextInputAddress = edittextInputAddress;
    this.listviewZipCode = listviewZipCode;
    this.textviewNoticeSearchAddress = textviewNoticeSearchAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindPostZipcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindPostZipcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_find_post_zipcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind still runs after addView, so if a child is missing the exception is thrown while the
    // new view already sits inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogFindPostZipcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_find;
      TextView buttonFind = rootView.findViewById(id);
      if (buttonFind == null) {
        break missingId;
      }

      id = R.id.edittext_input_address;
      EditText edittextInputAddress = rootView.findViewById(id);
      if (edittextInputAddress == null) {
        break missingId;
      }

      id = R.id.listview_zip_code;
      ListView listviewZipCode = rootView.findViewById(id);
      if (listviewZipCode == null) {
        break missingId;
      }

      id = R.id.textview_notice_search_address;
      TextView textviewNoticeSearchAddress = rootView.findViewById(id);
      if (textviewNoticeSearchAddress == null) {
        break missingId;
      }

      return new DialogFindPostZipcodeBinding((LinearLayout) rootView, buttonFind,
          edittextInputAddress, listviewZipCode, textviewNoticeSearchAddress);
    }
    // getResourceName turns the saved int id into its package:type/entry name for the message. It
    // can itself throw Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
