/*
 * Maps the about screen's inflated views to fields and keeps the dirty-flag bookkeeping, but binds
 * no expression, so setting vm changes no view. The public constructor collects the root and the
 * toolbar through mapBindings, and the private one stores them. invalidateAll schedules a rebind,
 * and executeBindings then only clears the flags.
 */
package com.zennedex.egloo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennedex.egloo.R;

/**
 * The layout declares vm but no expression of it is known, so nothing is observed or updated.
 */
public class ActivityAppAboutBindingImpl extends ActivityAppAboutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar takes binding slot 1 and the root layout slot 0, which gives the two slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.toolBar, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAppAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a two-slot array with the views by these slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAppAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since no expression reads LiveData or an observable.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. setVm sets no bit, so only invalidateAll schedules a
                // rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still due.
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
            setVm((com.zennedex.egloo.revision.app.about.AppAboutViewModel) variable);
        }
        else {
            // Any variable id other than BR.vm is refused by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennedex.egloo.revision.app.about.AppAboutViewModel Vm) {
        // This only stores vm; no dirty bit, notification or rebind follows, so the views stay as
        // they are.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change is ever accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expression applied: nothing in the callers shows one, so this only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
