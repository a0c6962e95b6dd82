/*
 * Connects the floating live-view layout to the view fields of its superclass. The static table
 * gives each of sixteen view ids a slot from 1 to 16 in the array that mapBindings fills, and slot
 * 0 holds the root ConstraintLayout. The private constructor casts each slot into the superclass
 * constructor. The layout has no variables and no observed fields, so the dirty flag only records
 * whether a rebind is pending: invalidateAll sets it, and executeBindings clears it without
 * touching any view.
 */
package com.zennedex.egloo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;

public class ViewFloatingLiveBindingImpl extends ViewFloatingLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the array index where mapBindings stores the view with that id. The
        // constructor's casts depend on these indices, so changing one here without changing its
        // cast puts the wrong view in a field or fails the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mvLive, 1);
        sViewsWithIds.put(R.id.vBpm, 2);
        sViewsWithIds.put(R.id.tvNoticeCamOff, 3);
        sViewsWithIds.put(R.id.llAutoDisconnect, 4);
        sViewsWithIds.put(R.id.tvAutoDisconnect, 5);
        sViewsWithIds.put(R.id.btnStayConnectionNo, 6);
        sViewsWithIds.put(R.id.btnStayConnectionYes, 7);
        sViewsWithIds.put(R.id.llTopBar, 8);
        sViewsWithIds.put(R.id.tvCamName, 9);
        sViewsWithIds.put(R.id.ibtnClose, 10);
        sViewsWithIds.put(R.id.llBottomBar, 11);
        sViewsWithIds.put(R.id.ibtnMute, 12);
        sViewsWithIds.put(R.id.ibtnPtStart, 13);
        sViewsWithIds.put(R.id.ibtnPtUp, 14);
        sViewsWithIds.put(R.id.ibtnPtDown, 15);
        sViewsWithIds.put(R.id.ibtnPtEnd, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewFloatingLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 17: the root at index 0 plus the sixteen ids above at indices 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewFloatingLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zennedex.egloo.libsdk.mediaplayer.MediaView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.zennedex.egloo.libwidget.babymode.bpm.BpmView) bindings[2]
            );
        // Index 0 is the root itself, so root must be a ConstraintLayout or this cast throws.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marking the binding dirty here makes hasPendingBindings report true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. The field starts as all ones and is cut to this single bit
                // as soon as the constructor calls this method.
                mDirtyFlags = 0x1L;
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
            // No variable ids exist for this layout, so any id and value are ignored and true is
            // returned.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only clears the flag, and hasPendingBindings
            // stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
