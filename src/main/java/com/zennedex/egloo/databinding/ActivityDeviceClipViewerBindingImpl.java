/*
 * Binds the clip viewer screen's views to a DeviceClipCloudViewerViewModel and sends seek bar and
 * replay button events back to it. Each observed LiveData has a slot from 0 to 8 and a matching
 * bit in mDirtyFlags, bit 9 marks a new view model and bit 10 a full invalidation. A change sets
 * its bit and requests a rebind, then executeBindings takes and clears the bits under the lock,
 * re-reads only the affected LiveData, re-registers its observer and pushes the values into the
 * views. Seek bar progress is two-way: user moves are written back into vm.progress by an inverse
 * listener, and the four generated callbacks forward clicks and touch events to the view model at
 * event time.
 */
package com.zennedex.egloo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennedex.egloo.R;

/**
 * Implements the four generated callback listener interfaces so that one object receives every
 * click and seek bar event and can route it through the view model held at that moment.
 */
public class ActivityDeviceClipViewerBindingImpl extends ActivityDeviceClipViewerBinding implements com.zennedex.egloo.generated.callback.OnClickListener.Listener, com.zennedex.egloo.generated.callback.OnStartTrackingTouch.Listener, com.zennedex.egloo.generated.callback.OnStopTrackingTouch.Listener, com.zennedex.egloo.generated.callback.OnProgressChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that have no binding expression are found by id; the player view is placed at
        // index 12 of the bindings array that the private constructor unpacks.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.exoPlayerView, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch mCallback39;
    /**
     * Each callback object carries the source id given in the constructor, but each listener type
     * has only one instance here, so the _internalCallback methods do not look at sourceId.
     */
    private final View.OnClickListener mCallback37;
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch mCallback40;
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallback38;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener sbProgressandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the seek bar reports a progress change and copies the bar's current position
        // into vm.progress, which keeps the LiveData equal to what the user dragged to; if vm or
        // its progress LiveData is null the value is dropped.
        @Override
        public void onChange() {
            // Inverse of vm.progress.getValue()
            //         is vm.getProgress().setValue((java.lang.Integer) callbackArg_0)
            int callbackArg_0 = sbProgress.getProgress();
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.zennedex.egloo.revision.device.clip.cloud.viewer.DeviceClipCloudViewerViewModel vm = mVm;
            // vm.progress
            androidx.lifecycle.MutableLiveData<java.lang.Integer> vmProgress = null;
            // vm.progress != null
            boolean vmProgressJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmProgress = vm.getProgress();

                vmProgressJavaLangObjectNull = (vmProgress) != (null);
                if (vmProgressJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread; the write also fires
                    // the slot 5 observer, which sets bit 0x20 and rebinds the seek bar to the
                    // same value.
                    vmProgress.setValue(((java.lang.Integer) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x400
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;
    public ActivityDeviceClipViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover the twelve tagged views at indices 0 to 11 plus the player view at
        // index 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceClipViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of LiveData slots, 0 to 8, that updateLiveDataRegistration may use.
        super(bindingComponent, root, 9
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[12]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.SeekBar) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // The tags that let mapBindings find these views are cleared once the views are held in
        // fields.
        this.ibtnReplay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.sbProgress.setTag(null);
        this.toolBar.setTag(null);
        this.toolBarTitle.setTag(null);
        this.tvCurTime.setTag(null);
        this.tvDuration.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback39 = new com.zennedex.egloo.generated.callback.OnStopTrackingTouch(this, 3);
        mCallback37 = new com.zennedex.egloo.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.zennedex.egloo.generated.callback.OnStartTrackingTouch(this, 4);
        mCallback38 = new com.zennedex.egloo.generated.callback.OnProgressChanged(this, 2);
        // Makes sure the first executeBindings pass reads every value and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x400 is inside every group mask in
                // executeBindings, so it already covers any bits that were pending.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit, including one set by a LiveData change after the last pass,
            // counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the vm variable, the same id that setVm reports through
        // notifyPropertyChanged; any other id leaves the binding unchanged and returns false.
        if (1 == variableId) {
            setVm((com.zennedex.egloo.revision.device.clip.cloud.viewer.DeviceClipCloudViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennedex.egloo.revision.device.clip.cloud.viewer.DeviceClipCloudViewerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x200 is in every group mask, so a new view model makes the next pass re-read
            // all nine LiveData and move each observer from the old view model's LiveData to the
            // new one.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, and
        // slot n sets bit 1 << n; for example slot 5, vm.progress, sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVisibleController((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPlayerFinish((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmPlayerLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmVisibleRootProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmTextCurTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmTextDuration((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmDuration((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0; any other fieldId returns false and leaves the bit
     * and the views unchanged.
     */
    private boolean onChangeVmVisibleController(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleController, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.lifecycle.LiveData<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies inside the 0x60c mask, so a playerFinish change also re-reads playerLoading and
     * recomputes the combined finish visibility.
     */
    private boolean onChangeVmPlayerFinish(androidx.lifecycle.LiveData<java.lang.Boolean> VmPlayerFinish, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPlayerLoading(androidx.lifecycle.LiveData<java.lang.Boolean> VmPlayerLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisibleRootProgress(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleRootProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTextCurTime(androidx.lifecycle.LiveData<java.lang.String> VmTextCurTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTextDuration(androidx.lifecycle.LiveData<java.lang.String> VmTextDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDuration(androidx.lifecycle.LiveData<java.lang.Integer> VmDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a change that arrives
            // while this pass runs sets a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.playerFinish.getValue()
        java.lang.Boolean vmPlayerFinishGetValue = null;
        // vm.visibleRootProgress.getValue() ? View.VISIBLE : View.GONE
        int vmProgress1View = 0;
        // vm
        com.zennedex.egloo.revision.device.clip.cloud.viewer.DeviceClipCloudViewerViewModel vm = mVm;
        // safeUnbox(vm.progress.getValue())
        int vmProgressGetValueInt = 0;
        // vm.duration.getValue()
        java.lang.Integer vmDurationGetValue = null;
        // safeUnbox(vm.duration.getValue())
        int vmDurationGetValueInt = 0;
        // vm.title
        androidx.lifecycle.LiveData<java.lang.String> vmTitle = null;
        // vm.duration
        androidx.lifecycle.LiveData<java.lang.Integer> vmDuration = null;
        // safeUnbox(vm.visibleController.getValue())
        boolean vmVisibleControllerGetValueJavaLangBooleanBoolean = false;
        // vm.visibleController
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleController = null;
        // safeUnbox(vm.playerLoading.getValue())
        boolean vmPlayerLoadingGetValueJavaLangBooleanBoolean = false;
        // safeUnbox(vm.playerFinish.getValue())
        boolean vmPlayerFinishGetValueJavaLangBooleanBoolean = false;
        // vm.title.getValue()
        java.lang.String vmTitleGetValue = null;
        // vm.playerLoading.getValue()
        java.lang.Boolean vmPlayerLoadingGetValue = null;
        // safeUnbox(vm.visibleRootProgress.getValue())
        boolean vmVisibleRootProgressGetValueJavaLangBooleanTrue = false;
        // vm.visibleController.getValue()
        java.lang.Boolean vmVisibleController2GetValue = null;
        // vm.playerFinish
        androidx.lifecycle.LiveData<java.lang.Boolean> vmPlayerFinish2 = null;
        // vm.playerLoading
        androidx.lifecycle.LiveData<java.lang.Boolean> vmPlayerLoading = null;
        // vm.visibleRootProgress.getValue()
        java.lang.Boolean vmVisibleRootProgress2GetValue = null;
        // !playerLoading && playerFinish
        boolean playerFinish = false;
        // vm.visibleRootProgress
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleRootProgress = null;
        // vm.visibleRootProgress.getValue() ? View.GONE : View.VISIBLE
        int vmVisibleRootProgressGetValueViewGone = 0;
        // vm.progress
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmProgress2 = null;
        // vm.progress.getValue()
        java.lang.Integer vmProgress2GetValue = null;
        // vm.textCurTime.getValue()
        java.lang.String vmTextCurTimeGetValue = null;
        // vm.textDuration.getValue()
        java.lang.String vmTextDurationGetValue = null;
        // vm.textCurTime
        androidx.lifecycle.LiveData<java.lang.String> vmTextCurTime2 = null;
        // vm.textDuration
        androidx.lifecycle.LiveData<java.lang.String> vmTextDuration = null;

        // 0x7ff covers bits 0 to 10, meaning any observed LiveData, a new vm or a full
        // invalidation.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each group mask is 0x600 plus one LiveData bit; for example 0x601 runs this block
            // when the view model changes, on a full rebind or when visibleController changes.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (vm != null) {
                        // read vm.visibleController
                        vmVisibleController = vm.getVisibleController();
                    }


                    // Registering before reading makes later changes set bit 0x1; when vm is null
                    // the null LiveData removes the old observer, the value becomes null and
                    // safeUnbox turns it into false.
                    updateLiveDataRegistration(0, vmVisibleController);


                    // read vm.visibleController.getValue()
                    vmVisibleController2GetValue = vmVisibleController != null ? vmVisibleController.getValue() : null;


                    // read safeUnbox(vm.visibleController.getValue())
                    vmVisibleControllerGetValueJavaLangBooleanBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleController2GetValue);
                }
            if ((dirtyFlags & 0x602L) != 0) {



                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }


                    updateLiveDataRegistration(1, vmTitle);


                    // read vm.title.getValue()
                    vmTitleGetValue = vmTitle != null ? vmTitle.getValue() : null;
                }
            // Both playerLoading (0x8) and playerFinish (0x4) are in this mask because the finish
            // view depends on the two values together.
            if ((dirtyFlags & 0x60cL) != 0) {



                    if (vm != null) {
                        // read vm.playerLoading
                        vmPlayerLoading = vm.getPlayerLoading();
                    }


                    updateLiveDataRegistration(3, vmPlayerLoading);


                    // read vm.playerLoading.getValue()
                    vmPlayerLoadingGetValue = vmPlayerLoading != null ? vmPlayerLoading.getValue() : null;


                    // read safeUnbox(vm.playerLoading.getValue())
                    vmPlayerLoadingGetValueJavaLangBooleanBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmPlayerLoadingGetValue);

                    // Chooses the branch: loading false sets 0x10000 so playerFinish is read
                    // below; loading true sets 0x8000 and playerFinish is neither read nor
                    // registered in this pass.
                    if((dirtyFlags & 0x60cL) != 0) {
                        if(!vmPlayerLoadingGetValueJavaLangBooleanBoolean) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }
            if ((dirtyFlags & 0x610L) != 0) {



                    if (vm != null) {
                        // read vm.visibleRootProgress
                        vmVisibleRootProgress = vm.getVisibleRootProgress();
                    }


                    // A null view model or a null value unboxes to false, which shows the content
                    // and hides the progress bar.
                    updateLiveDataRegistration(4, vmVisibleRootProgress);


                    // read vm.visibleRootProgress.getValue()
                    vmVisibleRootProgress2GetValue = vmVisibleRootProgress != null ? vmVisibleRootProgress.getValue() : null;


                    // read safeUnbox(vm.visibleRootProgress.getValue())
                    vmVisibleRootProgressGetValueJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleRootProgress2GetValue);


                    // read vm.visibleRootProgress.getValue() ? View.GONE : View.VISIBLE
                    vmVisibleRootProgressGetValueViewGone = ((vmVisibleRootProgressGetValueJavaLangBooleanTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.visibleRootProgress.getValue() ? View.VISIBLE : View.GONE
                    vmProgress1View = ((vmVisibleRootProgressGetValueJavaLangBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // These bits record which branch of the visibleRootProgress conditionals was
                    // taken, as listed in the flag mapping.
                    if((dirtyFlags & 0x610L) != 0) {
                        if(vmVisibleRootProgressGetValueJavaLangBooleanTrue) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                    }
                }
            if ((dirtyFlags & 0x620L) != 0) {



                    if (vm != null) {
                        // read vm.progress
                        vmProgress2 = vm.getProgress();
                    }


                    // Slot 5 is observed, so both view model updates and user seeks written back
                    // through the inverse listener set bit 0x20.
                    updateLiveDataRegistration(5, vmProgress2);




                    // read vm.progress.getValue()
                    vmProgress2GetValue = vmProgress2 != null ? vmProgress2.getValue() : null;


                    // read safeUnbox(vm.progress.getValue())
                    vmProgressGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(vmProgress2GetValue);
                }
            if ((dirtyFlags & 0x640L) != 0) {



                    if (vm != null) {
                        // read vm.textCurTime
                        vmTextCurTime2 = vm.getTextCurTime();
                    }


                    updateLiveDataRegistration(6, vmTextCurTime2);


                    // read vm.textCurTime.getValue()
                    vmTextCurTimeGetValue = vmTextCurTime2 != null ? vmTextCurTime2.getValue() : null;
                }
            if ((dirtyFlags & 0x680L) != 0) {



                    if (vm != null) {
                        // read vm.textDuration
                        vmTextDuration = vm.getTextDuration();
                    }


                    updateLiveDataRegistration(7, vmTextDuration);


                    // read vm.textDuration.getValue()
                    vmTextDurationGetValue = vmTextDuration != null ? vmTextDuration.getValue() : null;
                }
            // 0x700 is vm, full invalidation and duration (0x100); a null duration unboxes to 0
            // and sets the seek bar maximum to 0.
            if ((dirtyFlags & 0x700L) != 0) {



                    if (vm != null) {
                        // read vm.duration
                        vmDuration = vm.getDuration();
                    }


                    updateLiveDataRegistration(8, vmDuration);


                    // read safeUnbox(vm.duration.getValue())
                    vmDurationGetValue = vmDuration != null ? vmDuration.getValue() : null;
                    vmDurationGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(vmDurationGetValue);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10000L) != 0) {

                if (vm != null) {
                    // read vm.playerFinish
                    vmPlayerFinish2 = vm.getPlayerFinish();
                }


                updateLiveDataRegistration(2, vmPlayerFinish2);


                if (vmPlayerFinish2 != null) {
                    // read vm.playerFinish.getValue()
                    vmPlayerFinishGetValue = vmPlayerFinish2.getValue();
                }


                // read safeUnbox(vm.playerFinish.getValue())
                vmPlayerFinishGetValueJavaLangBooleanBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmPlayerFinishGetValue);
        }

        // Example: loading false and finish true give true, so the finish view is shown; loading
        // true gives false whatever finish holds, because playerFinish was not read.
        if ((dirtyFlags & 0x60cL) != 0) {

                // read !playerLoading ? playerFinish : false
                playerFinish = ((!vmPlayerLoadingGetValueJavaLangBooleanBoolean) ? (vmPlayerFinishGetValueJavaLangBooleanBoolean) : (false));
        }
        // batch finished

        if ((dirtyFlags & 0x400L) != 0) {

            // Clicks on the replay button reach _internalCallbackOnClick, which calls vm.retry().
            com.zennedex.egloo.core.bindingadapter.ViewBindingAdapterKt.setOnDebounceClickListener(this.ibtnReplay, mCallback37);
            // The arguments are start tracking, stop tracking, progress changed and then the
            // inverse listener, so one seek bar listener both notifies the view model and writes
            // the position back into vm.progress.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbProgress, mCallback40, mCallback39, mCallback38, sbProgressandroidProgressAttrChanged);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The progress bar is VISIBLE when visibleRootProgress is true and GONE when it is
            // false or null. The content gets the opposite visibility.
            this.mboundView1.setVisibility(vmProgress1View);
            this.mboundView2.setVisibility(vmVisibleRootProgressGetValueViewGone);
        }
        // The loading indicator depends only on playerLoading, so its mask is 0x608 rather than
        // the 0x60c used for the finish view.
        if ((dirtyFlags & 0x608L) != 0) {

            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.goneUnless(this.mboundView3, vmPlayerLoadingGetValueJavaLangBooleanBoolean);
        }
        if ((dirtyFlags & 0x60cL) != 0) {

            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.goneUnless(this.mboundView4, playerFinish);
        }
        // The controls container and the toolbar are both driven by visibleController, so they are
        // shown or hidden together.
        if ((dirtyFlags & 0x601L) != 0) {

            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.goneUnless(this.mboundView8, vmVisibleControllerGetValueJavaLangBooleanBoolean);
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.goneUnless(this.toolBar, vmVisibleControllerGetValueJavaLangBooleanBoolean);
        }
        // The maximum is applied before the progress because a SeekBar limits progress to its
        // current max; for example duration 5000 and progress 3000 in one pass would otherwise
        // leave progress capped at an old smaller max.
        if ((dirtyFlags & 0x700L) != 0) {

            this.sbProgress.setMax(vmDurationGetValueInt);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbProgress, vmProgressGetValueInt);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolBarTitle, vmTitleGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurTime, vmTextCurTimeGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, vmTextDurationGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnStopTrackingTouch(int sourceId, android.widget.SeekBar callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.zennedex.egloo.revision.device.clip.cloud.viewer.DeviceClipCloudViewerViewModel vm = mVm;



        // The touch-release event goes to the view model only while one is set; with vm null it is
        // ignored.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.progressStopTrackingTouch();
        }
    }
    /**
     * Handles replay button clicks that arrive through the debounce click listener; nothing
     * happens while vm is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.zennedex.egloo.revision.device.clip.cloud.viewer.DeviceClipCloudViewerViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.retry();
        }
    }
    /**
     * Forwards the start of a seek bar drag to the view model, if one is set.
     */
    @Override
    public final void _internalCallbackOnStartTrackingTouch(int sourceId, android.widget.SeekBar callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.zennedex.egloo.revision.device.clip.cloud.viewer.DeviceClipCloudViewerViewModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.progressStartTrackingTouch();
        }
    }
    /**
     * callbackArg_1 is the new progress and callbackArg_2 is true when the user made the change,
     * following SeekBar.OnSeekBarChangeListener.onProgressChanged.
     */
    @Override
    public final void _internalCallbackOnProgressChanged(int sourceId, android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        // localize variables for thread safety
        // vm
        com.zennedex.egloo.revision.device.clip.cloud.viewer.DeviceClipCloudViewerViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.progressChanged(callbackArg_1, callbackArg_2);
        }
    }

    /* flag mapping
        flag 0 (0x1L): vmVisibleController
        flag 1 (0x2L): vmTitle
        flag 2 (0x4L): vmPlayerFinish
        flag 3 (0x8L): vmPlayerLoading
        flag 4 (0x10L): vmVisibleRootProgress
        flag 5 (0x20L): vmProgress
        flag 6 (0x40L): vmTextCurTime
        flag 7 (0x80L): vmTextDuration
        flag 8 (0x100L): vmDuration
        flag 9 (0x200L): vm
        flag 10 (0x400L): null
        flag 11 (0x800L): vmVisibleRootProgress.getValue() == false
        flag 12 (0x1000L): vmVisibleRootProgress.getValue() == true
        flag 13 (0x2000L): vmVisibleRootProgress.getValue() == false
        flag 14 (0x4000L): vmVisibleRootProgress.getValue() == true
        flag 15 (0x8000L): playerLoading == true
        flag 16 (0x10000L): playerLoading == false, reads vmPlayerFinish
    flag mapping end*/
}
