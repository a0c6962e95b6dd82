/*
 * Shows a two-button confirmation dialog with a title, a message and an optional sub-message.
 * Setters store strings, resource ids and listeners, and onCreate applies all of them once. An
 * OnShowListener then reapplies the message texts and listeners on every show, so those can change
 * between shows. show skips the activity-state check when the stored vendor is DEMO. Otherwise it
 * returns silently if the activity is finishing or destroyed.
 */
package com.zennedex.egloo.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennedex.egloo.R;
import com.zennedex.egloo.domain.repository.PreferencesRepository;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public class CustomOkCancelDialog extends android.app.Dialog {

    private static final String LOG_TAG = "CustomOkCancelDialog";

    /**
     * Koin resolves the repository lazily, on the first getValue call in show.
     */
    private Lazy<PreferencesRepository> pref = KoinJavaComponent.inject(PreferencesRepository.class);

    private Context mContext;

    @BindView(R.id.textView_titlebar_subject)
    TextView mTitle;

    @BindView(R.id.textView_message)
    TextView mMessage;

    @BindView(R.id.tv_msg_sub)
    TextView mTvMsgSub;

    @BindView(R.id.btn_cancel)
    TextView mButtonCancel;

    @BindView(R.id.btn_change)
    TextView mButtonOK;

    /**
     * Both button text ids default to 0 and reach setText(int) in onCreate, so both button setters
     * must run before the first show.
     */
    private int mStrOKRid;
    private int mStrCancelRid;
    private boolean IsVisibleTitle = false;
    private boolean IsVisibleMessage1 = false;
    private boolean IsVisibleSubMessage = false;
    private String mStrTitleRid;
    private String mStrMessageRid;
    private String mStrSubMessageRid;

    private View.OnClickListener mCancelClickListener = null;
    private View.OnClickListener mOKClickListener = null;

    public CustomOkCancelDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_custom_okcancel_message);

        ButterKnife.bind(this);

        // Visibility is decided once here from the setter flags. Later setter calls can change the
        // text through the show listener but not the visibility.
        mMessage.setVisibility(IsVisibleMessage1 ? View.VISIBLE : View.GONE);
        mTvMsgSub.setVisibility(IsVisibleSubMessage ? View.VISIBLE : View.GONE);
        // The title is applied whether or not a title setter was called, and a null title leaves
        // the view empty.
        mTitle.setText(mStrTitleRid);
        mMessage.setText(mStrMessageRid);
        mButtonCancel.setText(mStrCancelRid);
        mButtonOK.setText(mStrOKRid);
        mTvMsgSub.setText(mStrSubMessageRid);

        // Runs on every show after onCreate, so message texts and listeners set between shows take
        // effect. Title, button texts and visibility are not refreshed here.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (mMessage != null) {
                    mMessage.setText(mStrMessageRid);
                }
                if (mTvMsgSub != null) {
                    mTvMsgSub.setText(mStrSubMessageRid);
                }
                if (mCancelClickListener != null && mButtonCancel != null) {
                    mButtonCancel.setOnClickListener(mCancelClickListener);
                }
                if (mOKClickListener != null && mButtonCancel != null) {
                    mButtonOK.setOnClickListener(mOKClickListener);
                }
            }
        });

        if (mCancelClickListener != null) {
            mButtonCancel.setOnClickListener(mCancelClickListener);
        }

        if (mOKClickListener != null) {
            mButtonOK.setOnClickListener(mOKClickListener);
        }
    }


    /**
     * @param message      왼쪽버튼의 글씨를 예정이면 예정으로 아니면 아니요로 설정하면 됨
     * @param OKlistener   왼쪽버튼을 눌렀을 경우에의 리스너
     */
    public void CustomSetOKButton(int message, View.OnClickListener OKlistener) {
        mStrOKRid = message;
        mOKClickListener = OKlistener;
    }

    /**
     * @param message        오른쪽 예정/아니요/나중에하기및 버튼의 글씨 설정
     * @param Cancellistener 오른쪽버튼을 눌렀을 경우에의 리스너
     */
    public void CustomSetCancelButton(int message, View.OnClickListener Cancellistener) {
        mStrCancelRid = message;
        mCancelClickListener = Cancellistener;
    }

    public void CustomSetTitle(String message) {
        IsVisibleTitle = true;
        mStrTitleRid = message;
    }

    public void CustomSetTitle(int message) {
        IsVisibleTitle = true;
        mStrTitleRid = mContext.getResources().getString(message);
    }

    public void CustomSetMessage(int message) {
        IsVisibleMessage1 = true;
        mStrMessageRid = mContext.getResources().getString(message);
    }

    public void CustomSetMessage(String message) {
        IsVisibleMessage1 = true;
        mStrMessageRid = message;
    }

    public void CustomSetSubMessage(int message) {
        IsVisibleSubMessage = true;
        mStrSubMessageRid = mContext.getResources().getString(message);
    }

    public void CustomSetSubMessage(String message) {
        IsVisibleSubMessage = true;
        mStrSubMessageRid = message;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void show() {
        // In DEMO mode the dialog shows regardless of activity state. Any other vendor value goes
        // through the cast and the lifecycle check.
        if (!pref.getValue().getAccpVendor().equals("DEMO")) {
            Activity act = (Activity) mContext;
            if (act == null || act.isFinishing() || act.isDestroyed()) return;
        }
        Timber.d("[SHOW] CustomOkCancelDialog::show\n" + this.toString());
        super.show();
    }


    /**
     * Only the title and message go into the log text; the sub-message and buttons are left out.
     */
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();

        str.append(LOG_TAG + " {\n\t\t");
        str.append("'mStrTitleRid':'" + mStrTitleRid);
        str.append("',\n\t\t'mStrMessageRid':'" + mStrMessageRid);
        str.append("'\n}");

        return str.toString();
    }
}
