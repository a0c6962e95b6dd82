/*
 * Keeps the cloud clip info screen in step with its view model, in both directions. Changes arrive
 * through setVm or through four observed LiveData values, and each ORs one bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the lock, reads
 * only the values whose bits are set, re-registers the LiveData it read and pushes the results to
 * the views. User input flows back the other way: edits in etClipName pass through an inverse
 * listener into vm.textClipName, and the two buttons route their clicks by source id to view-model
 * actions.
 */
package com.zennedex.egloo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennedex.egloo.R;

public class ActivityDeviceClipCloudInfoBindingImpl extends ActivityDeviceClipCloudInfoBinding implements com.zennedex.egloo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 13 of the bindings array; slots 0 to 6 hold the views that
        // carry binding expressions, which the constructor reads by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 7);
        sViewsWithIds.put(R.id.toolBarTitle, 8);
        sViewsWithIds.put(R.id.llClipName, 9);
        sViewsWithIds.put(R.id.llClipExpired, 10);
        sViewsWithIds.put(R.id.tvClipExpired, 11);
        sViewsWithIds.put(R.id.llClipDownload, 12);
        sViewsWithIds.put(R.id.llInputInterceptor, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress indicator; its visibility is always set opposite to mboundView2's, and both follow
     * vm.visibleRootProgress.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView6;
    // click callbacks
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Both callbacks are built once in the constructor: mCallback4 carries source id 1 and
     * mCallback5 source id 2, and _internalCallbackOnClick uses these ids to pick the action.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    // listeners
    private InverseBindingListener etClipNameandroidTextAttrChanged = new InverseBindingListener() {
        // Two-way path for etClipName: each text change reads the current text and writes it into
        // vm.textClipName. The null checks mean that edits made before a model (or its LiveData)
        // is bound are dropped rather than stored.
        @Override
        public void onChange() {
            // Inverse of vm.textClipName.getValue()
            //         is vm.textClipName.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etClipName);
            // localize variables for thread safety
            // vm.textClipName
            androidx.lifecycle.MutableLiveData<java.lang.String> vmTextClipName = null;
            // vm
            com.zennedex.egloo.revision.device.clip.cloud.info.DeviceClipCloudInfoViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.textClipName != null
            boolean vmTextClipNameJavaLangObjectNotNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTextClipName = vm.getTextClipName();

                vmTextClipNameJavaLangObjectNotNull = (vmTextClipName) != (null);
                if (vmTextClipNameJavaLangObjectNotNull) {




                    // Setting the value makes the observed LiveData report a change, so bit 0x4 is
                    // set and etClipName is revisited on the next pass.
                    vmTextClipName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Pending-change bits: 0x1 visibleRootProgress, 0x2 textClipStatus, 0x4 textClipName, 0x8
     * textClipExpired, 0x10 vm, 0x20 full refresh. Starting at -1 sets every bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityDeviceClipCloudInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills 14 slots, one for each view referenced by
        // tag or by the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceClipCloudInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, ids 0 to 3 in onFieldChange; views come from
        // fixed slots, for example etClipExpired from slot 5 and etClipName from slot 3.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.etClipExpired.setTag(null);
        this.etClipName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so that bind can later find it for the same view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings run every section, including the listener setup guarded
        // by 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone is enough, because every section mask (0x31,
                // 0x32, 0x34, 0x38, 0x20) contains it.
                mDirtyFlags = 0x20L;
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
        // variable id of vm
        if (1 == variableId) {
            setVm((com.zennedex.egloo.revision.device.clip.cloud.info.DeviceClipCloudInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zennedex.egloo.revision.device.clip.cloud.info.DeviceClipCloudInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in all four value masks, so a new model makes all four LiveData be
            // re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 progress flag, 1 status
        // text, 2 clip name, 3 expiry text; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVisibleRootProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmTextClipStatus((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmTextClipName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmTextClipExpired((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVisibleRootProgress(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleRootProgress, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change a LiveData reports; returning true lets the base
            // class schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmTextClipStatus(androidx.lifecycle.LiveData<java.lang.String> VmTextClipStatus, int fieldId) {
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
    private boolean onChangeVmTextClipName(androidx.lifecycle.MutableLiveData<java.lang.String> VmTextClipName, int fieldId) {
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
    private boolean onChangeVmTextClipExpired(androidx.lifecycle.LiveData<java.lang.String> VmTextClipExpired, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Copies and clears the shared flags inside the lock, so a change arriving during this
        // pass sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int boolVmVisibleRootProgressGoneViewVISIBLEViewGONE = 0;
        boolean boolVmVisibleRootProgressGoneViewVISIBLEViewGONE1 = false;
        java.lang.Boolean vmVisibleRootProgress = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleRootProgress1 = null;
        java.lang.String vmTextClipStatus = null;
        androidx.lifecycle.LiveData<java.lang.String> vmTextClipStatus1 = null;
        java.lang.String vmTextClipName = null;
        java.lang.String vmTextClipExpired = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTextClipName1 = null;
        androidx.lifecycle.LiveData<java.lang.String> vmTextClipExpired1 = null;
        int boolVmVisibleRootProgressViewGONEViewVISIBLE = 0;
        com.zennedex.egloo.revision.device.clip.cloud.info.DeviceClipCloudInfoViewModel vm = mVm;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means full refresh, new vm or a progress change. Example: if only
            // visibleRootProgress changed, dirtyFlags is 0x1, so this block runs and the 0x32,
            // 0x34 and 0x38 blocks are skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.visibleRootProgress
                        vmVisibleRootProgress1 = vm.getVisibleRootProgress();
                    }
                    // Points slot 0 at the current LiveData; when the model changed, the observer
                    // moves to the new instance, and null drops it.
                    updateLiveDataRegistration(0, vmVisibleRootProgress1);


                    if (vmVisibleRootProgress1 != null) {
                        // read vm.visibleRootProgress.getValue()
                        vmVisibleRootProgress = vmVisibleRootProgress1.getValue();
                    }
                    // read safeUnbox(vm.visibleRootProgress.getValue())
                    boolVmVisibleRootProgressGoneViewVISIBLEViewGONE1 = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleRootProgress);
                if((dirtyFlags & 0x31L) != 0) {
                    if(boolVmVisibleRootProgressGoneViewVISIBLEViewGONE1) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(vm.visibleRootProgress.getValue()) ? View.VISIBLE : View.GONE
                    boolVmVisibleRootProgressGoneViewVISIBLEViewGONE = ((boolVmVisibleRootProgressGoneViewVISIBLEViewGONE1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read safeUnbox(vm.visibleRootProgress.getValue()) ? View.GONE : View.VISIBLE
                    boolVmVisibleRootProgressViewGONEViewVISIBLE = ((boolVmVisibleRootProgressGoneViewVISIBLEViewGONE1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // A null vm or null LiveData leaves the string null, and the target view then receives
            // null text.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.textClipStatus
                        vmTextClipStatus1 = vm.getTextClipStatus();
                    }
                    updateLiveDataRegistration(1, vmTextClipStatus1);


                    if (vmTextClipStatus1 != null) {
                        // read vm.textClipStatus.getValue()
                        vmTextClipStatus = vmTextClipStatus1.getValue();
                    }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.textClipName
                        vmTextClipName1 = vm.getTextClipName();
                    }
                    updateLiveDataRegistration(2, vmTextClipName1);


                    if (vmTextClipName1 != null) {
                        // read vm.textClipName.getValue()
                        vmTextClipName = vmTextClipName1.getValue();
                    }
            }

            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.textClipExpired
                        vmTextClipExpired1 = vm.getTextClipExpired();
                    }
                    updateLiveDataRegistration(3, vmTextClipExpired1);


                    if (vmTextClipExpired1 != null) {
                        // read vm.textClipExpired.getValue()
                        vmTextClipExpired = vmTextClipExpired1.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // The expiry field is one-way: no inverse listener is attached to etClipExpired, so
            // typing there never reaches the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etClipExpired, vmTextClipExpired);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etClipName, vmTextClipName);
        }
        // Only invalidateAll sets 0x20, so the text watcher and both click listeners are attached
        // on full refreshes, not on every value change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etClipName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etClipNameandroidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView1.setVisibility(boolVmVisibleRootProgressGoneViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(boolVmVisibleRootProgressViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // mboundView6 is the button wired to the download action; its label comes from
            // vm.textClipStatus.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmTextClipStatus);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 comes from mboundView6 and calls onClickDownloadClip; source id 1 comes from
        // mboundView4 and calls onClickChangeClipName.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.zennedex.egloo.revision.device.clip.cloud.info.DeviceClipCloudInfoViewModel vm = mVm;



                // Reads mVm once into a local; if no model is bound, the click does nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickDownloadClip();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.zennedex.egloo.revision.device.clip.cloud.info.DeviceClipCloudInfoViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickChangeClipName();
                }
                break;
            }
        }
    }
}
