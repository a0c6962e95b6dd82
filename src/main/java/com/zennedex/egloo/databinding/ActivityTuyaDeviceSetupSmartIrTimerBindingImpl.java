/*
 * Binds a timer-list screen layout to a TuyaDeviceSetupSmartIrTimerViewModel. Three of the
 * ViewModel's LiveData values drive three things: which of a progress bar or a content layout is
 * visible, and two text views. A refresh button calls the ViewModel's loadData. setVm,
 * invalidateAll and the LiveData callbacks routed through onFieldChange record pending work as
 * bits in mDirtyFlags. executeBindings later takes and clears those bits under the instance lock
 * and updates only the views whose bits are set. LiveData observers are registered inside
 * executeBindings, so a new ViewModel is observed only after a rebind has run.
 */
package com.zennedex.egloo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.generated.callback.OnClickListener;

public class ActivityTuyaDeviceSetupSmartIrTimerBindingImpl extends ActivityTuyaDeviceSetupSmartIrTimerBinding implements com.zennedex.egloo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views without binding expressions to their slots in the bindings array;
        // slots 0 to 5 hold the tagged views, making 12 slots in all, the count passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 6);
        sViewsWithIds.put(R.id.toolBarTitle, 7);
        sViewsWithIds.put(R.id.tvNotice, 8);
        sViewsWithIds.put(R.id.rvTimerList, 9);
        sViewsWithIds.put(R.id.tvCountNoti, 10);
        sViewsWithIds.put(R.id.llCountInfo, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback42;

    public ActivityTuyaDeviceSetupSmartIrTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 12-element array by binding tag
        // or by the id table above; the private constructor then splits that array into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTuyaDeviceSetupSmartIrTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, matching the LiveData registration slots 0,
        // 1 and 2 used in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Binding tags are needed only to locate views during mapBindings, so each bound view's
        // tag is cleared once the view is stored.
        this.btnRefresh.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback42 = new OnClickListener(this, 1);
        // Schedules the first full bind; no view shows ViewModel data until executeBindings has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet each mask tested in executeBindings (0x19, 0x1a, 0x1c)
                // includes it. So a full invalidation re-reads all three LiveData values and also
                // reattaches the click listener, which is guarded by 0x10 alone.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings to check, so pending work is just the dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout accepts; any other id leaves nothing set and
        // returns false.
        if (1 == variableId) {
            setVm((com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerViewModel Vm) {
        mVm = Vm;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x19, 0x1a and 0x1c, so a new ViewModel re-reads all three
            // LiveData and moves the observers to its instances. It does not touch the click
            // listener (0x10), because the callback reads mVm at click time.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's own vm property before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so cases 0, 1 and 2 must
        // stay in step with executeBindings; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUsedButtonCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmVisibleRootProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmRemainButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUsedButtonCount(androidx.lifecycle.LiveData<java.lang.String> VmUsedButtonCount, int fieldId) {
        // Only fieldId 0, the whole-value change, marks bit 0x1; returning true tells the
        // framework to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisibleRootProgress(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleRootProgress, int fieldId) {
        // Same pattern, marking 0x2 for the progress visibility group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRemainButtonText(androidx.lifecycle.LiveData<java.lang.String> VmRemainButtonText, int fieldId) {
        // Same pattern, marking 0x4 for the remaining-button text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int vmVisibleRootProgressViewVISIBLEViewGONE = 0;
        java.lang.String vmUsedButtonCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleRootProgress = null;
        androidx.lifecycle.LiveData<java.lang.String> vmUsedButtonCount = null;
        java.lang.Boolean vmVisibleRootProgressGetValue = null;
        boolean safeUnboxVmVisibleRootProgressGetValue = false;
        com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerViewModel vm = mVm;
        int vmVisibleRootProgressViewVISIBLEViewGONE1 = 0;
        androidx.lifecycle.LiveData<java.lang.String> vmRemainButtonText = null;
        java.lang.String vmRemainButtonTextGetValue = null;

        synchronized(this) {
            // Bits are taken and cleared inside the lock, so a change landing while binding runs
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x1f covers bits 0 to 4; when none of them is set, no value is read and every later
        // guard fails too.
        if ((dirtyFlags & 0x1fL) != 0) {


            // For example, a usedButtonCount change sets 0x1. 0x1 & 0x19 is nonzero while 0x1 &
            // 0x1a and 0x1 & 0x1c are zero, so only this group and mboundView4 are updated.
            if ((dirtyFlags & 0x19L) != 0) {


                        if (vm != null) {
                            // read vm.usedButtonCount
                            vmUsedButtonCount = vm.getUsedButtonCount();
                        }
                        // Registers slot 0 on the current LiveData, or on null when vm is null, so
                        // later changes of this value come back through onFieldChange case 0.
                        updateLiveDataRegistration(0, vmUsedButtonCount);


                        if (vmUsedButtonCount != null) {
                            // read vm.usedButtonCount.getValue()
                            vmUsedButtonCountGetValue = vmUsedButtonCount.getValue();
                        }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (vm != null) {
                            // read vm.visibleRootProgress
                            vmVisibleRootProgress = vm.getVisibleRootProgress();
                        }
                        updateLiveDataRegistration(1, vmVisibleRootProgress);


                        if (vmVisibleRootProgress != null) {
                            // read vm.visibleRootProgress.getValue()
                            vmVisibleRootProgressGetValue = vmVisibleRootProgress.getValue();
                        }

                        if((dirtyFlags & 0x1aL) != 0) {
                            // safeUnbox turns a null Boolean into false, so with no ViewModel or
                            // no value yet the progress bar is GONE and the content is VISIBLE.
                            if(androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleRootProgressGetValue)) {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleRootProgress.getValue())
                        safeUnboxVmVisibleRootProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleRootProgressGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleRootProgress.getValue()) ? View.VISIBLE : View.GONE
                    vmVisibleRootProgressViewVISIBLEViewGONE = ((safeUnboxVmVisibleRootProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleRootProgress.getValue()) ? View.GONE : View.VISIBLE
                    vmVisibleRootProgressViewVISIBLEViewGONE1 = ((safeUnboxVmVisibleRootProgressGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                        if (vm != null) {
                            // read vm.remainButtonText
                            vmRemainButtonText = vm.getRemainButtonText();
                        }
                        // Slot 2 must match case 2 in onFieldChange, or remainButtonText changes
                        // would mark the wrong bit.
                        updateLiveDataRegistration(2, vmRemainButtonText);


                        if (vmRemainButtonText != null) {
                            // read vm.remainButtonText.getValue()
                            vmRemainButtonTextGetValue = vmRemainButtonText.getValue();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // The callback object never changes, so it is attached through the app's debounce
            // adapter only on a full invalidation.
            com.zennedex.egloo.core.bindingadapter.ViewBindingAdapterKt.setOnDebounceClickListener(this.btnRefresh, this.mCallback42);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The two views always get opposite visibilities: true gives progress VISIBLE and
            // content GONE, false gives the reverse.
            this.mboundView1.setVisibility(vmVisibleRootProgressViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(vmVisibleRootProgressViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs when bit 0x1, 0x8 or 0x10 was set, with whatever value (possibly null) was read
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmUsedButtonCountGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmRemainButtonTextGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mVm is read into a local once, so a click with no ViewModel does nothing, and a
        // concurrent setVm cannot swap it between the check and the call.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            // The new values then reach the views through the LiveData observers registered in
            // executeBindings.
            vm.loadData();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.usedButtonCount
        flag 1 (0x2L): vm.visibleRootProgress
        flag 2 (0x4L): vm.remainButtonText
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): !vm.visibleRootProgress.getValue()
        flag 6 (0x40L): vm.visibleRootProgress.getValue()
        flag 7 (0x80L): !vm.visibleRootProgress.getValue()
        flag 8 (0x100L): vm.visibleRootProgress.getValue()
    flag mapping end*/
}
