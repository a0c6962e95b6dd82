package com.zennedex.egloo.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.revision.fourchannel.FourChannelViewModel;

/**
 * Data-binding holder for activity_four_channel_menu, included by activity_four_channel; its buttons
 * have no ids, so only vm is declared.
 */
public abstract class ActivityFourChannelMenuBinding extends ViewDataBinding {
  @Bindable
  protected FourChannelViewModel mVm;

  protected ActivityFourChannelMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable FourChannelViewModel vm);
}
