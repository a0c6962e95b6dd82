package com.zennedex.egloo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding holder for dialog_cam_setup_motion_event_sens_input: the root alone, with no variables.
 */
public abstract class DialogCamSetupMotionEventSensInputBinding extends ViewDataBinding {
  protected DialogCamSetupMotionEventSensInputBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
