/*
 * Binds the message view and the two button views of CustomPlanMessageDialog, then nulls those
 * fields on unbind. The constructors and ButterKnife.bind follow the same pattern as the other
 * binding classes.
 */
package com.zennedex.egloo.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class CustomPlanMessageDialog_ViewBinding implements Unbinder {
  private CustomPlanMessageDialog target;

  /**
   * Looks the ids up under the window's decor view, which has them only after setContentView.
   */
  public CustomPlanMessageDialog_ViewBinding(CustomPlanMessageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomPlanMessageDialog_ViewBinding(CustomPlanMessageDialog target, View source) {
    this.target = target;

    target.mMessage = Utils.findRequiredViewAsType(source, R.id.textView_message, "field 'mMessage'", TextView.class);
    target.mButtonCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mButtonCancel'", TextView.class);
    // The btn_change id fills mButtonOK, matching the annotation on that field.
    target.mButtonOK = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'mButtonOK'", TextView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy and clears target first, so a repeated unbind throws rather than nulling
    // fields twice.
    CustomPlanMessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessage = null;
    target.mButtonCancel = null;
    target.mButtonOK = null;
  }
}
