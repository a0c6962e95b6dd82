/*
 * Concrete binding for the remote timer list item: it finds the views by id once, hands them to
 * the parent class and tracks pending work in one dirty-flag word. The static table maps each view
 * id to a slot in the array that mapBindings fills. The private constructor reads those slots back
 * in the parent's parameter order. No variables are bound, so setVariable stores nothing and
 * executeBindings only clears the flag, and a rebind leaves every view unchanged.
 */
package com.zennedex.egloo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;

public class ListItemRemoteTimerListBindingImpl extends ListItemRemoteTimerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array returned by mapBindings. Slot 0 belongs to the root view,
        // so the ids start at 1.
        sViewsWithIds.put(R.id.tvHalfDayOfDay, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.flDate, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
        sViewsWithIds.put(R.id.llLoops, 5);
        sViewsWithIds.put(R.id.tvLoopSun, 6);
        sViewsWithIds.put(R.id.tvLoopMon, 7);
        sViewsWithIds.put(R.id.tvLoopTue, 8);
        sViewsWithIds.put(R.id.tvLoopWed, 9);
        sViewsWithIds.put(R.id.tvLoopThu, 10);
        sViewsWithIds.put(R.id.tvLoopFri, 11);
        sViewsWithIds.put(R.id.tvLoopSat, 12);
        sViewsWithIds.put(R.id.tvTime, 13);
        sViewsWithIds.put(R.id.iBtnCopy, 14);
        sViewsWithIds.put(R.id.iBtnDelete, 15);
        sViewsWithIds.put(R.id.swStatus, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ListItemRemoteTimerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slot 0 for the root plus slots 1 to 16 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ListItemRemoteTimerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 means onFieldChange has nothing to watch. Each cast pairs a slot with the
        // matching parent parameter: for example, slot 3 is flDate, slot 14 is iBtnCopy and slot 1
        // is tvHalfDayOfDay.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (ImageButton) bindings[14]
            , (ImageButton) bindings[15]
            , (LinearLayout) bindings[5]
            , (Switch) bindings[16]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag links the view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because only a full rebind exists. The lock guards
                // mDirtyFlags, which hasPendingBindings and executeBindings also read or write.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId and ignores the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; there are no expressions to apply to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
