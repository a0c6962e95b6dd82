/*
 * Shows a dialog where the user can rename an approved sub device or go on to change the master
 * device. onCreateView reads the device id, the sub id and the current nickname from the fragment
 * arguments, and fills the name field with the nickname. Save checks the trimmed name and then
 * calls requestModifySub. That method runs ModifyAuthUseCase on the io scheduler and handles the
 * result on the UI scheduler. On success it shows a dialog, asks the fragment tagged
 * "SecurityAllowTabMenuFragment" to reload its list, and dismisses this dialog. On failure it
 * shows an error dialog, with a separate one for HTTP 403.
 */
package com.zennedex.egloo.fragment;

import android.content.Context;
import android.os.Bundle;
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
import com.zennedex.egloo.domain.usecase.user.auth.ModifyAuthUseCase;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.HttpException;

import timber.log.Timber;

public class SecurityModifySubFragment extends BaseDialogFragment {
    public static final String TAG = "SecurityModifySubFragment";

    @BindView(R.id.textView_titlebar_subject)
    TextView mTvTitle;
    @BindView(R.id.text_button)
    TextView mTvSave;
    @BindView(R.id.et_name)
    EditText mEtName;

    private Context mContext;

    /**
     * Only passed on, as "ARG_DEVICE_ID", to the change-master menu.
     */
    private String mDeviceId;
    /**
     * Names the sub record that requestModifySub renames.
     */
    private String mSubId;

    /**
     * Koin resolves this lazily, on the first getValue() call, which happens on the first save.
     */
    private Lazy<ModifyAuthUseCase> modifyAuthUseCase = KoinJavaComponent.inject(ModifyAuthUseCase.class);

    public static SecurityModifySubFragment newInstance() {
        return new SecurityModifySubFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_security_modify_sub, container, false);
        // Binding must come before the view setup below, because it fills mTvTitle, mTvSave and
        // mEtName.
        bindButterKnife(ButterKnife.bind(this, view));

        mTvTitle.setText(R.string.appsecurity_approvaldevice_title_change_info);

        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setText(R.string.button_save);

        // The arguments must be set before the view is created; this code has no branch for a
        // missing bundle or missing keys.
        Bundle bundle = getArguments();
        mDeviceId = bundle.getString("ARG_DEVICE_ID");
        mSubId = bundle.getString("ARG_SUB_ID");

        String nick = bundle.getString("ARG_NICKNAME");
        mEtName.setText(nick);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Kept for the request callbacks, which cast it to BaseActivity to show their dialogs.
        this.mContext = context;
    }

    @OnClick({R.id.text_button, R.id.btn_change_master_device})
    protected void onClickButtonControl(View view) {
        switch (view.getId()) {
            case R.id.text_button: {
                BaseActivity baseActivity = (BaseActivity) getActivity();
                // Returns without doing anything if the host is gone or the views are no longer
                // bound.
                if (baseActivity == null || mEtName == null) {
                    return;
                }

                // The check runs on the trimmed text, so an all-whitespace name counts as empty
                // and "  home  " has length 4.
                String name = mEtName.getText().toString().trim();
                int nameLength = name.length();
                if (nameLength == 0) {
                    baseActivity.showDialogDefault(R.string.appsecurity_approvaldevice_title_change_info, R.string.appsecurity_approvaldevice_hint_save_name, false);
                    return;
                }
                // Counts UTF-16 chars after trimming, so 50 passes and 51 is refused; the 50 is
                // also passed in to format the message.
                if (nameLength > 50) {
                    baseActivity.showDialogDefault(R.string.appsecurity_approvaldevice_title_change_info, getString(R.string.appsecurity_approvaldevice_alert_msg_name_too_long, 50), false);
                    return;
                }

                requestModifySub(name, mSubId);
                break;
            }

            case R.id.btn_change_master_device: {
                Bundle args = new Bundle();
                args.putString("ARG_DEVICE_ID", mDeviceId);

                SecurityChangeMasterMenuFragment securityChangeMasterMenuFragment = SecurityChangeMasterMenuFragment.newInstance();
                securityChangeMasterMenuFragment.setArguments(args);
                // Passes on only the device id; the nickname and sub id are not forwarded.
                securityChangeMasterMenuFragment.show(getFragmentManager(), "SecurityChangeMasterMenuFragment");
            }
        }
    }

    public void requestModifySub(String nickName, String subId) {
        // The indicator is hidden again in both the success and the error callback.
        showLoadingIndicator();

        AccpRequest.AuthSubModify authSubModify = new AccpRequest.AuthSubModify(nickName);

        // addDisposable hands the subscription to the base class; observeOn(ui) lets the callbacks
        // touch dialogs and fragments.
        addDisposable(modifyAuthUseCase.getValue().invoke(subId, authSubModify)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(() -> {
                    hideLoadingIndicator();

                    BaseActivity mActivity = (BaseActivity) this.mContext;
                    mActivity.showDialogDefault(R.string.appsecurity_approvaldevice_alert_title_change_device_info_success, R.string.appsecurity_approvaldevice_alert_msg_change_device_info_succes, false);

                    // Refreshes the list so the new name shows there; skipped if that fragment is
                    // absent, detached or of another type.
                    Fragment fragment = mActivity.getSupportFragmentManager().findFragmentByTag("SecurityAllowTabMenuFragment");
                    if (fragment != null && !fragment.isDetached() && fragment instanceof SecurityAllowTabMenuFragment) {
                        ((SecurityAllowTabMenuFragment) fragment).requestGetAuthList();
                    }

                    SecurityModifySubFragment.this.dismiss();
                }, throwable -> {
                    Timber.e(throwable);
                    hideLoadingIndicator();

                    BaseActivity mActivity = (BaseActivity) mContext;
                    // A 403 gets a dialog that leads to login; any other error shows the generic
                    // message with the throwable.
                    if (throwable instanceof HttpException && ((HttpException) throwable).code() == 403) {
                        mActivity.showDialogDefaultGoLogin(R.string.appsecurity_approvaldevice_alert_title_change_device_info_fail, R.string.appsecurity_alert_msg_can_not_found_device);
                    } else {
                        mActivity.showDialogWithErrCode(R.string.appsecurity_approvaldevice_alert_title_change_device_info_fail, R.string.appsecurity_approvaldevice_alert_msg_change_device_info_fail, throwable, false);
                    }
                }));
    }

    @Override
    public boolean doBackPressed() {
        // Dismisses the dialog, then returns false to the caller.
        dismiss();
        return false;
    }

    @OnClick(R.id.back_button)
    protected void backButtonClickControl() {
        dismiss();
    }
}
