/*
 * Keeps the views of a four-channel viewer screen in step with a view model's LiveData values, and
 * sends taps on the error text to the view model's retry. Setting the view model or calling
 * invalidateAll sets dirty bits and asks for a rebind. When an observed LiveData changes,
 * onFieldChange sets that value's bit. executeBindings then takes and clears the bits under the
 * lock, re-reads and re-registers only the values whose bits are set, and writes just the views
 * that depend on them. Bit numbers, observer slots and the onFieldChange cases must stay matched,
 * as the flag mapping at the end lists.
 */
package com.zennedex.egloo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.generated.callback.OnClickListener;

/**
 * The binding is itself the target of its own click listener object, so a tap comes back into
 * _internalCallbackOnClick here.
 */
public class FragmentFourChannelEglooViewerBindingImpl extends FragmentFourChannelEglooViewerBinding implements OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // flPlayer and mvLive land in slots 4 and 5 of the bindings array. Slots 0 to 3 hold the
        // views that binding expressions write to.
        sViewsWithIds.put(R.id.flPlayer, 4);
        sViewsWithIds.put(R.id.mvLive, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1 is the error text; its visibility, its text resource and the retry tap are bound to
     * it.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Slot 3 shows the debug state text and shares the name visibility flag.
     */
    @NonNull
    private final com.zennedex.egloo.view.TextEdgeColorTextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback2;

    public FragmentFourChannelEglooViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the size of the bindings array, which covers slots 0 to 5, the highest index
        // used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFourChannelEglooViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the number of observed LiveData fields, slots 0 to 4 in onFieldChange and
        // executeBindings. The views in slots 4, 5 and 2 are handed to the superclass in that
        // order.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[4]
            , (com.zennedex.egloo.libsdk.mediaplayer.MediaView) bindings[5]
            , (com.zennedex.egloo.view.TextEdgeColorTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared once mapBindings has collected the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.zennedex.egloo.view.TextEdgeColorTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCameraName.setTag(null);
        // setRootTag ties the root view to this binding so the library can find the binding from
        // the view again.
        setRootTag(root);
        // listeners
        mCallback2 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 1);
        // All bits are marked dirty, so the first executeBindings writes every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than ORed, because bit 0x40 alone covers
                // everything: every mask in executeBindings contains it. For example, 0x40 & 0x61
                // is 0x40, so the debug state block runs.
                mDirtyFlags = 0x40L;
        }
        // This only schedules the pass; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x40 set by the constructor before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable handled here. A value of the wrong type fails at the cast with
        // ClassCastException. Any other id returns false without touching mVm.
        if (1 == variableId) {
            setVm((com.zennedex.egloo.revision.fourchannel.FourChannelEglooViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zennedex.egloo.revision.fourchannel.FourChannelEglooViewerViewModel Vm) {
        // The field is stored before the bit is set, so the next pass reads the new view model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 lies in every read mask from 0x61 to 0x70 but is not the 0x40 listener
            // step. A new view model therefore makes every LiveData be fetched and re-registered,
            // while the click listener stays as it is, since the listener reads mVm at click time.
            mDirtyFlags |= 0x20L;
        }
        // Notifies property callbacks registered on this binding that variable id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 debug state, 1 visible
        // name, 2 visible error, 3 name, 4 text error. Each handler sets the bit at 1 shifted left
        // by its slot. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDebugSvcState((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmVisibleName((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmVisibleError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmTextError((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmDebugSvcState(androidx.lifecycle.LiveData<java.lang.String> VmDebugSvcState, int fieldId) {
        switch (fieldId) {
            // A fieldId of 0 means the LiveData value itself changed, and the true result makes
            // the base class schedule a rebind. Any other fieldId is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmVisibleName(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleName, int fieldId) {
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
    private boolean onChangeVmVisibleError(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // The bits are read and cleared in one locked step. A change that arrives while views are
        // being written sets a fresh bit for a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when the view model, a LiveData or its value is null: strings
        // stay null, booleans stay false and the error text id stays 0.
        java.lang.String vmDebugSvcStateGetValue = null;
        java.lang.String vmNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleError = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleName = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmTextError = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmVisibleErrorGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmVisibleNameGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> vmDebugSvcState = null;
        androidx.lifecycle.LiveData<java.lang.String> vmName = null;
        // mVm is read once, so the whole pass works on one view model even if setVm runs
        // meanwhile.
        com.zennedex.egloo.revision.fourchannel.FourChannelEglooViewerViewModel vm = mVm;
        java.lang.Integer vmTextErrorGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmTextErrorGetValue = 0;

        // Mask 0x7f covers bits 0 to 6. Every write mask below is a subset of it, so with none of
        // these bits set the pass reads and writes nothing.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 joins the debug state bit with the view model bit and the full refresh
            // bit. For example, a change to visibleName alone leaves 0x2, so this block is skipped
            // and only the 0x62 blocks run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.debugSvcState
                        vmDebugSvcState = vm.getDebugSvcState();
                    }
                    // This runs even with null, so slot 0 drops its observer when there is no view
                    // model and moves to the new LiveData when the view model changes.
                    updateLiveDataRegistration(0, vmDebugSvcState);


                    if (vmDebugSvcState != null) {
                        // read vm.debugSvcState.getValue()
                        vmDebugSvcStateGetValue = vmDebugSvcState.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.visibleName
                        vmVisibleName = vm.getVisibleName();
                    }
                    updateLiveDataRegistration(1, vmVisibleName);


                    // safeUnbox turns a null Boolean into false, so an unset value reaches
                    // goneUnless as false.
                    if (vmVisibleName != null) {
                        // read vm.visibleName.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxVmVisibleNameGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleName.getValue());
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.visibleError
                        vmVisibleError = vm.getVisibleError();
                    }
                    updateLiveDataRegistration(2, vmVisibleError);


                    if (vmVisibleError != null) {
                        // read vm.visibleError.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxVmVisibleErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleError.getValue());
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


                    // The value may be null here; the safeUnbox call below turns null into 0.
                    if (vmTextError != null) {
                        // read vm.textError.getValue()
                        vmTextErrorGetValue = vmTextError.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.textError.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmTextErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmTextErrorGetValue);
            }
        }
        // Writes use the same masks as the reads, so a view is written only when a value it
        // depends on was refreshed in this pass.
        if ((dirtyFlags & 0x64L) != 0) {

            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.goneUnless(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxVmVisibleErrorGetValue);
        }
        // The listener is attached only on a full refresh, because mCallback2 is final and never
        // changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // An int goes to TextView's int overload, which loads a string resource by id instead
            // of showing the number.
            this.mboundView1.setText(androidxDatabindingViewDataBindingSafeUnboxVmTextErrorGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // One visibleName value drives both the debug state text and the camera name.
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.goneUnless(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxVmVisibleNameGetValue);
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.goneUnless(this.tvCameraName, androidxDatabindingViewDataBindingSafeUnboxVmVisibleNameGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The String goes through the library's text adapter; a null value is passed on
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmDebugSvcStateGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCameraName, vmNameGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.zennedex.egloo.revision.fourchannel.FourChannelEglooViewerViewModel vm = mVm;



        // sourceId and the clicked view are not consulted, since mCallback2 is the only listener
        // this binding creates. The local copy makes the null check and the call use the same view
        // model.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // Every tap passes 0L to retry.
            vm.retry(0L);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.debugSvcState
        flag 1 (0x2L): vm.visibleName
        flag 2 (0x4L): vm.visibleError
        flag 3 (0x8L): vm.name
        flag 4 (0x10L): vm.textError
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
