/*
 * Connects EmergencyCallActivity's annotated fields and click methods to views in a layout. The
 * constructor looks up each required view by id, assigns it to the target's field and installs a
 * listener that forwards clicks to OnClickTopMenuControl or OnClickControl. The clickable views
 * are also kept in view7f0a004b, view7f0a0415 and view7f0a00d6 so that unbind can remove those
 * listeners later. unbind reverses every assignment and may be called once.
 */
package com.zennedex.egloo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class EmergencyCallActivity_ViewBinding implements Unbinder {
  private EmergencyCallActivity target;

  private View view7f0a004b;

  private View view7f0a0415;

  private View view7f0a00d6;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content view
   * can be found.
   */
  public EmergencyCallActivity_ViewBinding(EmergencyCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmergencyCallActivity_ViewBinding(final EmergencyCallActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.textView_titlebar_subject, "field 'mTitle'", TextView.class);
    // Both title bar views forward to the same method, which tells them apart by view id.
    // DebouncingOnClickListener drops a repeated click arriving in quick succession, so a double
    // tap does not save twice.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackBtn' and method 'OnClickTopMenuControl'");
    target.mBackBtn = Utils.castView(view, R.id.back_button, "field 'mBackBtn'", ImageButton.class);
    view7f0a004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickTopMenuControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_button, "field 'mTextBtn' and method 'OnClickTopMenuControl'");
    target.mTextBtn = Utils.castView(view, R.id.text_button, "field 'mTextBtn'", TextView.class);
    view7f0a0415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickTopMenuControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_bottom_add, "field 'mAddBtn' and method 'OnClickControl'");
    target.mAddBtn = Utils.castView(view, R.id.button_bottom_add, "field 'mAddBtn'", Button.class);
    view7f0a00d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickControl(p0);
      }
    });
    // The list view receives a field only and no click listener.
    target.mEmergencyCallList = Utils.findRequiredViewAsType(source, R.id.listview_emergency_call_list, "field 'mEmergencyCallList'", ListView.class);
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException. Nulling fields and
   * listeners stops these views and the activity from holding references to each other.
   */
  @Override
  public void unbind() {
    EmergencyCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackBtn = null;
    target.mTextBtn = null;
    target.mAddBtn = null;
    target.mEmergencyCallList = null;

    view7f0a004b.setOnClickListener(null);
    view7f0a004b = null;
    view7f0a0415.setOnClickListener(null);
    view7f0a0415 = null;
    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;
  }
}
