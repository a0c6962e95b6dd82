/*
 * Links SelectCountryDialogFragment to its layout through ButterKnife. The constructor finds the
 * back button, title, country list and search field and stores them in the fragment's fields. Back
 * gets a debouncing click listener that calls OnBack. The list gets an item listener that passes
 * only the tapped position to OnItemClick. Both views are kept so that unbind can detach their
 * listeners.
 */
package com.zennedex.egloo.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class SelectCountryDialogFragment_ViewBinding implements Unbinder {
  private SelectCountryDialogFragment target;

  private View view2131361867;

  private View view2131362387;

  public SelectCountryDialogFragment_ViewBinding(final SelectCountryDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception if the layout has no back_button; the text names the field and
    // method in that message.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackbtn' and method 'OnBack'");
    target.mBackbtn = Utils.castView(view, R.id.back_button, "field 'mBackbtn'", ImageButton.class);
    view2131361867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBack(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.textView_titlebar_subject, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.listView_country_list, "field 'mListViewCountry' and method 'OnItemClick'");
    target.mListViewCountry = Utils.castView(view, R.id.listView_country_list, "field 'mListViewCountry'", ListView.class);
    view2131362387 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position reaches the fragment; the row view and id are dropped.
        target.OnItemClick(p2);
      }
    });
    target.mETCountry = Utils.findRequiredViewAsType(source, R.id.et_country_en, "field 'mETCountry'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectCountryDialogFragment target = this.target;
    // Stops a second unbind call from running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackbtn = null;
    target.mTitle = null;
    target.mListViewCountry = null;
    target.mETCountry = null;

    view2131361867.setOnClickListener(null);
    view2131361867 = null;
    ((AdapterView<?>) view2131362387).setOnItemClickListener(null);
    view2131362387 = null;
  }
}
