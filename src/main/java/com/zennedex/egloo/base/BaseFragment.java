/*
 * Fragment base sharing the BaseDialogFragment pattern: lifecycle logging, subscriptions tracked
 * until the view is destroyed, a lazily built loading dialog, and a Butter Knife unbinder released
 * with the view. Its log lines use the same DIALOG_FRAGMENT tag text.
 */
package com.zennedex.egloo.base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.zennedex.egloo.dialog.ProgressDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class BaseFragment extends Fragment {

    private ProgressDialog mProgressDialog;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private Unbinder mUnbinder = null;

    private Context mContext;

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * Cancels every tracked subscription now while leaving the container usable for later
     * addDisposable calls.
     */
    public void clearDisposable() { compositeDisposable.clear(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Timber.i("[LIFE_CYCLE][DIALOG_FRAGMENT][CREATE] " + toString());

        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        Timber.i("[LIFE_CYCLE][DIALOG_FRAGMENT][RESUME] " + toString());

        super.onResume();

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
        // Cleared rather than disposed, so subscriptions added after the view is created again
        // still run.
        compositeDisposable.clear();

        hideLoadingIndicator();
        // Nulled so a recreated view gets a new dialog instead of the old instance.
        mProgressDialog = null;

        unBindButterKnife();
    }

    protected void showLoadingIndicator() {

        if(mProgressDialog == null) {
            // mContext is set in onAttach, so this relies on the fragment being attached.
            mProgressDialog = ProgressDialog.creteInstance(mContext);
        }
        mProgressDialog.show();
    }

    protected void hideLoadingIndicator() {
        if(mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void bindButterKnife(Unbinder unbinder) {

        mUnbinder = unbinder;
    }

    private void unBindButterKnife() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

}
