package com.zennedex.egloo.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennedex.egloo.R;

/**
 * Loading dialog with a rotating indicator, a notice text and an optional backboard behind them.
 * It cannot be cancelled by the user; the screen that shows it dismisses it.
 */
public class CustomProgressDialog extends android.app.Dialog {

    @BindView(R.id.iv_loading)
    ImageView mLoading;

    @BindView(R.id.ll_backboard)
    LinearLayout mBackboard;

    @BindView(R.id.tv_notice)
    TextView mNotice;

    private int mMessageRid;
    private boolean mEnableBackboard = false;

    public CustomProgressDialog(Context context) {
        super(context);
    }

    public static CustomProgressDialog creteInstance(Context context) {
        return new CustomProgressDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_custom_progress);

        ButterKnife.bind(this);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();

        // Applied on every show, since the caller changes the message between shows.
        mNotice.setText(mMessageRid);
        mBackboard.setVisibility(mEnableBackboard ? View.VISIBLE : View.GONE);
        mLoading.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate));
    }

    public void setMessage(int msgResId) {
        mMessageRid = msgResId;
    }

    public void setEnableBackboard(boolean enable) {
        mEnableBackboard = enable;
    }
}
