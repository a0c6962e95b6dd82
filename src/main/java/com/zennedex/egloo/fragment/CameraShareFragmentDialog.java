/*
 * Lets the user add a new camera share or edit an existing one inside a dialog. onCreateView reads
 * the arguments, resets every passed camera's permission to SharedAuth.NONE and fills the list; a
 * share id of -1 selects add mode and any other id selects edit mode. In edit mode onResume
 * fetches the current permissions through GetDeviceSharedUseCase and replaces the list contents.
 * Tapping a row opens SelectAuthDialog to change that camera's permission in the adapter only. The
 * save button validates nickname and account, then sends the adapter's items through the add or
 * modify use case, with each request kept in compositeDisposable until onDestroy.
 */
package com.zennedex.egloo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.internal.DebouncingOnClickListener;

import com.zennedex.egloo.R;
import com.zennedex.egloo.activity.CameraShareActivity;
import com.zennedex.egloo.adapter.SharedMyCameraListAdapter;
import com.zennedex.egloo.base.BaseDialogFragment;
import com.zennedex.egloo.core.model.SharedAuth;
import com.zennedex.egloo.core.model.SharedAuthInfo;
import com.zennedex.egloo.core.util.SchedulersHelper;
import com.zennedex.egloo.dialog.SelectAuthDialog;
import com.zennedex.egloo.domain.repository.PreferencesRepository;
import com.zennedex.egloo.libnetwork.accp.data.FaqType;
import com.zennedex.egloo.revision.domain.device.share.AddDeviceSharedUseCase;
import com.zennedex.egloo.revision.domain.device.share.GetDeviceSharedUseCase;
import com.zennedex.egloo.revision.domain.device.share.ModifyDeviceSharedUseCase;
import com.zennedex.egloo.revision.faq.detail.FaqDetailActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * The save path and the result handlers cast getActivity() to CameraShareActivity, so the dialog
 * must be hosted by that activity.
 */
public class CameraShareFragmentDialog extends BaseDialogFragment {

    /**
     * ButterKnife.bind in onCreateView assigns these views and unbind sets them back to null, so
     * OnClickTopMenuControl checks the two text views for null before reading them.
     */
    @BindView(R.id.back_button)             ImageButton mBackbtn;
    @BindView(R.id.textView_titlebar_subject) TextView mTitle;
    @BindView(R.id.text_button)             TextView mTextBtn;
    @BindView(R.id.et_nickname)             TextView mEvNickname;
    @BindView(R.id.et_account)              TextView mEvAccount;
    @BindView(R.id.lv_mycamera)             ListView mLvMycamera;
    @BindView(R.id.tvSharedNotice)          TextView tvSharedNotice;

    /**
     * KoinJavaComponent.inject returns a kotlin Lazy, so each dependency is resolved only when
     * getValue() is first called.
     */
    private Lazy<PreferencesRepository> pref = KoinJavaComponent.inject(PreferencesRepository.class);

    private Lazy<GetDeviceSharedUseCase> getDeviceSharedUseCase = KoinJavaComponent.inject(GetDeviceSharedUseCase.class);

    private Lazy<AddDeviceSharedUseCase> addDeviceSharedUseCase = KoinJavaComponent.inject(AddDeviceSharedUseCase.class);

    private Lazy<ModifyDeviceSharedUseCase> modifyDeviceSharedUseCase = KoinJavaComponent.inject(ModifyDeviceSharedUseCase.class);
    /**
     * onCreateView replaces this with the list deserialized from the arguments, which is null when
     * that key is absent; getShared also passes it to the use case as the starting list.
     */
    private ArrayList<SharedAuthInfo> argSharedAuthInfos = new ArrayList<>();

    private SharedMyCameraListAdapter mSharedMyCameraListAdapter;
    /**
     * -1 means add mode; any other value is the share being edited, and together with mAccount it
     * is sent to the get and modify use cases.
     */
    private int mSharedId = -1;
    private String mAccount = "";

    /**
     * Holds the subscription of every request started here; onDestroy disposes it, after which
     * RxJava disposes anything added to it at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static CameraShareFragmentDialog newInstance() {
        return new CameraShareFragmentDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_share_popup, container, false);
        bindButterKnife(ButterKnife.bind(this, view));

        String nickname = "";
        Bundle args = getArguments();
        if (args != null) {
            nickname = args.getString("SHARED_CAMERA_NICKNAME");
            mAccount = args.getString("SHARED_CAMERA_ACCOUNT");
            // A missing id falls back to -1, which keeps the dialog in add mode.
            mSharedId = args.getInt("SHARED_CAMERA_ID", -1);

        }

        // requireArguments throws IllegalStateException when no arguments Bundle was set, so
        // callers must supply arguments even in add mode.
        argSharedAuthInfos = (ArrayList<SharedAuthInfo>) requireArguments().getSerializable("SHARED_AUTH_INFOS");
        if (argSharedAuthInfos != null) {
            // Each camera starts unshared; in edit mode getShared later replaces the list with the
            // permissions fetched for this share.
            for (SharedAuthInfo argSharedAuthInfo : argSharedAuthInfos) {
                argSharedAuthInfo.setSharedAuth(SharedAuth.NONE);
            }
        }

        mSharedMyCameraListAdapter = new SharedMyCameraListAdapter();
        mLvMycamera.setAdapter(mSharedMyCameraListAdapter);
        mSharedMyCameraListAdapter.setSharedMyCameraList(argSharedAuthInfos);

        // Edit mode prefills both fields and disables the account field, so the save path sends
        // the same account that came in the arguments.
        if (mSharedId == -1) {
            mTitle.setText(requireContext().getString(R.string.camerashareedit_title_add));
        } else {
            mTitle.setText(requireContext().getString(R.string.camerashareedit_title_edit));
            mEvNickname.setText(nickname);
            mEvAccount.setText(mAccount);
            mEvAccount.setEnabled(false);
        }

        mTextBtn.setText(getActivity().getString(R.string.button_save));
        mTextBtn.setVisibility(View.VISIBLE);

        // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks; the null check
        // skips the FAQ launch once the fragment has no activity.
        tvSharedNotice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    FaqDetailActivity.start(activity, FaqType.SharedAuth);
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from the FAQ screen fetches again and replaces the
        // list, including permission changes that were not yet saved.
        if (mSharedId != -1) {
            getShared(mSharedId, mAccount);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ADJUST_PAN shifts the dialog window when the keyboard opens instead of resizing it.
        final Window window = getDialog().getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels any request still running, so its success or error callback no longer
        // reaches this fragment after destruction.
        hideLoadingIndicator();
        compositeDisposable.dispose();

    }

    @OnClick ({R.id.back_button, R.id.text_button})
    public void OnClickTopMenuControl (View view) {
        CameraShareActivity activity = ((CameraShareActivity) getActivity());
        // With the activity gone or the views unbound there is nothing to validate, so the dialog
        // just closes.
        if (activity == null || mEvNickname == null || mEvAccount == null) {
            dismiss();
            return;
        }
        switch (view.getId()) {
            case R.id.back_button:
                activity.hideSoftInput();
                dismiss();
                break;
            case R.id.text_button:
                String strEvNickName = mEvNickname.getText().toString();
                String strEvAccount = mEvAccount.getText().toString();
                final int nickNameLength = strEvNickName.length();
                final int accountLength = strEvAccount.length();

                // Checks run in order and stop at the first failure: empty nickname, nickname over
                // 50 characters, empty account, account over 50, a space in the account, then the
                // user's own login email. Each alert's dismiss callback reopens the keyboard on
                // the failing field; for example a 51-character nickname fails the second check
                // and the message is formatted with 50.
                if (nickNameLength  == 0) {
                    activity.showDialogDefault(R.string.camerashareedit_alert_title, R.string.camerashareedit_alert_msg_empty_name, dialog -> activity.showSoftInput(mEvNickname));
                    break;
                }

                if (nickNameLength  > 50) {
                    activity.showDialogDefault(R.string.camerashareedit_alert_title, activity.getString(R.string.camerashareedit_alert_msg_name_too_long, 50), dialog -> activity.showSoftInput(mEvNickname));
                    break;
                }

                if (accountLength  == 0) {
                    activity.showDialogDefault(R.string.camerashareedit_alert_title, R.string.camerashareedit_alert_msg_empty_account, dialog -> activity.showSoftInput(mEvAccount));
                    break;
                }

                if (accountLength  > 50) {
                    activity.showDialogDefault(R.string.camerashareedit_alert_title, activity.getString(R.string.camerashareedit_alert_msg_account_too_long, 50), dialog ->  activity.showSoftInput(mEvAccount));
                    break;
                }

                // Disallow spaces in the account
                if(strEvAccount.contains(" ")) {
                    activity.showDialogDefault(R.string.camerashareedit_alert_title, R.string.camerashareedit_alert_msg_account_contain_blank, dialog ->  activity.showSoftInput(mEvAccount));
                    break;
                }

                if(strEvAccount.equals(pref.getValue().getLoginEmail())) {
                    activity.showDialogDefault(R.string.camerashareedit_alert_title, R.string.camerashareedit_alert_msg_same_user_account, dialog ->  activity.showSoftInput(mEvAccount));
                    break;
                }

                // The adapter's items carry the permission picked for each camera through
                // onItemClickControl.
                if (mSharedId == -1) {
                    addShared(strEvAccount, strEvNickName, mSharedMyCameraListAdapter.getItems());
                } else {
                    modifyShared(mSharedId, strEvAccount, strEvNickName, mSharedMyCameraListAdapter.getItems());
                }

                // The keyboard closes right after the request starts; the dialog stays open until
                // a success handler dismisses it.
                activity.hideSoftInput();
                break;
            default:
                break;
        }
    }

    private void getShared(int sharedId, String account) {
        showLoadingIndicator();
        // The use case receives the id, the account and the NONE-initialized list, and emits the
        // list that handleGetSharedSucceed puts into the adapter; results are delivered on the ui
        // scheduler, so the adapter is touched on the main thread.
        final Disposable disposable = getDeviceSharedUseCase.getValue().invoke(sharedId, account, argSharedAuthInfos)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(result -> {
                    handleGetSharedSucceed(result);
                    hideLoadingIndicator();
                },
                        t -> {
                            Timber.e(t);
                            // A failed fetch shows an error dialog and closes the edit dialog,
                            // because there are no permissions to edit.
                            handleGetSharedFailed(t);
                            hideLoadingIndicator();
                        });
        compositeDisposable.add(disposable);
    }

    private void handleGetSharedSucceed(List<SharedAuthInfo> result) {
        mSharedMyCameraListAdapter.setSharedMyCameraList(result);

    }

    private void handleGetSharedFailed(Throwable t) {
        CameraShareActivity activity = (CameraShareActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.showDialogWithErrCode(R.string.camerashare_alert_title, R.string.camerashare_alert_msg_get_fail, t, false);
        dismiss();
    }

    private void addShared(String account, String nickName, List<SharedAuthInfo> sharedAuthInfos) {
        showLoadingIndicator();
        // Completes without a value; success and failure both hide the loading indicator before
        // the outcome is shown.
        final Disposable disposable = addDeviceSharedUseCase.getValue().invoke(account, nickName, sharedAuthInfos)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(() -> {
                    hideLoadingIndicator();
                    handleAddSharedSucceed();
                    },
                        t -> {
                            Timber.e(t);
                            hideLoadingIndicator();
                            handleAddSharedFailed(t);
                        });
        compositeDisposable.add(disposable);
    }

    private void handleAddSharedSucceed() {
        CameraShareActivity activity = (CameraShareActivity) getActivity();
        if (activity == null) {
            return;
        }
        // Closes this dialog, confirms the save and has the activity reload its share list so the
        // new entry appears.
        dismiss();
        activity.showDialogDefault(R.string.camerashareedit_alert_title, R.string.camerashareedit_alert_msg_save_success, false);
        activity.resetSharedList();
    }

    private void handleAddSharedFailed(Throwable t) {
        CameraShareActivity activity = (CameraShareActivity) getActivity();
        if (activity == null) {
            return;
        }

        // -1 stands for any error that is not an HttpException, such as a failure before a
        // response, and falls through to the generic message. Example: an HttpException with code
        // 409 shows the already-registered message, while an IOException keeps -1 and goes to
        // showDialogWithErrCode.
        int code = -1;
        if (t instanceof HttpException) {
            code = ((HttpException) t).code();
        }

        // None of these branches dismiss, so the user can correct the account and save again.
        if (code == 204) {
            activity.showDialogDefault(R.string.camerashareedit_alert_title, R.string.camerashareedit_alert_msg_not_registered_account, false);
        } else if (code == 406) {
            activity.showDialogDefault(R.string.camerashareedit_alert_title, R.string.camerashareedit_alert_msg_not_mismatch_app_type, false);
        } else if (code == 409) {
            activity.showDialogDefault(R.string.camerashareedit_alert_title, R.string.camerashareedit_alert_msg_already_registered_account, false);
        } else {
            activity.showDialogWithErrCode(R.string.camerashareedit_alert_title, R.string.camerashareedit_alert_msg_save_fail, t, false);
        }
    }

    private void modifyShared(int sharedId, String account, String nickName, List<SharedAuthInfo> sharedAuthInfos) {
        showLoadingIndicator();
        // Same flow as addShared, but the share id selects which existing share is updated.
        final Disposable disposable = modifyDeviceSharedUseCase.getValue().invoke(sharedId, account, nickName, sharedAuthInfos)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(() -> {
                    hideLoadingIndicator();
                    handleModifySharedSucceed();
                    },
                        t -> {
                            Timber.e(t);
                            hideLoadingIndicator();
                            handleModifySharedFailed(t);
                        });
        compositeDisposable.add(disposable);
    }

    private void handleModifySharedSucceed() {
        CameraShareActivity activity = (CameraShareActivity) getActivity();
        if (activity == null) {
            return;
        }
        dismiss();
        activity.showDialogDefault(R.string.camerashareedit_alert_title, R.string.camerashareedit_alert_msg_save_success, false);
        activity.resetSharedList();
    }

    /**
     * Unlike add failures, no HTTP status is mapped here; every failure shows the generic
     * save-failed message and the dialog stays open.
     */
    private void handleModifySharedFailed(Throwable t) {
        CameraShareActivity activity = (CameraShareActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.showDialogWithErrCode(R.string.camerashareedit_alert_title, R.string.camerashareedit_alert_msg_save_fail, t, false);

    }
    @OnItemClick(R.id.lv_mycamera)
    public void onItemClickControl(AdapterView<?> parent, View view, final int position, long id) {
        // The position comes from the ListView, so it indexes the adapter's current items.
        SharedAuthInfo sharedAuthInfo = mSharedMyCameraListAdapter.getItem(position);
        final SelectAuthDialog selectAuthDialog = new SelectAuthDialog(getContext());
        selectAuthDialog.CustomSetSharedAuthInfo(sharedAuthInfo);
        selectAuthDialog.CustomSetOkListener(view1 -> {
            // OK writes the checked permission into the adapter at the same position; nothing is
            // sent until the save button is pressed, and cancel discards the choice.
            mSharedMyCameraListAdapter.setSharedMyCameraAuth(position, selectAuthDialog.CustomGetCheckedAuth());
            selectAuthDialog.dismiss();
        });

        selectAuthDialog.CustomSetCancelListener(view12 -> selectAuthDialog.dismiss());
        selectAuthDialog.show();
    }
}
