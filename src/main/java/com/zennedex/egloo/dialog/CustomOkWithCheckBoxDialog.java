/*
 * Shows a dialog with a title, a message, an optional sub-message, a checkbox and one OK button,
 * and reports the checkbox state through Ischeck. Setters only store strings and the listener.
 * onCreate hides each text view whose string is null and falls back to built-in labels for the
 * button and the checkbox, so all setters must run before the first show. A checkbox listener
 * copies every toggle into a field that Ischeck returns.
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
import butterknife.ButterKnife;

import com.zennedex.egloo.R;

public class CustomOkWithCheckBoxDialog extends android.app.Dialog {
    private Context mContext;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.tv_msg)
    TextView mMessage;

    @BindView(R.id.chk_item)
    CheckBox mCBRetry;

    @BindView(R.id.btn_ok)
    Button mButtonOK;

    /**
     * Null means not set. Text views with a null string are hidden, and the button and checkbox
     * fall back to default resource strings.
     */
    private String mStrTitle = null;
    private String mStrMessage = null;
    private String mStrMessageSub= null;
    private String mStrChkMessage = null;
    private String mStrOk = null;
    private View.OnClickListener mOkClickListener = null;
    /**
     * Starts false and changes only through the checkbox listener, so Ischeck reports false until
     * the user toggles the box.
     */
    private boolean isChecked = false;

    @BindView(R.id.tv_msg_sub)
    TextView mMessageSub;


    public CustomOkWithCheckBoxDialog(Context context) {
        super(context);

        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //다이얼로그에 타이틀 바를 없애기 위한 플래그
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        setContentView(R.layout.dialog_custom_ok_checkbox_message);

        ButterKnife.bind(this);

        mTitle.setVisibility(mStrTitle != null ? View.VISIBLE : View.GONE);
        mTitle.setText(mStrTitle);
        mMessage.setVisibility(mStrMessage != null ? View.VISIBLE : View.GONE);
        mMessage.setText(mStrMessage);
        mMessageSub.setVisibility(mStrMessageSub == null ? View.GONE : View.VISIBLE);
        mMessageSub.setText(mStrMessageSub);

        // Example: with no CustomSetOKButton call, mStrOk stays null and the button shows
        // R.string.button_ok.
        if ( mStrOk == null )
        {
            mButtonOK.setText(R.string.button_ok);
        }
        else
        {
            mButtonOK.setText( mStrOk );
        }

        if ( mStrChkMessage == null )
        {
            mCBRetry.setText(R.string.button_do_not_show_again);
        }
        else
        {
            mCBRetry.setText(mStrChkMessage);
        }

        // Without a listener the button gets no click handler.
        if ( mOkClickListener != null )
        {
            mButtonOK.setOnClickListener( mOkClickListener );
        }

        mCBRetry.setOnCheckedChangeListener((buttonView, isCheckedTemp) -> isChecked = isCheckedTemp);
    }


    /**
     *
     * @param message 왼쪽버튼의 글씨를 예정이면 예정으로 아니면 아니요로 설정하면 됨
     * @param OKlistener 왼쪽버튼을 눌렀을 경우에의 리스너
     */
    public void CustomSetOKButton(int message, View.OnClickListener OKlistener)
    {
        // The id is resolved to a string right away, so the context's resources must be available
        // when this is called.
        mStrOk = mContext.getResources().getString(message);
        mOkClickListener = OKlistener;
    }

    public boolean Ischeck() { return isChecked; }

    public void CustomSetTitle(String message)
    {
        mStrTitle = message;
    }

    public void CustomSetTitle(int message)
    {
        mStrTitle = mContext.getResources().getString(message);
    }

    public void CustomSetMessage(int message)
    {
        mStrMessage = mContext.getResources().getString(message);
    }

    public void CustomSetMessageSub(int message)
    {
        mStrMessageSub = mContext.getResources().getString(message);
    }

    public void CustomSetMessage(String message)
    {
        mStrMessage = message;
    }

    public void CustomSetMessageSub(String message)
    {
        mStrMessageSub = message;
    }

    public void CustomSetCheckBoxMessage(int message)
    {
        mStrChkMessage = mContext.getResources().getString(message);
    }


    @Override
    protected void onStop()
    {
        super.onStop();
    }
}
