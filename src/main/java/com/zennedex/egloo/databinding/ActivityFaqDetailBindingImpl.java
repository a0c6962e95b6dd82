/*
 * Keeps the FAQ detail screen's views in step with a FaqDetailViewModel. It writes the title into
 * a TextView, passes the content string to a WebView adapter, and shows either a ProgressBar or a
 * FrameLayout depending on a boolean LiveData. Setting the view model, or any change in one of the
 * three observed LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the same lock, re-reads only the affected LiveData,
 * re-registers their observers and pushes the values to the views.
 */
package com.zennedex.egloo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennedex.egloo.R;

public class ActivityFaqDetailBindingImpl extends ActivityFaqDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two toolbar views are listed here, at slots 5 and 6, because they carry ids but
        // no bound expressions. mapBindings fills slots 0–4 from the layout's binding tags.
        sViewsWithIds.put(R.id.toolBar, 5);
        sViewsWithIds.put(R.id.toolBarTitle, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ActivityFaqDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFaqDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed slots, matching cases 0–2 in onFieldChange. The casts rely on
        // the layout's slot order: slot 3 is the title TextView and slot 4 the WebView.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared after lookup, so the tag mapBindings used no longer
        // sits on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        this.wbFaq.setTag(null);
        setRootTag(root);
        // Runs the first full bind; without it the views would keep their layout defaults until
        // some value changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. That is enough because every section mask in
                // executeBindings (0x19, 0x1a, 0x1c) includes 0x10, so all three sections run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the vm variable, the same id sent to notifyPropertyChanged in setVm. Any other
        // id returns false, telling the caller nothing was set.
        if (1 == variableId) {
            setVm((com.zennedex.egloo.revision.faq.detail.FaqDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zennedex.egloo.revision.faq.detail.FaqDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 appears in all three section masks, so a new vm, including null, re-reads
            // title, content and progress.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 title, 1 content, 2
        // visibleRootProgress.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmVisibleRootProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.lifecycle.LiveData<java.lang.String> VmTitle, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks the title dirty. Other ids
        // return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.lifecycle.LiveData<java.lang.String> VmContent, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGet = null;
        androidx.lifecycle.LiveData<java.lang.String> vmContent = null;
        java.lang.String vmContentGet = null;
        java.lang.Boolean vmVisibleRootProgressGet = null;
        int vmVisibleRootProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleRootProgress = null;
        int vmVisibleRootProgressViewGONEViewVISIBLE = 0;
        boolean vmVisibleRootProgressGetBoxed = false;
        androidx.lifecycle.LiveData<java.lang.String> vmTitle = null;
        com.zennedex.egloo.revision.faq.detail.FaqDetailViewModel vm = mVm;

        // 0x19 is title (0x1), vm (0x8) and invalidateAll (0x10).
        if ((dirtyFlags & 0x19L) != 0) {



                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
                // Slot 0 is re-pointed at the current vm's title LiveData, or at null when vm is
                // null, so later changes arrive through onChangeVmTitle.
                updateLiveDataRegistration(0, vmTitle);


                if (vmTitle != null) {
                    // read vm.title.getValue()
                    vmTitleGet = vmTitle.getValue();
                }
        }
        // 0x1a is content (0x2), vm and invalidateAll.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (vm != null) {
                    // read vm.content
                    vmContent = vm.getContent();
                }
                updateLiveDataRegistration(1, vmContent);


                if (vmContent != null) {
                    // read vm.content.getValue()
                    vmContentGet = vmContent.getValue();
                }
        }
        // 0x1c is visibleRootProgress (0x4), vm and invalidateAll. safeUnbox turns a null Boolean
        // into false.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (vm != null) {
                    // read vm.visibleRootProgress
                    vmVisibleRootProgress = vm.getVisibleRootProgress();
                }
                updateLiveDataRegistration(2, vmVisibleRootProgress);


                if (vmVisibleRootProgress != null) {
                    // read vm.visibleRootProgress.getValue()
                    vmVisibleRootProgressGet = vmVisibleRootProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleRootProgress.getValue())
                vmVisibleRootProgressGetBoxed = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleRootProgressGet);
            // These bits record which branch of the two visibility choices was taken. They are set
            // only in the local copy, never written back to mDirtyFlags.
            if((dirtyFlags & 0x1cL) != 0) {
                if(vmVisibleRootProgressGetBoxed) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleRootProgress.getValue()) ? View.VISIBLE : View.GONE
                vmVisibleRootProgressViewVISIBLEViewGONE = ((vmVisibleRootProgressGetBoxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleRootProgress.getValue()) ? View.GONE : View.VISIBLE
                vmVisibleRootProgressViewGONEViewVISIBLE = ((vmVisibleRootProgressGetBoxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The two views always get opposite visibility. For a value of true the ProgressBar is
            // VISIBLE and the FrameLayout GONE; for false or null it is the reverse.
            this.mboundView1.setVisibility(vmVisibleRootProgressViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(vmVisibleRootProgressViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With no vm or no title value, vmTitleGet stays null and null is handed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The content string, possibly null, goes to the project's loadData adapter for the
            // WebView.
            com.zennedex.egloo.revision.bindingadapter.BindingAdapterKt.loadData(this.wbFaq, vmContentGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.content
        flag 2 (0x4L): vm.visibleRootProgress
        flag 3 (0x8L): vm
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
