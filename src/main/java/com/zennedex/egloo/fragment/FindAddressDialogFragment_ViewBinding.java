/*
 * Connects FindAddressDialogFragment to its inflated layout. The constructor looks up the three
 * views by id, stores them in the fragment's fields, and routes list-row taps to onItemClick and
 * find-button clicks to onClickFind. unbind undoes all of this exactly once, clearing the
 * fragment's view fields and both listeners.
 */
package com.zennedex.egloo.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class FindAddressDialogFragment_ViewBinding implements Unbinder {
  private FindAddressDialogFragment target;

  private View viewButtonFind;

  private View viewListZipCode;

  public FindAddressDialogFragment_ViewBinding(final FindAddressDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mEtInputAddress = Utils.findRequiredViewAsType(source, R.id.edittext_input_address, "field 'mEtInputAddress'", EditText.class);
    // findRequiredView throws if the layout lacks the id, so a renamed or removed view fails at
    // bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.listview_zip_code, "field 'mListViewZipCode' and method 'onItemClick'");
    target.mListViewZipCode = Utils.castView(view, R.id.listview_zip_code, "field 'mListViewZipCode'", ListView.class);
    viewListZipCode = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position is passed on; the fragment looks the item up in its own list.
        target.onItemClick(p2);
      }
    });
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.textview_notice_search_address, "field 'mTvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_find, "method 'onClickFind'");
    viewButtonFind = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread
    // re-enables clicks, so a quick double tap runs onClickFind once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFind(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindAddressDialogFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInputAddress = null;
    target.mListViewZipCode = null;
    target.mTvNotice = null;

    ((AdapterView<?>) viewListZipCode).setOnItemClickListener(null);
    viewListZipCode = null;
    viewButtonFind.setOnClickListener(null);
    viewButtonFind = null;
  }
}
