/*
 * Drives the four-channel screen from a FourChannelViewModel and three of its LiveData values. A
 * container index highlights one of four channel views, a full-screen flag controls the
 * full-screen view, and a progress flag swaps the content area against a ProgressBar. The included
 * menu binding shares this binding's vm, lifecycle owner, invalidation and pending state. Changes
 * set bits in mDirtyFlags under a lock, and executeBindings rebuilds only the affected sections.
 * It then passes vm to the menu and finally runs the menu's own bindings.
 */
package com.zennedex.egloo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennedex.egloo.R;

public class ActivityFourChannelBindingImpl extends ActivityFourChannelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 matches the bindings array length. setIncludes(2, …) says the view in slot 2
        // (clContent) holds the activity_four_channel_menu include, whose binding goes into slot
        // 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2
            , new String[] {"activity_four_channel_menu"}
            , new int[] {8}
            , new int[] {com.zennedex.egloo.R.layout.activity_four_channel_menu});
        sViewsWithIds = new android.util.SparseIntArray();
        // The four FrameLayouts have ids but no expressions, so they are placed directly into
        // slots 9–12.
        sViewsWithIds.put(R.id.flContainer0, 9);
        sViewsWithIds.put(R.id.flContainer1, 10);
        sViewsWithIds.put(R.id.flContainer2, 11);
        sViewsWithIds.put(R.id.flContainer3, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public ActivityFourChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFourChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed slots: 0 menu, 1 visibleRootProgress, 2 activeMenuFullScreen, 3
        // activeContainerIndex. These match the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (com.zennedex.egloo.databinding.ActivityFourChannelMenuBinding) bindings[8]
            );
        this.ch0.setTag(null);
        this.ch1.setTag(null);
        this.ch2.setTag(null);
        this.ch3.setTag(null);
        this.chFull.setTag(null);
        this.clContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // Registers menu as a contained binding of this one; its bindings are run from
        // executeBindingsOn(menu) at the end of executeBindings.
        setContainedBinding(this.menu);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The plain assignment of 0x20 is enough, since every section mask (0x38, 0x34,
                // 0x32, 0x30, 0x20) includes it.
                mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated too, so a full rebind also refreshes the menu's
        // views.
        menu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the menu also counts, so callers see both bindings as one.
        if (menu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setVm((com.zennedex.egloo.revision.fourchannel.FourChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zennedex.egloo.revision.fourchannel.FourChannelViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in masks 0x32, 0x34, 0x38 and 0x30, so a new vm re-reads every LiveData
            // and is passed on to the menu.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The menu gets the same lifecycle owner, so its LiveData observers follow the same
        // lifecycle as this binding's.
        this.menu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenu((com.zennedex.egloo.databinding.ActivityFourChannelMenuBinding) object, fieldId);
            case 1 :
                return onChangeVmVisibleRootProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmActiveMenuFullScreen((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmActiveContainerIndex((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenu(com.zennedex.egloo.databinding.ActivityFourChannelMenuBinding Menu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisibleRootProgress(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleRootProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmActiveMenuFullScreen(androidx.lifecycle.LiveData<java.lang.Boolean> VmActiveMenuFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmActiveContainerIndex(androidx.lifecycle.LiveData<java.lang.Integer> VmActiveContainerIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> vmActiveMenuFullScreen = null;
        boolean vmActiveContainerIndexIs2 = false;
        boolean vmActiveContainerIndexIs0 = false;
        boolean vmActiveContainerIndexIs1 = false;
        androidx.lifecycle.LiveData<java.lang.Integer> vmActiveContainerIndex = null;
        com.zennedex.egloo.revision.fourchannel.FourChannelViewModel vm = mVm;
        boolean vmActiveMenuFullScreenGetBoxedBoolean0 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleRootProgress = null;
        int vmActiveContainerIndexGetBoxedInt0 = 0;
        java.lang.Integer vmActiveContainerIndexGet = null;
        java.lang.Boolean vmVisibleRootProgressGet = null;
        java.lang.Boolean vmActiveMenuFullScreenGet = null;
        boolean vmActiveContainerIndexIs3 = false;
        boolean vmVisibleRootProgressGetBoxed = false;
        boolean notVmVisibleRootProgressGet = false;

        // 0x3e covers bits 0x2 to 0x20, every bit except the menu bit 0x1. If only the menu bit is
        // set, no vm value is re-read.
        if ((dirtyFlags & 0x3eL) != 0) {


            // 0x32 is visibleRootProgress (0x2), vm (0x10) and invalidateAll (0x20); a null
            // Boolean unboxes to false.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.visibleRootProgress
                        vmVisibleRootProgress = vm.getVisibleRootProgress();
                    }
                    updateLiveDataRegistration(1, vmVisibleRootProgress);


                    if (vmVisibleRootProgress != null) {
                        // read vm.visibleRootProgress.getValue()
                        vmVisibleRootProgressGet = vmVisibleRootProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleRootProgress.getValue())
                    vmVisibleRootProgressGetBoxed = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleRootProgressGet);


                    // The negation means clContent and the ProgressBar below always receive
                    // opposite booleans.
                    notVmVisibleRootProgressGet = !vmVisibleRootProgressGetBoxed;
            }
            // 0x34 is activeMenuFullScreen (0x4), vm and invalidateAll.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.activeMenuFullScreen
                        vmActiveMenuFullScreen = vm.getActiveMenuFullScreen();
                    }
                    updateLiveDataRegistration(2, vmActiveMenuFullScreen);


                    if (vmActiveMenuFullScreen != null) {
                        // read vm.activeMenuFullScreen.getValue()
                        vmActiveMenuFullScreenGet = vmActiveMenuFullScreen.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.activeMenuFullScreen.getValue())
                    vmActiveMenuFullScreenGetBoxedBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(vmActiveMenuFullScreenGet);
            }
            // 0x38 is activeContainerIndex (0x8), vm and invalidateAll. At most one of the four
            // comparisons is true: an index of 2 gives only Is2 true, a null value unboxes to 0
            // and selects ch0, and an index of 5 selects none.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.activeContainerIndex
                        vmActiveContainerIndex = vm.getActiveContainerIndex();
                    }
                    updateLiveDataRegistration(3, vmActiveContainerIndex);


                    if (vmActiveContainerIndex != null) {
                        // read vm.activeContainerIndex.getValue()
                        vmActiveContainerIndexGet = vmActiveContainerIndex.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.activeContainerIndex.getValue())
                    vmActiveContainerIndexGetBoxedInt0 = androidx.databinding.ViewDataBinding.safeUnbox(vmActiveContainerIndexGet);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.activeContainerIndex.getValue()) == 2
                    vmActiveContainerIndexIs2 = (vmActiveContainerIndexGetBoxedInt0) == (2);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.activeContainerIndex.getValue()) == 0
                    vmActiveContainerIndexIs0 = (vmActiveContainerIndexGetBoxedInt0) == (0);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.activeContainerIndex.getValue()) == 3
                    vmActiveContainerIndexIs3 = (vmActiveContainerIndexGetBoxedInt0) == (3);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.activeContainerIndex.getValue()) == 1
                    vmActiveContainerIndexIs1 = (vmActiveContainerIndexGetBoxedInt0) == (1);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Each channel view receives its own comparison result, so a change of index updates
            // all four together.
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setActivate(this.ch0, vmActiveContainerIndexIs0);
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setActivate(this.ch1, vmActiveContainerIndexIs1);
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setActivate(this.ch2, vmActiveContainerIndexIs2);
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setActivate(this.ch3, vmActiveContainerIndexIs3);
        }
        // Only the invalidateAll bit drives this. chFull is given true on a full rebind, not when
        // the vm or any LiveData changes.
        if ((dirtyFlags & 0x20L) != 0) {

            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setActivate(this.chFull, true);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // chFull also receives the unboxed full-screen flag, false when the LiveData or its
            // value is null.
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.goneUnless(this.chFull, vmActiveMenuFullScreenGetBoxedBoolean0);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // clContent gets the negated progress flag and the ProgressBar the flag itself. With
            // no vm, clContent gets true and the ProgressBar false.
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.goneUnless(this.clContent, notVmVisibleRootProgressGet);
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.goneUnless(this.mboundView1, vmVisibleRootProgressGetBoxed);
        }
        // 0x30 is vm or invalidateAll, so the menu receives vm only when the model is replaced or
        // everything is rebound.
        if ((dirtyFlags & 0x30L) != 0) {

            this.menu.setVm(vm);
        }
        // Running the menu's bindings last lets them see the vm just passed in above.
        executeBindingsOn(menu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): vm.visibleRootProgress
        flag 2 (0x4L): vm.activeMenuFullScreen
        flag 3 (0x8L): vm.activeContainerIndex
        flag 4 (0x10L): vm
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
