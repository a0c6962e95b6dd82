/*
 * Connects a ChangePasswordDialogFragment's views to its fields. The constructor looks up each
 * required view in the given root view by id, casts it to the expected widget type and stores it
 * on the target. It also attaches debounced click listeners to the back button and the text
 * button, and both forward to the target's OnClickButton. unbind() undoes this once: it nulls
 * every bound field and detaches both listeners, and any later call throws. The two clickable
 * views are kept in their own fields so unbind can still detach their listeners.
 */
package com.zennedex.egloo.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class ChangePasswordDialogFragment_ViewBinding implements Unbinder {
  private ChangePasswordDialogFragment target;

  private View viewBackButton;

  private View viewTextButton;

  public ChangePasswordDialogFragment_ViewBinding(final ChangePasswordDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackbtn' and method 'OnClickButton'");
    target.mBackbtn = Utils.castView(view, R.id.back_button, "field 'mBackbtn'", ImageButton.class);
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickButton(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.textView_titlebar_subject, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_button, "field 'mTVok' and method 'OnClickButton'");
    target.mTVok = Utils.castView(view, R.id.text_button, "field 'mTVok'", TextView.class);
    viewTextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickButton(p0);
      }
    });
    target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.editview_password_value, "field 'mEditTextPassword'", EditText.class);
    target.mEditTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edittext_confirm_password_value, "field 'mEditTextConfirmPassword'", EditText.class);
    target.mTVPasswordWarning = Utils.findRequiredViewAsType(source, R.id.textview_password_noti, "field 'mTVPasswordWarning'", TextView.class);
    target.mTVConfirmPasswordWarning = Utils.findRequiredViewAsType(source, R.id.textview_confirm_password_warning, "field 'mTVConfirmPasswordWarning'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the lines below can still
    // reach the fragment while this binding already counts as cleared.
    ChangePasswordDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackbtn = null;
    target.mTitle = null;
    target.mTVok = null;
    target.mEditTextPassword = null;
    target.mEditTextConfirmPassword = null;
    target.mTVPasswordWarning = null;
    target.mTVConfirmPasswordWarning = null;

    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewTextButton.setOnClickListener(null);
    viewTextButton = null;
  }
}
