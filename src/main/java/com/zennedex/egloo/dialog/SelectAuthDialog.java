/*
 * A dialog for choosing one share permission level from four checkboxes that act as a single
 * choice. Array index 0 to 3 stands for NONE, GUEST, FAMILY and LIVE_ONLY, in the order of the
 * bound checkbox ids. mCheckedAuth holds the chosen index, and the setters also decide which
 * levels are visible. onCreate applies this state, so the setters must run before the dialog is
 * first shown. Clicks update mCheckedAuth, and CustomGetCheckedAuth maps the index back to a
 * SharedAuth value.
 */
package com.zennedex.egloo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.core.model.SharedAuth;
import com.zennedex.egloo.core.model.SharedAuthInfo;

public class SelectAuthDialog extends android.app.Dialog {
	
	@BindView(R.id.textView_title) TextView mTvTitle;
	/**
	 * Array order is what gives the indices their meaning; reordering these ids changes which
	 * SharedAuth each index maps to.
	 */
	@BindViews({
			R.id.checkbox_none,
			R.id.checkbox_guest,
			R.id.checkbox_family,
			R.id.checkbox_live_only,
	}) CheckBox[] mChkAuthArr;
	
	@BindView(R.id.button_close) Button mBtnClose;
	@BindView(R.id.button_ok) Button mBtnOK;
	
	/**
	 * Defaults to 0, so without CustomSetSharedAuthInfo the NONE checkbox starts checked.
	 */
	private int mCheckedAuth;
	private String mTitle;
	
	private View.OnClickListener mCancelClickListener = null;
	private View.OnClickListener mOkClickListener = null;
	
	private Boolean mVisibleGuest = false;
	private Boolean mVisibleLiveOnly = false;
	private Boolean mVisibleFamily = false;
	
	public SelectAuthDialog(Context context) {
		super(context);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_auth_select);
		ButterKnife.bind(this);
		// Set here rather than by callers, so the dialog can be left only through its own buttons.
		setCancelable(false);
		
		if (mTitle != null) {
			mTvTitle.setText(mTitle);
		}
		
		// Clears every box first so exactly one, the one at mCheckedAuth, is checked when the
		// dialog opens.
		for (CheckBox chkAuth : mChkAuthArr) {
			chkAuth.setChecked(false);
		}
		
		mChkAuthArr[mCheckedAuth].setChecked(true);
		
		// Index 0 has no visibility switch, so NONE is always offered.
		mChkAuthArr[1].setVisibility(mVisibleGuest ? View.VISIBLE : View.GONE);
		mChkAuthArr[2].setVisibility(mVisibleFamily ? View.VISIBLE : View.GONE);
		mChkAuthArr[3].setVisibility(mVisibleLiveOnly ? View.VISIBLE : View.GONE);
		
		if (null != mCancelClickListener) {
			mBtnClose.setOnClickListener(mCancelClickListener);
		}
		
		if (null != mOkClickListener) {
			mBtnOK.setOnClickListener(mOkClickListener);
		}
	}
	
	@OnClick({
			R.id.checkbox_none,
			R.id.checkbox_guest,
			R.id.checkbox_family,
			R.id.checkbox_live_only
	})
	void onClickControl(View v) {
		// Clearing all boxes before checking the clicked one makes the checkboxes behave like
		// radio buttons. A click on the checked box leaves it checked rather than unchecking it.
		for (CheckBox chkAuth : mChkAuthArr) {
			chkAuth.setChecked(false);
		}
		
		switch (v.getId()) {
			case R.id.checkbox_none:
				mChkAuthArr[0].setChecked(true);
				mCheckedAuth = 0;
				break;
			case R.id.checkbox_guest:
				mChkAuthArr[1].setChecked(true);
				mCheckedAuth = 1;
				break;
			case R.id.checkbox_family:
				mChkAuthArr[2].setChecked(true);
				mCheckedAuth = 2;
				break;
			case R.id.checkbox_live_only:
				mChkAuthArr[3].setChecked(true);
				mCheckedAuth = 3;
				break;
		}
	}
	
	/**
	 * Takes both the dialog title and the preselected index from the given info.
	 */
	public void CustomSetSharedAuthInfo(SharedAuthInfo sharedAuthInfo) {
		mTitle = sharedAuthInfo.getName();
		
		switch (sharedAuthInfo.getSharedAuth()) {
			case NONE:
				mCheckedAuth = 0;
				break;
			case GUEST:
				mCheckedAuth = 1;
				break;
			case FAMILY:
				mCheckedAuth = 2;
				break;
			case LIVE_ONLY:
				mCheckedAuth = 3;
				break;
		}
		
		// TUYA일 때 특별 처리
		if (sharedAuthInfo instanceof SharedAuthInfo.SharedAuthInfoTuya) {
			mVisibleGuest = false;
			mVisibleLiveOnly = false;
		} else {
			mVisibleGuest = true;
			mVisibleLiveOnly = true;
		}
		
		// FAMILY becomes visible for every info passed in, whichever branch ran above.
		mVisibleFamily = true;
	}
	
	/**
	 * Reverses the index mapping, and any index other than 1 to 3 reads as NONE. For example,
	 * after a click on the family box, mCheckedAuth is 2 and FAMILY is returned.
	 */
	public SharedAuth CustomGetCheckedAuth() {
		if (mCheckedAuth == 1)
			return SharedAuth.GUEST;
		else if (mCheckedAuth == 2)
			return SharedAuth.FAMILY;
		else if (mCheckedAuth == 3)
			return SharedAuth.LIVE_ONLY;
		else
			return SharedAuth.NONE;
	}
	
	public void CustomSetTitle(String title) {
		mTitle = title;
	}
	
	/**
	 * Both listeners are attached in onCreate only if set by then, and the dialog does not dismiss
	 * itself, so the listener must do it.
	 */
	public void CustomSetOkListener(View.OnClickListener Oklistener) {
		mOkClickListener = Oklistener;
	}
	
	public void CustomSetCancelListener(View.OnClickListener Cancellistener) {
		mCancelClickListener = Cancellistener;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
}
