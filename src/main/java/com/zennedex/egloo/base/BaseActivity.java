/*
 * Base activity that screens extend for shared helpers: a reusable loading dialog, soft-keyboard
 * show/hide, RxJava subscription tracking, optional receivers that close the activity on
 * screen-off or when the home or recent-apps key is pressed, and a family of non-cancelable
 * single-button dialogs for plain messages and request errors. Every dialog-showing method first
 * checks that the activity is neither finishing nor destroyed, so no window is attached to an
 * activity that is going away. Subscriptions passed to addDisposable live until onDestroy.
 * Subclasses that call registerAutoDetectFinishReceiver must balance it with
 * unregisterAutoDetectFinishReceiver.
 */
package com.zennedex.egloo.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zennedex.egloo.R;
import com.zennedex.egloo.core.util.ErrorUtils;
import com.zennedex.egloo.dialog.CustomOKDialog;
import com.zennedex.egloo.dialog.ProgressDialog;
import com.zennedex.egloo.page.login.LoginActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public class BaseActivity extends BaseLifeCycleActivity {

    /**
     * Created on the first showLoadingIndicator call and reused afterwards; onDestroy dismisses it
     * if it is still showing.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Disposed, not just cleared, in onDestroy, so by RxJava's CompositeDisposable rules any
     * disposable added after that is disposed at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed before the activity tears down.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
        compositeDisposable.dispose();
    }

    /**
     * Does nothing once the activity is finishing or destroyed; otherwise repeated calls show the
     * same dialog instance.
     */
    public void showLoadingIndicator() {
        if (!isFinishing() && !isDestroyed()) {
            if(mProgressDialog == null) {
                mProgressDialog = ProgressDialog.creteInstance(this);
            }
            mProgressDialog.show();
        }
    }

    public void hideLoadingIndicator() {
        if (!isFinishing() && !isDestroyed()) {
            if(mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    /**
     * Posted through runOnUiThread so callers on any thread can use it. The view takes focus first
     * because the input method attaches to the focused view, and SHOW_IMPLICIT is a request the
     * system may decline.
     */
    public void showSoftInput(final View v) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (v == null) return;
                v.requestFocus();
                InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                if (im != null)
                {
                    im.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /**
     * Hides the keyboard for whichever view currently has focus; if no view has focus, nothing
     * happens.
     */
    public void hideSoftInput() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                if(im != null) {
                    View view = getCurrentFocus();
                    if (view != null) {
                        im.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
        });
    }

    ///정보보안 자동인증 , 앱 자동종료 관련
    private BroadcastReceiver mScreenOffReceiver;
    private BroadcastReceiver mDetectBgReceiver;

    /**
     * Both receivers call finish(): one on ACTION_SCREEN_OFF, the other on
     * ACTION_CLOSE_SYSTEM_DIALOGS when its reason extra marks a home or recent-apps key press.
     * Each call creates new receiver objects and overwrites the fields.
     */
    public void registerAutoDetectFinishReceiver() {

        mScreenOffReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String strAction = intent.getAction();
                if (strAction != null && strAction.equals(Intent.ACTION_SCREEN_OFF)) {
                    finish();
                }
            }
        };

        registerReceiver(mScreenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));


        mDetectBgReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                String strAction = intent.getAction();
                if (strAction != null && strAction.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                    // Any other reason value, or a missing extra, leaves the activity running.
                    String reason = intent.getStringExtra("reason");
                    // Home/Menu 버튼을 눌렀을 때 하고자 하는 작업 구현 부분.
                    if(reason != null && (reason.equals("homekey") || reason.equals("recentapps"))) {
                        finish();
                    }
                }
            }
        };
        registerReceiver(mDetectBgReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    /**
     * Unregisters only the receivers that were created. The fields keep their references
     * afterwards.
     */
    public void unregisterAutoDetectFinishReceiver() {
        if (mScreenOffReceiver != null) {
            unregisterReceiver(mScreenOffReceiver);
        }
        if (mDetectBgReceiver != null){
            unregisterReceiver(mDetectBgReceiver);
        }
    }

    /**
     * The text comes from ErrorUtils using the request code and the throwable. The throwable picks
     * one of three branches. An HTTP 410 shows a fixed resource message instead of that text, and
     * its OK button opens the login screen. An HTTP 401 shows the text and also opens login. Any
     * other error just dismisses. dismissListener is attached only in the last branch, so it never
     * runs for a 401 or 410.
     */
    public void showDialogWithErrCode(int msgTitle, int requestErrCode, Throwable t, final DialogInterface.OnDismissListener dismissListener)
    {
        if (!isFinishing() && !isDestroyed()) {
            String errorMsg = ErrorUtils.INSTANCE.makeMessage(this, requestErrCode, t);
            CustomOKDialog dialog = new CustomOKDialog(this);
            dialog.setCancelable(false);
            dialog.CustomSetTitle(msgTitle);

            if(t instanceof HttpException && ((HttpException) t).code() == 410){
                dialog.CustomSetMessage(R.string.appsecurity_alert_msg_can_not_found_device);
                dialog.CustomSetOKButton(R.string.button_ok,v -> {
                    dialog.dismiss();
                    LoginActivity.Companion.start(BaseActivity.this, false);
                });
            }else if(t instanceof HttpException && ((HttpException) t).code() == 401) {
                dialog.CustomSetMessage(errorMsg);
                dialog.CustomSetOKButton(R.string.button_ok,v -> {
                    dialog.dismiss();
                    LoginActivity.Companion.start(BaseActivity.this, false);
                });
            }else{
                dialog.CustomSetMessage(errorMsg);
                dialog.CustomSetOKButton(R.string.button_ok, v -> {
                    dialog.dismiss();
                });
                // The dialog is not cancelable, so in practice this listener fires after the OK
                // button dismisses it.
                dialog.setOnDismissListener(dismissListener);
            }
            dialog.show();
        }
    }

    /**
     * Wraps isFinish in a dismiss listener. Example: for an HTTP 500 with isFinish true, OK
     * dismisses the dialog and the activity finishes. For a 401 the listener is not attached, so
     * only the login screen starts and this activity stays open.
     */
    public void showDialogWithErrCode(int msgTitle, int requestErrCode, Throwable t, boolean isFinish)
    {
        showDialogWithErrCode(msgTitle, requestErrCode, t, dialog -> {

            if(isFinish) {
                finish();
            }
        });
    }

    /**
     * OK starts LoginActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes the activities above an
     * existing LoginActivity in the task. This activity is not finished explicitly.
     */
    public void showDialogDefaultGoLogin(int msgTitle, int msg) {

        if (!isFinishing() && !isDestroyed()) {
            final CustomOKDialog dlg = new CustomOKDialog(this);
            dlg.setCancelable(false);
            dlg.CustomSetTitle(msgTitle);
            dlg.CustomSetMessage(msg);
            dlg.CustomSetOKButton(R.string.button_ok, new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    dlg.dismiss();
                    Intent i = new Intent(BaseActivity.this, LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            });
            dlg.show();
        }
    }

    /**
     * The String and resource-id overloads behave the same: OK dismisses the dialog and, when
     * isFinish is true, finishes the activity.
     */
    public void showDialogDefault(int msgTitle, String msg, final boolean isFinish) {

        if (!isFinishing() && !isDestroyed()) {
            final CustomOKDialog dlg = new CustomOKDialog(this);
            dlg.setCancelable(false);
            dlg.CustomSetTitle(msgTitle);
            dlg.CustomSetMessage(msg);
            dlg.CustomSetOKButton(R.string.button_ok, new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    dlg.dismiss();
                    if(isFinish) {
                        finish();
                    }
                }
            });
            dlg.show();
        }
    }

    public void showDialogDefault(int msgTitle, int msg, final boolean isFinish) {

        if (!isFinishing() && !isDestroyed()) {
            final CustomOKDialog dlg = new CustomOKDialog(this);
            dlg.setCancelable(false);
            dlg.CustomSetTitle(msgTitle);
            dlg.CustomSetMessage(msg);
            dlg.CustomSetOKButton(R.string.button_ok, new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    dlg.dismiss();
                    if(isFinish) {
                        finish();
                    }
                }
            });
            dlg.show();
        }
    }

    /**
     * OK only dismisses. Whatever follows is left to dismissListener, which also runs if the
     * dialog is dismissed in code.
     */
    public void showDialogDefault(int msgTitle, String msg, final DialogInterface.OnDismissListener dismissListener) {

        if (!isFinishing() && !isDestroyed()) {
            final CustomOKDialog dlg = new CustomOKDialog(this);
            dlg.setCancelable(false);
            dlg.CustomSetTitle(msgTitle);
            dlg.CustomSetMessage(msg);
            dlg.CustomSetOKButton(R.string.button_ok, new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    dlg.dismiss();

                }
            });
            dlg.setOnDismissListener(dismissListener);
            dlg.show();
        }
    }

    /**
     * Resource-id twin of the String overload above.
     */
    public void showDialogDefault(int msgTitle, int  msg, final DialogInterface.OnDismissListener dismissListener) {

        if (!isFinishing() && !isDestroyed()) {
            final CustomOKDialog dlg = new CustomOKDialog(this);
            dlg.setCancelable(false);
            dlg.CustomSetTitle(msgTitle);
            dlg.CustomSetMessage(msg);
            dlg.CustomSetOKButton(R.string.button_ok, new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    dlg.dismiss();

                }
            });
            dlg.setOnDismissListener(dismissListener);
            dlg.show();
        }
    }
}
