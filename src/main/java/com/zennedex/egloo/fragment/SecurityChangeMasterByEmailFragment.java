/*
 * Dialog that asks the signed-in user for the account password and sends it to ResetMasterUseCase,
 * together with the stored login email and the device language. The click handler rejects an empty
 * password; otherwise requestChangeMasterByEmail runs the request on the io scheduler and handles
 * the outcome on the ui scheduler. The result dialog depends on the host activity or the HTTP
 * status. Every result dialog uses mContext as its activity, so onAttach must run before a request
 * completes. The subscription is handed to addDisposable.
 */
package com.zennedex.egloo.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.zennedex.egloo.domain.usecase.user.auth.ResetMasterUseCase;
import com.zennedex.egloo.page.security.requestallowsub.SecurityRequestAllowSubActivity;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.HttpException;

import timber.log.Timber;

public class SecurityChangeMasterByEmailFragment extends BaseDialogFragment {
  public static final String TAG = "SecurityChangeMasterByEmailFragment";

  @BindView(R.id.textView_titlebar_subject) TextView mTvTitle;
  @BindView(R.id.et_pwd) EditText mEtPwd;

  private Context mContext;

  /**
   * Koin lazies: each dependency is resolved on its first getValue call, not when the fragment is
   * constructed.
   */
  private Lazy<PreferencesRepository> pref = KoinJavaComponent.inject(PreferencesRepository.class);
  private Lazy<DeviceInfoProvider> di = KoinJavaComponent.inject(DeviceInfoProvider.class);
  private Lazy<ResetMasterUseCase> resetMasterUseCase = KoinJavaComponent.inject(ResetMasterUseCase.class);

  public static SecurityChangeMasterByEmailFragment newInstance() {
    SecurityChangeMasterByEmailFragment fragment = new SecurityChangeMasterByEmailFragment();
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View v = inflater.inflate(R.layout.fragment_security_change_master_by_email, container, false);
    final Unbinder unbinder = ButterKnife.bind(this, v);
    // The unbinder goes to the base class through bindButterKnife rather than being kept in this
    // class.
    bindButterKnife(unbinder);

    mTvTitle.setText(R.string.appsecurity_change_master_title);

    return v;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mContext = context;
  }

  @OnClick(R.id.btn_change_by_email)
  protected void onClickButtonControl() {
    // Trimmed, so a password of only spaces counts as empty: "  " becomes length 0, and the fail
    // dialog appears instead of a request.
    String pwd = mEtPwd.getText().toString().trim();

    if(pwd.length() == 0) {
      Dialog.show(getActivity(), R.string.appsecurity_change_master_alert_title_fail,
          R.string.appsecurity_change_master_alert_msg_empty_pw, false);
      return;
    }

    requestChangeMasterByEmail(pwd);
  }

  public void requestChangeMasterByEmail(String pwd) {
    String language = di.getValue().getLanguage();
    String email = pref.getValue().getLoginEmail();

    // Shown before subscribing; both the success and the error path hide it again before opening a
    // dialog.
    showLoadingIndicator();
    AccpRequest.AuthCertEmail request = new AccpRequest.AuthCertEmail(email, pwd, language);
    addDisposable(resetMasterUseCase.getValue().invoke(request)
        .subscribeOn(SchedulersHelper.io())
        .observeOn(SchedulersHelper.ui())
        .subscribe(() -> {

              hideLoadingIndicator();

          // Under SecurityRequestAllowSubActivity the result is the go-to-login dialog. Any other
          // host gets a plain dialog whose last flag is true.
          if(mContext instanceof SecurityRequestAllowSubActivity) {
            Dialog.showGoLogin((Activity)mContext, R.string.appsecurity_change_master_title,
                R.string.appsecurity_change_master_alert_msg_by_email);
          } else {
            Dialog.show((Activity)mContext, R.string.appsecurity_change_master_title,
                R.string.appsecurity_change_master_alert_msg_by_email, true);
          }
            },
            throwable -> {
              Timber.e(throwable);
              hideLoadingIndicator();

              // HTTP 204 arrives here as an error and maps to the no-account message with a
              // go-to-login dialog. 422 maps to password mismatch. Anything else shows the generic
              // reset failure with the throwable attached.
              if (throwable instanceof HttpException && ((HttpException) throwable).code() == 204) {
                Dialog.showGoLogin((Activity)mContext, R.string.appsecurity_change_master_alert_title_fail,
                    R.string.appsecurity_change_master_alert_msg_no_account);
              } else if(throwable instanceof HttpException && ((HttpException) throwable).code() == 422) {
                Dialog.show((Activity)mContext, R.string.appsecurity_change_master_alert_title_fail,
                    R.string.appsecurity_change_master_alert_msg_pw_mismatch, false);
              } else {
                Dialog.show((Activity)mContext, R.string.appsecurity_change_master_alert_title_fail,
                    R.string.appsecurity_change_master_alert_msg_reset_master_fail, throwable, false);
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
