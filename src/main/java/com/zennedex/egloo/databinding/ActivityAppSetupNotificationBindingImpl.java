/*
 * Keeps the views of the notification setup screen in step with an AppSetupNotificationViewModel
 * in both directions. When one of five observed LiveData values changes, or setVm runs, a bit is
 * set in mDirtyFlags under the object lock and a rebind is requested. executeBindings later takes
 * and clears those bits, reads only the values whose bits are set, re-registers their observers
 * and pushes the results into the views. In the other direction, three inverse listeners copy the
 * sound radio group selection and two switch states back into the view model's MutableLiveData
 * when the user changes them. Two reusable click listener classes forward clicks to the view model
 * and are attached only while a view model is set.
 */
package com.zennedex.egloo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.zennedex.egloo.R;

public class ActivityAppSetupNotificationBindingImpl extends ActivityAppSetupNotificationBinding  {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 11 to 31 of the bindings array for views reached only by id.
        // Slots 0 to 10 hold the views that take part in bindings, and mapBindings fills those
        // itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 11);
        sViewsWithIds.put(R.id.toolBarTitle, 12);
        sViewsWithIds.put(R.id.tvNotiTitle, 13);
        sViewsWithIds.put(R.id.tvReceive, 14);
        sViewsWithIds.put(R.id.swReceive, 15);
        sViewsWithIds.put(R.id.grEnableWakeLock, 16);
        sViewsWithIds.put(R.id.vDividerEnableWakeLock, 17);
        sViewsWithIds.put(R.id.tvEnableWakeLock, 18);
        sViewsWithIds.put(R.id.tvEnableWakeLockNotice, 19);
        sViewsWithIds.put(R.id.vDividerEnableBlockWhenWatchingDevice, 20);
        sViewsWithIds.put(R.id.tvEnableBlockWhenWatchingDevice, 21);
        sViewsWithIds.put(R.id.vDividerGoSystemSetup, 22);
        sViewsWithIds.put(R.id.grNotiSound, 23);
        sViewsWithIds.put(R.id.tvNotiSoundTitle, 24);
        sViewsWithIds.put(R.id.tvSoundDefault, 25);
        sViewsWithIds.put(R.id.tvSoundSiren, 26);
        sViewsWithIds.put(R.id.tvSoundChimeBell, 27);
        sViewsWithIds.put(R.id.rgSoundControl, 28);
        sViewsWithIds.put(R.id.rbtnSoundDefault, 29);
        sViewsWithIds.put(R.id.rbtnSoundSiren, 30);
        sViewsWithIds.put(R.id.rbtnSoundChimeBell, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress indicator that is shown while the view model's visibleRootProgress value is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    /**
     * Content container that is shown with the opposite visibility to mboundView1, so only one of
     * the two is visible at a time.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    private OnClickListenerImpl mVmOnClickGoSystemSetupAndroidViewViewOnClickListener;
    /**
     * Both listener fields are created on the first bind that has a view model and are then
     * reused, with setValue swapping in the current view model.
     */
    private OnClickListenerImpl1 mVmOnClickSoundControlAndroidViewViewOnClickListener;
    /**
     * Runs when the user changes the selection in rgSound, and writes the checked button's id into
     * vm.getCheckNotiSound().
     */
    private InverseBindingListener rgSoundandroidCheckedButtonAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.getCheckNotiSound()
            //         is vm.getCheckNotiSound().setValue((int) callbackArg_0)
            int callbackArg_0 = rgSound.getCheckedRadioButtonId();
            // vm
            com.zennedex.egloo.revision.app.setup.notification.AppSetupNotificationViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getCheckNotiSound()
            androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCheckNotiSound = null;
            // vm.getCheckNotiSound() != null
            boolean vmCheckNotiSoundJavaLangObjectNull = false;



            // If there is no view model, or it has no LiveData, the new selection is not stored
            // anywhere and only the view holds it.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCheckNotiSound = vm.getCheckNotiSound();

                vmCheckNotiSoundJavaLangObjectNull = (vmCheckNotiSound) != (null);
                if (vmCheckNotiSoundJavaLangObjectNull) {




                    // The stored value is a RadioButton view id, or -1 when the group has no
                    // selection. executeBindings feeds this id back through setCheckedButton, so
                    // the model and the group stay consistent.
                    vmCheckNotiSound.setValue(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the block-when-watching switch state into the view model whenever the user toggles
     * it. The write is skipped when vm or its LiveData is null.
     */
    private InverseBindingListener swNotiBlockWhenWatchingDeviceandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.getEnableBlockWhenWatchingDevice()
            //         is vm.getEnableBlockWhenWatchingDevice().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = swNotiBlockWhenWatchingDevice.isChecked();
            // vm
            com.zennedex.egloo.revision.app.setup.notification.AppSetupNotificationViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getEnableBlockWhenWatchingDevice() != null
            boolean vmEnableBlockWhenWatchingDeviceJavaLangObjectNull = false;
            // vm.getEnableBlockWhenWatchingDevice()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEnableBlockWhenWatchingDevice = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmEnableBlockWhenWatchingDevice = vm.getEnableBlockWhenWatchingDevice();

                vmEnableBlockWhenWatchingDeviceJavaLangObjectNull = (vmEnableBlockWhenWatchingDevice) != (null);
                if (vmEnableBlockWhenWatchingDeviceJavaLangObjectNull) {




                    vmEnableBlockWhenWatchingDevice.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the wake lock switch state into vm.getEnableWakeLock() whenever it is toggled, with
     * the same null guards as the other inverse listeners.
     */
    private InverseBindingListener swNotiEnableWakeLockandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.getEnableWakeLock()
            //         is vm.getEnableWakeLock().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = swNotiEnableWakeLock.isChecked();
            // vm
            com.zennedex.egloo.revision.app.setup.notification.AppSetupNotificationViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getEnableWakeLock() != null
            boolean vmEnableWakeLockJavaLangObjectNull = false;
            // vm.getEnableWakeLock()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEnableWakeLock = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmEnableWakeLock = vm.getEnableWakeLock();

                vmEnableWakeLockJavaLangObjectNull = (vmEnableWakeLock) != (null);
                if (vmEnableWakeLockJavaLangObjectNull) {




                    vmEnableWakeLock.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Finds all 32 view slots of the inflated root in one pass, then hands the resulting array to
     * the private constructor.
     */
    public ActivityAppSetupNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityAppSetupNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 tells the base class how many observed fields this binding tracks, matching local
        // ids 0 to 4 in onFieldChange and updateLiveDataRegistration. Each cast relies on the
        // layout placing a view of that type at that slot; a mismatch fails with
        // ClassCastException here.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RadioGroup) bindings[28]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[15]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            );
        // Tags are cleared on the bound views and containers, and setRootTag then ties the root
        // view to this binding.
        this.ibtnGoSystemSetup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rbtnSoundControlChimeBell.setTag(null);
        this.rbtnSoundControlDefault.setTag(null);
        this.rbtnSoundControlSiren.setTag(null);
        this.rgSound.setTag(null);
        this.swNotiBlockWhenWatchingDevice.setTag(null);
        this.swNotiEnableWakeLock.setTag(null);
        this.tvGoSystemSetup.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings sets every view and installs the
        // inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. Every mask tested in executeBindings includes it,
                // so every section runs. Assigning rather than ORing is enough, because the other
                // bits add nothing once 0x40 is set.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the vm, is accepted. Any other id leaves the binding unchanged and
        // returns false.
        if (1 == variableId) {
            setVm((com.zennedex.egloo.revision.app.setup.notification.AppSetupNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennedex.egloo.revision.app.setup.notification.AppSetupNotificationViewModel Vm) {
        // After the view model is stored, bit 0x20 makes the next pass re-read every LiveData from
        // it and re-point the click listeners. With null, every section reads null, its observer
        // is dropped, and the views fall back to false, 0, unchecked, or detached click handling.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Property id 1 is the same vm id that setVariable accepts, so anything observing this
        // binding's vm property is told of the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 wake lock, 1 progress,
        // 2 block when watching, 3 sound choice, 4 playing sound. Returning true makes the base
        // class schedule a rebind, while unknown slots return false and change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEnableWakeLock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmVisibleRootProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmEnableBlockWhenWatchingDevice((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmCheckNotiSound((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmPlayingNotiSound((androidx.lifecycle.LiveData<com.zennedex.egloo.domain.data.NotiSoundType>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks a change of the LiveData's value. Each handler sets its own bit, from 0x1 up
     * to 0x10, so only the matching section of executeBindings runs again, together with any bits
     * already pending.
     */
    private boolean onChangeVmEnableWakeLock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEnableWakeLock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives both the progress bar and the content container, because both read this one
     * value.
     */
    private boolean onChangeVmVisibleRootProgress(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleRootProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableBlockWhenWatchingDevice(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEnableBlockWhenWatchingDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckNotiSound(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCheckNotiSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-evaluates all three sound radio buttons at once, because each of them compares
     * against this value.
     */
    private boolean onChangeVmPlayingNotiSound(androidx.lifecycle.LiveData<com.zennedex.egloo.domain.data.NotiSoundType> VmPlayingNotiSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing mDirtyFlags inside the lock means a change that arrives while the
        // views are being updated sets fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as false, 0 or null, and that is what a view receives when vm or the
        // matching LiveData is null.
        boolean androidxDatabindingViewDataBindingSafeUnboxVmEnableWakeLockGetValue = false;
        int vmVisibleRootProgressViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEnableWakeLock = null;
        androidx.lifecycle.LiveData<com.zennedex.egloo.domain.data.NotiSoundType> vmPlayingNotiSound = null;
        boolean vmPlayingNotiSoundDEFAULTVmPlayingNotiSoundGetValueBoolean = false;
        int vmVisibleRootProgressViewGONEViewVISIBLE1 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleRootProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEnableBlockWhenWatchingDevice = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmEnableBlockWhenWatchingDeviceGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmVisibleRootProgressGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCheckNotiSound = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmCheckNotiSoundGetValue = 0;

            boolean vmPlayingNotiSoundSIRENVmPlayingNotiSoundGetValueBoolean = false;
            boolean vmPlayingNotiSoundCHIMEBELLVmPlayingNotiSoundGetValueBoolean = false;
        com.zennedex.egloo.revision.app.setup.notification.AppSetupNotificationViewModel vm = mVm;
        // vm.onClickGoSystemSetup(v)
        OnClickListenerImpl vmOnClickGoSystemSetupAndroidViewView = null;
        com.zennedex.egloo.domain.data.NotiSoundType vmPlayingNotiSoundGetValue = null;
        // vm.onClickSoundControl(v)
        OnClickListenerImpl1 vmOnClickSoundControlAndroidViewView = null;

        // 0x7f covers bits 0x1 to 0x40. The higher bits ORed into dirtyFlags below exist only in
        // this local copy and never reach mDirtyFlags.
        if ((dirtyFlags & 0x7fL) != 0) {



                // Click listeners are rebuilt only for a new view model or a full rebind. With vm
                // null both stay null, so the setOnClickListener calls below detach clicks and
                // onClick never runs against a missing view model.
                if ((dirtyFlags & 0x60L) != 0 && vm != null) {
                    // read vm.onClickGoSystemSetup(v)
                    vmOnClickGoSystemSetupAndroidViewView = (((mVmOnClickGoSystemSetupAndroidViewViewOnClickListener == null) ? (mVmOnClickGoSystemSetupAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickGoSystemSetupAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.onClickSoundControl(v)
                    vmOnClickSoundControlAndroidViewView = (((mVmOnClickSoundControlAndroidViewViewOnClickListener == null) ? (mVmOnClickSoundControlAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnClickSoundControlAndroidViewViewOnClickListener).setValue(vm));
                }
                if ((dirtyFlags & 0x61L) != 0) {

                        if (vm != null) {
                            // read vm.getEnableWakeLock()
                            vmEnableWakeLock = vm.getEnableWakeLock();
                        }
                        // Registration runs even when the LiveData is null, which drops any
                        // observer left on the previous view model's LiveData. A non-null LiveData
                        // is observed under slot 0, so its changes reach onChangeVmEnableWakeLock.
                        updateLiveDataRegistration(0, vmEnableWakeLock);


                        // safeUnbox turns a null Boolean into false, so an unset value shows the
                        // switch off.
                        if (vmEnableWakeLock != null) {
                            // read vm.getEnableWakeLock().getValue()
                            androidxDatabindingViewDataBindingSafeUnboxVmEnableWakeLockGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableWakeLock.getValue());
                        }
                }
                // Example: getValue() true gives the progress bar VISIBLE and the content
                // container GONE. False or null gives the reverse.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (vm != null) {
                            // read vm.getVisibleRootProgress()
                            vmVisibleRootProgress = vm.getVisibleRootProgress();
                        }
                        updateLiveDataRegistration(1, vmVisibleRootProgress);


                        if (vmVisibleRootProgress != null) {
                            // read vm.getVisibleRootProgress().getValue()
                            androidxDatabindingViewDataBindingSafeUnboxVmVisibleRootProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleRootProgress.getValue());
                        }
                    if((dirtyFlags & 0x62L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxVmVisibleRootProgressGetValue) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getVisibleRootProgress().getValue()) ? View.VISIBLE : View.GONE
                        vmVisibleRootProgressViewGONEViewVISIBLE1 = ((androidxDatabindingViewDataBindingSafeUnboxVmVisibleRootProgressGetValue) ? (View.VISIBLE) : (View.GONE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getVisibleRootProgress().getValue()) ? View.GONE : View.VISIBLE
                        vmVisibleRootProgressViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmVisibleRootProgressGetValue) ? (View.GONE) : (View.VISIBLE));
                }
                // Same pattern under slot 2: a null LiveData or value leaves the
                // block-when-watching switch off.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (vm != null) {
                            // read vm.getEnableBlockWhenWatchingDevice()
                            vmEnableBlockWhenWatchingDevice = vm.getEnableBlockWhenWatchingDevice();
                        }
                        updateLiveDataRegistration(2, vmEnableBlockWhenWatchingDevice);


                        if (vmEnableBlockWhenWatchingDevice != null) {
                            // read vm.getEnableBlockWhenWatchingDevice().getValue()
                            androidxDatabindingViewDataBindingSafeUnboxVmEnableBlockWhenWatchingDeviceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableBlockWhenWatchingDevice.getValue());
                        }
                }
                // The integer is a view id for rgSound. safeUnbox turns a null Integer into 0.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (vm != null) {
                            // read vm.getCheckNotiSound()
                            vmCheckNotiSound = vm.getCheckNotiSound();
                        }
                        updateLiveDataRegistration(3, vmCheckNotiSound);


                        if (vmCheckNotiSound != null) {
                            // read vm.getCheckNotiSound().getValue()
                            androidxDatabindingViewDataBindingSafeUnboxVmCheckNotiSoundGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCheckNotiSound.getValue());
                        }
                }
                // Slot 4 holds the sound that is currently playing. It is kept separate from the
                // saved choice under slot 3 and drives the three rbtnSoundControl buttons.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (vm != null) {
                            // read vm.getPlayingNotiSound()
                            vmPlayingNotiSound = vm.getPlayingNotiSound();
                        }
                        updateLiveDataRegistration(4, vmPlayingNotiSound);


                        // A null value, or any value other than DEFAULT, CHIME_BELL and SIREN,
                        // makes all three comparisons false and leaves every sound button
                        // unchecked. Example: SIREN checks only rbtnSoundControlSiren.
                        if (vmPlayingNotiSound != null) {
                            // read vm.getPlayingNotiSound().getValue()
                            vmPlayingNotiSoundGetValue = vmPlayingNotiSound.getValue();
                        }


                        // read vm.getPlayingNotiSound().getValue() == com.zennedex.egloo.domain.data.NotiSoundType.DEFAULT
                        vmPlayingNotiSoundDEFAULTVmPlayingNotiSoundGetValueBoolean = (vmPlayingNotiSoundGetValue) == (com.zennedex.egloo.domain.data.NotiSoundType.DEFAULT);
                        // read vm.getPlayingNotiSound().getValue() == com.zennedex.egloo.domain.data.NotiSoundType.CHIME_BELL
                        vmPlayingNotiSoundCHIMEBELLVmPlayingNotiSoundGetValueBoolean = (vmPlayingNotiSoundGetValue) == (com.zennedex.egloo.domain.data.NotiSoundType.CHIME_BELL);
                        // read vm.getPlayingNotiSound().getValue() == com.zennedex.egloo.domain.data.NotiSoundType.SIREN
                        vmPlayingNotiSoundSIRENVmPlayingNotiSoundGetValueBoolean = (vmPlayingNotiSoundGetValue) == (com.zennedex.egloo.domain.data.NotiSoundType.SIREN);
                    if((dirtyFlags & 0x70L) != 0) {
                        if(vmPlayingNotiSoundDEFAULTVmPlayingNotiSoundGetValueBoolean) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags & 0x70L) != 0) {
                        if(vmPlayingNotiSoundCHIMEBELLVmPlayingNotiSoundGetValueBoolean) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x70L) != 0) {
                        if(vmPlayingNotiSoundSIRENVmPlayingNotiSoundGetValueBoolean) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
        }
        // Both system-setup views share one listener object, and the three sound buttons share the
        // other.
        if ((dirtyFlags & 0x60L) != 0) {

            this.ibtnGoSystemSetup.setOnClickListener(vmOnClickGoSystemSetupAndroidViewView);
            this.rbtnSoundControlChimeBell.setOnClickListener(vmOnClickSoundControlAndroidViewView);
            this.rbtnSoundControlDefault.setOnClickListener(vmOnClickSoundControlAndroidViewView);
            this.rbtnSoundControlSiren.setOnClickListener(vmOnClickSoundControlAndroidViewView);
            this.tvGoSystemSetup.setOnClickListener(vmOnClickGoSystemSetupAndroidViewView);
        }
        // The two containers always get opposite visibilities taken from the same unboxed value.
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView1.setVisibility(vmVisibleRootProgressViewGONEViewVISIBLE1);
            this.mboundView2.setVisibility(vmVisibleRootProgressViewGONEViewVISIBLE);
        }
        // CompoundButtonBindingAdapter.setChecked changes a button only when its checked state
        // differs from the requested one.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbtnSoundControlChimeBell, vmPlayingNotiSoundCHIMEBELLVmPlayingNotiSoundGetValueBoolean);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbtnSoundControlDefault, vmPlayingNotiSoundDEFAULTVmPlayingNotiSoundGetValueBoolean);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbtnSoundControlSiren, vmPlayingNotiSoundSIRENVmPlayingNotiSoundGetValueBoolean);
        }
        // The group is set from the saved choice, while its individual buttons above follow the
        // playing sound, so the two can differ.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.rgSound, androidxDatabindingViewDataBindingSafeUnboxVmCheckNotiSoundGetValue);
        }
        // Inverse listeners are installed only on a full rebind. They read mVm each time they
        // fire, so a later setVm needs no re-install. The null arguments mean no extra change
        // listener is chained.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgSound, (android.widget.RadioGroup.OnCheckedChangeListener)null, rgSoundandroidCheckedButtonAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swNotiBlockWhenWatchingDevice, (android.widget.CompoundButton.OnCheckedChangeListener)null, swNotiBlockWhenWatchingDeviceandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swNotiEnableWakeLock, (android.widget.CompoundButton.OnCheckedChangeListener)null, swNotiEnableWakeLockandroidCheckedAttrChanged);
        }
        // A null value or LiveData unboxes to false here and turns the switch off.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swNotiBlockWhenWatchingDevice, androidxDatabindingViewDataBindingSafeUnboxVmEnableBlockWhenWatchingDeviceGetValue);
        }
        // Updated only when bit 0x1, 0x20 or 0x40 is set; any other change leaves the wake lock
        // switch as it is.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swNotiEnableWakeLock, androidxDatabindingViewDataBindingSafeUnboxVmEnableWakeLockGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zennedex.egloo.revision.app.setup.notification.AppSetupNotificationViewModel value;
        /**
         * Returns null for a null view model, so nothing gets attached, but the object itself is
         * kept for reuse on a later call.
         */
        public OnClickListenerImpl setValue(com.zennedex.egloo.revision.app.setup.notification.AppSetupNotificationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only with a non-null view model, so value is set
            // whenever this listener is attached.
            this.value.onClickGoSystemSetup(arg0); 
        }
    }
    /**
     * Same reuse pattern, forwarding clicks from the three sound buttons to onClickSoundControl
     * with the clicked view.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zennedex.egloo.revision.app.setup.notification.AppSetupNotificationViewModel value;
        public OnClickListenerImpl1 setValue(com.zennedex.egloo.revision.app.setup.notification.AppSetupNotificationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSoundControl(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
