/*
 * DialogFragment base that logs each lifecycle step through Timber and applies a no-title style
 * with the app theme. It builds its dialog with an overridable back-press hook and an input-method
 * window animation, and closes the keyboard on dismiss. Subscriptions from addDisposable are
 * cleared when the view is destroyed, together with the loading dialog and the Butter Knife
 * unbinder. A caller that finds bad arguments calls occurInvalidParam, and the fragment dismisses
 * itself at its next resume.
 */
package com.zennedex.egloo.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.Unbinder;

import com.zennedex.egloo.R;
import com.zennedex.egloo.dialog.ProgressDialog;
import com.zennedex.egloo.revision.EglooApp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class BaseDialogFragment extends DialogFragment {

    /**
     * Set only by occurInvalidParam and never reset, so once set every later resume dismisses the
     * fragment.
     */
    private boolean mIsInvalidParam = false;
    /**
     * Set in onAttach; onCreateDialog and getGlobalApp depend on it, so they need the fragment to
     * be attached.
     */
    private Context mContext;

    private ProgressDialog mProgressDialog;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private Unbinder mUnbinder = null;

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Timber.i("[LIFE_CYCLE][DIALOG_FRAGMENT][CREATE_VIEW] " + toString());

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Timber.i("[LIFE_CYCLE][DIALOG_FRAGMENT][CREATE] " + toString());

        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateDialog, so the style and theme apply to the dialog built
        // there through getTheme().
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Base);
    }

    @Override
    public void onResume() {

        Timber.i("[LIFE_CYCLE][DIALOG_FRAGMENT][RESUME] " + toString());

        super.onResume();

        // 다이얼로그를 호출하는 fragment, activity에서 데이터 이상이 있음
        if(mIsInvalidParam) {
            Timber.i("[LIFE_CYCLE][DIALOG_FRAGMENT][RESUME][ERROR][INVALID_PARAM] " + toString());
            dismiss();
        }
    }

    @Override
    public void onStart() {
        Timber.i("[LIFE_CYCLE][DIALOG_FRAGMENT][START] " + toString());

        super.onStart();
    }

    @Override
    public void onStop() {
        Timber.i("[LIFE_CYCLE][DIALOG_FRAGMENT][STOP] " + toString());

        super.onStop();
    }

    @Override
    public void onPause() {
        Timber.i("[LIFE_CYCLE][DIALOG_FRAGMENT][PAUSE] " + toString());

        super.onPause();
    }

    @Override
    public void onDestroy() {
        Timber.i("[LIFE_CYCLE][DIALOG_FRAGMENT][DESTROY] " + toString());

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared, not disposed: if the view is created again, later addDisposable calls still
        // run their subscriptions.
        compositeDisposable.clear();

        // Nulled after hiding so the next showLoadingIndicator builds a fresh dialog for the
        // current host activity.
        hideLoadingIndicator();
        mProgressDialog = null;

        unBindButterKnife();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Back presses go to doBackPressed first. Only a false return, the default, lets the
        // dialog handle back normally.
        Dialog dialog = new Dialog(mContext, getTheme()) {
            @Override
            public void onBackPressed() {
                if (!doBackPressed()) {
                    super.onBackPressed();
                }
            }
        };

        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_InputMethod;
        }

        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Timber.i("[LIFE_CYCLE][DIALOG_FRAGMENT][SHOW] " + toString());
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {

        Timber.i("[LIFE_CYCLE][DIALOG_FRAGMENT][DISMISS] " + toString());

        // On the UI thread runOnUiThread runs the action at once, so the keyboard closes while the
        // dialog window and its focused view still exist, before super.dismiss removes them.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeKeypad();
                }
            });
        }

        super.dismiss();
    }

    /**
     * Subclasses return true to consume the back press and keep the dialog open.
     */
    public boolean doBackPressed() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void showLoadingIndicator() {

        if(mProgressDialog == null) {
            // Built on first use with the host activity and reused until onDestroyView.
            mProgressDialog = ProgressDialog.creteInstance(getActivity());
        }
        mProgressDialog.show();
    }

    public void hideLoadingIndicator() {
        if(mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    protected EglooApp getGlobalApp()
    {
        // The cast needs the application class to be EglooApp, and mContext is only set after
        // onAttach.
        return (EglooApp) mContext.getApplicationContext();
    }

    /**
     * Hides the keyboard only when the dialog window has a focused view and the fragment still has
     * an activity; otherwise it does nothing.
     */
    public void closeKeypad()
    {
        Dialog dialog = getDialog();

        Window w = dialog != null ? dialog.getWindow() : null;

        View focusedView = null;

        if (w != null) {
            focusedView = w.getCurrentFocus();
        }

        if (focusedView != null) {

            Activity parentActivity = getActivity();

            if (parentActivity != null) {
                InputMethodManager imm = (InputMethodManager) parentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

                if (imm != null) {
                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
            }
        }
    }

    public void occurInvalidParam() {
        mIsInvalidParam = true;
    }

    /**
     * Kept until onDestroyView unbinds it. A second call replaces the first unbinder, which is
     * then never unbound here.
     */
    public void bindButterKnife(Unbinder unbinder) {

        mUnbinder = unbinder;
    }

    private void unBindButterKnife() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

}
