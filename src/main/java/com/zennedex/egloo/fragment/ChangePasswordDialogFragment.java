/*
 * Collects a new password twice, gives live feedback while typing and submits the change through
 * ChangePasswordUseCase. onViewCreated attaches two text watchers: one rates the new password's
 * length and format, the other compares the confirmation with the new password. The change button
 * rechecks emptiness, equality and format, then sends the stored login password together with the
 * new one. On success the new password is written to preferences as both the saved and the login
 * password. Result dialogs are shown through the attaching context, which must be a
 * ModifyUserInfoActivity.
 */
package com.zennedex.egloo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.activity.ModifyUserInfoActivity;
import com.zennedex.egloo.base.BaseDialogFragment;
import com.zennedex.egloo.core.ext.StringExtKt;
import com.zennedex.egloo.core.model.AccpRequest;
import com.zennedex.egloo.core.util.SchedulersHelper;
import com.zennedex.egloo.domain.repository.PreferencesRepository;
import com.zennedex.egloo.domain.usecase.user.ChangePasswordUseCase;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public class ChangePasswordDialogFragment extends BaseDialogFragment {

	@BindView(R.id.back_button)             ImageButton mBackbtn;
	@BindView(R.id.textView_titlebar_subject) TextView mTitle;
	@BindView(R.id.text_button)             TextView mTVok;
	@BindView(R.id.editview_password_value) EditText mEditTextPassword;
	@BindView(R.id.edittext_confirm_password_value)	EditText mEditTextConfirmPassword;
	@BindView(R.id.textview_password_noti) TextView mTVPasswordWarning;	// Warning message
	@BindView(R.id.textview_confirm_password_warning) TextView mTVConfirmPasswordWarning; // Warning message
	/**
	 * Supplies the current password sent with the request and stores the new one after a
	 * successful change.
	 */
	private Lazy<PreferencesRepository> pref = KoinJavaComponent.inject(PreferencesRepository.class);
	private Lazy<ChangePasswordUseCase> changePasswordUseCase = KoinJavaComponent.inject(ChangePasswordUseCase.class);
	/**
	 * Set in onAttach and read by getparent.
	 */
	private Context mContext = null;

	public static ChangePasswordDialogFragment newInstance() {
		return new ChangePasswordDialogFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_change_password, container, false);
		bindButterKnife(ButterKnife.bind(this, view));

		mTitle.setText(R.string.changepwwithnamecertify_title);
		mTVok.setVisibility(View.VISIBLE);
		mTVok.setText(R.string.button_change);

		return view;
	}
	
	public void InitListener()
	{
	    mEditTextPassword.addTextChangedListener(watcher);

		mEditTextConfirmPassword.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// Runs only when the confirmation field changes, so editing the first field
				// afterwards leaves this warning as it was.
				if (!mEditTextPassword.getText().toString().equals(mEditTextConfirmPassword.getText().toString()))
				{
					mTVConfirmPasswordWarning.setVisibility(View.VISIBLE);
					mTVConfirmPasswordWarning.setText(R.string.changepw_pw_not_same);

				}
				else
				{
					mTVConfirmPasswordWarning.setVisibility(View.GONE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});


	}
	
	TextWatcher watcher = new TextWatcher() {
		
		// Listen for changes in the EditText and check the password format in real time
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

				// Inputs shorter than 8 characters show the format hint and return before
				// isValidPwd; for example a 7-character input never reaches the format check.
				int pwdLen = s.length();

				if (pwdLen < 8) {

					mTVPasswordWarning.setText(R.string.changepw_new_pw_format);
					return;
				}

				boolean bValidCheckResult = StringExtKt.isValidPwd(s.toString());

				if (bValidCheckResult) {
						// Only this branch sets the warning view to VISIBLE.
						mTVPasswordWarning.setVisibility(View.VISIBLE);
						mTVPasswordWarning.setText(R.string.changepw_new_pw_correct);
				}
				else {
						mTVPasswordWarning.setText(R.string.changepw_new_pw_format);
				}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState){
		super.onViewCreated(view,savedInstanceState);
		// Listeners are attached here, after onCreateView has bound the EditTexts.
		InitListener();
	}

	@OnClick({R.id.back_button, R.id.text_button})
	public void OnClickButton(View view) {

		switch (view.getId()) {
			case R.id.back_button:
				dismiss();
				return;

			case R.id.text_button:
				ChangePassword();
				break;
		}
	}
	
    @Override
    public void onAttach(Context context) {
    	super.onAttach(context);
    	
    	mContext = context;
    }
    
    public ModifyUserInfoActivity getparent() {
    	// The cast throws ClassCastException when the fragment is attached to any other activity.
    	return (ModifyUserInfoActivity) mContext;
    }

	/**
	 * Each failed check shows an alert and returns before any request is sent.
	 */
	private void ChangePassword(){

		// When new password is empty
		if(mEditTextPassword.getText().toString().isEmpty())
		{
			getparent().showDialogDefault(R.string.changepw_alert_title_changepw_fail ,R.string.changepw_alert_msg_empty_new_pw, false);
			return;
		}

		// When new password confirm is empty
		if(mEditTextConfirmPassword.getText().toString().isEmpty())
		{
			getparent().showDialogDefault(R.string.changepw_alert_title_changepw_fail ,R.string.changepw_alert_msg_empty_confirm_new_pw, false);
			return;
		}

		// When new password and confirm field is not matched
		if(!mEditTextPassword.getText().toString().equals(mEditTextConfirmPassword.getText().toString()))
		{
			getparent().showDialogDefault(R.string.changepw_alert_title_changepw_fail ,R.string.changepw_pw_not_same, false);
			return;
		}

		// Check new password format validation
		boolean bValidCheckResult = StringExtKt.isValidPwd(mEditTextPassword.getText().toString());

		if (!bValidCheckResult) {
			getparent().showDialogDefault(R.string.changepw_alert_title_changepw_fail, R.string.changepw_alert_msg_new_pw_invalid_format, false);
			return;
		}

        showLoadingIndicator();

        // The current password comes from preferences rather than from user input.
        String strCurrentPwd = pref.getValue().getLoginPwd();
		// Taken from the confirmation field, which equals the new-password field after the check
		// above.
		final String strNewPassword = mEditTextConfirmPassword.getText().toString();

        addDisposable(changePasswordUseCase.getValue()
                .invoke(new AccpRequest.ChangePasswd(strCurrentPwd, strNewPassword))
				.subscribeOn(SchedulersHelper.io())
				.observeOn(SchedulersHelper.ui())
				.subscribe(() -> {
					hideLoadingIndicator();
					// store the new password
                    pref.getValue().setSavedPwd(strNewPassword);
                    pref.getValue().setLoginPwd(strNewPassword);
                    getparent().showDialogDefault(R.string.changepw_title, R.string.changepw_alert_msg_change_success, false);
                    dismiss();
				}, t-> {
					Timber.e(t);
					hideLoadingIndicator();
					getparent().showDialogWithErrCode(R.string.changepw_alert_title_changepw_fail, R.string.changepw_alert_msg_change_fail_network_fail, t, false);
					// The dialog closes after a failure as well, so the user must reopen it to try
					// again.
					dismiss();
				}));
    }
}
