package com.zennedex.egloo.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zennedex.egloo.R;

import timber.log.Timber;

/**
 * Loading dialog with a rotating indicator and no text. It cannot be cancelled by the user; the
 * screen that shows it dismisses it.
 */
public class ProgressDialog extends android.app.Dialog {

    private static final String LOG_TAG = "ProgressDialog";

    private String mMessage;

    public ProgressDialog(Context context) {
        super(context);
    }

    public static ProgressDialog creteInstance(Context context) {
        return new ProgressDialog(context);
    }

    /**
     * The layout has no text view, so the message is only logged when the dialog is shown.
     */
    public static ProgressDialog creteInstance(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.mMessage = message;
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.progressdialogwithoutmessage);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        setCancelable(false);
    }

    @Override
    public void show() {
        Timber.d("[SHOW] ProgressDialog::show " + mMessage);
        super.show();

        ImageView indicator = findViewById(R.id.loading_indicator);
        indicator.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate));
    }
}
