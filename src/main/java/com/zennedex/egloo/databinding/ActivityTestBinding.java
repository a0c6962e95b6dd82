package com.zennedex.egloo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding holder for activity_test: the root alone, with no variables.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
