/*
 * Connects CustomMotionDialog's view fields to the views in its window and clears them again. The
 * one-argument constructor searches the dialog's decor view. The two-argument constructor fills
 * every field by resource id, and unbind nulls the same seven fields.
 */
package com.zennedex.egloo.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class CustomMotionDialog_ViewBinding implements Unbinder {
    private CustomMotionDialog target;

    public CustomMotionDialog_ViewBinding(CustomMotionDialog target) {
        // The lookups search the decor view, so setContentView must already have run for the ids
        // to be found.
        this(target, target.getWindow().getDecorView());
    }

    public CustomMotionDialog_ViewBinding(CustomMotionDialog target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is absent or the view
        // has another type, so the layout must contain all seven views.
        target.mCBMotion = Utils.findRequiredViewAsType(source, R.id.checkbox_motion, "field 'mCBMotion'", CheckBox.class);
        target.mCBSound = Utils.findRequiredViewAsType(source, R.id.checkbox_sound, "field 'mCBSound'", CheckBox.class);
        target.mSpaceSound = Utils.findRequiredViewAsType(source, R.id.space_sound, "field 'mSpaceSound'", Space.class);
        target.mCBPushBell = Utils.findRequiredViewAsType(source, R.id.checkbox_push_bell, "field 'mCBPushBell'", CheckBox.class);
        target.mSpacePushBell = Utils.findRequiredViewAsType(source, R.id.space_push_bell, "field 'mSpacePushBell'", Space.class);
        target.mButtonCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mButtonCancel'", Button.class);
        target.mButtonOK = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'mButtonOK'", Button.class);
    }

    @Override
    public void unbind() {
        CustomMotionDialog target = this.target;
        // Clearing target first marks the binding as used, so a second unbind is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCBMotion = null;
        target.mCBSound = null;
        target.mSpaceSound = null;
        target.mCBPushBell = null;
        target.mSpacePushBell = null;
        target.mButtonCancel = null;
        target.mButtonOK = null;
    }
}
