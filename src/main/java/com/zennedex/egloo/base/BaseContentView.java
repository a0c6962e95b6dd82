/*
 * Abstract FrameLayout base for custom content views that may show a progress dialog over
 * themselves. Both constructors call the subclass's init. Two separate, lazily created dialogs are
 * offered: a custom one with a caller-chosen message and a backboard, and a plain one with fixed
 * text. Both are dismissed when the view leaves its window.
 */
package com.zennedex.egloo.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zennedex.egloo.dialog.CustomProgressDialog;
import com.zennedex.egloo.dialog.ProgressDialog;

public abstract class BaseContentView extends FrameLayout {

    public BaseContentView(Context context)
    {
        super(context);
        // init runs before the subclass's own field initializers and constructor body, so fields a
        // subclass initializes in their declarations are still unset inside init.
        init();
    }

    public BaseContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private ProgressDialog mProgressDialog;
    private CustomProgressDialog mCustomProgressDialog;

    protected abstract void init();

    @Override
    protected void onDetachedFromWindow() {

        // Dismissing here keeps a progress dialog from outliving the view that opened it.
        hideProgressDialog();

        super.onDetachedFromWindow();
    }

    /**
     * The message and backboard are set on every call, so a reused dialog shows the latest
     * message.
     */
    protected void showProgressDialog(int msgResId) {

        if(mCustomProgressDialog == null) {

            if(getContext() == null) {
                return;
            }

            mCustomProgressDialog = CustomProgressDialog.creteInstance(getContext());
        }

        mCustomProgressDialog.setMessage(msgResId);
        mCustomProgressDialog.setEnableBackboard(true);
        mCustomProgressDialog.show();
    }

    /**
     * Built once with fixed text and reused; it is independent of the dialog used by the overload
     * that takes a message.
     */
    protected void showProgressDialog() {
        if(mProgressDialog == null) {

            if(getContext() == null) {
                return;
            }

            mProgressDialog = ProgressDialog.creteInstance(getContext(),"로딩중..");
        }
        mProgressDialog.show();
    }

    protected void hideProgressDialog() {
        if(mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        if(mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.dismiss();
        }
    }
}
