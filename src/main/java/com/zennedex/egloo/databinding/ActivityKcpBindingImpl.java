/*
 * Binds the KCP screen layout to a KcpViewModel and shows or hides the progress bar from the view
 * model's visibleWebViewProgress LiveData. setVm and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits, then
 * applies the result to the view. The toolbar and web view are only passed to the superclass, and
 * no expression is bound to them.
 */
package com.zennedex.egloo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennedex.egloo.R;

public class ActivityKcpBindingImpl extends ActivityKcpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots: toolBar takes slot 2 and
        // wvKcp takes slot 3. The root is slot 0 and the progress bar is slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.wvKcp, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public ActivityKcpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout once and fills a four-slot array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityKcpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed field slots. Slot 0 is the visibleWebViewProgress
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag set in the layout is cleared on each bound view, then setRootTag marks the root
        // with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. With 0x1 (LiveData changed) and 0x2 (vm replaced)
                // it makes up the 0x7 mask tested in executeBindings. The constructor's call
                // replaces the all-ones initial value with just this bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "vm" variable
        if (1 == variableId) {
            setVm((com.zennedex.egloo.revision.viewmodel.kcp.KcpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennedex.egloo.revision.viewmodel.kcp.KcpViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings call vm.getVisibleWebViewProgress() again, so
            // swapping view models also moves the LiveData observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered by updateLiveDataRegistration. A true result
                // makes the base class schedule a rebind.
                return onChangeVmVisibleWebViewProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVisibleWebViewProgress(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleWebViewProgress, int fieldId) {
        // field id 0 means the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls inside the 0x7 mask, so the new Boolean is read on the next
                    // rebind.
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
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated sets fresh bits and triggers another pass, so it is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennedex.egloo.revision.viewmodel.kcp.KcpViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleWebViewProgress = null;
        java.lang.Boolean vmVisibleWebViewProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmVisibleWebViewProgressGetValue = false;
        int vmVisibleWebViewProgressViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            if (vm != null) {
                // read vm.visibleWebViewProgress
                vmVisibleWebViewProgress = vm.getVisibleWebViewProgress();
            }
            // This runs even when vm is null, so a null vm leaves no LiveData observed in slot 0.
            updateLiveDataRegistration(0, vmVisibleWebViewProgress);


            if (vmVisibleWebViewProgress != null) {
                // read vm.visibleWebViewProgress.getValue()
                vmVisibleWebViewProgressGetValue = vmVisibleWebViewProgress.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleWebViewProgress.getValue())
            androidxDatabindingViewDataBindingSafeUnboxVmVisibleWebViewProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleWebViewProgressGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmVisibleWebViewProgressGetValue) {
                        // 0x10 and 0x8 record which branch of the ternary was taken. They go only
                        // into the local copy, not into mDirtyFlags.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleWebViewProgress.getValue()) ? View.VISIBLE : View.GONE
                vmVisibleWebViewProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmVisibleWebViewProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(vmVisibleWebViewProgressViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
