/*
 * A no-title message dialog with up to two text buttons, where each part appears only if its
 * setter was called. The Custom* setters only record text, visibility flags and listeners.
 * onCreate then binds the views and applies everything at once. So every setter must be called
 * before the dialog is first shown. Settings changed after creation stay invisible.
 */
package com.zennedex.egloo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennedex.egloo.R;

public class CustomPlanMessageDialog extends android.app.Dialog {

	private Context mContext;
	/**
	 * These flags start false and are only ever set true, so an element stays GONE unless its
	 * setter ran before onCreate.
	 */
	private boolean IsVisibleCancelButton = false;
	private boolean IsVisibleOKButton = false;
	private boolean IsVisibleMessage1 = false;
	private View.OnClickListener mCancelClickListener = null;
	private View.OnClickListener mOKClickListener = null;

	private int mStrCancelRid;
	private int mStrOKRid;
	/**
	 * Holds the resolved message text itself despite the name; both CustomSetMessage overloads
	 * store a String here.
	 */
	private String mStrMessageRid;

	@BindView(R.id.btn_cancel) TextView mButtonCancel;
	@BindView(R.id.btn_change) TextView mButtonOK;
	@BindView(R.id.textView_message) TextView mMessage;

	public CustomPlanMessageDialog(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_custom_plan_message);
		ButterKnife.bind(this);

		// Applies the flags collected by the setters; each view is GONE, not just hidden, so it
		// takes no layout space.
		mButtonCancel.setVisibility(IsVisibleCancelButton? View.VISIBLE : View.GONE);
		mButtonOK.setVisibility(IsVisibleOKButton? View.VISIBLE : View.GONE);
		mMessage.setVisibility(IsVisibleMessage1? View.VISIBLE : View.GONE);
		// The text is set even when the message is hidden; without a CustomSetMessage call this
		// passes the field's initial null.
		mMessage.setText(mStrMessageRid);
		// Button text is a string resource id, so it is applied only when the matching setter
		// supplied one.
		if(IsVisibleCancelButton){
			mButtonCancel.setText(mStrCancelRid);
		}
		if(IsVisibleOKButton){
			mButtonOK.setText(mStrOKRid);
		}

		// No default click behaviour exists: a button without a supplied listener does nothing,
		// and the listener itself must dismiss the dialog if that is wanted.
		if(null != mCancelClickListener){
			mButtonCancel.setOnClickListener(mCancelClickListener);
		}
		if(null != mOKClickListener){
			mButtonOK.setOnClickListener(mOKClickListener);
		}
	}

	public void CustomSetOKButton(int msg , View.OnClickListener OKlistener){
		IsVisibleOKButton = true;
		mStrOKRid = msg;
		mOKClickListener = OKlistener;
	}
	public void CustomSetCancelButton(int msg , View.OnClickListener Cancellistener){
		IsVisibleCancelButton = true;
		mStrCancelRid = msg;
		mCancelClickListener = Cancellistener;
	}
	/**
	 * Resolves the resource immediately through the constructor's context, so the id must be a
	 * valid string resource.
	 */
	public void CustomSetMessage(int msg){
		IsVisibleMessage1 = true;
		mStrMessageRid = mContext.getResources().getString(msg);
	}

	public void CustomSetMessage(String msg){
		IsVisibleMessage1 = true;
		mStrMessageRid = msg;
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
}
