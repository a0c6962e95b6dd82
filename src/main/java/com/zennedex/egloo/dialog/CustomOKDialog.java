/*
 * Shows a non-cancelable message dialog with an optional title, a message and one button. Setters
 * store text, a resource id and the listener in fields, and onCreate applies them once when the
 * dialog is first created, so they must be called before show. show refuses to display the dialog
 * when the owning activity is finishing or destroyed, and logs either outcome through Timber.
 */
package com.zennedex.egloo.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennedex.egloo.R;

import timber.log.Timber;

public class CustomOKDialog extends android.app.Dialog {

    private static final String LOG_TAG = "CustomOKDialog";

    private Context mContext;

    @BindView(R.id.textView_titlebar_subject)
    TextView mTitle;

    @BindView(R.id.textView_message)
    TextView mMessage;

    @BindView(R.id.button_ok)
    TextView mButtonOK;

    /**
     * Resource id for the button text. It stays 0 unless CustomSetOKButton is called, and onCreate
     * passes it to setText(int), which needs a valid id.
     */
    private int mStrOKRid;
    private boolean IsVisibleTitle = false;
    private boolean IsVisibleMessage1 = false;
    private String mStrTitleRid;
    private String mStrMessageRid;
    private View.OnClickListener mOKClickListener = null;

    public CustomOKDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void show() {
        // The cast expects an Activity context. Checking isFinishing and isDestroyed keeps the
        // dialog from opening a window for an activity that is going away.
        Activity act = (Activity) mContext;
        if (act != null && !act.isFinishing() && !act.isDestroyed()) {
            Timber.d("[SHOW] CustomOKDialog::show\n" + this.toString());
            super.show();
        } else {
            Timber.d("[SHOW][ERROR] CustomOKDialog::show Skip show ");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_ok_message);

        ButterKnife.bind(this);

        // The back key and outside touches no longer dismiss the dialog.
        setCancelable(false);

        mMessage.setVisibility(IsVisibleMessage1 ? View.VISIBLE : View.GONE);

        // Without a title call, the title view keeps the text from the layout.
        if (IsVisibleTitle) {
            mTitle.setText(mStrTitleRid);
        }

        // The text is set even when the view is hidden, so a missing message just leaves the view
        // gone.
        mMessage.setText(mStrMessageRid);

        mButtonOK.setText(mStrOKRid);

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

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public String toString() {
        // The null check lets logging run without a context; otherwise the method prints the
        // stored title and message strings.
        if (mContext == null) {
            return "mContext is null";
        }
        StringBuilder str = new StringBuilder();

        str.append("CustomOkDialog {\n\t\t");
        str.append("'mStrTitleRid':'" + mStrTitleRid);
        str.append("',\n\t\t'mStrMessageRid':'" + mStrMessageRid);
        str.append("'\n}");

        return str.toString();
    }
}
