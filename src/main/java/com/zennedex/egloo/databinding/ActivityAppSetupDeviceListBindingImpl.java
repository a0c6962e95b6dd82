/*
 * Keeps the views of activity_app_setup_device_list in step with an AppSetupDeviceListViewModel. A
 * ProgressBar and a FrameLayout swap visibility according to getVisibleRootProgress(), and the
 * sort RadioGroup shows the id held in getCheckSortType() while writing user picks back into it.
 * Each trigger (setVm, a LiveData change reported through onFieldChange, or invalidateAll) ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and recomputes only the expressions they touch. The two-way sort link forms a
 * loop: a tap sets the LiveData, its observer marks it dirty, and the next pass pushes the value
 * back to the RadioGroup.
 */
package com.zennedex.egloo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.revision.app.setup.devicelist.AppSetupDeviceListViewModel;

public class ActivityAppSetupDeviceListBindingImpl extends ActivityAppSetupDeviceListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings fills slots 4 to 8 by looking up these ids. Slots 0 to 3 are not listed
        // here; they are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 4);
        sViewsWithIds.put(R.id.toolBarTitle, 5);
        sViewsWithIds.put(R.id.tvSortTitle, 6);
        sViewsWithIds.put(R.id.rbtnSortDate, 7);
        sViewsWithIds.put(R.id.rbtnSortName, 8);
    }
    /**
     * These views carry bound expressions but have no public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * The inverse side of the two-way binding on rgSort's checked button. executeBindings
     * registers it, and it runs whenever the checked radio button changes.
     */
    private InverseBindingListener rgSortandroidCheckedButtonAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.checkSortType
            //         is vm.checkSortType.setValue((int) callbackArg_0)
            int callbackArg_0 = rgSort.getCheckedRadioButtonId();
            AppSetupDeviceListViewModel vm = mVm;
            boolean vmJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCheckSortType = null;

            // The write is dropped silently when no view model is set or its getCheckSortType()
            // returns null.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCheckSortType = vm.getCheckSortType();

                vmJavaLangObjectNull = (vmCheckSortType) != (null);
                if (vmJavaLangObjectNull) {




                    vmCheckSortType.setValue(((int) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityAppSetupDeviceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root ConstraintLayout, the ProgressBar, the FrameLayout, the RadioGroup
        // and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAppSetupDeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here is the number of LiveData slots: slot 0 for visibleRootProgress and slot 1
        // for checkSortType, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rgSort.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the listeners bit
                // alone. Every expression is still recomputed, because both the 0xd and 0xe masks
                // in executeBindings include 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a flag set by a concurrent setVm or
            // LiveData callback is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the only variable id this binding accepts, and it is the same id setVm passes to
        // notifyPropertyChanged. Any other id returns false, so the caller can tell the variable
        // was not applied.
        if (1 == variableId) {
            setVm((com.zennedex.egloo.revision.app.setup.devicelist.AppSetupDeviceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennedex.egloo.revision.app.setup.devicelist.AppSetupDeviceListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls under both the 0xd and 0xe masks, so both LiveData fields are read again
            // from the new object and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVisibleRootProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCheckSortType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVisibleRootProgress(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleRootProgress, int fieldId) {
        // Only fieldId 0 counts as a value change. Bit 0x1 then reruns just the visibility branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckSortType(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCheckSortType, int fieldId) {
        // Bit 0x2 reruns only the RadioGroup branch and leaves the visibility values untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while this pass runs then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        int vmVisibleRootProgressViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmVisibleRootProgressValueViewVISIBLEViewGONE8 = 0;
        // local field declarations
        com.zennedex.egloo.revision.app.setup.devicelist.AppSetupDeviceListViewModel vm = mVm;
        boolean vmJavaLangObjectNull = false;
        java.lang.Boolean vmVisibleRootProgressValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleRootProgress = null;
        int anotherIntVmCheckSortType = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCheckSortType = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmVisibleRootProgressValue = false;
        java.lang.Integer vmCheckSortTypeValue = null;

        if ((dirtyFlags & 0xfL) != 0) {



                    // read vm != null
                    vmJavaLangObjectNull = (vm) != (null);
            // 0xd is 0x1 | 0x4 | 0x8, so this branch runs when visibleRootProgress, vm or the
            // listeners bit changed.
            if ((dirtyFlags & 0xdL) != 0) {


                if (vmJavaLangObjectNull) {
                    // read vm.visibleRootProgress
                    vmVisibleRootProgress = vm.getVisibleRootProgress();
                }

                // Called even when vmVisibleRootProgress is null. Switching to a view model
                // without this LiveData therefore drops the observer on the previous one.
                updateLiveDataRegistration(0, vmVisibleRootProgress);


                if (vmVisibleRootProgress != null) {
                    // read vm.visibleRootProgress.getValue()
                    vmVisibleRootProgressValue = vmVisibleRootProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleRootProgress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmVisibleRootProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleRootProgressValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmVisibleRootProgressValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleRootProgress.getValue()) ? View.VISIBLE : View.GONE
                vmVisibleRootProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmVisibleRootProgressValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleRootProgress.getValue()) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxVmVisibleRootProgressValueViewVISIBLEViewGONE8 = ((androidxDatabindingViewDataBindingSafeUnboxVmVisibleRootProgressValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // 0xe is 0x2 | 0x4 | 0x8, so this branch runs when checkSortType, vm or the listeners
            // bit changed.
            if ((dirtyFlags & 0xeL) != 0) {


                if (vmJavaLangObjectNull) {
                    // read vm.checkSortType
                    vmCheckSortType = vm.getCheckSortType();
                }

                // Re-registers slot 1 on every pass of this branch, so a new view model's LiveData
                // replaces the old one as the observed source.
                updateLiveDataRegistration(1, vmCheckSortType);


                if (vmCheckSortType != null) {
                    // read vm.checkSortType.getValue()
                    vmCheckSortTypeValue = vmCheckSortType.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.checkSortType.getValue())
                anotherIntVmCheckSortType = androidx.databinding.ViewDataBinding.safeUnbox(vmCheckSortTypeValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: a value of true shows the ProgressBar and hides the FrameLayout. False, or
            // null (which safeUnbox turns into false), gives the reverse, so exactly one of the
            // two is shown.
            this.mboundView1.setVisibility(vmVisibleRootProgressViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmVisibleRootProgressValueViewVISIBLEViewGONE8);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null LiveData value is unboxed to 0, and 0 is passed as the checked id.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.rgSort, anotherIntVmCheckSortType);
        }
        // Listeners are installed only when 0x8 is set, that is, on the first pass and after
        // invalidateAll. The plain change listener is null, and the inverse listener carries user
        // picks back to the view model.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgSort, (android.widget.RadioGroup.OnCheckedChangeListener)null, rgSortandroidCheckedButtonAttrChanged);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.visibleRootProgress
        flag 1 (0x2L): vm.checkSortType
        flag 2 (0x4L): vm
        flag 3 (0x8L): listeners
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleRootProgress.getValue()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleRootProgress.getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleRootProgress.getValue()) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleRootProgress.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
