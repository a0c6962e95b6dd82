/*
 * Connects the app setup menu layout to an AppSetupMenuViewModel. It looks up the layout's views
 * once. On each rebind it wires the five navigation click handlers and sets the visibility of a
 * progress bar, a content frame and a develop group. Change sources record bits in mDirtyFlags
 * under a lock: setVm sets 0x4, invalidateAll sets 0x8, and the two observed LiveData booleans set
 * 0x1 and 0x2 through onFieldChange. executeBindings takes and clears those bits, recomputes only
 * the values whose masks match, and applies them to the views. Each click handler is a small
 * reusable listener object that forwards the click to one ViewModel method.
 */
package com.zennedex.egloo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;

public class ActivityAppSetupMenuBindingImpl extends ActivityAppSetupMenuBinding {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the 26-entry bindings array. Slots 14 to 25 hold views that are
     * found by id, while slots 0 to 13 are filled from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 14);
        sViewsWithIds.put(R.id.toolBarTitle, 15);
        sViewsWithIds.put(R.id.tvNotiTitle, 16);
        sViewsWithIds.put(R.id.grGoSystemSetup, 17);
        sViewsWithIds.put(R.id.tvFunctionTitle, 18);
        sViewsWithIds.put(R.id.grGoDeviceListSetup, 19);
        sViewsWithIds.put(R.id.grGoSnapshotSetup, 20);
        sViewsWithIds.put(R.id.vDividerGoSnapshotSetup, 21);
        sViewsWithIds.put(R.id.tvManualTitle, 22);
        sViewsWithIds.put(R.id.grGo4chManual, 23);
        sViewsWithIds.put(R.id.tvDevelopTitle, 24);
        sViewsWithIds.put(R.id.grGoSystemAppSetup, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress bar at slot 1, shown while the ViewModel's root-progress flag is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    /**
     * Frame at slot 2, whose visibility is always set opposite to the progress bar's.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mVmOnClickGoDeviceListSetupPageAndroidViewViewOnClickListener;
    /**
     * Like the field above, each listener field here is created on the first rebind that has a
     * non-null ViewModel and is reused afterwards; only its target ViewModel is replaced.
     */
    @Nullable
    private OnClickListenerImpl1 mVmOnClickGoSnapshotSetupPageAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mVmOnClickGoNotiSetupPageAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mVmOnClickGo4chManualPageAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mVmOnClickGoSystemAppSetupPageAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view once and fills a 26-slot array, which the private
     * constructor then splits into typed fields by slot index.
     */
    public ActivityAppSetupMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityAppSetupMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two LiveData objects numbered 0 and 1
        // in onFieldChange. The remaining arguments hand the named views to the base class by
        // slot.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[21]
            );
        // The tags on the bound views are cleared once their slots are filled, so those views keep
        // no binding-tag value.
        this.grDevelop.setTag(null);
        this.ibtnGo4chManual.setTag(null);
        this.ibtnGoDeviceListSetup.setTag(null);
        this.ibtnGoNotiSetup.setTag(null);
        this.ibtnGoSnapshotSetup.setTag(null);
        this.ibtnGoSystemAppSetup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvGo4chManual.setTag(null);
        this.tvGoDeviceListSetup.setTag(null);
        this.tvGoNotiSetup.setTag(null);
        this.tvGoSnapshotSetup.setTag(null);
        this.tvGoSystemAppSetup.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind. With no ViewModel yet, all click listeners become null.
        // Because the progress value defaults to false, the progress bar is hidden and the frame
        // is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them in. 0x8 alone matches all three masks 0xc, 0xd
        // and 0xe, so every value is recomputed; this also drops the all-ones start value of
        // mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unflushed bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout accepts, and it must hold an
        // AppSetupMenuViewModel or the cast throws ClassCastException. Any other id returns false
        // without touching state.
        if (1 == variableId) {
            setVm((com.zennedex.egloo.revision.app.setup.menu.AppSetupMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zennedex.egloo.revision.app.setup.menu.AppSetupMenuViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 matches masks 0xc, 0xd and 0xe, so a new ViewModel refreshes the listeners
            // and re-reads both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of the bindable vm property hear about the change before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the root-progress
        // LiveData and 1 for the develop-menu LiveData. Any other slot is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVisibleRootProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmVisibleDevelopMenu((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVisibleRootProgress(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleRootProgress, int fieldId) {
        // Field id 0 means the whole value changed, and only then is bit 0x1 set. That bit matches
        // mask 0xd but not 0xc or 0xe, so only the progress bar and frame are updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisibleDevelopMenu(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleDevelopMenu, int fieldId) {
        // Bit 0x2 matches only mask 0xe, so just the develop group is refreshed.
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
        // Taking and zeroing the flags in one locked step means a change that arrives while the
        // views are being set marks a new dirty bit. That change then triggers another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmRootProgressVisible = false;
        boolean vmVisibleRootProgressSafeUnbox = false;
        int vmVisibleRootProgressViewVISIBLEViewGONE = 0;
        java.lang.Boolean vmShowDevelopMenu = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleRootProgress = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleDevelopMenu = null;
        int vmVisibleRootProgressViewGONEViewVISIBLE = 0;
        com.zennedex.egloo.revision.app.setup.menu.AppSetupMenuViewModel vm = mVm;
        android.view.View.OnClickListener vmOnClickGoDeviceListSetupPageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmOnClickGoSnapshotSetupPageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmOnClickGoNotiSetupPageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmOnClickGo4chManualPageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmOnClickGoSystemAppSetupPageAndroidViewViewOnClickListener = null;

        // 0xf covers all four change sources; when none of them is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    // When vm is null these listener locals stay null, so every button and text
                    // view loses its click listener.
                    if (vm != null) {
                        // read vm::onClickGoDeviceListSetupPage(android.view.View)
                        vmOnClickGoDeviceListSetupPageAndroidViewViewOnClickListener = (((mVmOnClickGoDeviceListSetupPageAndroidViewViewOnClickListener == null) ? (mVmOnClickGoDeviceListSetupPageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickGoDeviceListSetupPageAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::onClickGoSnapshotSetupPage(android.view.View)
                        vmOnClickGoSnapshotSetupPageAndroidViewViewOnClickListener = (((mVmOnClickGoSnapshotSetupPageAndroidViewViewOnClickListener == null) ? (mVmOnClickGoSnapshotSetupPageAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnClickGoSnapshotSetupPageAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::onClickGoNotiSetupPage(android.view.View)
                        vmOnClickGoNotiSetupPageAndroidViewViewOnClickListener = (((mVmOnClickGoNotiSetupPageAndroidViewViewOnClickListener == null) ? (mVmOnClickGoNotiSetupPageAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOnClickGoNotiSetupPageAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::onClickGo4chManualPage(android.view.View)
                        vmOnClickGo4chManualPageAndroidViewViewOnClickListener = (((mVmOnClickGo4chManualPageAndroidViewViewOnClickListener == null) ? (mVmOnClickGo4chManualPageAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmOnClickGo4chManualPageAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::onClickGoSystemAppSetupPage(android.view.View)
                        vmOnClickGoSystemAppSetupPageAndroidViewViewOnClickListener = (((mVmOnClickGoSystemAppSetupPageAndroidViewViewOnClickListener == null) ? (mVmOnClickGoSystemAppSetupPageAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mVmOnClickGoSystemAppSetupPageAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {



                    if (vm != null) {
                        // read vm.visibleRootProgress
                        vmVisibleRootProgress = vm.getVisibleRootProgress();
                    }
                    // Registering in slot 0 observes this LiveData and stops observing whatever
                    // was registered there before. Passing null, when vm is null, only drops the
                    // old observation.
                    updateLiveDataRegistration(0, vmVisibleRootProgress);


                    if (vmVisibleRootProgress != null) {
                        // read vm.visibleRootProgress.getValue()
                        vmRootProgressVisible = vmVisibleRootProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleRootProgress.getValue())
                    vmVisibleRootProgressSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmRootProgressVisible);
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmVisibleRootProgressSafeUnbox) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleRootProgress.getValue()) ? View.VISIBLE : View.GONE
                    vmVisibleRootProgressViewVISIBLEViewGONE = ((vmVisibleRootProgressSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleRootProgress.getValue()) ? View.GONE : View.VISIBLE
                    vmVisibleRootProgressViewGONEViewVISIBLE = ((vmVisibleRootProgressSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Same pattern for slot 1: the develop-menu LiveData is re-registered and its current
            // value is read. The value stays false when vm or the LiveData is null.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (vm != null) {
                        // read vm.visibleDevelopMenu
                        vmVisibleDevelopMenu = vm.getVisibleDevelopMenu();
                    }
                    updateLiveDataRegistration(1, vmVisibleDevelopMenu);


                    if (vmVisibleDevelopMenu != null) {
                        // read vm.visibleDevelopMenu.getValue()
                        vmShowDevelopMenu = vmVisibleDevelopMenu.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // The flag is unboxed first, so a null LiveData value reaches goneUnless as false.
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.goneUnless(this.grDevelop, androidx.databinding.ViewDataBinding.safeUnbox(vmShowDevelopMenu));
        }
        // Each destination has an image button and a text view that share one listener, so tapping
        // either one calls the same ViewModel method.
        if ((dirtyFlags & 0xcL) != 0) {

            this.ibtnGo4chManual.setOnClickListener(vmOnClickGo4chManualPageAndroidViewViewOnClickListener);
            this.ibtnGoDeviceListSetup.setOnClickListener(vmOnClickGoDeviceListSetupPageAndroidViewViewOnClickListener);
            this.ibtnGoNotiSetup.setOnClickListener(vmOnClickGoNotiSetupPageAndroidViewViewOnClickListener);
            this.ibtnGoSnapshotSetup.setOnClickListener(vmOnClickGoSnapshotSetupPageAndroidViewViewOnClickListener);
            this.ibtnGoSystemAppSetup.setOnClickListener(vmOnClickGoSystemAppSetupPageAndroidViewViewOnClickListener);
            this.tvGo4chManual.setOnClickListener(vmOnClickGo4chManualPageAndroidViewViewOnClickListener);
            this.tvGoDeviceListSetup.setOnClickListener(vmOnClickGoDeviceListSetupPageAndroidViewViewOnClickListener);
            this.tvGoNotiSetup.setOnClickListener(vmOnClickGoNotiSetupPageAndroidViewViewOnClickListener);
            this.tvGoSnapshotSetup.setOnClickListener(vmOnClickGoSnapshotSetupPageAndroidViewViewOnClickListener);
            this.tvGoSystemAppSetup.setOnClickListener(vmOnClickGoSystemAppSetupPageAndroidViewViewOnClickListener);
        }
        // Example: a value of true makes the progress bar VISIBLE and the frame GONE; false or
        // null gives GONE and VISIBLE, so exactly one of the two is shown.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(vmVisibleRootProgressViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(vmVisibleRootProgressViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the ViewModel that clicks are forwarded to; it is replaced on every rebind that
         * sees a non-null vm.
         */
        private com.zennedex.egloo.revision.app.setup.menu.AppSetupMenuViewModel value;
        /**
         * Returns null when given null, so no listener is installed for a missing ViewModel.
         * Otherwise it returns itself, so the result can go straight into setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.zennedex.egloo.revision.app.setup.menu.AppSetupMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickGoDeviceListSetupPage(arg0); 
        }
    }
    /**
     * This class and the three after it repeat the same pattern, each forwarding to a different
     * ViewModel method: the snapshot setup, notification setup, 4ch manual and system app setup
     * pages.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zennedex.egloo.revision.app.setup.menu.AppSetupMenuViewModel value;
        public OnClickListenerImpl1 setValue(com.zennedex.egloo.revision.app.setup.menu.AppSetupMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickGoSnapshotSetupPage(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zennedex.egloo.revision.app.setup.menu.AppSetupMenuViewModel value;
        public OnClickListenerImpl2 setValue(com.zennedex.egloo.revision.app.setup.menu.AppSetupMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickGoNotiSetupPage(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.zennedex.egloo.revision.app.setup.menu.AppSetupMenuViewModel value;
        public OnClickListenerImpl3 setValue(com.zennedex.egloo.revision.app.setup.menu.AppSetupMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickGo4chManualPage(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.zennedex.egloo.revision.app.setup.menu.AppSetupMenuViewModel value;
        public OnClickListenerImpl4 setValue(com.zennedex.egloo.revision.app.setup.menu.AppSetupMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickGoSystemAppSetupPage(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
