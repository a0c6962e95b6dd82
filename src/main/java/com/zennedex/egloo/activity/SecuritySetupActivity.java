/*
 * Shows the account security settings screen and, on a master device, loads and saves three access
 * settings through injected use cases. onCreate reads the stored login auth from preferences. Only
 * the value "master" selects the master layout and triggers a fetch; any other value, null
 * included, shows the sub-device layout, whose single button opens a change-master dialog. On the
 * master layout, tapping a row flips the activated state of its CheckBox (not its checked state),
 * and the save button turns those three states into codes sent to the server. Every finish returns
 * RESULT_OK with a refresh flag, whether it comes from back or from a successful save.
 */
package com.zennedex.egloo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.EglooActivity;
import com.zennedex.egloo.core.model.AccpRequest;
import com.zennedex.egloo.core.model.AccpResponse;
import com.zennedex.egloo.core.util.SchedulersHelper;
import com.zennedex.egloo.domain.repository.PreferencesRepository;
import com.zennedex.egloo.domain.usecase.user.auth.GetAuthSettingUseCase;
import com.zennedex.egloo.domain.usecase.user.auth.SetAuthSettingUseCase;
import com.zennedex.egloo.fragment.SecurityAllowTabMenuFragment;
import com.zennedex.egloo.fragment.SecurityChangeMasterMenuFragment;
import com.zennedex.egloo.fragment.SecurityLoginHistoryFragment;
import com.zennedex.egloo.util.DeviceInfoUtils;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * 계정보안 설정 화면
 * 마스터/서브 단말에 따라 다른 화면을 보여준다.
 */
public class SecuritySetupActivity extends EglooActivity {

    private static final String LOG_TAG = "SecuritySetupActivity";
    /**
     * Argument keys; onSubViewClickControl puts ARG_DEVICE_ID and ARG_MASTER_ID into the bundle it
     * hands to the change-master dialog.
     */
    public final static String ARG_DEVICE_ID       = "ARG_DEVICE_ID";
    public final static String ARG_SUB_ID          = "ARG_SUB_ID";
    public final static String ARG_MASTER_ID       = "ARG_MASTER_ID";
    public final static String ARG_NICKNAME        = "ARG_NICKNAME";
    public final static String ARG_MESSAGE         = "ARG_MESSAGE";

    public final static String BUTTON_ALLOW = "ALLOW_BUTTON";
    public final static String BUTTON_REJECT = "REJECT_BUTTON";
    public final static String BUTTON_MODIFY = "MODIFY_BUTTON";
    public final static String BUTTON_DELETE = "DELETE_BUTTON";

    @BindView(R.id.textView_titlebar_subject) TextView mTvTitle;
    @BindView(R.id.text_button) TextView mTvSave;
    @BindView(R.id.ll_master) LinearLayout mLlMaster;
    @BindView(R.id.ll_sub) LinearLayout mLlSub;
    @BindView(R.id.chk_allow_device_access) CheckBox mChkAllowDeviceAccess;
    @BindView(R.id.chk_allow_web_access) CheckBox mChkAllowWebAccess;
    @BindView(R.id.chk_allow_push) CheckBox mChkAllowNotifyLogin;
    @BindView(R.id.ibtn_go_allow_device_list) ImageButton mIbtnGoAllowDeviceList;
    @BindView(R.id.ll_login_history) LinearLayout mLlLoginHistory;
    /**
     * Set once in onCreate; it decides both which layout is shown and whether the save button does
     * anything.
     */
    private boolean mIsMasterDevice = false;
    /**
     * Koin resolves each dependency on the first getValue call rather than when the activity is
     * constructed.
     */
    private Lazy<PreferencesRepository> pref = KoinJavaComponent.inject(PreferencesRepository.class);
    private Lazy<GetAuthSettingUseCase> getAuthSettingUseCase = KoinJavaComponent.inject(GetAuthSettingUseCase.class);
    private Lazy<SetAuthSettingUseCase> setAuthSettingUseCase = KoinJavaComponent.inject(SetAuthSettingUseCase.class);

    /**
     * NEW_TASK lets a non-Activity context start this screen, and SINGLE_TOP reuses an instance
     * already at the top of the task instead of stacking a second one.
     */
    public static void start(Context c) {
        Intent intent = new Intent(c, SecuritySetupActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zennedex.egloo.R.layout.activity_security_setup);
        // Binding must follow setContentView so that the views exist before any of the fields
        // below are used.
        ButterKnife.bind(this);

        // Calling equals on the literal keeps a null login auth from throwing, and such a value is
        // treated as a sub device.
        mIsMasterDevice = "master".equals(pref.getValue().getLoginAuth());

        mTvTitle.setText(R.string.appsecurity_setup_title);
        if (mIsMasterDevice) {

            setMasterDeviceUi();
            // Only the master fetches the current settings, because the sub layout has no fields
            // to fill.
            requestGetSecuritySetting();
        } else {
            setSubDeviceUi();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the save text button, the master section and the login history row, and hides the sub
     * section.
     */
    private void setMasterDeviceUi() {
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setText(R.string.button_save);
        mLlSub.setVisibility(View.GONE);
        mLlMaster.setVisibility(View.VISIBLE);
        mLlLoginHistory.setVisibility(View.VISIBLE);
    }

    /**
     * 서브단말 setUI
     */
    private void setSubDeviceUi() {
        // INVISIBLE hides the save button but keeps its space in the layout; the master section
        // and the login history row are removed entirely with GONE.
        mTvSave.setVisibility(View.INVISIBLE);
        mLlMaster.setVisibility(View.GONE);
        mLlSub.setVisibility(View.VISIBLE);
        mLlLoginHistory.setVisibility(View.GONE);
    }

    /**
     * 마스터단말 화면의 View 클릭 시
     */
    @OnClick({R.id.rl_allow_device_access,
            R.id.rl_allow_web_access,
            R.id.rl_allow_push,
            R.id.ibtn_go_allow_device_list,
            R.id.rl_login_history})
    protected void onMasterViewClickControl(View v) {
        // Row taps toggle the CheckBox inside the row; the list button opens the allowed-device
        // dialog, and the history row opens the login history dialog.
        switch (v.getId()) {
            case R.id.rl_allow_device_access:
                toggleActivated(mChkAllowDeviceAccess);
                break;

            case R.id.rl_allow_web_access:
                toggleActivated(mChkAllowWebAccess);
                break;

            case R.id.rl_allow_push:
                toggleActivated(mChkAllowNotifyLogin);
                break;

            case R.id.ibtn_go_allow_device_list:
                SecurityAllowTabMenuFragment.newInstance().show(getSupportFragmentManager(), "SecurityAllowTabMenuFragment");
                break;

            case R.id.rl_login_history:
                showLoginHistoryFragment();
                break;

        }
    }

    private void showLoginHistoryFragment() {
        SecurityLoginHistoryFragment.createInstance().show(getSupportFragmentManager(), "SecurityLoginHistoryFragment");
    }

    /**
     * 서브단말 화면의 View 클릭 시 이벤트 처리
     */
    @OnClick({R.id.btn_change_master_device})
    protected void onSubViewClickControl(View v) {
        // The dialog receives this device's hardware id and the advertising id stored in
        // preferences, and the advertising id is placed under the master-id key.
        String deviceId = DeviceInfoUtils.getHardwareId(this);
        String masterId = pref.getValue().getAdvertisingId();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_DEVICE_ID, deviceId);
        bundle.putString(ARG_MASTER_ID, masterId);

        SecurityChangeMasterMenuFragment fragment = SecurityChangeMasterMenuFragment.newInstance();
        fragment.setArguments(bundle);

        fragment.show(getSupportFragmentManager(), "SecurityChangeMasterMenuFragment");
    }

    /**
     * Uses the activated flag as the on/off state, because that flag is what
     * requestSetSecuritySetting reads and requestGetSecuritySetting writes. When the device-access
     * box is the one toggled, the allowed-device list button follows it: it is shown when the box
     * is activated and made invisible otherwise.
     */
    private void toggleActivated(View v) {
        v.setActivated(!v.isActivated());
        if (v.getId() == mChkAllowDeviceAccess.getId()) {
            mIbtnGoAllowDeviceList.setVisibility(v.isActivated() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @OnClick({R.id.back_button, R.id.text_button})
    public void onTitleClickControl(View view) {

        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;

            case R.id.text_button:
                // Save only acts on a master device. On a sub device the button is invisible, and
                // taps are also ignored here.
                if (mIsMasterDevice) {
                    requestSetSecuritySetting();
                }
                break;
        }
    }

    private void requestSetSecuritySetting() {
        // Each CheckBox maps to a server code, and the three mappings differ: device access on/off
        // gives "allowed"/"all", web access gives "all"/"rejected", and login notification gives
        // "allowed"/"rejected". For example, device on, web off and notification on yields
        // ("allowed", "rejected", "allowed").
        String deviceAccessCode = mChkAllowDeviceAccess.isActivated() ?
                "allowed" :
                "all";
        String webAccessCode = !mChkAllowWebAccess.isActivated() ?
                "rejected":
                "all";
        String notifyLoginCode = !mChkAllowNotifyLogin.isActivated() ?
                "rejected":
                "allowed";

        AccpRequest.AuthSetting authSetting = new AccpRequest.AuthSetting(deviceAccessCode, webAccessCode, notifyLoginCode);

        // The loading indicator stays up until one of the two callbacks hides it, and the
        // subscription is handed to the base activity through addDisposable.
        showLoadingIndicator();
        addDisposable(
                setAuthSettingUseCase.getValue().invoke(
                        authSetting)
                        .subscribeOn(SchedulersHelper.io())
                        .observeOn(SchedulersHelper.ui())
                        .subscribe(() -> {
                            hideLoadingIndicator();
                            // On success the screen closes, and the overridden finish reports
                            // RESULT_OK with refresh so that the caller can reload.
                            finish();
                        }, t -> {
                            Timber.e(t);
                            hideLoadingIndicator();
                            // An HTTP 403 shows a dialog leading to login with a device-not-found
                            // message. Any other failure, including errors that are not an
                            // HttpException, shows the generic save-failure dialog with the error
                            // attached.
                            if (t instanceof HttpException && ((HttpException) t).code() == 403) {
                                showDialogDefaultGoLogin(R.string.appsecurity_setup_alert_title_set_fail_auth_setting,
                                        R.string.appsecurity_alert_msg_can_not_found_device);
                            } else {
                                showDialogWithErrCode(R.string.appsecurity_setup_alert_title_set_fail_auth_setting,
                                        R.string.appsecurity_setup_alert_msg_set_fail_auth_setting,
                                        t, true);
                            }
                        }));
    }

    /**
     * Loads the saved settings and reflects them in the three CheckBoxes, using the inverse of the
     * mapping in requestSetSecuritySetting. A value saved from this screen therefore reloads with
     * the same boxes on. Any code other than the one tested leaves its box off; for example, a
     * device access code other than ALLOWED leaves device access unactivated.
     */
    private void requestGetSecuritySetting() {
        showLoadingIndicator();
        addDisposable(getAuthSettingUseCase.getValue().invoke()
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(data -> {
                    hideLoadingIndicator();
                    // Each bound view is null-checked because this callback may run after the
                    // bound fields have been cleared.
                    if (mChkAllowDeviceAccess != null) {
                        mChkAllowDeviceAccess.setActivated(data.getDeviceAccessCode() == AccpResponse.AuthSetting.DeviceAccessCode.ALLOWED);
                    }
                    if (mChkAllowWebAccess != null) {
                        mChkAllowWebAccess.setActivated(data.getWebAccessCode() == AccpResponse.AuthSetting.WebAccessCode.ALL);
                    }
                    if (mChkAllowNotifyLogin != null) {
                        mChkAllowNotifyLogin.setActivated(data.getNotifyLoginCode() == AccpResponse.AuthSetting.NotifyLoginCode.ALLOWED);
                    }

                    // Follows the same rule as toggleActivated: the allowed-device list button is
                    // visible only while device access is activated.
                    if (mIbtnGoAllowDeviceList != null && mChkAllowDeviceAccess != null) {
                        mIbtnGoAllowDeviceList.setVisibility(mChkAllowDeviceAccess.isActivated() ?
                                View.VISIBLE :
                                View.INVISIBLE);
                    }

                }, t -> {
                    Timber.e(t);
                    hideLoadingIndicator();
                    // Same 403 handling as the save path, but with the load-failure titles and
                    // messages.
                    if (t instanceof HttpException && ((HttpException) t).code() == 403) {
                        showDialogDefaultGoLogin(R.string.appsecurity_setup_alert_title_get_fail_auth_setting,
                                R.string.appsecurity_alert_msg_can_not_found_device);
                    } else {
                        showDialogWithErrCode(R.string.appsecurity_setup_alert_title_get_fail_auth_setting,
                                R.string.appsecurity_setup_alert_msg_get_fail_auth_setting,
                                t, true);
                    }
                }));
    }

    @Override
    public void finish() {
        // Back, a successful save and any other finish call all pass through here, so the result
        // is always RESULT_OK with refresh set to true, even after a plain back press.
        Intent data = new Intent();
        data.putExtra("refresh", true);
        setResult(Activity.RESULT_OK, data);
        super.finish();
    }
}
