/*
 * Binds the fragment_emergency_call_popup layout's name and phone number inputs, contact list,
 * search box and two text views (textviewoNoPermission and tvGoSetting) to typed fields. The
 * inflate overloads create the view and delegate to bind, which finds each child under the root by
 * ID and fails with a named exception if any is absent. getRoot returns the LinearLayout that
 * encloses them all.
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

public final class FragmentEmergencyCallPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhonenumber;

  @NonNull
  public final ListView listviewContactList;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView textviewoNoPermission;

  @NonNull
  public final TextView tvGoSetting;

  private FragmentEmergencyCallPopupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etName, @NonNull EditText etPhonenumber,
      @NonNull ListView listviewContactList, @NonNull EditText searchEditText,
      @NonNull TextView textviewoNoPermission, @NonNull TextView tvGoSetting) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPhonenumber = etPhonenumber;
    this.listviewContactList = listviewContactList;
    this.searchEditText = searchEditText;
    this.textviewoNoPermission = textviewoNoPermission;
    this.tvGoSetting = tvGoSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmergencyCallPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencyCallPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attach is false; the
    // explicit addView performs the attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_emergency_call_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmergencyCallPopupBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, while id keeps
    // the last ID tried. With et_name present but et_phonenumber missing, for example, id ends as
    // et_phonenumber, and the exception names that entry.
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phonenumber;
      EditText etPhonenumber = rootView.findViewById(id);
      if (etPhonenumber == null) {
        break missingId;
      }

      id = R.id.listview_contact_list;
      ListView listviewContactList = rootView.findViewById(id);
      if (listviewContactList == null) {
        break missingId;
      }

      id = R.id.search_editText;
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.textviewo_no_permission;
      TextView textviewoNoPermission = rootView.findViewById(id);
      if (textviewoNoPermission == null) {
        break missingId;
      }

      id = R.id.tv_go_setting;
      TextView tvGoSetting = rootView.findViewById(id);
      if (tvGoSetting == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; the six children have
      // already been checked as non-null above.
      return new FragmentEmergencyCallPopupBinding((LinearLayout) rootView, etName, etPhonenumber,
          listviewContactList, searchEditText, textviewoNoPermission, tvGoSetting);
    }
    // Only a break lands here, since the block's success path returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
