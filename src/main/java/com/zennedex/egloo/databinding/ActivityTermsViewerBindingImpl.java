/*
 * Keeps the terms viewer views in step with the view model: a progress bar and the web view trade
 * visibility on vm.visibleRootProgress, and the web view loads vm.termsUrl. Changes are recorded
 * as bits in mDirtyFlags: 0x1 for the progress LiveData, 0x2 for the URL LiveData, 0x4 for the vm
 * variable and 0x8 for a full refresh. setVm, the LiveData callbacks and invalidateAll set bits
 * and ask for a rebind. executeBindings later takes and clears the flags under the lock, re-reads
 * only the affected values, re-registers observers and writes the views.
 */
package com.zennedex.egloo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;

public class ActivityTermsViewerBindingImpl extends ActivityTermsViewerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that only code refers to onto slots in the bindings array: toolBar
        // goes to slot 3 and toolBarTitle to slot 4, and the constructor reads those slots back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 3);
        sViewsWithIds.put(R.id.toolBarTitle, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // General variables
    private long mDirtyFlags = -1L;

    public ActivityTermsViewerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 5 slots: 0 is the root ConstraintLayout, 1 the progress
        // bar, 2 the web view, and 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTermsViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData fields, matching local ids 0 and 1 in onFieldChange
        // and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout's binding tags are cleared once the views are mapped; setRootTag then tags
        // root with this binding so it can be found from the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.wbTerm.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so the views reflect vm even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x8 alone matches both masks used in executeBindings,
                // 0xd and 0xe, so every value is re-read.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the "vm" variable
        if (1 == variableId) {
            setVm((com.zennedex.egloo.revision.viewmodel.signup.TermsViewerViewModel) variable);
        }
        else {
            // Any id other than vm's returns false, telling the caller this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennedex.egloo.revision.viewmodel.signup.TermsViewerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both LiveData from the new vm and move the
            // observers onto them.
            mDirtyFlags |= 0x4L;
        }
        // 1 is vm's binding id, the same one setVariable checks.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the progress LiveData and 1 is the URL LiveData, as registered
                // in executeBindings. A true return makes the base class schedule a rebind.
                return onChangeVmVisibleRootProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmTermsUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVisibleRootProgress(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleRootProgress, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTermsUrl(androidx.lifecycle.LiveData<java.lang.String> VmTermsUrl, int fieldId) {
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
        synchronized(this) {
            // Flags are taken and zeroed under the lock, so changes that arrive during this pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts as false, so a null vm or LiveData leaves the progress bar hidden and the web
        // view shown.
        java.lang.Boolean vmVisibleRootProgressGetValue = false;
        int vmVisibleRootProgressViewGONEViewVISIBLE = 0;
        java.lang.String vmTermsUrlGetValue = null;
        com.zennedex.egloo.revision.viewmodel.signup.TermsViewerViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.String> vmTermsUrl = null;
        int vmVisibleRootProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleRootProgress = null;

        // 0xf covers the four tracked bits: 0x1, 0x2, 0x4 and 0x8.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    if (vm != null) {
                        // read vm.visibleRootProgress
                        vmVisibleRootProgress = vm.getVisibleRootProgress();
                    }
                // Called even with null, which drops the observer from any LiveData registered
                // earlier once vm or its field is gone.
                updateLiveDataRegistration(0, vmVisibleRootProgress);


                if (vmVisibleRootProgress != null) {
                    // read vm.visibleRootProgress.getValue()
                    vmVisibleRootProgressGetValue = vmVisibleRootProgress.getValue();
                }
                // read safeUnbox(vm.visibleRootProgress.getValue())
                boolean vmVisibleRootProgressGetValueJavaLangObjectNull = false;
                // safeUnbox turns a null Boolean into false, so a LiveData with no value counts as
                // not loading.
                vmVisibleRootProgressGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleRootProgressGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(vmVisibleRootProgressGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read safeUnbox(safeUnbox(vm.visibleRootProgress.getValue()))
                vmVisibleRootProgressGetValue = vmVisibleRootProgressGetValueJavaLangObjectNull;
                // read safeUnbox(vm.visibleRootProgress.getValue()) ? View.GONE : View.VISIBLE
                vmVisibleRootProgressViewGONEViewVISIBLE = ((vmVisibleRootProgressGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read safeUnbox(vm.visibleRootProgress.getValue()) ? View.VISIBLE : View.GONE
                vmVisibleRootProgressViewVISIBLEViewGONE = ((vmVisibleRootProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0xeL) != 0) {



                    if (vm != null) {
                        // read vm.termsUrl
                        vmTermsUrl = vm.getTermsUrl();
                    }
                // Slot 1 follows whatever termsUrl the current vm returns, moving the observer off
                // any previous LiveData.
                updateLiveDataRegistration(1, vmTermsUrl);


                if (vmTermsUrl != null) {
                    // read vm.termsUrl.getValue()
                    vmTermsUrlGetValue = vmTermsUrl.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The two views always get opposite visibilities: when visibleRootProgress is true the
            // progress bar is VISIBLE and the web view GONE, and false or null gives the reverse.
            this.mboundView1.setVisibility(vmVisibleRootProgressViewVISIBLEViewGONE);
            this.wbTerm.setVisibility(vmVisibleRootProgressViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The app's loadUrl binding adapter gets the URL value, which is null when vm,
            // termsUrl or its value is null.
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.loadUrl(this.wbTerm, vmTermsUrlGetValue);
        }
    }
}
