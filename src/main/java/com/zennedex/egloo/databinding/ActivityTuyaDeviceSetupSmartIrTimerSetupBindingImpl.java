/*
 * Binds the smart IR timer setup screen to a TuyaDeviceSetupSmartIrTimerSetupViewModel held in
 * mVm. Sixteen LiveData values on the view model are observed under local field ids 0 to 15. A
 * change lands in onFieldChange, which sets the matching bit in mDirtyFlags, and executeBindings
 * then reads only the dirty values and pushes them into text views, number pickers, day buttons
 * and visibilities. The reverse path runs through four inverse listeners, which copy the three
 * number pickers and the name field back into the view model's MutableLiveData, and through twelve
 * click callbacks that all funnel into _internalCallbackOnClick and call the view model.
 * mDirtyFlags is the shared state; it is read and written under the object's lock, and setVm or
 * invalidateAll must mark it before a rebind does anything.
 */
package com.zennedex.egloo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennedex.egloo.R;

/**
 * Implements OnClickListener.Listener so every click callback built in the constructor reports
 * back here with its own source id. The sixteen views handed to the superclass and the eleven
 * mboundView fields together cover all 27 slots of the bindings array, 0 to 26.
 */
public class ActivityTuyaDeviceSetupSmartIrTimerSetupBindingImpl extends ActivityTuyaDeviceSetupSmartIrTimerSetupBinding implements com.zennedex.egloo.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings is given null for includes and hasPendingBindings
     * has no child bindings to consult.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps six view ids to fixed slots 21 to 26 of the array that mapBindings fills. The
        // constructor then casts slot 21 to the Toolbar, 22 and 24 to LinearLayouts, 23 to a
        // ConstraintLayout, and 25 and 26 to TextViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 21);
        sViewsWithIds.put(R.id.llTimePicker, 22);
        sViewsWithIds.put(R.id.cvBottom, 23);
        sViewsWithIds.put(R.id.llLoop, 24);
        sViewsWithIds.put(R.id.tvNameLabel, 25);
        sViewsWithIds.put(R.id.tvRemoteOperatorLabel, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView8 to mboundView14 are seven day buttons. Each gets a click callback that passes a
     * fixed number to onClickLoops, and an active state taken from one loop LiveData.
     */
    @NonNull
    private final android.widget.Button mboundView10;
    @NonNull
    private final android.widget.Button mboundView11;
    @NonNull
    private final android.widget.Button mboundView12;
    @NonNull
    private final android.widget.Button mboundView13;
    @NonNull
    private final android.widget.Button mboundView14;
    /**
     * Passed to invisibleUnless with true only when the remote control operator list holds at
     * least one entry.
     */
    @NonNull
    private final android.widget.ImageView mboundView17;
    /**
     * mboundView2 and mboundView3 get opposite visibilities from visibleRootProgress, so after
     * each rebind of that value one of them is VISIBLE and the other GONE.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    /**
     * Click listeners are created once in the constructor. Each wraps this binding with a source
     * id from 1 to 12 that _internalCallbackOnClick switches on; the number in the field name is
     * that id plus 12, so mCallback15 carries id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener npHalfDayOfDaynumberPickerValueWatcher = new androidx.databinding.InverseBindingListener() {
        // Copies the value read from npHalfDayOfDay through getNumberPickerValue into
        // vm.get_halfDayOfDay(). It is attached to the picker only in the full-rebind pass of
        // executeBindings.
        @Override
        public void onChange() {
            // Inverse of vm.halfDayOfDay.getValue()
            //         is vm.halfDayOfDay.setValue(value)
            int value = com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.getNumberPickerValue(npHalfDayOfDay);
            // localize variables for thread safety
            com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerSetupViewModel vm = mVm;
            // If no view model is bound yet, or the LiveData is null, the picker value is dropped
            // and only the picker itself keeps it.
            if (vm != null) {
                // read vm.halfDayOfDay
                androidx.lifecycle.MutableLiveData<java.lang.Integer> vmHalfDayOfDay = vm.get_halfDayOfDay();
                if (vmHalfDayOfDay != null) {
                    // setValue is LiveData's main-thread setter. This binding observes the same
                    // LiveData under field id 7, so the new value can come back through
                    // onFieldChange and be handed to setNumberPickerValue on the next pass.
                    vmHalfDayOfDay.setValue(value);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener npHournumberPickerValueWatcher = new androidx.databinding.InverseBindingListener() {
        // Uses the same pattern as the half-day listener, for npHour and vm.get_hour(), which is
        // observed under field id 10.
        @Override
        public void onChange() {
            // Inverse of vm.hour.getValue()
            //         is vm.hour.setValue(value)
            int value = com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.getNumberPickerValue(npHour);
            // localize variables for thread safety
            com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerSetupViewModel vm = mVm;
            if (vm != null) {
                // read vm.hour
                androidx.lifecycle.MutableLiveData<java.lang.Integer> vmHour = vm.get_hour();
                if (vmHour != null) {
                    vmHour.setValue(value);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener npMinutenumberPickerValueWatcher = new androidx.databinding.InverseBindingListener() {
        // Uses the same pattern for npMinute and vm.get_minute(), which is observed under field id
        // 0 with dirty bit 0x1.
        @Override
        public void onChange() {
            // Inverse of vm.minute.getValue()
            //         is vm.minute.setValue(value)
            int value = com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.getNumberPickerValue(npMinute);
            // localize variables for thread safety
            com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerSetupViewModel vm = mVm;
            if (vm != null) {
                // read vm.minute
                androidx.lifecycle.MutableLiveData<java.lang.Integer> vmMinute = vm.get_minute();
                if (vmMinute != null) {
                    vmMinute.setValue(value);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher that executeBindings installs on etName. It reads the current
        // text as a String and stores it in vm.getName(), which is observed under field id 6.
        @Override
        public void onChange() {
            // Inverse of vm.name.getValue()
            //         is vm.name.setValue(value)
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerSetupViewModel vm = mVm;
            if (vm != null) {
                // read vm.name
                androidx.lifecycle.MutableLiveData<java.lang.String> vmName = vm.getName();
                if (vmName != null) {
                    // The write sets dirty flag 0x40 again, and the next rebind calls
                    // TextViewBindingAdapter.setText with the same string. That adapter returns
                    // without touching the EditText when the contents already match, so the user's
                    // typing and cursor are not reset.
                    vmName.setValue(value);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 27-slot array using the layout tags and
     * sViewsWithIds. The private constructor then unpacks that array.
     */
    public ActivityTuyaDeviceSetupSmartIrTimerSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityTuyaDeviceSetupSmartIrTimerSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 passed first is the number of local field ids the superclass reserves for
        // observed LiveData. It matches cases 0 to 15 in onFieldChange and the sixteen
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 16
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.NumberPicker) bindings[4]
            , (android.widget.NumberPicker) bindings[5]
            , (android.widget.NumberPicker) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view, which leaves
        // the tag free once binding is set up.
        this.btnClose.setTag(null);
        this.btnSave.setTag(null);
        this.etName.setTag(null);
        this.etRemoteOperatorLabel.setTag(null);
        this.llRemoteOperatorLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.npHalfDayOfDay.setTag(null);
        this.npHour.setTag(null);
        this.npMinute.setTag(null);
        this.toolBarTitle.setTag(null);
        this.tvDate.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 3);
        // Source ids map to views in executeBindings: 1 is tvDate, 2 to 8 are the day buttons
        // mboundView8 to mboundView14, 9 is llRemoteOperatorLabel, 10 is etRemoteOperatorLabel, 11
        // is btnClose and 12 is btnSave.
        mCallback23 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 11);
        mCallback19 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 7);
        mCallback16 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 4);
        mCallback24 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 12);
        mCallback17 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 5);
        mCallback13 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 9);
        mCallback20 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 8);
        mCallback14 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 10);
        mCallback18 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 6);
        // Runs last, after every field and callback exists, because it requests the first
        // executeBindings. It also replaces the all-ones starting value of mDirtyFlags with just
        // bit 17.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than OR-ing into them. Bit 17 alone is enough, because every
     * section of executeBindings tests a mask that includes 0x20000: for example 0x30001 for the
     * minute picker, and 0x20000 alone for attaching listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any bit is set, whether it marks an observed value, the vm
        // or a full rebind.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1, the vm variable, is accepted. A non-null object of another type
        // under id 1 fails the cast with ClassCastException; any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (1 == variableId) {
            setVm((com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerSetupViewModel Vm) {
        // Stores the view model and marks bit 16, which every value-reading mask contains. The
        // next executeBindings therefore re-reads all sixteen LiveData from the new object and
        // moves each observer registration to it; with null, each id is registered with null and
        // the views get null or false values.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding that variable 1 changed. requestRebind then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given to updateLiveDataRegistration in executeBindings.
        // The cast in each case matches the type registered under that id, and an id outside 0 to
        // 15 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMinute((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmLoopMon((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmVisibleRootProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmLoopSun((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmRemoteControlOperators((androidx.lifecycle.LiveData<java.util.List<kotlin.Triple<java.lang.String, java.lang.String, java.lang.String>>>) object, fieldId);
            case 5 :
                return onChangeVmLoopSat((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmHalfDayOfDay((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVmTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmLoopWed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVmHour((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeVmLoopThu((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeVmDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmLoopTue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeVmTextRemoteControlFirstOperator((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVmLoopFri((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each change handler accepts only fieldId 0, the whole-object change a LiveData reports, and
     * ORs in one bit. The bit doubles with the id, from 0x1 for id 0 up to 0x8000 for id 15, as
     * the flag mapping at the end of the class records.
     */
    private boolean onChangeVmMinute(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMinute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoopMon(androidx.lifecycle.LiveData<java.lang.Boolean> VmLoopMon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes executeBindings recompute the opposite visibilities of mboundView2 and
     * mboundView3.
     */
    private boolean onChangeVmVisibleRootProgress(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleRootProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoopSun(androidx.lifecycle.LiveData<java.lang.Boolean> VmLoopSun, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the size check on the operator list that drives mboundView17.
     */
    private boolean onChangeVmRemoteControlOperators(androidx.lifecycle.LiveData<java.util.List<kotlin.Triple<java.lang.String, java.lang.String, java.lang.String>>> VmRemoteControlOperators, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoopSat(androidx.lifecycle.LiveData<java.lang.Boolean> VmLoopSat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads vm.name for etName. It is also set after the user's own typing, through
     * etNameandroidTextAttrChanged.
     */
    private boolean onChangeVmName(androidx.lifecycle.MutableLiveData<java.lang.String> VmName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHalfDayOfDay(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmHalfDayOfDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.lifecycle.LiveData<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoopWed(androidx.lifecycle.LiveData<java.lang.Boolean> VmLoopWed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 sends the hour value back to npHour, including values the picker itself just wrote
     * through its inverse listener.
     */
    private boolean onChangeVmHour(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmHour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoopThu(androidx.lifecycle.LiveData<java.lang.Boolean> VmLoopThu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDate(androidx.lifecycle.LiveData<java.lang.String> VmDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoopTue(androidx.lifecycle.LiveData<java.lang.Boolean> VmLoopTue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTextRemoteControlFirstOperator(androidx.lifecycle.LiveData<java.lang.String> VmTextRemoteControlFirstOperator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoopFri(androidx.lifecycle.LiveData<java.lang.Boolean> VmLoopFri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the dirty bits and clears them under the lock. Any change that arrives while
        // views are being updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once and every section below uses this local, so a setVm during the pass
        // only takes effect on the next pass.
        com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerSetupViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmMinute = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmHour = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoopMon = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleRootProgress = null;
        boolean vmVisibleRootProgressGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoopSun = null;
        androidx.lifecycle.LiveData<java.util.List<kotlin.Triple<java.lang.String, java.lang.String, java.lang.String>>> vmRemoteControlOperators = null;
        java.util.List<kotlin.Triple<java.lang.String, java.lang.String, java.lang.String>> vmRemoteControlOperatorsGetValue = null;
        boolean vmLoopMonGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoopSat = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmName = null;
        java.lang.String vmTitleGetValue = null;
        int vmVisibleRootProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmHalfDayOfDay = null;
        int vmVisibleRootProgressViewGONEViewVISIBLE = 0;
        java.lang.String vmTextRemoteControlFirstOperatorGetValue = null;
        java.lang.Integer vmHalfDayOfDayGetValue = null;
        java.lang.String vmNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoopWed = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoopThu = null;
        int vmRemoteControlOperatorsGetValueSize = 0;
        java.lang.Integer vmHourGetValue = null;
        boolean vmLoopSunGetValue = false;
        boolean vmLoopFriGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> vmTitle = null;
        java.lang.String vmDateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmDate = null;
        boolean vmLoopSatGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoopTue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmTextRemoteControlFirstOperator = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoopFri = null;
        boolean vmLoopWedGetValue = false;
        boolean vmLoopTueGetValue = false;
        java.lang.Integer vmMinuteGetValue1 = null;
        boolean vmRemoteControlOperatorsGetValueSizeInt0 = false;
        boolean vmLoopThuGetValue = false;

        // Skips all LiveData reads when none of bits 0 to 17 is set. For example, a minute change
        // sets 0x1, which passes here and then matches only the 0x30001 section below, so the
        // other fifteen LiveData are neither re-read nor re-registered.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Each section runs for its own bit, for a new vm (0x10000) or for a full rebind
            // (0x20000).
            if ((dirtyFlags & 0x30001L) != 0) {
                    // read vm.minute
                    vmMinute = null;
                if (vm != null) {
                    // read vm.minute
                    vmMinute = vm.get_minute();
                }
                // Registering under id 0 makes later minute changes call onFieldChange with
                // localFieldId 0. Registering null, when there is no vm, drops any earlier
                // observer held for that id.
                updateLiveDataRegistration(0, vmMinute);


                // A null LiveData or a null value leaves vmMinuteGetValue1 null, and that null is
                // what setNumberPickerValue receives.
                if (vmMinute != null) {
                    // read vm.minute.getValue()
                    vmMinuteGetValue1 = vmMinute.getValue();
                    }
                }
            if ((dirtyFlags & 0x30002L) != 0) {

                    // read vm.loopMon
                    vmLoopMon = null;
                if (vm != null) {
                    // read vm.loopMon
                    vmLoopMon = vm.getLoopMon();
                }
                updateLiveDataRegistration(1, vmLoopMon);


                // safeUnbox turns a null Boolean into false, so a day whose LiveData holds null is
                // shown the same as false.
                if (vmLoopMon != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loopMon.getValue())
                    vmLoopMonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoopMon.getValue());
                }
            }
            if ((dirtyFlags & 0x30004L) != 0) {

                    // read vm.visibleRootProgress
                    vmVisibleRootProgress = null;
                if (vm != null) {
                    // read vm.visibleRootProgress
                    vmVisibleRootProgress = vm.getVisibleRootProgress();
                }
                updateLiveDataRegistration(2, vmVisibleRootProgress);


                // With a null LiveData or a null value, safeUnbox gives false, so mboundView2 gets
                // GONE and mboundView3 gets VISIBLE.
                if (vmVisibleRootProgress != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleRootProgress.getValue())
                    vmVisibleRootProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleRootProgress.getValue());
                }
                if((dirtyFlags & 0x30004L) != 0) {
                    if(vmVisibleRootProgressGetValue) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleRootProgress.getValue()) ? View.VISIBLE : View.GONE
                    vmVisibleRootProgressViewVISIBLEViewGONE = ((vmVisibleRootProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleRootProgress.getValue()) ? View.GONE : View.VISIBLE
                    vmVisibleRootProgressViewGONEViewVISIBLE = ((vmVisibleRootProgressGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x30008L) != 0) {

                    // read vm.loopSun
                    vmLoopSun = null;
                if (vm != null) {
                    // read vm.loopSun
                    vmLoopSun = vm.getLoopSun();
                }
                updateLiveDataRegistration(3, vmLoopSun);


                if (vmLoopSun != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loopSun.getValue())
                    vmLoopSunGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoopSun.getValue());
                }
            }
            if ((dirtyFlags & 0x30010L) != 0) {

                    // read vm.remoteControlOperators
                    vmRemoteControlOperators = null;
                if (vm != null) {
                    // read vm.remoteControlOperators
                    vmRemoteControlOperators = vm.getRemoteControlOperators();
                }
                updateLiveDataRegistration(4, vmRemoteControlOperators);


                if (vmRemoteControlOperators != null) {
                    // read vm.remoteControlOperators.getValue()
                    vmRemoteControlOperatorsGetValue = vmRemoteControlOperators.getValue();
                }


                // A null LiveData or a null list keeps the size at 0, so the flag is false,
                // exactly as for an empty list. For example, a list of two operators gives size 2
                // and true.
                if (vmRemoteControlOperatorsGetValue != null) {
                    // read vm.remoteControlOperators.getValue().size()
                    vmRemoteControlOperatorsGetValueSize = vmRemoteControlOperatorsGetValue.size();
                }



                // read vm.remoteControlOperators.getValue().size() != 0
                vmRemoteControlOperatorsGetValueSizeInt0 = (vmRemoteControlOperatorsGetValueSize) != (0);
            }
            if ((dirtyFlags & 0x30020L) != 0) {

                    // read vm.loopSat
                    vmLoopSat = null;
                if (vm != null) {
                    // read vm.loopSat
                    vmLoopSat = vm.getLoopSat();
                }
                updateLiveDataRegistration(5, vmLoopSat);


                if (vmLoopSat != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loopSat.getValue())
                    vmLoopSatGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoopSat.getValue());
                }
            }
            if ((dirtyFlags & 0x30040L) != 0) {

                    // read vm.name
                    vmName = null;
                if (vm != null) {
                    // read vm.name
                    vmName = vm.getName();
                }
                updateLiveDataRegistration(6, vmName);


                // vm.name may hold null, which is passed on unchanged to setText for etName.
                if (vmName != null) {
                    // read vm.name.getValue()
                    vmNameGetValue = vmName.getValue();
                }
            }
            if ((dirtyFlags & 0x30080L) != 0) {

                    // read vm.halfDayOfDay
                    vmHalfDayOfDay = null;
                if (vm != null) {
                    // read vm.halfDayOfDay
                    vmHalfDayOfDay = vm.get_halfDayOfDay();
                }
                updateLiveDataRegistration(7, vmHalfDayOfDay);


                // Integer values stay boxed, so setNumberPickerValue receives null when the
                // LiveData or its value is null.
                if (vmHalfDayOfDay != null) {
                    // read vm.halfDayOfDay.getValue()
                    vmHalfDayOfDayGetValue = vmHalfDayOfDay.getValue();
                }
            }
            if ((dirtyFlags & 0x30100L) != 0) {

                    // read vm.title
                    vmTitle = null;
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
                updateLiveDataRegistration(8, vmTitle);


                if (vmTitle != null) {
                    // read vm.title.getValue()
                    vmTitleGetValue = vmTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x30200L) != 0) {

                    // read vm.loopWed
                    vmLoopWed = null;
                if (vm != null) {
                    // read vm.loopWed
                    vmLoopWed = vm.getLoopWed();
                }
                updateLiveDataRegistration(9, vmLoopWed);


                if (vmLoopWed != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loopWed.getValue())
                    vmLoopWedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoopWed.getValue());
                }
            }
            if ((dirtyFlags & 0x30400L) != 0) {


                // read vm.hour
                vmHour = null;
                if (vm != null) {
                    // read vm.hour
                    vmHour = vm.get_hour();
                }
                updateLiveDataRegistration(10, vmHour);


                if (vmHour != null) {
                    // read vm.hour.getValue()
                    vmHourGetValue = vmHour.getValue();
                }
            }
            if ((dirtyFlags & 0x30800L) != 0) {

                    // read vm.loopThu
                    vmLoopThu = null;
                if (vm != null) {
                    // read vm.loopThu
                    vmLoopThu = vm.getLoopThu();
                }
                updateLiveDataRegistration(11, vmLoopThu);


                if (vmLoopThu != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loopThu.getValue())
                    vmLoopThuGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoopThu.getValue());
                }
            }
            // Reads the date text for tvDate, which is also the view whose click calls
            // onClickCalendar through source id 1.
            if ((dirtyFlags & 0x31000L) != 0) {

                    // read vm.date
                    vmDate = null;
                if (vm != null) {
                    // read vm.date
                    vmDate = vm.getDate();
                }
                updateLiveDataRegistration(12, vmDate);


                if (vmDate != null) {
                    // read vm.date.getValue()
                    vmDateGetValue = vmDate.getValue();
                }
            }
            if ((dirtyFlags & 0x32000L) != 0) {

                    // read vm.loopTue
                    vmLoopTue = null;
                if (vm != null) {
                    // read vm.loopTue
                    vmLoopTue = vm.getLoopTue();
                }
                updateLiveDataRegistration(13, vmLoopTue);


                if (vmLoopTue != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loopTue.getValue())
                    vmLoopTueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoopTue.getValue());
                }
            }
            // Reads the first-operator text for etRemoteOperatorLabel. That view, like
            // llRemoteOperatorLabel, calls onClickInputSelectOperator when clicked.
            if ((dirtyFlags & 0x34000L) != 0) {

                    // read vm.textRemoteControlFirstOperator
                    vmTextRemoteControlFirstOperator = null;
                if (vm != null) {
                    // read vm.textRemoteControlFirstOperator
                    vmTextRemoteControlFirstOperator = vm.getTextRemoteControlFirstOperator();
                }
                updateLiveDataRegistration(14, vmTextRemoteControlFirstOperator);


                if (vmTextRemoteControlFirstOperator != null) {
                    // read vm.textRemoteControlFirstOperator.getValue()
                    vmTextRemoteControlFirstOperatorGetValue = vmTextRemoteControlFirstOperator.getValue();
                }
            }
            if ((dirtyFlags & 0x38000L) != 0) {

                    // read vm.loopFri
                    vmLoopFri = null;
                if (vm != null) {
                    // read vm.loopFri
                    vmLoopFri = vm.getLoopFri();
                }
                updateLiveDataRegistration(15, vmLoopFri);


                if (vmLoopFri != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loopFri.getValue())
                    vmLoopFriGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoopFri.getValue());
                }
            }
        }
        // Listeners are attached only on a full rebind, not when vm changes. The click callbacks
        // and inverse listeners read mVm when the event happens instead of capturing it.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.btnClose.setOnClickListener(mCallback23);
            this.btnSave.setOnClickListener(mCallback24);
            // Only the after-change inverse listener is passed; the three TextWatcher phase
            // callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            // The two remote operator views go through setOnDebounceClickListener instead of
            // setOnClickListener, and both end in the same onClickInputSelectOperator call.
            com.zennedex.egloo.core.bindingadapter.ViewBindingAdapterKt.setOnDebounceClickListener(this.etRemoteOperatorLabel, this.mCallback22);
            com.zennedex.egloo.core.bindingadapter.ViewBindingAdapterKt.setOnDebounceClickListener(this.llRemoteOperatorLabel, this.mCallback21);
            this.mboundView10.setOnClickListener(mCallback16);
            this.mboundView11.setOnClickListener(mCallback17);
            this.mboundView12.setOnClickListener(mCallback18);
            this.mboundView13.setOnClickListener(mCallback19);
            this.mboundView14.setOnClickListener(mCallback20);
            // mboundView8 gets source id 2 and sends 7 to onClickLoops, and mboundView9 gets id 3
            // and sends 1. The buttons continue in order up to mboundView14 with id 8, which sends
            // 6.
            this.mboundView8.setOnClickListener(mCallback14);
            this.mboundView9.setOnClickListener(mCallback15);
            // Installs the inverse listeners, after which picker changes flow back into
            // vm.halfDayOfDay, vm.hour and vm.minute.
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setNumberPickerValueWatcher(this.npHalfDayOfDay, npHalfDayOfDaynumberPickerValueWatcher);
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setNumberPickerValueWatcher(this.npHour, npHournumberPickerValueWatcher);
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setNumberPickerValueWatcher(this.npMinute, npMinutenumberPickerValueWatcher);
            this.tvDate.setOnClickListener(mCallback13);
        }
        // Each view update below uses the same mask as the section that read its value, so a view
        // is written only when its value was re-read in this pass.
        if ((dirtyFlags & 0x30040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, vmNameGetValue);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemoteOperatorLabel, vmTextRemoteControlFirstOperatorGetValue);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            // Each day button's active state follows one loop LiveData: mboundView8 uses loopSun
            // and mboundView9 uses loopMon, then mboundView10 uses loopTue, and so on through
            // mboundView14 with loopSat.
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setActivate(this.mboundView10, vmLoopTueGetValue);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setActivate(this.mboundView11, vmLoopWedGetValue);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setActivate(this.mboundView12, vmLoopThuGetValue);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setActivate(this.mboundView13, vmLoopFriGetValue);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setActivate(this.mboundView14, vmLoopSatGetValue);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            // Receives false both for an empty list and when no operator list is available.
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.invisibleUnless(this.mboundView17, vmRemoteControlOperatorsGetValueSizeInt0);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            // Both visibilities come from one boolean in the same pass, so the two views never end
            // up visible at once from this code.
            this.mboundView2.setVisibility(vmVisibleRootProgressViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(vmVisibleRootProgressViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setActivate(this.mboundView8, vmLoopSunGetValue);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setActivate(this.mboundView9, vmLoopMonGetValue);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            // The pickers are set from the view model even when a picker itself produced the
            // value. After a pass, each picker is given whatever its LiveData holds, including
            // null when there is no vm.
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setNumberPickerValue(this.npHalfDayOfDay, vmHalfDayOfDayGetValue);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setNumberPickerValue(this.npHour, vmHourGetValue);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setNumberPickerValue(this.npMinute, vmMinuteGetValue1);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            // toolBarTitle shows vm.title and has no inverse path, so title changes only flow from
            // the view model to the screen.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolBarTitle, vmTitleGetValue);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, vmDateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.onClickLoops(5)
        boolean vmJavaLangObjectNullVmOnClickLoops5 = false;
        // vm
        com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerSetupViewModel vm = mVm;
        // vm.onClickLoops(1)
        boolean vmJavaLangObjectNullVmOnClickLoops1 = false;
        // vm.onClickInputSelectOperator()
        boolean vmJavaLangObjectNullVmOnClickInputSelectOperator = false;
        // vm.onClickClose()
        boolean vmJavaLangObjectNullVmOnClickClose = false;
        // vm.onClickSave()
        boolean vmJavaLangObjectNullVmOnClickSave = false;
        // vm.onClickLoops(2)
        boolean vmJavaLangObjectNullVmOnClickLoops2 = false;
        // vm.onClickCalendar()
        boolean vmJavaLangObjectNullVmOnClickCalendar = false;


        // sourceId is the id given to OnClickListener in the constructor. Every branch checks the
        // vm snapshot and ignores the click when no view model is bound, and an id outside 1 to 12
        // does nothing.
        switch(sourceId) {
            // Id 7 is mboundView13, whose active state follows loopFri; it sends 5.
            case 7: {
                // vm != null
                vmJavaLangObjectNullVmOnClickLoops5 = (vm) != (null);
                if (vmJavaLangObjectNullVmOnClickLoops5) {


                    vm.onClickLoops(((int) 5));
                }
                break;
            }
            // Id 3 is mboundView9, which follows loopMon; it sends 1.
            case 3: {
                // vm != null
                vmJavaLangObjectNullVmOnClickLoops1 = (vm) != (null);
                if (vmJavaLangObjectNullVmOnClickLoops1) {


                    vm.onClickLoops(((int) 1));
                }
                break;
            }
            // Id 9 is llRemoteOperatorLabel. Id 10 below, etRemoteOperatorLabel, makes the same
            // call.
            case 9: {
                // vm != null
                vmJavaLangObjectNullVmOnClickInputSelectOperator = (vm) != (null);
                if (vmJavaLangObjectNullVmOnClickInputSelectOperator) {


                    vm.onClickInputSelectOperator();
                }
                break;
            }
            // Id 11 is btnClose.
            case 11: {
                // vm != null
                vmJavaLangObjectNullVmOnClickClose = (vm) != (null);
                if (vmJavaLangObjectNullVmOnClickClose) {


                    vm.onClickClose();
                }
                break;
            }
            // Id 12 is btnSave. The view model reads the picker and name values from its own
            // LiveData, which the inverse listeners keep filled.
            case 12: {
                // vm != null
                vmJavaLangObjectNullVmOnClickSave = (vm) != (null);
                if (vmJavaLangObjectNullVmOnClickSave) {


                    vm.onClickSave();
                }
                break;
            }
            // Id 4 is mboundView10, which follows loopTue; it sends 2.
            case 4: {
                // vm != null
                vmJavaLangObjectNullVmOnClickLoops2 = (vm) != (null);
                if (vmJavaLangObjectNullVmOnClickLoops2) {


                    vm.onClickLoops(((int) 2));
                }
                break;
            }
            // Id 1 is tvDate, the view that shows vm.date.
            case 1: {
                // vm != null
                vmJavaLangObjectNullVmOnClickCalendar = (vm) != (null);
                if (vmJavaLangObjectNullVmOnClickCalendar) {


                    vm.onClickCalendar();
                }
                break;
            }
            // Id 6 is mboundView12, which follows loopThu; it sends 4.
            case 6: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickLoops(((int) 4));
                }
                break;
            }
            // Id 5 is mboundView11, which follows loopWed; it sends 3.
            case 5: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickLoops(((int) 3));
                }
                break;
            }
            // Id 8 is mboundView14, which follows loopSat; it sends 6.
            case 8: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickLoops(((int) 6));
                }
                break;
            }
            // Id 10 is etRemoteOperatorLabel, which is wired through setOnDebounceClickListener in
            // executeBindings.
            case 10: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickInputSelectOperator();
                }
                break;
            }
            // Id 2 is mboundView8, which follows loopSun. It sends 7, the highest number any day
            // button passes to onClickLoops.
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickLoops(((int) 7));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.minute
        flag 1 (0x2L): vm.loopMon
        flag 2 (0x4L): vm.visibleRootProgress
        flag 3 (0x8L): vm.loopSun
        flag 4 (0x10L): vm.remoteControlOperators
        flag 5 (0x20L): vm.loopSat
        flag 6 (0x40L): vm.name
        flag 7 (0x80L): vm.halfDayOfDay
        flag 8 (0x100L): vm.title
        flag 9 (0x200L): vm.loopWed
        flag 10 (0x400L): vm.hour
        flag 11 (0x800L): vm.loopThu
        flag 12 (0x1000L): vm.date
        flag 13 (0x2000L): vm.loopTue
        flag 14 (0x4000L): vm.textRemoteControlFirstOperator
        flag 15 (0x8000L): vm.loopFri
        flag 16 (0x10000L): vm
        flag 17 (0x20000L): invalidateAll
        flag 18 (0x40000L), flag 20 (0x100000L): vm.visibleRootProgress false
        flag 19 (0x80000L), flag 21 (0x200000L): vm.visibleRootProgress true
    flag mapping end*/
}
