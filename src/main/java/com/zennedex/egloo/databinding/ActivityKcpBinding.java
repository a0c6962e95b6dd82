/*
 * Declares the binding type for the activity_kcp layout. It exposes the layout's toolbar and web
 * view and a bindable KcpViewModel whose setter a subclass supplies. The static inflate and bind
 * methods create or attach an instance for R.layout.activity_kcp, by default with
 * DataBindingUtil's default component.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.revision.viewmodel.kcp.KcpViewModel;

public abstract class ActivityKcpBinding extends ViewDataBinding {

    @Bindable
    protected KcpViewModel mVm;

    /**
     * The views arrive already located from the layout. _localFieldCount tells the base class how
     * many observable fields a subclass may register.
     */
    protected ActivityKcpBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolBar, WebView wvKcp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBar = toolBar;
        this.wvKcp = wvKcp;
    }

    public abstract void setVm(@Nullable KcpViewModel vm);

    @Nullable
    public KcpViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityKcpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the deprecated overload that takes an
        // explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityKcpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityKcpBinding)ViewDataBinding.<ActivityKcpBinding>inflateInternal(inflater,
            R.layout.activity_kcp, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityKcpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityKcpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the views are created detached, so the caller
        // must add the root itself.
        return (ActivityKcpBinding)ViewDataBinding.<ActivityKcpBinding>inflateInternal(inflater,
            R.layout.activity_kcp, null, false, component);
    }

    public static ActivityKcpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityKcpBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityKcpBinding)bind(component, view, R.layout.activity_kcp);
    }

    public final Toolbar toolBar;

    public final WebView wvKcp;
}
