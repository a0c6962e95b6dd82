/*
 * A selectable list dialog. Parallel label and item lists are shown through a single-choice
 * checkbox adapter, with optional title, OK and Cancel text. Configuration is stored by setters
 * and applied in onStart. On each start the adapter is rebuilt and preselected at the default
 * position. On OK, the label and item at the selected position go to OnSelectItemListener, and its
 * boolean return decides whether the dialog closes. Cancel works the same way through
 * OnCancelListener. show refuses to open over a finishing or destroyed activity.
 */
package com.zennedex.egloo.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.adapter.SelectCheckBoxAdapter;

import java.util.List;

import timber.log.Timber;

public class CustomSelectItemDialog extends android.app.Dialog {
	private static final String LOG_TAG = CustomSelectItemDialog.class.getSimpleName();
	@BindView(R.id.tv_title) TextView mTvTitle;
	@BindView(R.id.lv_items) ListView mLvItems;

	@BindView(R.id.btn_cancel) Button mBtnCancel;
	@BindView(R.id.btn_ok) Button mBtnOk;

	/**
	 * A value of -1 means "not set" and hides the matching view in onStart, so 0 or any real
	 * resource id shows it.
	 */
	private int mTitleStrId = -1;
	private int mOkStrId = -1;
	private int mCancelStrId = -1;

	/**
	 * The two lists are read by the same position, so they must be parallel and equally long. For
	 * example, labels [A,B] with items [x,y] and selection 1 delivers ("B", y).
	 */
	private List<String> mLabelList = null;
	private List<Object> mItemList = null;

	private OnSelectItemListener mOnSelectItemListener = null;
	private OnCancelListener mOnCancelListener = null;

	private SelectCheckBoxAdapter mSelectCheckBoxAdapter;

	private int mDefaultSelectedPosition = -1;

	private Context mContext;

	/**
	 * Package-private, so other code builds it through Dialog.show, which fills in every setting
	 * before showing.
	 */
	CustomSelectItemDialog(Context context) {
		super(context);
		mContext = context;
	}


	@Override
	public void show() {
		// The context must be an Activity for this cast; the lifecycle check prevents showing a
		// window attached to an activity that is going away.
		Activity targetActivity = (Activity)mContext;
		if(targetActivity == null || targetActivity.isFinishing() || targetActivity.isDestroyed()) {
			Timber.d("[SHOW][ERROR] CustomSelectItemDialog::show Skip show ");
			return;
		}
		Timber.d("[SHOW] CustomSelectItemDialog::show\n" + toString());
		super.show();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_item_select);
		ButterKnife.bind(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Runs on every onStart rather than once in onCreate, so setters called before a later
		// re-show take effect then.
		if (mTitleStrId != -1) {
			mTvTitle.setVisibility(View.VISIBLE);
			mTvTitle.setText(mTitleStrId);
		} else {
			mTvTitle.setVisibility(View.GONE);
		}

		if (mOkStrId != -1) {
			mBtnOk.setVisibility(View.VISIBLE);
			mBtnOk.setText(mOkStrId);
		} else {
			mBtnOk.setVisibility(View.GONE);
		}

		if (mCancelStrId != -1) {
			mBtnCancel.setVisibility(View.VISIBLE);
			mBtnCancel.setText(mCancelStrId);
		} else {
			mBtnCancel.setVisibility(View.GONE);
		}

		// A new adapter is made on each start, which drops any selection from an earlier showing
		// and restores the default position.
		mSelectCheckBoxAdapter = new SelectCheckBoxAdapter(getContext(), mLabelList);
		mLvItems.setAdapter(mSelectCheckBoxAdapter);

		mSelectCheckBoxAdapter.resetSelectedPosition(mDefaultSelectedPosition);
	}

	public void setOkStrId(int okStrId) {
		mOkStrId = okStrId;
	}

	public void setCancelStrId(int cancelStrId) {
		mCancelStrId = cancelStrId;
	}

	public void setTitleStrId(int titleStrId) {
		mTitleStrId = titleStrId;
	}

	public void setDefaultSelectedPosition(int defaultPos) {
		mDefaultSelectedPosition = defaultPos;
	}

	public void setList(List<String> labelList, List<Object> itemList) {
		mLabelList = labelList;
		mItemList = itemList;
	}

	public void setOnSelectItemListener(OnSelectItemListener l) {
		mOnSelectItemListener = l;
	}

	public void setOnCancelListener(OnCancelListener l) {
		mOnCancelListener = l;
	}

	@OnClick({ R.id.btn_cancel, R.id.btn_ok })
	public void onOkCancelBtnClicked(View v) {
		boolean doDismiss = true;

		switch (v.getId()) {
			case R.id.btn_ok:
				// Without a select listener, OK simply closes the dialog and does not check the
				// selection.
				if (mOnSelectItemListener != null) {
					int selectedPosition = mSelectCheckBoxAdapter.getSelectedPosition();
					if (selectedPosition < 0) {
						doDismiss = false;
						break;
					}
					// Both lists are indexed by the adapter's position, so a position past either
					// list's end throws.
					String label = mLabelList.get(selectedPosition);
					Object item = mItemList.get(selectedPosition);
					doDismiss = mOnSelectItemListener.onSelect(label, item);
				}
				break;

			case R.id.btn_cancel:
				// A missing cancel listener leaves doDismiss true, so Cancel then just closes.
				if (mOnCancelListener != null) doDismiss = mOnCancelListener.onCancel();
				break;
		}

		if (doDismiss) {
			dismiss();
		}
	}

	/**
	 * Return true to close the dialog after handling the choice, or false to keep it open.
	 */
	public interface OnSelectItemListener {
		boolean onSelect(String label, Object item);
	}

	public interface OnCancelListener {
		/**
		 * Return true to let Cancel close the dialog, or false to keep it open.
		 */
		boolean onCancel();
	}
}
