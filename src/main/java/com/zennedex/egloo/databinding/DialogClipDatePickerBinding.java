/*
 * Gives typed access to the views of the clip date picker dialog: two Buttons and the LinearLayout
 * that groups them, four Spinners and two TextViews, all under a LinearLayout root. Each inflate
 * overload builds R.layout.dialog_clip_date_picker and forwards the tree to bind. bind resolves
 * every child by ID in a fixed order before constructing the object. A caller that already holds
 * the inflated tree can call bind directly and skip inflation.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class DialogClipDatePickerBinding implements ViewBinding {
    /**
     * Returned by getRoot; the field is private while the child views are public and final.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonBottomCancel;

    @NonNull
    public final Button buttonBottomOk;

    @NonNull
    public final LinearLayout llBtnGroup;

    @NonNull
    public final Spinner spinDate;

    @NonNull
    public final Spinner spinHour;

    @NonNull
    public final Spinner spinMin;

    @NonNull
    public final Spinner spinSec;

    @NonNull
    public final TextView tvClipDatePickerTitle;

    @NonNull
    public final TextView tvNoticeDst;

    /**
     * Only bind calls this, and only once all nine children have been found.
     */
    private DialogClipDatePickerBinding(@NonNull LinearLayout rootView,
            @NonNull Button buttonBottomCancel, @NonNull Button buttonBottomOk,
            @NonNull LinearLayout llBtnGroup, @NonNull Spinner spinDate, @NonNull Spinner spinHour,
            @NonNull Spinner spinMin, @NonNull Spinner spinSec,
            @NonNull TextView tvClipDatePickerTitle, @NonNull TextView tvNoticeDst) {
        this.rootView = rootView;
        this.buttonBottomCancel = buttonBottomCancel;
        this.buttonBottomOk = buttonBottomOk;
        this.llBtnGroup = llBtnGroup;
        this.spinDate = spinDate;
        this.spinHour = spinHour;
        this.spinMin = spinMin;
        this.spinSec = spinSec;
        this.tvClipDatePickerTitle = tvClipDatePickerTitle;
        this.tvNoticeDst = tvNoticeDst;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogClipDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogClipDatePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false whatever attachToParent is, so the result is always the
        // inflated root rather than parent. Attaching is then done with addView below.
        View root = inflater.inflate(R.layout.dialog_clip_date_picker, parent, false);
        // Attaching requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogClipDatePickerBinding bind(@NonNull View rootView) {
        // Holds the ID of the most recent lookup, so after a break from the block it names the
        // first missing view.
        int id;
        // Checks run top to bottom and stop at the first null. For example, with spin_hour absent,
        // spinDate has already been found, id stays at R.id.spin_hour, and spin_min, spin_sec and
        // the two TextViews are not looked up.
        missingId: {
            id = R.id.button_bottom_cancel;
            Button buttonBottomCancel = rootView.findViewById(id);
            if (buttonBottomCancel == null) {
                break missingId;
            }

            id = R.id.button_bottom_ok;
            Button buttonBottomOk = rootView.findViewById(id);
            if (buttonBottomOk == null) {
                break missingId;
            }

            id = R.id.ll_btn_group;
            LinearLayout llBtnGroup = rootView.findViewById(id);
            if (llBtnGroup == null) {
                break missingId;
            }

            id = R.id.spin_date;
            Spinner spinDate = rootView.findViewById(id);
            if (spinDate == null) {
                break missingId;
            }

            id = R.id.spin_hour;
            Spinner spinHour = rootView.findViewById(id);
            if (spinHour == null) {
                break missingId;
            }

            id = R.id.spin_min;
            Spinner spinMin = rootView.findViewById(id);
            if (spinMin == null) {
                break missingId;
            }

            id = R.id.spin_sec;
            Spinner spinSec = rootView.findViewById(id);
            if (spinSec == null) {
                break missingId;
            }

            id = R.id.tv_clip_date_picker_title;
            TextView tvClipDatePickerTitle = rootView.findViewById(id);
            if (tvClipDatePickerTitle == null) {
                break missingId;
            }

            id = R.id.tv_notice_dst;
            TextView tvNoticeDst = rootView.findViewById(id);
            if (tvNoticeDst == null) {
                break missingId;
            }

            // Reached only if all nine lookups succeeded; the cast throws ClassCastException when
            // the bound root is not a LinearLayout.
            return new DialogClipDatePickerBinding((LinearLayout) rootView, buttonBottomCancel,
                    buttonBottomOk, llBtnGroup, spinDate, spinHour, spinMin, spinSec,
                    tvClipDatePickerTitle, tvNoticeDst);
        }
        // getResourceName gives the "package:type/entry" form, e.g. "com.zennedex.egloo:id/spin_sec",
        // so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
