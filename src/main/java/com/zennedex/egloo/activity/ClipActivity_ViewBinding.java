// Generated code from Butter Knife. Do not modify!
package com.zennedex.egloo.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zennedex.egloo.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ClipActivity_ViewBinding implements Unbinder {
  private ClipActivity target;

  private View view7f0d019a;

  @UiThread
  public ClipActivity_ViewBinding(ClipActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClipActivity_ViewBinding(final ClipActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a TextView; the quoted text names the field in that
    // error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_actionbar_start, "method 'OnClickButton'");
    view7f0d019a = view;
    // The debouncing listener ignores repeat clicks that arrive close together, so a fast double
    // tap calls OnClickButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickButton(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClipActivity target = this.target;
    // Because target is cleared below, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    // Removing the listener stops this view from calling into the activity after unbind.
    view7f0d019a.setOnClickListener(null);
    view7f0d019a = null;
  }
}
