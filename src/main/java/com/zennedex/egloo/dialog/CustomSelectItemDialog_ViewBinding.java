// Generated code from Butter Knife. Do not modify!
package com.zennedex.egloo.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zennedex.egloo.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the title, list and two buttons of CustomSelectItemDialog; cancel and OK both call
 * onOkCancelBtnClicked, which gets the clicked view and has to tell the two apart by it.
 */
public class CustomSelectItemDialog_ViewBinding implements Unbinder {
  private CustomSelectItemDialog target;

  /**
   * Kept so unbind can remove the cancel button's listener; the next field does the same for OK.
   */
  private View view7f0d029a;

  private View view7f0d029b;

  @UiThread
  public CustomSelectItemDialog_ViewBinding(CustomSelectItemDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomSelectItemDialog_ViewBinding(final CustomSelectItemDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLvItems = Utils.findRequiredViewAsType(source, R.id.lv_items, "field 'mLvItems'", ListView.class);
    // One lookup serves both the field and the listener; castView then checks the type and throws
    // if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onOkCancelBtnClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    view7f0d029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, the same object as mBtnCancel.
        target.onOkCancelBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onOkCancelBtnClicked'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    view7f0d029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkCancelBtnClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomSelectItemDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mLvItems = null;
    target.mBtnCancel = null;
    target.mBtnOk = null;

    // Listeners are removed so the buttons no longer call into the dialog.
    view7f0d029a.setOnClickListener(null);
    view7f0d029a = null;
    view7f0d029b.setOnClickListener(null);
    view7f0d029b = null;
  }
}
