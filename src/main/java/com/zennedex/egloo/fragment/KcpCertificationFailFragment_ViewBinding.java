/*
 * Binds KcpCertificationFailFragment's three text views by id in the constructor and clears them
 * in unbind. A missing id throws at bind time.
 */
package com.zennedex.egloo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class KcpCertificationFailFragment_ViewBinding implements Unbinder {
  private KcpCertificationFailFragment target;

  public KcpCertificationFailFragment_ViewBinding(KcpCertificationFailFragment target,
      View source) {
    this.target = target;

    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    KcpCertificationFailFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEmail = null;
    target.mTvName = null;
    target.mTvPhone = null;
  }
}
