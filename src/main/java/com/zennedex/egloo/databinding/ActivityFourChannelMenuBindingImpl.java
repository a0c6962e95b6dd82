/*
 * Drives a four-channel menu made of one LinearLayout and seven ImageButtons from a
 * FourChannelViewModel. Nine Boolean LiveData values show, hide, enable and activate the buttons,
 * and each click runs a view-model action for the active container index. All pending work is one
 * long bit mask, mDirtyFlags. A LiveData change, a setVm call or invalidateAll each sets its own
 * bit; executeBindings later copies and clears the mask and redoes only the view updates whose
 * bits are set. Each button's click goes through its own OnClickListener carrying a fixed source
 * id, and _internalCallbackOnClick switches on that id. The constructor must end with
 * invalidateAll so the first pass attaches the listeners and reads every LiveData.
 */
package com.zennedex.egloo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennedex.egloo.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets the seven per-button listeners made in the
 * constructor all call back into _internalCallbackOnClick, each with its own source id from 1 to
 * 7.
 */
public class ActivityFourChannelMenuBindingImpl extends ActivityFourChannelMenuBinding implements com.zennedex.egloo.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so
     * mapBindings finds views only by their binding positions 0 to 7.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView7 sit at binding positions 1 to 7, and each button's click source
     * id equals its position; for example mboundView3 is wired to mCallback29, created with id 3.
     */
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @NonNull
    private final android.widget.ImageButton mboundView5;
    @NonNull
    private final android.widget.ImageButton mboundView6;
    @NonNull
    private final android.widget.ImageButton mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each listener is built once, with a fixed source id running from id 1 for mCallback27 to id
     * 7 for mCallback33. Listeners are attached to their buttons only in a pass where bit 0x400 is
     * set.
     */
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;

    /**
     * mapBindings walks root and collects 8 bound views into an array indexed by binding position,
     * which the private constructor then casts slot by slot.
     */
    public ActivityFourChannelMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFourChannelMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of LiveData slots this binding observes. Slot ids 0 to 8 are the ids
        // passed to updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 9
            );
        // The casts rely on the layout: slot 0 must be the LinearLayout root and slots 1 to 7
        // ImageButtons, otherwise a ClassCastException is thrown here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the view has been found in bindings, its layout tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageButton) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 1);
        // The second argument is the source id that _internalCallbackOnClick later receives.
        // Assignment order does not matter because each id is fixed to its listener.
        mCallback33 = new OnClickListener(this, 7);
        mCallback29 = new OnClickListener(this, 3);
        mCallback30 = new OnClickListener(this, 4);
        mCallback28 = new OnClickListener(this, 2);
        mCallback32 = new OnClickListener(this, 6);
        mCallback31 = new OnClickListener(this, 5);
        // mDirtyFlags is still all ones from its initializer at this point. invalidateAll replaces
        // it with the single bit 0x400, which every group in executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so any pending bits give way to 0x400. That bit is
            // in every group mask, so the next pass re-reads all nine LiveData and reattaches the
            // listeners.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones value the field holds before the
        // constructor resets it. With no included layouts, nothing else needs checking.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is the vm variable. Any other id leaves the binding unchanged and returns
        // false, telling the caller the variable was not accepted.
        boolean variableSet = true;
        if (1 == variableId) {
            setVm((com.zennedex.egloo.revision.fourchannel.FourChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennedex.egloo.revision.fourchannel.FourChannelViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x200 makes every LiveData group in executeBindings re-read and re-register from
            // the new view model. Unlike invalidateAll, it does not reattach the click listeners,
            // which need no rebinding because clicks read mVm when they fire.
            mDirtyFlags |= 0x200L;
        }
        // Tells property observers that variable id 1, the view model, has changed, before the
        // rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so case n must cast to the
        // LiveData type registered in slot n. Slot 4 is a MutableLiveData because activeMenuMute
        // is read as one. An unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVisibleMenuMute((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmVisibleMenuSetup((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmVisibleMenuAssignDevice((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmVisibleMenuFullScreen((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmActiveMenuMute((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmVisibleMenuSaveSnapshot((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmActiveMenuFullScreen((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmEnableMenuSetupVideo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmVisibleMenuSetupVideo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // Reached only for a slot id outside 0 to 8.
        return false;
    }
    /**
     * Each onChange handler reacts only to fieldId 0, the id a LiveData change arrives with. It
     * ORs its slot's bit, 1 << n for slot n (slot 5 sets 0x20), and returns true to ask for a
     * rebind. Any other fieldId returns false.
     */
    private boolean onChangeVmVisibleMenuMute(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleMenuMute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisibleMenuSetup(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleMenuSetup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisibleMenuAssignDevice(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleMenuAssignDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisibleMenuFullScreen(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleMenuFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10. This is the one MutableLiveData slot, and the mute button's click handler
     * also reads it.
     */
    private boolean onChangeVmActiveMenuMute(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmActiveMenuMute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisibleMenuSaveSnapshot(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleMenuSaveSnapshot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40. This bit also wakes the assign-device group (mask 0x644), because that
     * button's visibility depends on full-screen state.
     */
    private boolean onChangeVmActiveMenuFullScreen(androidx.lifecycle.LiveData<java.lang.Boolean> VmActiveMenuFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableMenuSetupVideo(androidx.lifecycle.LiveData<java.lang.Boolean> VmEnableMenuSetupVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisibleMenuSetupVideo(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleMenuSetupVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing mDirtyFlags under the lock means changes that arrive while views
        // are being updated set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when vm or a LiveData is null. safeUnbox turns a
        // null Boolean into false, so goneUnless hides that button, while the mute button's
        // negated activate state becomes true.
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleMenuMute = null;
        java.lang.Boolean vmVisibleMenuMuteGetValue = null;
        boolean safeUnboxVmVisibleMenuMuteGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleMenuSetup = null;
        java.lang.Boolean vmVisibleMenuSetupGetValue = null;
        boolean safeUnboxVmVisibleMenuSetupGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleMenuAssignDevice = null;
        java.lang.Boolean vmVisibleMenuAssignDeviceGetValue = null;
        boolean safeUnboxVmVisibleMenuAssignDeviceGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleMenuFullScreen = null;
        java.lang.Boolean vmVisibleMenuFullScreenGetValue = null;
        boolean safeUnboxVmVisibleMenuFullScreenGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmActiveMenuMute = null;
        java.lang.Boolean vmActiveMenuMuteGetValue = null;
        boolean notSafeUnboxVmActiveMenuMuteGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleMenuSaveSnapshot = null;
        java.lang.Boolean vmVisibleMenuSaveSnapshotGetValue = null;
        boolean safeUnboxVmVisibleMenuSaveSnapshotGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmActiveMenuFullScreen = null;
        java.lang.Boolean vmActiveMenuFullScreenGetValue = null;
        boolean safeUnboxVmActiveMenuFullScreenGetValue = false;
        boolean notSafeUnboxVmActiveMenuFullScreenGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmEnableMenuSetupVideo = null;
        java.lang.Boolean vmEnableMenuSetupVideoGetValue = null;
        boolean safeUnboxVmEnableMenuSetupVideoGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleMenuSetupVideo = null;
        java.lang.Boolean vmVisibleMenuSetupVideoGetValue = null;
        boolean safeUnboxVmVisibleMenuSetupVideoGetValue = false;
        boolean visibleMenuAssignDeviceAndNotActiveMenuFullScreen = false;
        // mVm is read once into a local so the whole pass uses one view model, even if setVm runs
        // in the meantime.
        com.zennedex.egloo.revision.fourchannel.FourChannelViewModel vm = mVm;

        // 0x7ff covers bits 0x1 through 0x400: the nine LiveData bits plus the vm and invalidate
        // bits. Each group below tests its own LiveData bit plus 0x600, so it reruns when that
        // LiveData changes, when vm is replaced, or on a full invalidate. Example: a change in
        // visibleMenuSaveSnapshot sets 0x20, so only the 0x620 group and the mboundView4 update
        // run.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                    if (vm != null) {
                        // read vm.visibleMenuMute
                        vmVisibleMenuMute = vm.getVisibleMenuMute();
                    }
                    // Registration comes before getValue, so the current LiveData (possibly from a
                    // new vm) is watched from this pass on. Its later changes come back as
                    // onFieldChange with localFieldId 0. Passing null here, when vm is null, drops
                    // the slot's observer.
                    updateLiveDataRegistration(0, vmVisibleMenuMute);


                    if (vmVisibleMenuMute != null) {
                        // read vm.visibleMenuMute.getValue()
                        vmVisibleMenuMuteGetValue = vmVisibleMenuMute.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleMenuMute.getValue())
                    safeUnboxVmVisibleMenuMuteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleMenuMuteGetValue);
            }
            // Slot 1 drives only the visibility of mboundView7.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (vm != null) {
                        // read vm.visibleMenuSetup
                        vmVisibleMenuSetup = vm.getVisibleMenuSetup();
                    }
                    updateLiveDataRegistration(1, vmVisibleMenuSetup);


                    if (vmVisibleMenuSetup != null) {
                        // read vm.visibleMenuSetup.getValue()
                        vmVisibleMenuSetupGetValue = vmVisibleMenuSetup.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleMenuSetup.getValue())
                    safeUnboxVmVisibleMenuSetupGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleMenuSetupGetValue);
            }
            // The mask 0x644 includes the full-screen bit 0x40 as well as this slot's bit 0x4. The
            // assign-device button's visibility combines both values, so a change to either reruns
            // this group.
            if ((dirtyFlags & 0x644L) != 0) {

                    if (vm != null) {
                        // read vm.visibleMenuAssignDevice
                        vmVisibleMenuAssignDevice = vm.getVisibleMenuAssignDevice();
                    }
                    updateLiveDataRegistration(2, vmVisibleMenuAssignDevice);


                    if (vmVisibleMenuAssignDevice != null) {
                        // read vm.visibleMenuAssignDevice.getValue()
                        vmVisibleMenuAssignDeviceGetValue = vmVisibleMenuAssignDevice.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleMenuAssignDevice.getValue())
                    safeUnboxVmVisibleMenuAssignDeviceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleMenuAssignDeviceGetValue);
                    // Bits 0x800 and 0x1000 go only into the local copy, never into mDirtyFlags.
                    // 0x1000 is added when assign-device visibility is true, which asks the later
                    // 0x1000 group to read full-screen state. When it is false, 0x800 is added
                    // instead, and the combined value needs no full-screen state.
                    if((dirtyFlags & 0x644L) != 0) {
                        if(safeUnboxVmVisibleMenuAssignDeviceGetValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (vm != null) {
                        // read vm.visibleMenuFullScreen
                        vmVisibleMenuFullScreen = vm.getVisibleMenuFullScreen();
                    }
                    updateLiveDataRegistration(3, vmVisibleMenuFullScreen);


                    if (vmVisibleMenuFullScreen != null) {
                        // read vm.visibleMenuFullScreen.getValue()
                        vmVisibleMenuFullScreenGetValue = vmVisibleMenuFullScreen.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleMenuFullScreen.getValue())
                    safeUnboxVmVisibleMenuFullScreenGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleMenuFullScreenGetValue);
            }
            // activeMenuMute feeds the mute button's activate state after negation, so the button
            // is activated while the mute value is false or null.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (vm != null) {
                        // read vm.activeMenuMute
                        vmActiveMenuMute = vm.getActiveMenuMute();
                    }
                    updateLiveDataRegistration(4, vmActiveMenuMute);


                    if (vmActiveMenuMute != null) {
                        // read vm.activeMenuMute.getValue()
                        vmActiveMenuMuteGetValue = vmActiveMenuMute.getValue();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.activeMenuMute.getValue())
                    notSafeUnboxVmActiveMenuMuteGetValue = !androidx.databinding.ViewDataBinding.safeUnbox(vmActiveMenuMuteGetValue);
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (vm != null) {
                        // read vm.visibleMenuSaveSnapshot
                        vmVisibleMenuSaveSnapshot = vm.getVisibleMenuSaveSnapshot();
                    }
                    updateLiveDataRegistration(5, vmVisibleMenuSaveSnapshot);


                    if (vmVisibleMenuSaveSnapshot != null) {
                        // read vm.visibleMenuSaveSnapshot.getValue()
                        vmVisibleMenuSaveSnapshotGetValue = vmVisibleMenuSaveSnapshot.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleMenuSaveSnapshot.getValue())
                    safeUnboxVmVisibleMenuSaveSnapshotGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleMenuSaveSnapshotGetValue);
            }
            // This read serves only the full-screen button's activate state. The negated copy used
            // by the assign-device button comes from the 0x1000 group.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (vm != null) {
                        // read vm.activeMenuFullScreen
                        vmActiveMenuFullScreen = vm.getActiveMenuFullScreen();
                    }
                    updateLiveDataRegistration(6, vmActiveMenuFullScreen);


                    if (vmActiveMenuFullScreen != null) {
                        // read vm.activeMenuFullScreen.getValue()
                        vmActiveMenuFullScreenGetValue = vmActiveMenuFullScreen.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.activeMenuFullScreen.getValue())
                    safeUnboxVmActiveMenuFullScreenGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmActiveMenuFullScreenGetValue);
            }
            // enableMenuSetupVideo and visibleMenuSetupVideo both target mboundView5 but have
            // separate bits, so enabled state and visibility update independently.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (vm != null) {
                        // read vm.enableMenuSetupVideo
                        vmEnableMenuSetupVideo = vm.getEnableMenuSetupVideo();
                    }
                    updateLiveDataRegistration(7, vmEnableMenuSetupVideo);


                    if (vmEnableMenuSetupVideo != null) {
                        // read vm.enableMenuSetupVideo.getValue()
                        vmEnableMenuSetupVideoGetValue = vmEnableMenuSetupVideo.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableMenuSetupVideo.getValue())
                    safeUnboxVmEnableMenuSetupVideoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableMenuSetupVideoGetValue);
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (vm != null) {
                        // read vm.visibleMenuSetupVideo
                        vmVisibleMenuSetupVideo = vm.getVisibleMenuSetupVideo();
                    }
                    updateLiveDataRegistration(8, vmVisibleMenuSetupVideo);


                    if (vmVisibleMenuSetupVideo != null) {
                        // read vm.visibleMenuSetupVideo.getValue()
                        vmVisibleMenuSetupVideoGetValue = vmVisibleMenuSetupVideo.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleMenuSetupVideo.getValue())
                    safeUnboxVmVisibleMenuSetupVideoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleMenuSetupVideoGetValue);
            }
        }

        // This group runs only when this pass found assign-device visibility true, so slot 6 may
        // be read and registered twice in one pass if the 0x640 group also ran. Example: full
        // screen true gives a negated value of false, which hides mboundView3; full screen false
        // shows it.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (vm != null) {
                    // read vm.activeMenuFullScreen
                    vmActiveMenuFullScreen = vm.getActiveMenuFullScreen();
                }
                updateLiveDataRegistration(6, vmActiveMenuFullScreen);


                if (vmActiveMenuFullScreen != null) {
                    // read vm.activeMenuFullScreen.getValue()
                    vmActiveMenuFullScreenGetValue = vmActiveMenuFullScreen.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.activeMenuFullScreen.getValue())
                safeUnboxVmActiveMenuFullScreenGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmActiveMenuFullScreenGetValue);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.activeMenuFullScreen.getValue())
                notSafeUnboxVmActiveMenuFullScreenGetValue = !safeUnboxVmActiveMenuFullScreenGetValue;
        }

        // Trace: assign-device true with full screen false gives true. Assign-device false gives
        // false whatever the full-screen value, and that value is not consulted.
        if ((dirtyFlags & 0x644L) != 0) {

                // the assign-device button is shown only while the active channel is not in full screen
                visibleMenuAssignDeviceAndNotActiveMenuFullScreen = ((safeUnboxVmVisibleMenuAssignDeviceGetValue) ? (notSafeUnboxVmActiveMenuFullScreenGetValue) : (false));
        }

        // Listeners are attached only on a full invalidate, which the constructor triggers.
        // mboundView1 gets a plain listener, while the other six buttons go through
        // setOnDebounceClickListener.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView1.setOnClickListener(mCallback27);
            com.zennedex.egloo.core.bindingadapter.ViewBindingAdapterKt.setOnDebounceClickListener(this.mboundView2, mCallback28);
            com.zennedex.egloo.core.bindingadapter.ViewBindingAdapterKt.setOnDebounceClickListener(this.mboundView3, mCallback29);
            com.zennedex.egloo.core.bindingadapter.ViewBindingAdapterKt.setOnDebounceClickListener(this.mboundView4, mCallback30);
            com.zennedex.egloo.core.bindingadapter.ViewBindingAdapterKt.setOnDebounceClickListener(this.mboundView5, mCallback31);
            com.zennedex.egloo.core.bindingadapter.ViewBindingAdapterKt.setOnDebounceClickListener(this.mboundView6, mCallback32);
            com.zennedex.egloo.core.bindingadapter.ViewBindingAdapterKt.setOnDebounceClickListener(this.mboundView7, mCallback33);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Position 2 is activated by full-screen state and hidden unless full-screen
            // visibility is true. The two use different bits, so one can update without the other.
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setActivate(this.mboundView2, safeUnboxVmActiveMenuFullScreenGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.goneUnless(this.mboundView2, safeUnboxVmVisibleMenuFullScreenGetValue);
        }
        if ((dirtyFlags & 0x644L) != 0) {

            // The value is the combined result computed in the 0x644 step above, so its test mask
            // must match that step's mask.
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.goneUnless(this.mboundView3, visibleMenuAssignDeviceAndNotActiveMenuFullScreen);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The snapshot button, at position 4, follows slot 5 alone.
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.goneUnless(this.mboundView4, safeUnboxVmVisibleMenuSaveSnapshotGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.goneUnless(this.mboundView5, safeUnboxVmVisibleMenuSetupVideoGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // mboundView5 can be visible yet disabled: visibility follows bit 0x100 and enabled
            // state follows bit 0x80.
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setEnabled(this.mboundView5, safeUnboxVmEnableMenuSetupVideoGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.goneUnless(this.mboundView6, safeUnboxVmVisibleMenuMuteGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The value is negated, so the mute button is activated when activeMenuMute is false
            // or null.
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setActivate(this.mboundView6, notSafeUnboxVmActiveMenuMuteGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The button at position 7 is visible only while visibleMenuSetup is true, and its
            // click opens the setup page.
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.goneUnless(this.mboundView7, safeUnboxVmVisibleMenuSetupGetValue);
        }
    }
    /**
     * Each case reads mVm when the click fires and does nothing if it is null. All cases except
     * case 1 also do nothing while activeContainerIndex is null, and otherwise pass that
     * LiveData's current value to one view-model action.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean vmIsNull1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmActiveMenuMute = null;
        boolean vmActiveMenuMuteNotNull = false;
        // localize variables for thread safety
        // vm.activeContainerIndex.getValue()
        java.lang.Integer vmActiveContainerIndexGetValue;
        // vm.activeMenuMute.getValue()
        java.lang.Boolean vmActiveMenuMuteGetValue1;
        // vm.activeContainerIndex != null
        boolean vmActiveContainerIndexJavaLangObjectNotNull;
        // vm
        com.zennedex.egloo.revision.fourchannel.FourChannelViewModel vm18;
        // vm == null
        boolean vmJavaLangObjectNull;
        // vm.activeContainerIndex
        androidx.lifecycle.LiveData<java.lang.Integer> vmActiveContainerIndex;
        // vm != null
        boolean vmJavaLangObjectNotNull;
        // Source ids match button positions: 1 goToBack, 2 toggleFullScreen, 3
        // showSelectAssignDeviceDialog, 4 saveSnapshot, 5 clickedSetupVideoMenu, 6 setMute, 7
        // goToSetupPage.
        switch(sourceId) {
            // The index is read at click time, so the setup page opens for whichever container is
            // active when the button is tapped.
            case 7: {
                // vm
                vm18 = mVm;
                // vm != null
                vmJavaLangObjectNotNull = (vm18) != (null);
                // vm != null
                if (vmJavaLangObjectNotNull) {



                    // vm.activeContainerIndex
                    vmActiveContainerIndex = vm18.getActiveContainerIndex();
                    // vm.activeContainerIndex != null
                    vmActiveContainerIndexJavaLangObjectNotNull = (vmActiveContainerIndex) != (null);
                    // vm.activeContainerIndex != null
                    if (vmActiveContainerIndexJavaLangObjectNotNull) {



                        // vm.activeContainerIndex.getValue()
                        vmActiveContainerIndexGetValue = vmActiveContainerIndex.getValue();
                        // vm.goToSetupPage(vm.activeContainerIndex.getValue())
                        vm18.goToSetupPage(vmActiveContainerIndexGetValue.intValue());
                    }
                }
                break;
            }
            // The assign-device dialog is requested for the active index. The button itself is
            // shown only outside full screen.
            case 3: {
                // vm
                vm18 = mVm;
                // vm != null
                vmJavaLangObjectNotNull = (vm18) != (null);
                // vm != null
                if (vmJavaLangObjectNotNull) {



                    // vm.activeContainerIndex
                    vmActiveContainerIndex = vm18.getActiveContainerIndex();
                    // vm.activeContainerIndex != null
                    vmActiveContainerIndexJavaLangObjectNotNull = (vmActiveContainerIndex) != (null);
                    // vm.activeContainerIndex != null
                    if (vmActiveContainerIndexJavaLangObjectNotNull) {



                        // vm.activeContainerIndex.getValue()
                        vmActiveContainerIndexGetValue = vmActiveContainerIndex.getValue();
                        // vm.showSelectAssignDeviceDialog(vm.activeContainerIndex.getValue())
                        vm18.showSelectAssignDeviceDialog(vmActiveContainerIndexGetValue.intValue());
                    }
                }
                break;
            }
            // The only case with a second LiveData: it skips the call when activeMenuMute is null.
            // It passes the mute value as stored, not negated, together with the boxed index.
            case 6: {
                // vm
                vm18 = mVm;
                // vm != null
                vmJavaLangObjectNotNull = (vm18) != (null);
                // vm != null
                if (vmJavaLangObjectNotNull) {



                    // vm.activeContainerIndex
                    vmActiveContainerIndex = vm18.getActiveContainerIndex();
                    // vm.activeContainerIndex != null
                    vmActiveContainerIndexJavaLangObjectNotNull = (vmActiveContainerIndex) != (null);
                    // vm.activeContainerIndex != null
                    if (vmActiveContainerIndexJavaLangObjectNotNull) {



                        // vm.activeContainerIndex.getValue()
                        vmActiveContainerIndexGetValue = vmActiveContainerIndex.getValue();
                        // vm.activeMenuMute
                        vmActiveMenuMute = vm18.getActiveMenuMute();
                        // vm.activeMenuMute != null
                        vmActiveMenuMuteNotNull = (vmActiveMenuMute) != (null);
                        // vm.activeMenuMute != null
                        if (vmActiveMenuMuteNotNull) {



                            // vm.activeMenuMute.getValue()
                            vmActiveMenuMuteGetValue1 = vmActiveMenuMute.getValue();
                            // vm.setMute(vm.activeContainerIndex.getValue(),
                            // vm.activeMenuMute.getValue())
                            vm18.setMute(vmActiveContainerIndexGetValue, vmActiveMenuMuteGetValue1);
                        }
                    }
                }
                break;
            }
            // goToBack needs only a non-null vm, so the back button acts even while
            // activeContainerIndex is null.
            case 1: {
                // vm
                vm18 = mVm;
                // vm == null
                vmJavaLangObjectNull = (vm18) == (null);
                // vm == null
                vmIsNull1 = vmJavaLangObjectNull;
                // vm.goToBack()
                if (vmIsNull1 == false) {

                    // vm.goToBack()
                    vm18.goToBack();
                }
                break;
            }
            // The setup-video action runs for the active index even when mboundView5 was disabled
            // by bit 0x80 earlier; the click path itself checks only vm and the index.
            case 5: {
                // vm
                vm18 = mVm;
                // vm != null
                vmJavaLangObjectNotNull = (vm18) != (null);
                // vm != null
                if (vmJavaLangObjectNotNull) {



                    // vm.activeContainerIndex
                    vmActiveContainerIndex = vm18.getActiveContainerIndex();
                    // vm.activeContainerIndex != null
                    vmActiveContainerIndexJavaLangObjectNotNull = (vmActiveContainerIndex) != (null);
                    // vm.activeContainerIndex != null
                    if (vmActiveContainerIndexJavaLangObjectNotNull) {



                        // vm.activeContainerIndex.getValue()
                        vmActiveContainerIndexGetValue = vmActiveContainerIndex.getValue();
                        // vm.clickedSetupVideoMenu(vm.activeContainerIndex.getValue())
                        vm18.clickedSetupVideoMenu(vmActiveContainerIndexGetValue.intValue());
                    }
                }
                break;
            }
            // Saves a snapshot for the container index current at click time.
            case 4: {
                // vm
                vm18 = mVm;
                // vm != null
                vmJavaLangObjectNotNull = (vm18) != (null);
                // vm != null
                if (vmJavaLangObjectNotNull) {



                    // vm.activeContainerIndex
                    vmActiveContainerIndex = vm18.getActiveContainerIndex();
                    // vm.activeContainerIndex != null
                    vmActiveContainerIndexJavaLangObjectNotNull = (vmActiveContainerIndex) != (null);
                    // vm.activeContainerIndex != null
                    if (vmActiveContainerIndexJavaLangObjectNotNull) {



                        // vm.activeContainerIndex.getValue()
                        vmActiveContainerIndexGetValue = vmActiveContainerIndex.getValue();
                        // vm.saveSnapshot(vm.activeContainerIndex.getValue())
                        vm18.saveSnapshot(vmActiveContainerIndexGetValue.intValue());
                    }
                }
                break;
            }
            // Toggles full screen for the active index. The resulting change to
            // activeMenuFullScreen flows back through slot 6 and can hide or show the
            // assign-device button.
            case 2: {
                // vm
                vm18 = mVm;
                // vm != null
                vmJavaLangObjectNotNull = (vm18) != (null);
                // vm != null
                if (vmJavaLangObjectNotNull) {



                    // vm.activeContainerIndex
                    vmActiveContainerIndex = vm18.getActiveContainerIndex();
                    // vm.activeContainerIndex != null
                    vmActiveContainerIndexJavaLangObjectNotNull = (vmActiveContainerIndex) != (null);
                    // vm.activeContainerIndex != null
                    if (vmActiveContainerIndexJavaLangObjectNotNull) {



                        // vm.activeContainerIndex.getValue()
                        vmActiveContainerIndexGetValue = vmActiveContainerIndex.getValue();
                        // vm.toggleFullScreen(vm.activeContainerIndex.getValue())
                        vm18.toggleFullScreen(vmActiveContainerIndexGetValue.intValue());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
