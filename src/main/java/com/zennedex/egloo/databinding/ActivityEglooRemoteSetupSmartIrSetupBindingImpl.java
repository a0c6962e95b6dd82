/*
 * Binds a timer setup screen's views to the view model held in mVm, keeping sixteen LiveData
 * fields observed and pushing their values into text fields, number pickers, day buttons and
 * visibility. When an observed LiveData emits, onFieldChange turns its slot into one bit of
 * mDirtyFlags, setVm sets the view-model bit and invalidateAll sets the all-bindings bit, and each
 * of these schedules a rebind. executeBindings then takes and clears the flags under the instance
 * lock and refreshes only the views whose own bit, or the view-model or all-bindings bit, is set.
 * Edits flow the other way through four inverse listeners that copy the name text and the three
 * picker values into the view model's MutableLiveData. Twelve click callbacks, each carrying a
 * fixed id, funnel into _internalCallbackOnClick, which calls the matching view model handler.
 */
package com.zennedex.egloo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennedex.egloo.BR;
import com.zennedex.egloo.R;

/**
 * Implements the click listener's Listener interface so every OnClickListener built in the
 * constructor can call back into _internalCallbackOnClick with its own id; mVm and the id-named
 * view fields such as etName and npHour are inherited, as this class assigns them without
 * declaring them.
 */
public class ActivityEglooRemoteSetupSmartIrSetupBindingImpl extends ActivityEglooRemoteSetupSmartIrSetupBinding implements com.zennedex.egloo.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts, and mapBindings receives it as the
     * include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that mapBindings finds by id rather than by a
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 21 to 26 sit above the slots 0 to 20 that the constructor reads for the other
        // views, so all 27 slots stay distinct.
        sViewsWithIds = new android.util.SparseIntArray();
        // None of these six views has a binding expression: they are only handed to the superclass
        // constructor and never touched in executeBindings.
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
     * mboundView8 to mboundView14 are the seven day buttons; executeBindings drives each one's
     * activation from its own loop LiveData, and each gets its own click callback id.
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
     * Passed to invisibleUnless with the flag saying whether the remoteControlOperators list has
     * any entries.
     */
    @NonNull
    private final android.widget.ImageView mboundView17;
    /**
     * Takes the visibility computed from visibleRootProgress, while mboundView3 always takes the
     * opposite value in the same pass.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    // click callbacks, each forwarding its id to _internalCallbackOnClick
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reached through the text watcher that executeBindings installs on etName when the
        // all-bindings bit is set; it reads the current text and writes it into vm.name, which
        // closes the two-way loop for the name field.
        @Override
        public void onChange() {
            // Inverse of vm.name
            java.lang.String vmNameJavaLangStringCallbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.name != null
            boolean vmNameJavaLangObjectNull = false;
            // vm
            com.zennedex.egloo.revision.device.setup.remote.EglooRemoteSetupSmartIrTimerSetupViewModel vm = mVm;
            // vm.name
            androidx.lifecycle.MutableLiveData<java.lang.String> vmName = null;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // With no view model bound the edit is dropped, so typing before setVm leaves nothing
            // in any LiveData.
            if (vmJavaLangObjectNull) {
                // vm.name
                vmName = vm.getName();
                // vm.name != null
                vmNameJavaLangObjectNull = (vmName) != (null);
                // A view model whose getName returns null is tolerated the same way: the text
                // stays only in the EditText.
                if (vmNameJavaLangObjectNull) {
                    // When slot 6 is observed, this write comes back through onChangeVmName, which
                    // sets bit 0x40 and schedules a pass that pushes the value into etName again.
                    vmName.setValue(((java.lang.String) (vmNameJavaLangStringCallbackArg0)));
                }
            }
        }
    };
    /**
     * Installed on npHalfDayOfDay through setNumberPickerValueWatcher and copies the picker's
     * current value into vm._halfDayOfDay.
     */
    private androidx.databinding.InverseBindingListener npHalfDayOfDaynumberPickerValueWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm._halfDayOfDay
            int vm_halfDayOfDayJavaLangIntegerValueOfNpHalfDayOfDayNumberPickerValue = com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.getNumberPickerValue(npHalfDayOfDay);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm._halfDayOfDay != null
            boolean vm_halfDayOfDayJavaLangObjectNull = false;
            // vm
            com.zennedex.egloo.revision.device.setup.remote.EglooRemoteSetupSmartIrTimerSetupViewModel vm = mVm;
            // vm._halfDayOfDay
            androidx.lifecycle.MutableLiveData<java.lang.Integer> vm_halfDayOfDay = null;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // Skipped while mVm is null, so a picker change made before a view model is bound is
            // not stored anywhere.
            if (vmJavaLangObjectNull) {
                // vm._halfDayOfDay
                vm_halfDayOfDay = vm.get_halfDayOfDay();
                // vm._halfDayOfDay != null
                vm_halfDayOfDayJavaLangObjectNull = (vm_halfDayOfDay) != (null);
                if (vm_halfDayOfDayJavaLangObjectNull) {
                    // The int read from the picker is boxed into the Integer LiveData; the int
                    // cast itself changes nothing.
                    vm_halfDayOfDay.setValue(((int) (vm_halfDayOfDayJavaLangIntegerValueOfNpHalfDayOfDayNumberPickerValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener npHournumberPickerValueWatcher = new androidx.databinding.InverseBindingListener() {
        // Same pattern as the half-day watcher, but reading npHour and writing vm._hour; a null
        // view model or null LiveData drops the value.
        @Override
        public void onChange() {
            // Inverse of vm._hour
            int vm_hourJavaLangIntegerValueOfNpHourNumberPickerValue = com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.getNumberPickerValue(npHour);
            // localize variables for thread safety
            // vm._hour
            androidx.lifecycle.MutableLiveData<java.lang.Integer> vm_hour = null;
            // vm._hour != null
            boolean vm_hourJavaLangObjectNull = false;
            // vm
            com.zennedex.egloo.revision.device.setup.remote.EglooRemoteSetupSmartIrTimerSetupViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm._hour
                vm_hour = vm.get_hour();
                // vm._hour != null
                vm_hourJavaLangObjectNull = (vm_hour) != (null);
                if (vm_hourJavaLangObjectNull) {
                    // This setValue marks slot 10 when it is observed, so the next pass sets
                    // npHour from the value just written.
                    vm_hour.setValue(((int) (vm_hourJavaLangIntegerValueOfNpHourNumberPickerValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener npMinutenumberPickerValueWatcher = new androidx.databinding.InverseBindingListener() {
        // Same pattern for npMinute and vm._minute; the local variables are only declared in a
        // different order, which has no effect.
        @Override
        public void onChange() {
            // Inverse of vm._minute
            int vm_minuteJavaLangIntegerValueOfNpMinuteNumberPickerValue = com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.getNumberPickerValue(npMinute);
            // localize variables for thread safety
            // vm._minute
            androidx.lifecycle.MutableLiveData<java.lang.Integer> vm_minute = null;
            // vm
            com.zennedex.egloo.revision.device.setup.remote.EglooRemoteSetupSmartIrTimerSetupViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm._minute != null
            boolean vm_minuteJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm._minute
                vm_minute = vm.get_minute();
                // vm._minute != null
                vm_minuteJavaLangObjectNull = (vm_minute) != (null);
                if (vm_minuteJavaLangObjectNull) {
                    // When slot 0 is observed, the write comes back through onChangeVmMinute as
                    // bit 0x1.
                    vm_minute.setValue(((int) (vm_minuteJavaLangIntegerValueOfNpMinuteNumberPickerValue)));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): vm._minute
        flag 1 (0x2L): vm.loopMon
        flag 2 (0x4L): vm.visibleRootProgress
        flag 3 (0x8L): vm.loopSun
        flag 4 (0x10L): vm.remoteControlOperators
        flag 5 (0x20L): vm.loopSat
        flag 6 (0x40L): vm.name
        flag 7 (0x80L): vm._halfDayOfDay
        flag 8 (0x100L): vm.title
        flag 9 (0x200L): vm.loopWed
        flag 10 (0x400L): vm._hour
        flag 11 (0x800L): vm.loopThu
        flag 12 (0x1000L): vm.date
        flag 13 (0x2000L): vm.loopTue
        flag 14 (0x4000L): vm.textRemoteControlFirstOperator
        flag 15 (0x8000L): vm.loopFri
        flag 16 (0x10000L): vm
        flag 17 (0x20000L): all bindings
    flag mapping end*/
    private  long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks root and fills a 27-slot array with the tagged views
     * plus the six listed in sViewsWithIds, then the private constructor casts each slot.
     */
    public ActivityEglooRemoteSetupSmartIrSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to a fixed view type, so if the layout puts a different view type at one
     * of these indexes, construction fails here with a ClassCastException.
     */
    private ActivityEglooRemoteSetupSmartIrSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of LiveData slots this binding observes, matching the local field ids 0
        // to 15 used by onFieldChange and updateLiveDataRegistration.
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
        // Drops the binding tag that mapBindings used to find each view, leaving the view's tag
        // free once the binding holds a direct reference.
        this.btnClose.setTag(null);
        this.btnSave.setTag(null);
        this.etName.setTag(null);
        this.etRemoteOperatorLabel.setTag(null);
        this.llRemoteOperatorLabel.setTag(null);
        // The root layout and the views named mboundView are not passed to the superclass, so this
        // class keeps them in its own final fields.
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
        // Links root back to this binding so the binding can later be looked up from its root
        // view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 11);
        // Each callback stores the id that _internalCallbackOnClick switches on; only the match
        // between these ids and the cases there matters, not the order the fields are built in.
        mCallback6 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 12);
        mCallback9 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 9);
        mCallback5 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 10);
        mCallback7 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 3);
        // Before this call mDirtyFlags is -1 with every bit set; invalidateAll narrows it to bit
        // 0x20000, which on its own is enough to run every block of the first executeBindings
        // pass.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x20000 instead of ORing; nothing is lost because every mask
     * tested in executeBindings includes 0x20000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // Called after the lock is released, so the rebind request never runs while this thread
        // holds the instance lock.
        requestRebind();
    }

    /**
     * True from the moment any change bit is set until executeBindings takes the snapshot and
     * clears mDirtyFlags.
     */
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
        // Only variable id 1 is handled, the same id setVm reports through notifyPropertyChanged.
        if (1 == variableId) {
            // The cast throws ClassCastException for an object of another type; null passes the
            // cast and leaves the binding with no view model.
            setVm((com.zennedex.egloo.revision.device.setup.remote.EglooRemoteSetupSmartIrTimerSetupViewModel) variable);
        }
        else {
            // For any other id nothing changes and false reports the variable as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model sets bit 0x10000, and since every LiveData block in executeBindings
     * tests that bit, the next pass fetches all sixteen LiveData from the new model and moves each
     * registration slot onto them.
     */
    @Override
    public void setVm(@Nullable com.zennedex.egloo.revision.device.setup.remote.EglooRemoteSetupSmartIrTimerSetupViewModel Vm) {
        // Assigned outside the lock; executeBindings, the click handler and the inverse listeners
        // each copy mVm into a local once, so each of those calls works on a single model even if
        // the field changes during it.
        this.mVm = Vm;
        synchronized(this) {
            // Only the flag update is guarded by the same lock that executeBindings uses to take
            // its snapshot.
            mDirtyFlags |= 0x10000L;
        }
        // Reports the change of variable id 1 to anything observing this binding's properties.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Receives notifications from observed LiveData; localFieldId is the slot number given to
     * updateLiveDataRegistration, and each slot maps to bit 1 shifted by the slot, for example
     * slot 10, vm._hour, to 0x400.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result marks the change as needing a rebind, while false leaves the binding
        // alone.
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
                return onChangeVmRemoteControlOperators((androidx.lifecycle.LiveData<java.util.List<kotlin.Pair<java.lang.String, java.lang.Integer>>>) object, fieldId);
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
        // An unknown slot leaves the flags untouched and reports no change.
        return false;
    }
    /**
     * LiveData changes arrive with fieldId equal to BR._all, so that is the only case that sets
     * bit 0x1; any other field id returns false.
     */
    private boolean onChangeVmMinute(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMinute, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoopMon(androidx.lifecycle.LiveData<java.lang.Boolean> VmLoopMon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisibleRootProgress(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleRootProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoopSun(androidx.lifecycle.LiveData<java.lang.Boolean> VmLoopSun, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only the list reference's change is tracked here: the size test that decides mboundView17's
     * state happens later in executeBindings.
     */
    private boolean onChangeVmRemoteControlOperators(androidx.lifecycle.LiveData<java.util.List<kotlin.Pair<java.lang.String, java.lang.Integer>>> VmRemoteControlOperators, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoopSat(androidx.lifecycle.LiveData<java.lang.Boolean> VmLoopSat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes etName on the next pass; this is also the path taken when the inverse
     * listener itself writes vm.name.
     */
    private boolean onChangeVmName(androidx.lifecycle.MutableLiveData<java.lang.String> VmName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHalfDayOfDay(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmHalfDayOfDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.lifecycle.LiveData<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoopWed(androidx.lifecycle.LiveData<java.lang.Boolean> VmLoopWed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 leads the next pass to re-read vm._hour and call setNumberPickerValue on npHour.
     */
    private boolean onChangeVmHour(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoopThu(androidx.lifecycle.LiveData<java.lang.Boolean> VmLoopThu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDate(androidx.lifecycle.LiveData<java.lang.String> VmDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoopTue(androidx.lifecycle.LiveData<java.lang.Boolean> VmLoopTue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTextRemoteControlFirstOperator(androidx.lifecycle.LiveData<java.lang.String> VmTextRemoteControlFirstOperator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Loop flags use bits 0x2, 0x8, 0x20, 0x200, 0x800, 0x2000 and 0x8000, one for each day
     * LiveData.
     */
    private boolean onChangeVmLoopFri(androidx.lifecycle.LiveData<java.lang.Boolean> VmLoopFri, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Refreshes only what the snapshot of dirty bits names. Example: loopFri emits and
     * onChangeVmLoopFri sets 0x8000, so here dirtyFlags is 0x8000; only the tests against 0x38000
     * pass, so loopFri is re-read, slot 15 re-registered and setActivate applied to mboundView13,
     * while every other view keeps its current state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the field in one locked step means a change that
        // arrives while bindings run sets a new bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what the views receive when the view model or a
        // LiveData is null; values left over from blocks whose bit is clear are never applied,
        // because each apply step below tests the same mask.
        java.util.List<kotlin.Pair<java.lang.String, java.lang.Integer>> vmRemoteControlOperatorsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoopMon = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoopFri = null;
        boolean vmRemoteControlOperatorsNotEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmHalfDayOfDay = null;
        java.lang.String vmTextRemoteControlFirstOperatorGetValue = null;
        java.lang.String vmDateGetValue = null;
        boolean vmLoopSatGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoopThu = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmMinute = null;
        boolean vmLoopThuGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoopSat = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmName = null;
        androidx.lifecycle.LiveData<java.util.List<kotlin.Pair<java.lang.String, java.lang.Integer>>> vmRemoteControlOperators = null;
        boolean vmLoopTueGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> vmTextRemoteControlFirstOperator = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoopTue = null;
        boolean vmLoopMonGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> vmTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoopSun = null;
        boolean vmLoopSunGetValue = false;
        java.lang.Integer vmMinuteGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmHour = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoopWed = null;
        java.lang.String vmTitleGetValue = null;
        java.lang.Integer vmHalfDayOfDayGetValue = null;
        boolean vmLoopFriGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleRootProgress = null;
        java.lang.Integer vmHourGetValue = null;
        java.lang.String vmNameGetValue = null;
        boolean vmVisibleRootProgressGetValue = false;
        // One read of mVm serves the whole pass, so a setVm during the pass takes effect on the
        // following pass.
        com.zennedex.egloo.revision.device.setup.remote.EglooRemoteSetupSmartIrTimerSetupViewModel vm = mVm;
        boolean vmLoopWedGetValue = false;
        int vmVisibleRootProgressViewVISIBLEViewGONE = 0;
        int vmVisibleRootProgressViewGONEViewVISIBLE = 0;

        // 0x3ffff covers bits 0 to 17, so a snapshot with none of them set skips every read.
        if ((dirtyFlags & 0x3ffffL) != 0) {
                // Mask 0x30001 is the minute bit plus 0x10000 (view model replaced) plus 0x20000
                // (all bindings); every block below has that shape with its own low bit.
                if ((dirtyFlags & 0x30001L) != 0) {
                    if (vm != null) {
                        // read vm._minute
                        vmMinute = vm.get_minute();
                    }
                    // Registering slot 0 replaces whatever LiveData it watched before; when vm is
                    // null, null is registered, so nothing from an earlier model stays observed in
                    // that slot.
                    updateLiveDataRegistration(0, vmMinute);

                    // A null LiveData leaves vmMinuteGetValue null, and that null is later handed
                    // to setNumberPickerValue unchanged.
                    if (vmMinute != null) {
                        // read vm._minute.getValue()
                        vmMinuteGetValue = vmMinute.getValue();
                    }
                }
                if ((dirtyFlags & 0x30002L) != 0) {
                    if (vm != null) {
                        // read vm.loopMon
                        vmLoopMon = vm.getLoopMon();
                    }
                    updateLiveDataRegistration(1, vmLoopMon);

                    // safeUnbox turns a null Boolean into false, so an unset loop value reaches
                    // setActivate as false.
                    if (vmLoopMon != null) {
                        // read ViewDataBinding.safeUnbox(vm.loopMon.getValue())
                        vmLoopMonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoopMon.getValue());
                    }
                }
                if ((dirtyFlags & 0x30004L) != 0) {
                    if (vm != null) {
                        // read vm.visibleRootProgress
                        vmVisibleRootProgress = vm.getVisibleRootProgress();
                    }
                    updateLiveDataRegistration(2, vmVisibleRootProgress);

                    // A null visibleRootProgress, or one holding null, counts as false and shows
                    // the content rather than the progress bar.
                    if (vmVisibleRootProgress != null) {
                        // read ViewDataBinding.safeUnbox(vm.visibleRootProgress.getValue())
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

                        // progress bar shows while loading, the content is hidden meanwhile
                        vmVisibleRootProgressViewVISIBLEViewGONE = vmVisibleRootProgressGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                        // The two values always differ: true gives VISIBLE for the progress bar
                        // and GONE for mboundView3, and false gives the reverse.
                        vmVisibleRootProgressViewGONEViewVISIBLE = vmVisibleRootProgressGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                if ((dirtyFlags & 0x30008L) != 0) {
                    if (vm != null) {
                        // read vm.loopSun
                        vmLoopSun = vm.getLoopSun();
                    }
                    updateLiveDataRegistration(3, vmLoopSun);

                    if (vmLoopSun != null) {
                        // read ViewDataBinding.safeUnbox(vm.loopSun.getValue())
                        vmLoopSunGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoopSun.getValue());
                    }
                }
                if ((dirtyFlags & 0x30010L) != 0) {
                    if (vm != null) {
                        // read vm.remoteControlOperators
                        vmRemoteControlOperators = vm.getRemoteControlOperators();
                    }
                    // Slot 4 watches the list itself, so replacing it with setValue marks bit
                    // 0x10, but changing the contents of the same list object sends no
                    // notification and sets no bit.
                    updateLiveDataRegistration(4, vmRemoteControlOperators);

                    // A null LiveData, a null list and an empty list all give false; a list of two
                    // pairs gives size 2 and so true.
                    if (vmRemoteControlOperators != null) {
                        // read vm.remoteControlOperators.getValue()
                        vmRemoteControlOperatorsGetValue = vmRemoteControlOperators.getValue();
                    }

                    // read vm.remoteControlOperators.getValue().size() != 0
                    vmRemoteControlOperatorsNotEmpty = (vmRemoteControlOperatorsGetValue != null ? vmRemoteControlOperatorsGetValue.size() : 0) != 0;
                }
                if ((dirtyFlags & 0x30020L) != 0) {
                    if (vm != null) {
                        // read vm.loopSat
                        vmLoopSat = vm.getLoopSat();
                    }
                    updateLiveDataRegistration(5, vmLoopSat);

                    if (vmLoopSat != null) {
                        // read ViewDataBinding.safeUnbox(vm.loopSat.getValue())
                        vmLoopSatGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoopSat.getValue());
                    }
                }
                // The name value feeds etName's text; the inverse listener built earlier carries
                // edits back the other way.
                if ((dirtyFlags & 0x30040L) != 0) {
                    if (vm != null) {
                        // read vm.name
                        vmName = vm.getName();
                    }
                    updateLiveDataRegistration(6, vmName);

                    if (vmName != null) {
                        // read vm.name.getValue()
                        vmNameGetValue = vmName.getValue();
                    }
                }
                // Runs for bit 0x80; a null value here is passed through to setNumberPickerValue
                // for npHalfDayOfDay.
                if ((dirtyFlags & 0x30080L) != 0) {
                    if (vm != null) {
                        // read vm._halfDayOfDay
                        vmHalfDayOfDay = vm.get_halfDayOfDay();
                    }
                    updateLiveDataRegistration(7, vmHalfDayOfDay);

                    if (vmHalfDayOfDay != null) {
                        // read vm._halfDayOfDay.getValue()
                        vmHalfDayOfDayGetValue = vmHalfDayOfDay.getValue();
                    }
                }
                // The title is read but has no inverse path; toolBarTitle only ever displays it.
                if ((dirtyFlags & 0x30100L) != 0) {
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
                    if (vm != null) {
                        // read vm.loopWed
                        vmLoopWed = vm.getLoopWed();
                    }
                    updateLiveDataRegistration(9, vmLoopWed);

                    if (vmLoopWed != null) {
                        // read ViewDataBinding.safeUnbox(vm.loopWed.getValue())
                        vmLoopWedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoopWed.getValue());
                    }
                }
                // The hour value reaches npHour through setNumberPickerValue, and the hour watcher
                // writes user changes back into this same LiveData.
                if ((dirtyFlags & 0x30400L) != 0) {
                    if (vm != null) {
                        // read vm._hour
                        vmHour = vm.get_hour();
                    }
                    updateLiveDataRegistration(10, vmHour);

                    if (vmHour != null) {
                        // read vm._hour.getValue()
                        vmHourGetValue = vmHour.getValue();
                    }
                }
                if ((dirtyFlags & 0x30800L) != 0) {
                    if (vm != null) {
                        // read vm.loopThu
                        vmLoopThu = vm.getLoopThu();
                    }
                    updateLiveDataRegistration(11, vmLoopThu);

                    if (vmLoopThu != null) {
                        // read ViewDataBinding.safeUnbox(vm.loopThu.getValue())
                        vmLoopThuGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoopThu.getValue());
                    }
                }
                // The date string only fills tvDate; tapping tvDate goes through callback id 1 to
                // onClickCalendar instead of editing the text.
                if ((dirtyFlags & 0x31000L) != 0) {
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
                    if (vm != null) {
                        // read vm.loopTue
                        vmLoopTue = vm.getLoopTue();
                    }
                    updateLiveDataRegistration(13, vmLoopTue);

                    if (vmLoopTue != null) {
                        // read ViewDataBinding.safeUnbox(vm.loopTue.getValue())
                        vmLoopTueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoopTue.getValue());
                    }
                }
                // This string fills etRemoteOperatorLabel and is separate from the operator list
                // in slot 4, which only drives mboundView17.
                if ((dirtyFlags & 0x34000L) != 0) {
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
                    if (vm != null) {
                        // read vm.loopFri
                        vmLoopFri = vm.getLoopFri();
                    }
                    updateLiveDataRegistration(15, vmLoopFri);

                    if (vmLoopFri != null) {
                        // read ViewDataBinding.safeUnbox(vm.loopFri.getValue())
                        vmLoopFriGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoopFri.getValue());
                    }
                }
        }
        // Listener wiring happens only for bit 0x20000, that is after invalidateAll; a new view
        // model keeps the same listeners because they read mVm at the moment they fire.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.btnClose.setOnClickListener(mCallback11);
            this.btnSave.setOnClickListener(mCallback12);
            // The three null arguments install no before, during or after handlers of their own;
            // only etNameandroidTextAttrChanged is notified of edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            // Both the label field (id 10) and its container (id 9) lead to
            // onClickInputSelectOperator, through the debounce adapter instead of a plain click
            // listener.
            com.zennedex.egloo.core.bindingadapter.ViewBindingAdapterKt.setOnDebounceClickListener(this.etRemoteOperatorLabel, this.mCallback10);
            com.zennedex.egloo.core.bindingadapter.ViewBindingAdapterKt.setOnDebounceClickListener(this.llRemoteOperatorLabel, this.mCallback9);
            this.mboundView10.setOnClickListener(mCallback4);
            this.mboundView11.setOnClickListener(mCallback5);
            this.mboundView12.setOnClickListener(mCallback6);
            this.mboundView13.setOnClickListener(mCallback7);
            this.mboundView14.setOnClickListener(mCallback8);
            this.mboundView8.setOnClickListener(mCallback2);
            this.mboundView9.setOnClickListener(mCallback3);
            // These watchers hook the three inverse listeners, which copy picker changes into the
            // half-day, hour and minute LiveData.
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setNumberPickerValueWatcher(this.npHalfDayOfDay, npHalfDayOfDaynumberPickerValueWatcher);
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setNumberPickerValueWatcher(this.npHour, npHournumberPickerValueWatcher);
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setNumberPickerValueWatcher(this.npMinute, npMinutenumberPickerValueWatcher);
            // tvDate uses callback id 1, which _internalCallbackOnClick sends to onClickCalendar.
            this.tvDate.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            // Runs for bit 0x40 or for either of the two higher bits; a null name is passed to
            // setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, vmNameGetValue);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            // The operator label text comes from textRemoteControlFirstOperator alone; the list
            // size decides only the image's visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemoteOperatorLabel, vmTextRemoteControlFirstOperatorGetValue);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            // mboundView8 to mboundView14 follow loopSun, loopMon, loopTue, loopWed, loopThu,
            // loopFri and loopSat in that order, each refreshed only when its own bit or one of
            // the two higher bits is set.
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
            // Example: with an empty list the flag is false and invisibleUnless gets false for
            // mboundView17; with one entry it gets true.
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.invisibleUnless(this.mboundView17, vmRemoteControlOperatorsNotEmpty);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            // Both visibilities are applied together in one step, so the progress bar and
            // mboundView3 switch at the same time.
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
            // Picker values travel as boxed Integer and may be null when the view model or its
            // LiveData is null; setNumberPickerValue receives that null.
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setNumberPickerValue(this.npHalfDayOfDay, vmHalfDayOfDayGetValue);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setNumberPickerValue(this.npHour, vmHourGetValue);
        }
        // The minute picker is written last of the three pickers; none of these writes reads
        // another picker, so their order does not change any value.
        if ((dirtyFlags & 0x30001L) != 0) {
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.setNumberPickerValue(this.npMinute, vmMinuteGetValue);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            // toolBarTitle only displays the title; no listener reads it back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolBarTitle, vmTitleGetValue);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            // Runs for bit 0x1000 or for either of the two higher bits; a null date string goes to
            // setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, vmDateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.zennedex.egloo.revision.device.setup.remote.EglooRemoteSetupSmartIrTimerSetupViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // Dispatches on the id fixed when each callback was built; every case checks the local
        // copy of mVm first, so a click while no view model is bound does nothing.
        switch(sourceId) {
            case 11: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // Id 11 comes from btnClose.
                    vm.onClickClose();
                }
                break;
            }
            case 6: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // Id 6 comes from mboundView12, the loopThu button; across the day buttons the
                    // argument runs from 1 for loopMon to 6 for loopSat, with loopSun sending 7.
                    vm.onClickLoops(4);
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // Id 2 comes from mboundView8, the button whose activation follows loopSun.
                    vm.onClickLoops(7);
                }
                break;
            }
            case 12: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // Id 12 comes from btnSave.
                    vm.onClickSave();
                }
                break;
            }
            case 9: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // Id 9 belongs to llRemoteOperatorLabel and ends up in the same handler as id
                    // 10.
                    vm.onClickInputSelectOperator();
                }
                break;
            }
            case 5: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // Id 5 comes from mboundView11, the loopWed button.
                    vm.onClickLoops(3);
                }
                break;
            }
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // Id 1 belongs to tvDate.
                    vm.onClickCalendar();
                }
                break;
            }
            case 8: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // Id 8 comes from mboundView14, the loopSat button.
                    vm.onClickLoops(6);
                }
                break;
            }
            case 4: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // Id 4 comes from mboundView10, the loopTue button.
                    vm.onClickLoops(2);
                }
                break;
            }
            case 10: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // Id 10 belongs to etRemoteOperatorLabel, so tapping the field opens the same
                    // operator selection as tapping its container.
                    vm.onClickInputSelectOperator();
                }
                break;
            }
            case 7: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // Id 7 comes from mboundView13, the loopFri button.
                    vm.onClickLoops(5);
                }
                break;
            }
            case 3: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // Id 3 comes from mboundView9, the loopMon button, which sends 1.
                    vm.onClickLoops(1);
                }
                break;
            }
        }
    }
}
