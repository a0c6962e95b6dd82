/*
 * Shows a dialog that approves another device: the user enters a name for it, and the device id
 * and message come from the arguments under "ARG_DEVICE_ID" and "ARG_MESSAGE". The approval button
 * checks that the trimmed name is 1 to 50 characters and then calls requestAllowSub. That method
 * runs AllowAuthUseCase on the io scheduler and handles the result on the ui scheduler. On success
 * it shows a dialog, refreshes the list fragment tagged "SecurityAllowTabMenuFragment" and closes
 * itself; on failure an HTTP 403 leads to a dialog that sends the user to login, and any other
 * error to a dialog showing the error code.
 */
package com.zennedex.egloo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.BaseActivity;
import com.zennedex.egloo.base.BaseDialogFragment;
import com.zennedex.egloo.core.model.AccpRequest;
import com.zennedex.egloo.core.util.SchedulersHelper;
import com.zennedex.egloo.domain.usecase.user.auth.AllowAuthUseCase;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.HttpException;

import timber.log.Timber;

public class SecurityAllowSubFragment extends BaseDialogFragment {
    public static final String TAG = "SecurityAllowSubFragment";

    /* Injected Services */
    private Lazy<AllowAuthUseCase> allowAuthUseCase =
            KoinJavaComponent.inject(AllowAuthUseCase.class);

    /**
     * Read from the arguments in onCreateView and passed unchanged into every approval request.
     */
    private String mDeviceId;

    @BindView(R.id.textView_titlebar_subject) TextView mTvTitle;
    @BindView(R.id.tv_message) TextView mTvMessage;
    @BindView(R.id.et_name) EditText mEtName;

    public static SecurityAllowSubFragment newInstance() {
        return new SecurityAllowSubFragment();
    }

    /**
     * Saved in onAttach and cast to BaseActivity inside the async result handlers to show the
     * success or failure dialogs.
     */
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_security_allow_sub, container, false);
        bindButterKnife(ButterKnife.bind(this, view));

        mTvTitle.setText(R.string.appsecurity_approvaldevice_title);
        Bundle bundle = getArguments();
        mDeviceId = bundle.getString("ARG_DEVICE_ID");
        String msg = bundle.getString("ARG_MESSAGE");
        // A null, empty or whitespace-only message shows the literal text "Empty".
        if (msg == null || msg.trim().length() == 0) {
            mTvMessage.setText("Empty");
        } else {
            mTvMessage.setText(msg);
        }
        // Lets a long message scroll inside the TextView rather than being cut off.
        mTvMessage.setMovementMethod(new ScrollingMovementMethod());

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @OnClick(R.id.btn_approval)
    protected void onClickButtonControl(View view) {

        BaseActivity baseActivity = (BaseActivity) getActivity();
        // Returns without doing anything if the fragment has no activity or the views are already
        // unbound.
        if ((baseActivity == null) || (mEtName == null)) return;

        String localInfo = mEtName.getText().toString().trim();
        int length = localInfo.length();

        // The length is counted after trimming: "  " gives 0 and shows the hint dialog, 51
        // characters show the too-long message with 50 filled in, and anything from 1 to 50 is
        // sent.
        if (length == 0) {
            baseActivity.showDialogDefault(R.string.appsecurity_approvaldevice_title,
                    R.string.appsecurity_approvaldevice_hint_save_name,
                    false);
        } else if (length > 50) {
            baseActivity.showDialogDefault(R.string.appsecurity_approvaldevice_title,
                    getString(R.string.appsecurity_approvaldevice_alert_msg_name_too_long, 50),
                    false);
        } else {
            requestAllowSub(mDeviceId, localInfo);
        }
    }

    /**
     * Shows the loading indicator first; both the success and the error path hide it before
     * showing their dialog.
     */
    public void requestAllowSub(String deviceId, final String name) {
        showLoadingIndicator();
        AccpRequest.AuthRequestAllow request = new AccpRequest.AuthRequestAllow(deviceId, name);
        // The subscription is registered through addDisposable, so its lifetime is handled by the
        // base dialog fragment.
        addDisposable(allowAuthUseCase.getValue().invoke(request)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui()).subscribe(() -> {
                    hideLoadingIndicator();
                    BaseActivity baseactivity = (BaseActivity) mContext;
                    baseactivity.showDialogDefault(R.string.appsecurity_approvaldevice_alert_title_allow_success,
                            mContext.getString(R.string.appsecurity_approvaldevice_alert_msg_allow_success, name),
                            false);
                    // The list is refreshed only if a fragment with that tag exists, is not
                    // detached and has the expected type.
                    Fragment fragment = baseactivity.getSupportFragmentManager().findFragmentByTag("SecurityAllowTabMenuFragment");
                    if (fragment != null && !fragment.isDetached()) {
                        if (fragment instanceof SecurityAllowTabMenuFragment) {
                            ((SecurityAllowTabMenuFragment) fragment).requestGetAuthList();
                        }
                    }
                    // Closes the dialog last, after the success dialog is shown and the list
                    // refresh has been requested.
                    dismiss();
                }, t -> {
                    Timber.e(t);
                    hideLoadingIndicator();
                    BaseActivity mMustBaseActivity = (BaseActivity) mContext;
                    // Only HTTP 403 is treated as a device that can no longer be found; every
                    // other error, including non-HTTP errors, goes to the error-code dialog.
                    if (t instanceof HttpException && ((HttpException) t).code() == 403){
                        mMustBaseActivity.showDialogDefaultGoLogin(R.string.appsecurity_approvaldevice_alert_title_allow_fail, R.string.appsecurity_alert_msg_can_not_found_device);
                    } else {
                        mMustBaseActivity.showDialogWithErrCode(R.string.appsecurity_approvaldevice_alert_title_allow_fail,
                                R.string.appsecurity_approvaldevice_alert_msg_allow_fail, t, false);
                    }
                }));
    }

    @OnClick(R.id.back_button)
    protected void backButtonClickControl() {
        dismiss();
    }

    /**
     * Back closes the dialog without asking, the same as the title-bar back button.
     */
    @Override
    public boolean doBackPressed() {
        dismiss();
        return false;
    }
}
