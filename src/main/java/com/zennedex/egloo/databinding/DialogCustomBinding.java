/*
 * Gives typed access to the views of the dialog_custom layout: three Buttons, a CheckBox, a button
 * group and three TextViews under a LinearLayoutCompat root. The inflate overloads build the
 * layout and hand the tree to bind. bind looks up each child by ID and builds the instance only
 * when none is missing, otherwise it throws naming the first absent ID.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class DialogCustomBinding implements ViewBinding {
    /**
     * Typed as LinearLayoutCompat, matching the cast in bind; getRoot returns it with that type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final Button btnNo;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final Button btnYes;

    @NonNull
    public final CheckBox chkAnswer;

    /**
     * Held as LinearLayoutCompat, so the view with ID llBtnGroup must be that type or a subclass
     * for the assignment in bind to succeed.
     */
    @NonNull
    public final LinearLayoutCompat llBtnGroup;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvMessageNotice;

    @NonNull
    public final TextView tvTitle;

    private DialogCustomBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnNo,
            @NonNull Button btnOk, @NonNull Button btnYes, @NonNull CheckBox chkAnswer,
            @NonNull LinearLayoutCompat llBtnGroup, @NonNull TextView tvMessage,
            @NonNull TextView tvMessageNotice, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnOk = btnOk;
        this.btnYes = btnYes;
        this.chkAnswer = chkAnswer;
        this.llBtnGroup = llBtnGroup;
        this.tvMessage = tvMessage;
        this.tvMessageNotice = tvMessageNotice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so bind receives the dialog_custom root itself
        // and not the parent. Attaching happens on the next line if asked, and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup so the code after the labeled block can report which
        // view was absent.
        int id;
        // The first null lookup breaks out. For example, if btnNo and btnOk are present but btnYes
        // is not, id remains R.id.btnYes and chkAnswer onward are skipped.
        missingId: {
            id = R.id.btnNo;
            Button btnNo = rootView.findViewById(id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btnOk;
            Button btnOk = rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.btnYes;
            Button btnYes = rootView.findViewById(id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.chkAnswer;
            CheckBox chkAnswer = rootView.findViewById(id);
            if (chkAnswer == null) {
                break missingId;
            }

            id = R.id.llBtnGroup;
            LinearLayoutCompat llBtnGroup = rootView.findViewById(id);
            if (llBtnGroup == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvMessageNotice;
            TextView tvMessageNotice = rootView.findViewById(id);
            if (tvMessageNotice == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogCustomBinding((LinearLayoutCompat) rootView, btnNo, btnOk, btnYes,
                    chkAnswer, llBtnGroup, tvMessage, tvMessageNotice, tvTitle);
        }
        // Reached only through a break; a successful bind returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
