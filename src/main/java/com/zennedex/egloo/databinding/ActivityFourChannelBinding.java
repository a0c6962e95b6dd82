/*
 * Defines the public face of the four-channel screen binding. It exposes the layout's views and
 * the included menu binding as final fields, and holds the bindable FourChannelViewModel. The
 * static inflate and bind methods create a binding for R.layout.activity_four_channel through
 * ViewDataBinding, using DataBindingUtil's default component unless one is passed. The concrete
 * subclass supplies setVm and the observation logic.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.revision.fourchannel.FourChannelViewModel;

public abstract class ActivityFourChannelBinding extends ViewDataBinding {

    @NonNull
    public final View ch0;
    @NonNull
    public final View ch1;
    @NonNull
    public final View ch2;
    @NonNull
    public final View ch3;
    @NonNull
    public final View chFull;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final FrameLayout flContainer0;
    @NonNull
    public final FrameLayout flContainer1;
    @NonNull
    public final FrameLayout flContainer2;
    @NonNull
    public final FrameLayout flContainer3;
    /**
     * Binding of the included menu layout; the subclass hands it the vm and runs its bindings.
     */
    @NonNull
    public final ActivityFourChannelMenuBinding menu;

    @Bindable
    protected FourChannelViewModel mVm;

    /**
     * _localFieldCount is the number of observed slots the concrete subclass uses. The view
     * arguments arrive already cast from its bindings array.
     */
    protected ActivityFourChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View ch0, View ch1, View ch2, View ch3, View chFull, ConstraintLayout clContent
        , FrameLayout flContainer0, FrameLayout flContainer1, FrameLayout flContainer2, FrameLayout flContainer3
        , ActivityFourChannelMenuBinding menu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ch0 = ch0;
        this.ch1 = ch1;
        this.ch2 = ch2;
        this.ch3 = ch3;
        this.chFull = chFull;
        this.clContent = clContent;
        this.flContainer0 = flContainer0;
        this.flContainer1 = flContainer1;
        this.flContainer2 = flContainer2;
        this.flContainer3 = flContainer3;
        this.menu = menu;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setVm(@Nullable FourChannelViewModel vm);

    @Nullable
    public FourChannelViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityFourChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFourChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding. The cast holds only because this layout id
        // maps to a subclass of this type.
        return (ActivityFourChannelBinding)ViewDataBinding.<ActivityFourChannelBinding>inflateInternal(inflater, R.layout.activity_four_channel, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFourChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFourChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must attach the returned root
        // itself.
        return (ActivityFourChannelBinding)ViewDataBinding.<ActivityFourChannelBinding>inflateInternal(inflater, R.layout.activity_four_channel, null, false, component);
    }
    public static ActivityFourChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFourChannelBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already exists instead of inflating one, again keyed on
        // activity_four_channel.
        return (ActivityFourChannelBinding)bind(component, view, R.layout.activity_four_channel);
    }
}
