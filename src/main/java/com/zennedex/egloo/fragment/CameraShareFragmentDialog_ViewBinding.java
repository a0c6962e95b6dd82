/*
 * Connects CameraShareFragmentDialog to its layout. The constructor looks up each required view in
 * source, stores it in the fragment's fields, and sends clicks on the back and text buttons to
 * OnClickTopMenuControl and item clicks on the camera list to onItemClickControl. The three views
 * given listeners are kept in view1501, view152b and view1bca so unbind can remove those
 * listeners. unbind clears the fields and listeners and may run only once.
 */
package com.zennedex.egloo.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class CameraShareFragmentDialog_ViewBinding implements Unbinder {
  private CameraShareFragmentDialog target;

  private View view1501;

  private View view152b;

  private View view1bca;

  public CameraShareFragmentDialog_ViewBinding(final CameraShareFragmentDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackbtn' and method 'OnClickTopMenuControl'");
    target.mBackbtn = Utils.castView(view, R.id.back_button, "field 'mBackbtn'", ImageButton.class);
    view1501 = view;
    // Both buttons share OnClickTopMenuControl, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickTopMenuControl(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.textView_titlebar_subject, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_button, "field 'mTextBtn' and method 'OnClickTopMenuControl'");
    target.mTextBtn = Utils.castView(view, R.id.text_button, "field 'mTextBtn'", TextView.class);
    view152b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickTopMenuControl(p0);
      }
    });
    target.mEvNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEvNickname'", TextView.class);
    target.mEvAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_mycamera, "field 'mLvMycamera' and method 'onItemClickControl'");
    target.mLvMycamera = Utils.castView(view, R.id.lv_mycamera, "field 'mLvMycamera'", ListView.class);
    view1bca = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClickControl(p0, p1, p2, p3);
      }
    });
    target.tvSharedNotice = Utils.findRequiredViewAsType(source, R.id.tvSharedNotice, "field 'tvSharedNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    CameraShareFragmentDialog target = this.target;
    // A second unbind finds target already null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackbtn = null;
    target.mTitle = null;
    target.mTextBtn = null;
    target.mEvNickname = null;
    target.mEvAccount = null;
    target.mLvMycamera = null;
    target.tvSharedNotice = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    view1501.setOnClickListener(null);
    view1501 = null;
    view152b.setOnClickListener(null);
    view152b = null;
    ((AdapterView<?>) view1bca).setOnItemClickListener(null);
    view1bca = null;
  }
}
