/*
 * Binds a CertInfoViewModel to a screen with a progress bar and a content LinearLayout, and shows
 * exactly one of the two depending on the view model's visibleRootProgress LiveData. A LiveData
 * change, a call to setVm and a call to invalidateAll each set their own bit in mDirtyFlags (0x1,
 * 0x2 and 0x4) and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock and recomputes both visibilities. The LiveData is observed through local field
 * slot 0, so its updates come back through onFieldChange.
 */
package com.zennedex.egloo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennedex.egloo.R;

public class ActivityDeviceSetupCertInfoBindingImpl extends ActivityDeviceSetupCertInfoBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three views that carry ids to their slots in the bindings array: the toolbar
        // goes to 3, its title to 4 and the RecyclerView to 5. Slots 0 to 2 hold the root,
        // mboundView1 and mboundView2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 3);
        sViewsWithIds.put(R.id.toolBarTitle, 4);
        sViewsWithIds.put(R.id.rvCertInfo, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityDeviceSetupCertInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots, one for each view indexed by sViewsWithIds or read back in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceSetupCertInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one is the visibleRootProgress
        // LiveData at slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared after mapping, because each view is now held directly by a field.
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag ties this binding to root. invalidateAll then replaces the all-ones initial
        // flags with 0x4, so the first executeBindings computes everything.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing it in discards other pending bits, which is
                // harmless because every check below tests all three bits with 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout accepts; any other id leaves the binding
        // unchanged and returns false.
        if (1 == variableId) {
            setVm((com.zennedex.egloo.revision.viewmodel.device.setting.certinfo.CertInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennedex.egloo.revision.viewmodel.device.setting.certinfo.CertInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks a new view model, which forces the LiveData to be read again and
            // registered again.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 1, the same id that setVariable maps to vm.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings; any other slot reports no
                // change.
                return onChangeVmVisibleRootProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVisibleRootProgress(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleRootProgress, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Returning true asks the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. A change that arrives during binding
            // then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmVisibleRootProgress = null;
        int mboundView1VISIBLEVISIBLEGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleRootProgress1 = null;
        com.zennedex.egloo.revision.viewmodel.device.setting.certinfo.CertInfoViewModel vm = mVm;
        int vmVisibleRootProgressBooleanTrueVISIBLEVISIBLEGONE = 0;

        // The 0x7 mask covers the LiveData, view-model and full-refresh bits, so any one of the
        // three recomputes both visibilities.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.visibleRootProgress
                    vmVisibleRootProgress1 = vm.getVisibleRootProgress();
                }
                // Points the slot-0 observer at the current LiveData, which is null when vm is
                // null, so later value changes reach onFieldChange.
                updateLiveDataRegistration(0, vmVisibleRootProgress1);


                if (vmVisibleRootProgress1 != null) {
                    // read vm.visibleRootProgress.getValue()
                    vmVisibleRootProgress = vmVisibleRootProgress1.getValue();
                }


                // read safeUnbox(vm.visibleRootProgress.getValue())
                vmVisibleRootProgress = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleRootProgress);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmVisibleRootProgress) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read safeUnbox(vm.visibleRootProgress.getValue()) ? View.VISIBLE : View.GONE
                mboundView1VISIBLEVISIBLEGONE = ((vmVisibleRootProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            if((dirtyFlags & 0x7L) != 0) {
                if(!vmVisibleRootProgress) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read !safeUnbox(vm.visibleRootProgress.getValue()) ? View.VISIBLE : View.GONE
                vmVisibleRootProgressBooleanTrueVISIBLEVISIBLEGONE = ((!vmVisibleRootProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // Views are changed only when a relevant bit was set; a rebind with no pending bits
            // leaves both views as they are.
            this.mboundView1.setVisibility(mboundView1VISIBLEVISIBLEGONE);
            this.mboundView2.setVisibility(vmVisibleRootProgressBooleanTrueVISIBLEVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
