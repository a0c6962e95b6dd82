/*
 * Connects the activity's view fields and click handlers to views found under a root view, and
 * undoes that on unbind. Each lookup fails with an exception when the id is missing, using the
 * description string in its message. The two clickable views are kept in fields so unbind can
 * remove their listeners.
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

public class CameraShareActivity_ViewBinding implements Unbinder {
  private CameraShareActivity target;

  private View view2131361867;

  private View view2131362006;

  public CameraShareActivity_ViewBinding(CameraShareActivity target) {
    // Without an explicit root, the window's decor view is searched, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CameraShareActivity_ViewBinding(final CameraShareActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.textView_titlebar_subject, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackBtn' and method 'OnClickTopMenuControl'");
    target.mBackBtn = Utils.castView(view, R.id.back_button, "field 'mBackBtn'", ImageButton.class);
    view2131361867 = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, then
    // forwards to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickTopMenuControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_bottom_add, "field 'mAddBtn' and method 'OnClickControl'");
    target.mAddBtn = Utils.castView(view, R.id.button_bottom_add, "field 'mAddBtn'", Button.class);
    view2131362006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickControl(p0);
      }
    });
    target.mLvSharedCamera = Utils.findRequiredViewAsType(source, R.id.listview_shared_camera_list, "field 'mLvSharedCamera'", ListView.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.textview_nodata, "field 'mTvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    CameraShareActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackBtn = null;
    target.mAddBtn = null;
    target.mLvSharedCamera = null;
    target.mTvNodata = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    view2131361867.setOnClickListener(null);
    view2131361867 = null;
    view2131362006.setOnClickListener(null);
    view2131362006 = null;
  }
}
