/*
 * Connects the access-request screen's views to its view model. vm.message is observed into
 * tvMessage. vm.name is observed into etName and written back from it through a text watcher. A
 * click on btnAllowSub calls vm.onClickAllowSub(). Changes arrive as dirty bits from setVm,
 * onFieldChange or invalidateAll. executeBindings takes and clears the bits under the lock, then
 * reads and re-registers only the LiveData whose bits are set and updates the matching views.
 */
package com.zennedex.egloo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennedex.egloo.R;

/**
 * Binds vm.message to tvMessage, vm.name two-way to etName, and btnAllowSub's click to
 * vm.onClickAllowSub().
 */
public class ActivityAppSecurityAllowSubBindingImpl extends ActivityAppSecurityAllowSubBinding implements com.zennedex.egloo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar needs an id lookup and takes slot 4. The message, name and button are
        // found by their binding tags in slots 1 to 3, and the root is slot 0.
        sViewsWithIds.put(R.id.toolBar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.name.getValue()
            //         is vm.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            // The typed text is written back into vm.name only when both vm and its LiveData
            // exist; otherwise the edit stays in the view alone.
            com.zennedex.egloo.revision.app.security.AppSecurityAllowSubViewModel vm = mVm;
            if (vm != null && vm.getName() != null) {
                vm.getName().setValue(callbackArg_0);
            }
        }
    };

    public ActivityAppSecurityAllowSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: the root, the message, the name field, the button and the
        // toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAppSecurityAllowSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is vm.message and slot 1 is vm.name.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags leaves the views without the binding tags that mapBindings matched on.
        this.btnAllowSub.setTag(null);
        this.etName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 1);
        // The click callback exists before invalidateAll, so the first executeBindings can attach
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in both masks 0xd and 0xe, so a full rebind reads both values. It is
                // also the only bit that attaches the click listener and the text watcher.
                mDirtyFlags = 0x8L;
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
        if (com.zennedex.egloo.BR.vm == variableId) {
            setVm((com.zennedex.egloo.revision.app.security.AppSecurityAllowSubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennedex.egloo.revision.app.security.AppSecurityAllowSubViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls in both 0xd and 0xe, so a new vm makes both vm.message and vm.name be read
            // again.
            mDirtyFlags |= 0x4L;
        }
        // Property listeners hear of BR.vm before the rebind is scheduled.
        notifyPropertyChanged(com.zennedex.egloo.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is vm.message, slot 1 vm.name; fieldId 0 means the observed value changed.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
                // For example, a new vm.name value (slot 1) sets 0x2, so only the name field is
                // refreshed.
                mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    /** Dirty bits: 0x1 vm.message, 0x2 vm.name, 0x4 vm, 0x8 invalidate all. */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMessageGetValue = null;
        java.lang.String vmNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmName = null;
        com.zennedex.egloo.revision.app.security.AppSecurityAllowSubViewModel vm = mVm;

        // The mask 0xd covers message, vm and full rebind. With no vm, slot 0 stops observing and
        // the text becomes null.
        if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.message
                    vmMessage = vm.getMessage();
                }
                // This moves slot 0's observation to the current LiveData and drops the previous
                // one; passing null stops observing.
                updateLiveDataRegistration(0, vmMessage);
                if (vmMessage != null) {
                    vmMessageGetValue = vmMessage.getValue();
                }
        }
        // The mask 0xe covers name, vm and full rebind, and the same registration rules apply to
        // slot 1.
        if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.name
                    vmName = vm.getName();
                }
                updateLiveDataRegistration(1, vmName);
                if (vmName != null) {
                    vmNameGetValue = vmName.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The click listener and the text watcher are attached only on a full rebind; later vm
            // changes keep using them.
            this.btnAllowSub.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // TextViewBindingAdapter.setText skips unchanged text, so echoing the user's own edit
            // back through vm.name leaves the field as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, vmNameGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no vm or no message, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, vmMessageGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm.onClickAllowSub(); a click with no vm is dropped
        com.zennedex.egloo.revision.app.security.AppSecurityAllowSubViewModel vm = mVm;
        if (vm != null) {
            vm.onClickAllowSub();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
