/*
 * Binds the five views of CustomOkWithCheckBoxDialog's layout into its fields and clears them
 * again on unbind. The single-argument constructor searches the dialog window's decor view. The
 * two-argument one looks each id up in the given root view. unbind may run only once per binding.
 */
package com.zennedex.egloo.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class CustomOkWithCheckBoxDialog_ViewBinding implements Unbinder {
  private CustomOkWithCheckBoxDialog target;

  /**
   * Uses the window's decor view as the root, so the dialog's content view must already be set or
   * the lookups below will not find the ids.
   */
  public CustomOkWithCheckBoxDialog_ViewBinding(CustomOkWithCheckBoxDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomOkWithCheckBoxDialog_ViewBinding(CustomOkWithCheckBoxDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mMessage'", TextView.class);
    target.mMessageSub = Utils.findRequiredViewAsType(source, R.id.tv_msg_sub, "field 'mMessageSub'", TextView.class);
    target.mButtonOK = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mButtonOK'", Button.class);
    target.mCBRetry = Utils.findRequiredViewAsType(source, R.id.chk_item, "field 'mCBRetry'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields means a second unbind call hits the null check and throws
    // instead of silently passing.
    CustomOkWithCheckBoxDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMessage = null;
    target.mMessageSub = null;
    target.mButtonOK = null;
    target.mCBRetry = null;
  }
}
