/*
 * Binds a DeviceClipP2pViewModel to its layout and keeps the views in step with three of its
 * LiveData values. The constructor maps the views from the inflated root, then calls
 * invalidateAll, which marks everything dirty and requests a rebind. setVm and the LiveData change
 * callbacks set bits in mDirtyFlags under the instance lock. executeBindings takes a snapshot of
 * those bits, clears them, reads only the values whose bits are set, re-registers observers and
 * pushes text and visibility into the views. Clicks on tvDate go through mCallback36 to
 * _internalCallbackOnClick, which calls vm.onClickClipDate when a view model is set.
 */
package com.zennedex.egloo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennedex.egloo.R;

public class ActivityDeviceClipP2pBindingImpl extends ActivityDeviceClipP2pBinding implements com.zennedex.egloo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views that have ids but no expressions a fixed slot in the bindings array (6, 7
        // and 8), so mapBindings can place them; the constructor reads those slots for toolBar,
        // toolBarTitle and vUnderlineDate.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 6);
        sViewsWithIds.put(R.id.toolBarTitle, 7);
        sViewsWithIds.put(R.id.vUnderlineDate, 8);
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
    // listeners
    private final android.view.View.OnClickListener mCallback36;

    public ActivityDeviceClipP2pBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, slots 0 to 8, which covers the highest slot 8 set
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceClipP2pBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching slots 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvFileInfo.setTag(null);
        this.tvDate.setTag(null);
        // The view tags are cleared once the views are mapped; setRootTag then ties this binding
        // to the root view.
        setRootTag(root);
        // listeners
        mCallback36 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x10 (flag 4), yet every update group still runs,
                // because each mask includes it: for example 0x10 & 0x19 = 0x10, which is
                // non-zero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until executeBindings zeroes the flags, and becomes true again on
            // the next setVm or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id setVm announces through notifyPropertyChanged; any other id returns
        // false, so the caller learns the variable is not part of this layout.
        if (1 == variableId) {
            setVm((com.zennedex.egloo.revision.device.clip.p2p.DeviceClipP2pViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennedex.egloo.revision.device.clip.p2p.DeviceClipP2pViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 3 (0x8) appears in the masks 0x19, 0x1a and 0x1c, so a new vm makes all three
            // LiveData values be read again and their observers re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for textTvDate, 1 for
        // visibleTvNoData and 2 for visibleRootProgress. A true result tells the caller that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTextTvDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmVisibleTvNoData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmVisibleRootProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTextTvDate(androidx.lifecycle.LiveData<java.lang.String> VmTextTvDate, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and leaves the flags untouched.
        // The two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisibleTvNoData(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleTvNoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisibleRootProgress(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleRootProgress, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so a change that arrives during the bind
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTextTvDateGetValue = null;
        com.zennedex.egloo.revision.device.clip.p2p.DeviceClipP2pViewModel vm = mVm;
        int vmVisibleRootProgressViewVISIBLEInt = 0;
        androidx.lifecycle.LiveData<java.lang.String> vmTextTvDate = null;
        boolean vmVisibleRootProgressGetValueBooleanFalseRvFileInfoAndroidXDatabindingBaseBindingSafeUnboxVmVisibleTvNoDataGetValue = false;
        java.lang.Boolean vmVisibleRootProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmVisibleRootProgressGetValue = false;
        java.lang.Boolean vmVisibleTvNoDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleRootProgress = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleTvNoData = null;
        int vmVisibleRootProgressViewGONEInt = 0;
        boolean vmVisibleTvNoDataGetValueBooleanVisibleTvNoDataMboundView4AndroidXDatabindingBaseBindingSafeUnboxVmVisibleTvNoDataGetValue = false;

        // 0x1f covers flags 0 to 4; if none of them are set, no values are read and the later mask
        // checks decide what to apply.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is textTvDate (0x1) plus vm (0x8) plus invalidate (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    if (vm != null) {
                        // read vm.textTvDate
                        vmTextTvDate = vm.getTextTvDate();
                    }
                    // Registration runs even when vmTextTvDate is null, so slot 0 always follows
                    // whatever LiveData the current vm returns.
                    updateLiveDataRegistration(0, vmTextTvDate);


                    if (vmTextTvDate != null) {
                        // read vm.textTvDate.getValue()
                        vmTextTvDateGetValue = vmTextTvDate.getValue();
                    }
            }
            // 0x1a is visibleTvNoData (0x2) plus vm (0x8) plus invalidate (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (vm != null) {
                        // read vm.visibleTvNoData
                        vmVisibleTvNoData = vm.getVisibleTvNoData();
                    }
                    updateLiveDataRegistration(1, vmVisibleTvNoData);


                    // safeUnbox turns a null Boolean into false. With a null vm or value,
                    // mboundView4 gets false and rvFileInfo gets true, and the two goneUnless
                    // calls always receive opposite values.
                    if (vmVisibleTvNoData != null) {
                        // read vm.visibleTvNoData.getValue()
                        vmVisibleTvNoDataGetValue = vmVisibleTvNoData.getValue();
                    }


                    // read BindingSafeUnbox.vmVisibleTvNoData(vm.visibleTvNoData.getValue())
                    vmVisibleTvNoDataGetValueBooleanVisibleTvNoDataMboundView4AndroidXDatabindingBaseBindingSafeUnboxVmVisibleTvNoDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleTvNoDataGetValue);
                    // read !BindingSafeUnbox.vmVisibleTvNoData(vm.visibleTvNoData.getValue())
                    vmVisibleRootProgressGetValueBooleanFalseRvFileInfoAndroidXDatabindingBaseBindingSafeUnboxVmVisibleTvNoDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(!vmVisibleTvNoDataGetValueBooleanVisibleTvNoDataMboundView4AndroidXDatabindingBaseBindingSafeUnboxVmVisibleTvNoDataGetValue);
            }
            // 0x1c is visibleRootProgress (0x4) plus vm (0x8) plus invalidate (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (vm != null) {
                        // read vm.visibleRootProgress
                        vmVisibleRootProgress = vm.getVisibleRootProgress();
                    }
                    updateLiveDataRegistration(2, vmVisibleRootProgress);


                    if (vmVisibleRootProgress != null) {
                        // read vm.visibleRootProgress.getValue()
                        vmVisibleRootProgressGetValue = vmVisibleRootProgress.getValue();
                    }


                    // read BindingSafeUnbox.vmVisibleRootProgress(vm.visibleRootProgress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmVisibleRootProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleRootProgressGetValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmVisibleRootProgressGetValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read !BindingSafeUnbox.vmVisibleRootProgress(vm.visibleRootProgress.getValue()) ? View.GONE : View.VISIBLE
                    vmVisibleRootProgressViewGONEInt = ((androidxDatabindingViewDataBindingSafeUnboxVmVisibleRootProgressGetValue) ? (View.VISIBLE) : (View.GONE));
                    // read BindingSafeUnbox.vmVisibleRootProgress(vm.visibleRootProgress.getValue()) ? View.GONE : View.VISIBLE
                    vmVisibleRootProgressViewVISIBLEInt = ((androidxDatabindingViewDataBindingSafeUnboxVmVisibleRootProgressGetValue) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // When visibleRootProgress is true, mboundView1 gets VISIBLE and mboundView2 gets
            // GONE. When it is false or null, mboundView1 is GONE and mboundView2 is VISIBLE, so
            // exactly one of the two is shown.
            this.mboundView1.setVisibility(vmVisibleRootProgressViewGONEInt);
            this.mboundView2.setVisibility(vmVisibleRootProgressViewVISIBLEInt);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.goneUnless(this.mboundView4, vmVisibleTvNoDataGetValueBooleanVisibleTvNoDataMboundView4AndroidXDatabindingBaseBindingSafeUnboxVmVisibleTvNoDataGetValue);
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.goneUnless(this.rvFileInfo, vmVisibleRootProgressGetValueBooleanFalseRvFileInfoAndroidXDatabindingBaseBindingSafeUnboxVmVisibleTvNoDataGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only flag 4 attaches the listener, so this happens at the first bind and after
            // invalidateAll, not on each setVm. Because the listener reads mVm when clicked, a
            // later vm is still used.
            this.tvDate.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs on a date change, a new vm or an invalidate; a null vm or a null value passes
            // null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, vmTextTvDateGetValue);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.zennedex.egloo.revision.device.clip.p2p.DeviceClipP2pViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mVm is read once into a local; a click before setVm, or after setVm(null), does nothing.
        // sourceId is not checked because 1 is the only source created.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onClickClipDate();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.textTvDate
        flag 1 (0x2L): vm.visibleTvNoData
        flag 2 (0x4L): vm.visibleRootProgress
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.visibleRootProgress is false
        flag 6 (0x40L): vm.visibleRootProgress is true
        flag 7 (0x80L): vm.visibleRootProgress is false
        flag 8 (0x100L): vm.visibleRootProgress is true
    flag mapping end*/
}
