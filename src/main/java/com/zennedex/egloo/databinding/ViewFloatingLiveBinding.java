/*
 * Abstract data-binding base for view_floating_live, exposing sixteen views: two Buttons, six
 * ImageButtons, three LinearLayouts, a MediaView, three TextViews and a BpmView. All construction
 * runs through ViewDataBinding.inflateInternal or ViewDataBinding.bind keyed on
 * R.layout.view_floating_live. Those calls select and build the concrete subclass registered for
 * that layout. The fields are final and are set once, by that subclass, through the protected
 * constructor. Overloads without a component parameter substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.libsdk.mediaplayer.MediaView;
import com.zennedex.egloo.libwidget.babymode.bpm.BpmView;

public abstract class ViewFloatingLiveBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStayConnectionNo;

  @NonNull
  public final Button btnStayConnectionYes;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final ImageButton ibtnMute;

  @NonNull
  public final ImageButton ibtnPtDown;

  @NonNull
  public final ImageButton ibtnPtEnd;

  @NonNull
  public final ImageButton ibtnPtStart;

  @NonNull
  public final ImageButton ibtnPtUp;

  @NonNull
  public final LinearLayout llAutoDisconnect;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final MediaView mvLive;

  @NonNull
  public final TextView tvAutoDisconnect;

  @NonNull
  public final TextView tvCamName;

  @NonNull
  public final TextView tvNoticeCamOff;

  @NonNull
  public final BpmView vBpm;

  protected ViewFloatingLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStayConnectionNo, Button btnStayConnectionYes, ImageButton ibtnClose,
      ImageButton ibtnMute, ImageButton ibtnPtDown, ImageButton ibtnPtEnd,
      ImageButton ibtnPtStart, ImageButton ibtnPtUp, LinearLayout llAutoDisconnect,
      LinearLayout llBottomBar, LinearLayout llTopBar, MediaView mvLive,
      TextView tvAutoDisconnect, TextView tvCamName, TextView tvNoticeCamOff, BpmView vBpm) {
    // The base constructor has to run before any field is assigned. It receives the component, the
    // root and the count of observable local fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStayConnectionNo = btnStayConnectionNo;
    this.btnStayConnectionYes = btnStayConnectionYes;
    this.ibtnClose = ibtnClose;
    this.ibtnMute = ibtnMute;
    this.ibtnPtDown = ibtnPtDown;
    this.ibtnPtEnd = ibtnPtEnd;
    this.ibtnPtStart = ibtnPtStart;
    this.ibtnPtUp = ibtnPtUp;
    this.llAutoDisconnect = llAutoDisconnect;
    this.llBottomBar = llBottomBar;
    this.llTopBar = llTopBar;
    this.mvLive = mvLive;
    this.tvAutoDisconnect = tvAutoDisconnect;
    this.tvCamName = tvCamName;
    this.tvNoticeCamOff = tvNoticeCamOff;
    this.vBpm = vBpm;
  }

  @NonNull
  public static ViewFloatingLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; the inflated view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFloatingLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through the data-binding machinery, so the returned object is the
    // binding registered for this layout ID and holds all sixteen views.
    return ViewDataBinding.<ViewFloatingLiveBinding>inflateInternal(inflater, R.layout.view_floating_live, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFloatingLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leaves the view detached because the next
    // overload passes a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFloatingLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ViewFloatingLiveBinding>inflateInternal(inflater, R.layout.view_floating_live, null, false, component);
  }

  public static ViewFloatingLiveBinding bind(@NonNull View view) {
    // Uses the process-wide default component; the two-argument overload does the actual work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFloatingLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout ID and returns the general
    // type, so the result is cast back to ViewFloatingLiveBinding.
    return (ViewFloatingLiveBinding)bind(component, view, R.layout.view_floating_live);
  }
}
