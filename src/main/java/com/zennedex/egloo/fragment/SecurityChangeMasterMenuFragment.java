/*
 * Dialog that offers two ways to change the master device, by email or by name certification, for
 * the device and master ids passed in its arguments. Each onResume calls requestCheckLanguage,
 * which compares the account language from CheckLanguageUseCase with the device language. A
 * mismatch closes the dialog, Korean enables both buttons, and any other language jumps straight
 * to the email dialog. The name path opens KcpCertificationFragment with a URL from
 * GetKcpUrlUseCase. Its success callback feeds the encoded name and otc into
 * requestChangeMasterDevice, which calls ChangeMasterUseCase and ends in a login-redirect or error
 * dialog.
 */
package com.zennedex.egloo.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.BaseDialogFragment;
import com.zennedex.egloo.core.model.AccpRequest;
import com.zennedex.egloo.core.util.SchedulersHelper;
import com.zennedex.egloo.dialog.Dialog;
import com.zennedex.egloo.domain.provider.DeviceInfoProvider;
import com.zennedex.egloo.domain.repository.PreferencesRepository;
import com.zennedex.egloo.domain.usecase.user.CheckLanguageUseCase;
import com.zennedex.egloo.domain.usecase.user.auth.ChangeMasterUseCase;
import com.zennedex.egloo.domain.usecase.webview.GetKcpUrlUseCase;
import com.zennedex.egloo.libnetwork.NetworkConfig;
import com.zennedex.egloo.page.security.requestallowsub.SecurityRequestAllowSubActivity;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.HttpException;

import timber.log.Timber;

public class SecurityChangeMasterMenuFragment extends BaseDialogFragment {
  public static final String TAG = "SecurityChangeMasterMenuFragment";

  @BindView(R.id.textView_titlebar_subject) TextView mTvTitle;
  @BindView(R.id.btn_change_by_cert_email) Button mBtnByEmail;
  @BindView(R.id.btn_change_by_cert_name) Button mBtnByCertName;

  private Context mContext;

  /**
   * Both are read from the arguments in onCreateView and sent with every master-change request;
   * each is null if its key is absent.
   */
  private String mDeviceId;
  private String mMasterId;

  private Lazy<PreferencesRepository> pref = KoinJavaComponent.inject(PreferencesRepository.class);
  private Lazy<DeviceInfoProvider> di = KoinJavaComponent.inject(DeviceInfoProvider.class);
  private Lazy<CheckLanguageUseCase> checkLanguageUseCase = KoinJavaComponent.inject(CheckLanguageUseCase.class);
  private Lazy<ChangeMasterUseCase> changeMasterUseCase = KoinJavaComponent.inject(ChangeMasterUseCase.class);
  private Lazy<GetKcpUrlUseCase> getKcpUrlUseCase = KoinJavaComponent.inject(GetKcpUrlUseCase.class);

  public static SecurityChangeMasterMenuFragment newInstance() {
    SecurityChangeMasterMenuFragment fragment = new SecurityChangeMasterMenuFragment();
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View v = inflater.inflate(R.layout.fragment_security_change_master_menu, container, false);
    final Unbinder unbinder = ButterKnife.bind(this, v);
    bindButterKnife(unbinder);

    mTvTitle.setText(R.string.appsecurity_change_master_title);

    Bundle bundle = getArguments();
    // getArguments is used without a check, so the fragment must be given a Bundle before it is
    // shown.
    mDeviceId = bundle.getString("ARG_DEVICE_ID");
    mMasterId = bundle.getString("ARG_MASTER_ID");

    // Both buttons stay disabled until the account language has been checked
    mBtnByEmail.setEnabled(false);
    mBtnByCertName.setEnabled(false);

    return v;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Runs on every resume, so coming back from a child dialog or from the background repeats the
    // language check and its loading indicator.
    requestCheckLanguage();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mContext = context;
  }

  @OnClick({R.id.btn_change_by_cert_email, R.id.btn_change_by_cert_name})
  protected void onClickButtonControl(View view) {
    // Both change buttons share this handler, and the clicked view's id picks the path.
    switch (view.getId()) {
      case R.id.btn_change_by_cert_email:
        // Opens the email dialog on top of this one without dismissing this one.
        SecurityChangeMasterByEmailFragment dialog = SecurityChangeMasterByEmailFragment.newInstance();
        dialog.show(getFragmentManager(), SecurityChangeMasterByEmailFragment.TAG);
        break;
      case R.id.btn_change_by_cert_name:
        String email = pref.getValue().getLoginEmail();
        // The URL is built for the CHANGE_DEVICE certification type with the login email.
        String requestUrl = getKcpUrlUseCase.getValue().invoke(NetworkConfig.KcpType.CHANGE_DEVICE, email);
        KcpCertificationFragment fragment = KcpCertificationFragment.createInstance(requestUrl, email);
        fragment.setCallback(new KcpCertificationFragment.KcpCallback() {
          @Override
          public void succeedCertification(String userId, String phoneNumber, String name, String imp, String tran_cd) {

          }

          @Override
          public void succeedCertification(String encodedName, String otc) {
            if (getActivity() != null) {
              // Posted to the UI thread because the request shows the loading indicator and
              // dialogs. It is skipped when the fragment has no activity.
              getActivity().runOnUiThread(() -> requestChangeMasterDevice(encodedName, otc));
            }
          }

          @Override
          public void failedCertification(String imp, String tran_cd, String eMessage) {
            // A failed certification opens a separate fail dialog showing imp, tran_cd and the
            // message.
            KcpCertificationFailFragment.createInstance(imp, tran_cd, eMessage)
                .show(getFragmentManager(), "KcpCertificationFailFragment");
          }

          @Override
          public void cancelCertification() {

          }
        });
        fragment.show(getFragmentManager(), "KcpCertificationFragment");
        break;
    }
  }

  private void requestCheckLanguage() {
    String email = pref.getValue().getLoginEmail();

    showLoadingIndicator();
    addDisposable(checkLanguageUseCase.getValue().invoke(email)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(data -> {
              hideLoadingIndicator();

              String language = di.getValue().getLanguage();
              // Only the server value is lowercased before comparing. For example, server "KO"
              // matches device "ko".
              if (!data.toLowerCase().equals(language)) {
                // On a mismatch both buttons stay disabled, and closing the alert dismisses this
                // dialog.
                Dialog.show((Activity) mContext, R.string.appsecurity_change_master_alert_title_fail,
                        R.string.appsecurity_change_master_alert_msg_language_mismatch, dialog -> dismiss());
              } else {
                // The null checks cover a result that arrives after unbind has cleared the button
                // fields.
                if (language.toLowerCase().equals("ko")) {
                  if(mBtnByEmail != null) {
                    mBtnByEmail.setEnabled(true);
                  }
                  if(mBtnByCertName != null) {
                    mBtnByCertName.setEnabled(true);
                  }
                } else {
                    // Non-Korean accounts skip the menu: the email dialog is shown and this one is
                    // dismissed.
                    SecurityChangeMasterByEmailFragment dialog = SecurityChangeMasterByEmailFragment.newInstance();
                    dialog.show(getFragmentManager(), SecurityChangeMasterByEmailFragment.TAG);
                    dismiss();
                }
              }
            },
            throwable -> {
              Timber.e(throwable);
              hideLoadingIndicator();

              // A failed language check also dismisses this dialog when the alert closes, leaving
              // the buttons disabled.
              Dialog.show((Activity) mContext, R.string.appsecurity_change_master_alert_title_fail,
                      R.string.appsecurity_change_master_alert_msg_language_check_fail, throwable, dialog -> dismiss());
            }));
  }

  private void requestChangeMasterDevice(String encodedName, String otc) {
    showLoadingIndicator();
    // Combines the certification result (encodedName, otc) with the ids from the arguments, and
    // passes the literal "android" as the last field.
    AccpRequest.AuthMasterChange request = new AccpRequest.AuthMasterChange(encodedName, mDeviceId, otc, mMasterId, "android");
    addDisposable(changeMasterUseCase.getValue().invoke(request)
        .subscribeOn(SchedulersHelper.io())
        .observeOn(SchedulersHelper.ui())
        .subscribe(() -> {

              hideLoadingIndicator();

              // Both success branches send the user to login. Only the message differs: the
              // relogin wording is used when the host is not SecurityRequestAllowSubActivity.
              if(mContext instanceof SecurityRequestAllowSubActivity) {

                Dialog.showGoLogin((Activity)mContext, R.string.appsecurity_name_cert_alert_title_success,
                    R.string.appsecurity_name_cert_alert_msg_success);

              } else {

                Dialog.showGoLogin((Activity)mContext, R.string.appsecurity_name_cert_alert_title_success,
                    R.string.appsecurity_name_cert_alert_msg_success_with_relogin);
              }
            },
            throwable -> {
              Timber.e(throwable);
              hideLoadingIndicator();
              // HTTP 403 maps to the device-not-found message with a go-to-login dialog. Other
              // errors show the generic failure with the throwable and no login redirect.
              if (throwable instanceof HttpException && ((HttpException) throwable).code() == 403) {
                Dialog.showGoLogin((Activity)mContext,
                    R.string.appsecurity_name_cert_alert_title_fail,
                    R.string.appsecurity_alert_msg_can_not_found_device);
              } else {
                Dialog.show((Activity)mContext,
                    R.string.appsecurity_name_cert_alert_title_fail,
                    R.string.appsecurity_name_cert_alert_msg_fail, throwable, false);
              }
            }));
  }

  @OnClick(R.id.back_button)
  protected void backButtonClickControl() {
    dismiss();
  }

  @Override
  public boolean doBackPressed() {
    dismiss();
    return false;
  }
}
