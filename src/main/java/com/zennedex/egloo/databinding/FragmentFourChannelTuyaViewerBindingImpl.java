/*
 * Binds the four-channel viewer layout declared by the abstract class to its view model. LiveData
 * flags show or hide a loading frame, an error text and a name label; the error text gets a string
 * resource id and the name label gets the name text, and a tap on the error text calls retry.
 * setVm and invalidateAll set dirty bits and request a rebind, and onFieldChange sets the bit of
 * whichever observed LiveData changed. executeBindings then takes and clears the bits, re-reads
 * only the affected LiveData, moves their observers and writes the dependent views. The player
 * frame, the camera view and vBlock are passed to the superclass and get no expressions here.
 */
package com.zennedex.egloo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.generated.callback.OnClickListener;

/**
 * The binding receives taps from its own mCallback1 through _internalCallbackOnClick.
 */
public class FragmentFourChannelTuyaViewerBindingImpl extends FragmentFourChannelTuyaViewerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // flPlayer, monitor and vBlock take slots 4, 5 and 6, after slots 0 to 3 for the views
        // that expressions write to.
        sViewsWithIds.put(R.id.flPlayer, 4);
        sViewsWithIds.put(R.id.monitor, 5);
        sViewsWithIds.put(R.id.vBlock, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1 has only its visibility bound, to visibleLoading.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Slot 2 is the error text; its visibility, its text resource and the retry tap are bound to
     * it.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slot 3 is the name label, with visibility from visibleName and text from name.
     */
    @NonNull
    private final com.zennedex.egloo.view.TextEdgeColorTextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback1;

    public FragmentFourChannelTuyaViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFourChannelTuyaViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the number of observed LiveData fields, slots 0 to 4. The views in slots 4, 5
        // and 6 are passed in the superclass constructor's order: flPlayer, monitor, vBlock.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[4]
            , (com.tuya.smart.camera.middleware.widget.TuyaCameraView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view in slots 0 to 3 has its tag cleared after being collected.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zennedex.egloo.view.TextEdgeColorTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 1);
        // The first pass therefore writes every view and attaches mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every read and write mask below, so it alone refreshes
                // everything. For example, 0x40 & 0x64 is 0x40, so the loading frame is updated.
                mDirtyFlags = 0x40L;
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
        // Only variable id 1 is accepted; any other id returns false and leaves mVm unchanged.
        if (1 == variableId) {
            setVm((com.zennedex.egloo.revision.fourchannel.FourChannelTuyaViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zennedex.egloo.revision.fourchannel.FourChannelTuyaViewerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 reaches every LiveData block, masks 0x61 to 0x70, but not the listener
            // step, which needs 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots are 0 visible name, 1 visible error, 2 visible loading, 3 name, 4 text error.
        // They must match the updateLiveDataRegistration calls and the bit each handler sets,
        // which is 1 shifted left by the slot.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVisibleName((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmVisibleError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmVisibleLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmTextError((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmVisibleName(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleName, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the LiveData value, sets bit 0x1. Returning true lets
            // the base class schedule executeBindings.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmVisibleError(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmVisibleLoading(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // For example, a loading change sets 0x4, so the next pass runs only the
                        // 0x64 blocks and updates only mboundView1's visibility.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmName(androidx.lifecycle.LiveData<java.lang.String> VmName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmTextError(androidx.lifecycle.LiveData<java.lang.Integer> VmTextError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock keeps a change made during the pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when the view model, a LiveData or its value is null: false
        // flags, a null name and error text id 0.
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleLoading = null;
        java.lang.String vmNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleError = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleName = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmTextError = null;
        // mVm is read once, so every read in this pass uses the same view model.
        com.zennedex.egloo.revision.fourchannel.FourChannelTuyaViewerViewModel vm = mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmVisibleErrorGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmVisibleLoadingGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmVisibleNameGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> vmName = null;
        java.lang.Integer vmTextErrorGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmTextErrorGetValue = 0;

        // With none of bits 0 to 6 set, nothing is read, and the write masks below, all subsets of
        // 0x7f, skip every view.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is the visibleName bit plus the view model bit and the full refresh bit.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.visibleName
                        vmVisibleName = vm.getVisibleName();
                    }
                    // Passing null detaches slot 0's observer when there is no view model.
                    updateLiveDataRegistration(0, vmVisibleName);


                    // safeUnbox maps a null Boolean to false.
                    if (vmVisibleName != null) {
                        // read vm.visibleName.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxVmVisibleNameGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleName.getValue());
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.visibleError
                        vmVisibleError = vm.getVisibleError();
                    }
                    updateLiveDataRegistration(1, vmVisibleError);


                    if (vmVisibleError != null) {
                        // read vm.visibleError.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxVmVisibleErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleError.getValue());
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.visibleLoading
                        vmVisibleLoading = vm.getVisibleLoading();
                    }
                    updateLiveDataRegistration(2, vmVisibleLoading);


                    if (vmVisibleLoading != null) {
                        // read vm.visibleLoading.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxVmVisibleLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleLoading.getValue());
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.name
                        vmName = vm.getName();
                    }
                    updateLiveDataRegistration(3, vmName);


                    if (vmName != null) {
                        // read vm.name.getValue()
                        vmNameGetValue = vmName.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.textError
                        vmTextError = vm.getTextError();
                    }
                    updateLiveDataRegistration(4, vmTextError);


                    // A null Integer stays null here and becomes 0 through safeUnbox below.
                    if (vmTextError != null) {
                        // read vm.textError.getValue()
                        vmTextErrorGetValue = vmTextError.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.textError.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmTextErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmTextErrorGetValue);
            }
        }
        // Each write uses the same mask as the read it depends on.
        if ((dirtyFlags & 0x64L) != 0) {

            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.goneUnless(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxVmVisibleLoadingGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.goneUnless(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxVmVisibleErrorGetValue);
        }
        // The listener is attached only on a full refresh, since mCallback1 never changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The int overload of setText treats the number as a string resource id.
            this.mboundView2.setText(androidxDatabindingViewDataBindingSafeUnboxVmTextErrorGetValue);
        }
        // Here visibleName controls only mboundView3, which also shows the name text.
        if ((dirtyFlags & 0x61L) != 0) {

            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.goneUnless(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxVmVisibleNameGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmNameGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.zennedex.egloo.revision.fourchannel.FourChannelTuyaViewerViewModel vm = mVm;



        // Neither sourceId nor the view is used. The local copy keeps the null check and the call
        // on the same view model.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // Every tap passes 0L to retry.
            vm.retry(0L);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.visibleName
        flag 1 (0x2L): vm.visibleError
        flag 2 (0x4L): vm.visibleLoading
        flag 3 (0x8L): vm.name
        flag 4 (0x10L): vm.textError
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
