/*
 * Declares the typed view references and the ViewModel slot for the notification setup screen,
 * plus static factories that produce a binding for that layout. The inflate overloads create the
 * view tree from R.layout.activity_app_setup_notification, and the bind overloads wrap a view tree
 * that already exists. All of them end in the data binding library, which builds a concrete
 * binding and fills these fields. setVm is abstract, so a concrete subclass must supply it, while
 * getVm just returns the stored mVm.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.revision.app.setup.notification.AppSetupNotificationViewModel;

/**
 * Every view field is final and set once by the constructor, so a binding refers to one view tree
 * for its whole life.
 */
public abstract class ActivityAppSetupNotificationBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Group grEnableWakeLock;
    @NonNull
    public final androidx.constraintlayout.widget.Group grNotiSound;
    @NonNull
    public final android.widget.ImageButton ibtnGoSystemSetup;
    @NonNull
    public final android.widget.RadioButton rbtnSoundChimeBell;
    @NonNull
    public final android.widget.RadioButton rbtnSoundControlChimeBell;
    @NonNull
    public final android.widget.RadioButton rbtnSoundControlDefault;
    @NonNull
    public final android.widget.RadioButton rbtnSoundControlSiren;
    @NonNull
    public final android.widget.RadioButton rbtnSoundDefault;
    @NonNull
    public final android.widget.RadioButton rbtnSoundSiren;
    @NonNull
    public final android.widget.RadioGroup rgSound;
    @NonNull
    public final android.widget.RadioGroup rgSoundControl;
    /**
     * This switch is a SwitchCompat, while the other two switches are platform Switch widgets.
     * Code that handles them by type must allow for both classes.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swNotiBlockWhenWatchingDevice;
    @NonNull
    public final android.widget.Switch swNotiEnableWakeLock;
    @NonNull
    public final android.widget.Switch swReceive;
    /**
     * The toolbar here is a MaterialToolbar rather than the AppCompat Toolbar used by the setup
     * menu binding.
     */
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolBar;
    @NonNull
    public final android.widget.TextView toolBarTitle;
    @NonNull
    public final android.widget.TextView tvEnableBlockWhenWatchingDevice;
    @NonNull
    public final android.widget.TextView tvEnableWakeLock;
    @NonNull
    public final android.widget.TextView tvEnableWakeLockNotice;
    @NonNull
    public final android.widget.TextView tvGoSystemSetup;
    @NonNull
    public final android.widget.TextView tvNotiSoundTitle;
    @NonNull
    public final android.widget.TextView tvNotiTitle;
    @NonNull
    public final android.widget.TextView tvReceive;
    @NonNull
    public final android.widget.TextView tvSoundChimeBell;
    @NonNull
    public final android.widget.TextView tvSoundDefault;
    @NonNull
    public final android.widget.TextView tvSoundSiren;
    @NonNull
    public final android.view.View vDividerEnableBlockWhenWatchingDevice;
    @NonNull
    public final android.view.View vDividerEnableWakeLock;
    @NonNull
    public final android.view.View vDividerGoSystemSetup;
    @Bindable
    protected AppSetupNotificationViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable fields will be tracked. The view
     * arguments are matched to the fields by position, so their order must follow the parameter
     * list.
     */
    protected ActivityAppSetupNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group grEnableWakeLock
        , androidx.constraintlayout.widget.Group grNotiSound
        , android.widget.ImageButton ibtnGoSystemSetup
        , android.widget.RadioButton rbtnSoundChimeBell
        , android.widget.RadioButton rbtnSoundControlChimeBell
        , android.widget.RadioButton rbtnSoundControlDefault
        , android.widget.RadioButton rbtnSoundControlSiren
        , android.widget.RadioButton rbtnSoundDefault
        , android.widget.RadioButton rbtnSoundSiren
        , android.widget.RadioGroup rgSound
        , android.widget.RadioGroup rgSoundControl
        , androidx.appcompat.widget.SwitchCompat swNotiBlockWhenWatchingDevice
        , android.widget.Switch swNotiEnableWakeLock
        , android.widget.Switch swReceive
        , com.google.android.material.appbar.MaterialToolbar toolBar
        , android.widget.TextView toolBarTitle
        , android.widget.TextView tvEnableBlockWhenWatchingDevice
        , android.widget.TextView tvEnableWakeLock
        , android.widget.TextView tvEnableWakeLockNotice
        , android.widget.TextView tvGoSystemSetup
        , android.widget.TextView tvNotiSoundTitle
        , android.widget.TextView tvNotiTitle
        , android.widget.TextView tvReceive
        , android.widget.TextView tvSoundChimeBell
        , android.widget.TextView tvSoundDefault
        , android.widget.TextView tvSoundSiren
        , android.view.View vDividerEnableBlockWhenWatchingDevice
        , android.view.View vDividerEnableWakeLock
        , android.view.View vDividerGoSystemSetup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.grEnableWakeLock = grEnableWakeLock;
        this.grNotiSound = grNotiSound;
        this.ibtnGoSystemSetup = ibtnGoSystemSetup;
        this.rbtnSoundChimeBell = rbtnSoundChimeBell;
        this.rbtnSoundControlChimeBell = rbtnSoundControlChimeBell;
        this.rbtnSoundControlDefault = rbtnSoundControlDefault;
        this.rbtnSoundControlSiren = rbtnSoundControlSiren;
        this.rbtnSoundDefault = rbtnSoundDefault;
        this.rbtnSoundSiren = rbtnSoundSiren;
        this.rgSound = rgSound;
        this.rgSoundControl = rgSoundControl;
        this.swNotiBlockWhenWatchingDevice = swNotiBlockWhenWatchingDevice;
        this.swNotiEnableWakeLock = swNotiEnableWakeLock;
        this.swReceive = swReceive;
        this.toolBar = toolBar;
        this.toolBarTitle = toolBarTitle;
        this.tvEnableBlockWhenWatchingDevice = tvEnableBlockWhenWatchingDevice;
        this.tvEnableWakeLock = tvEnableWakeLock;
        this.tvEnableWakeLockNotice = tvEnableWakeLockNotice;
        this.tvGoSystemSetup = tvGoSystemSetup;
        this.tvNotiSoundTitle = tvNotiSoundTitle;
        this.tvNotiTitle = tvNotiTitle;
        this.tvReceive = tvReceive;
        this.tvSoundChimeBell = tvSoundChimeBell;
        this.tvSoundDefault = tvSoundDefault;
        this.tvSoundSiren = tvSoundSiren;
        this.vDividerEnableBlockWhenWatchingDevice = vDividerEnableBlockWhenWatchingDevice;
        this.vDividerEnableWakeLock = vDividerEnableWakeLock;
        this.vDividerGoSystemSetup = vDividerGoSystemSetup;
    }
    /**
     * Implemented by a subclass; until a ViewModel is stored, getVm returns null.
     */
    public abstract void setVm(@Nullable AppSetupNotificationViewModel vm);
    @Nullable
    public AppSetupNotificationViewModel getVm() {
        return mVm;
    }
    /**
     * Uses the library's default binding component, which is null unless one has been set.
     */
    @NonNull
    public static ActivityAppSetupNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAppSetupNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. attachToRoot decides
        // whether the new views are added to root or only given layout parameters from it.
        return ViewDataBinding.<ActivityAppSetupNotificationBinding>inflateInternal(inflater, R.layout.activity_app_setup_notification, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAppSetupNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAppSetupNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout is inflated detached, so the layout attributes on its root
        // element are not resolved against a container.
        return ViewDataBinding.<ActivityAppSetupNotificationBinding>inflateInternal(inflater, R.layout.activity_app_setup_notification, null, false, component);
    }
    /**
     * Wraps a view tree already created from this layout instead of inflating a new one.
     */
    public static ActivityAppSetupNotificationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAppSetupNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the library can choose this layout's binding, then casts the
        // result to this type.
        return (ActivityAppSetupNotificationBinding)bind(component, view, R.layout.activity_app_setup_notification);
    }
}
