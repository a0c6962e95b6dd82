/*
 * Links SelectTimezoneDialogFragment to its layout through ButterKnife. The constructor finds the
 * back button, title, time zone RecyclerView and search field and stores them in the fragment's
 * fields. Only the back button gets a debouncing click listener, which calls OnBack, so only that
 * view is kept. unbind nulls the fragment's fields and removes that listener, and a second call
 * throws IllegalStateException.
 */
package com.zennedex.egloo.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class SelectTimezoneDialogFragment_ViewBinding implements Unbinder {
  private SelectTimezoneDialogFragment target;

  private View view2131361867;

  public SelectTimezoneDialogFragment_ViewBinding(final SelectTimezoneDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no back_button; the quoted text is used only in that error message.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackbtn' and method 'OnBack'");
    target.mBackbtn = Utils.castView(view, R.id.back_button, "field 'mBackbtn'", ImageButton.class);
    view2131361867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBack(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.textView_titlebar_subject, "field 'mTitle'", TextView.class);
    // No item listener is attached here; rows are handled by the adapter the fragment sets up.
    target.mRecyclerViewTimezone = Utils.findRequiredViewAsType(source, R.id.rv_timezone_list, "field 'mRecyclerViewTimezone'", RecyclerView.class);
    target.mETTimezone = Utils.findRequiredViewAsType(source, R.id.edittext_timezone_value, "field 'mETTimezone'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectTimezoneDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackbtn = null;
    target.mTitle = null;
    target.mRecyclerViewTimezone = null;
    target.mETTimezone = null;

    // Removes the listener so that the button no longer refers to the fragment.
    view2131361867.setOnClickListener(null);
    view2131361867 = null;
  }
}
