// Generated code from Butter Knife. Do not modify!
package com.zennedex.egloo.attachment.doorlock.hione.add.manual;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zennedex.egloo.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class HioneManualView_ViewBinding implements Unbinder {
  private HioneManualView target;

  private View view7f0d044d;

  @UiThread
  public HioneManualView_ViewBinding(HioneManualView target) {
    // The view is its own source, so fields are looked up among its own child views.
    this(target, target);
  }

  @UiThread
  public HioneManualView_ViewBinding(final HioneManualView target, View source) {
    this.target = target;

    View view;
    // This throws if et_uuid is missing from source or is not an EditText; the quoted string names
    // the field in that error.
    target.mEtUuid = Utils.findRequiredViewAsType(source, R.id.et_uuid, "field 'mEtUuid'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_registry, "method 'onViewClicked'");
    view7f0d044d = view;
    // The listener is debounced, so a quick burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HioneManualView target = this.target;
    // Calling unbind() a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUuid = null;

    // Removing the listener stops the button from keeping the view reachable after unbinding.
    view7f0d044d.setOnClickListener(null);
    view7f0d044d = null;
  }
}
