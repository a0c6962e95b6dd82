/*
 * Inflates dialog_select_country and binds its two views, an EditText and a ListView, to final
 * fields. bind looks up et_country_en and then listView_country_list. It throws a
 * NullPointerException naming whichever of them is missing first.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class DialogSelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCountryEn;

  @NonNull
  public final ListView listViewCountryList;

  private DialogSelectCountryBinding(@NonNull LinearLayout rootView, @NonNull EditText etCountryEn,
      @NonNull ListView listViewCountryList) {
    this.rootView = rootView;
    this.etCountryEn = etCountryEn;
    this.listViewCountryList = listViewCountryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_country, parent, false);
    // The view is added here rather than by the inflater, which always got false, so parent must
    // be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCountryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_country_en;
      EditText etCountryEn = rootView.findViewById(id);
      if (etCountryEn == null) {
        break missingId;
      }

      // This is reached only if et_country_en was found, so when both views are missing the
      // message names et_country_en.
      id = R.id.listView_country_list;
      ListView listViewCountryList = rootView.findViewById(id);
      if (listViewCountryList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise ClassCastException follows both
      // successful lookups.
      return new DialogSelectCountryBinding((LinearLayout) rootView, etCountryEn,
          listViewCountryList);
    }
    // For example, a missing list yields a message ending in ":id/listView_country_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
