/*
 * Shows a notice page in a web view and copies the page's own title into the title bar. start()
 * launches the screen. onCreate binds the views with Butter Knife, enables JavaScript and loads
 * the URL that GetNoticeUrlUseCase returns. The back button only finishes the activity.
 */
package com.zennedex.egloo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.EglooActivity;
import com.zennedex.egloo.domain.usecase.webview.GetNoticeUrlUseCase;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * The notice board (Home's "notification"): the account server's notice page in a web view, with
 * the page's own title in the title bar.
 */
public class NoticeActivity extends EglooActivity {

    @BindView(R.id.textView_titlebar_subject)
    TextView mTvTitle;

    @BindView(R.id.wb_notice)
    WebView mWbNotice;

    /**
     * Koin resolves the use case on the first getValue(), which happens when onCreate loads the
     * page.
     */
    private Lazy<GetNoticeUrlUseCase> getNoticeUrlUseCase = KoinJavaComponent.inject(GetNoticeUrlUseCase.class);

    public static void start(Context context) {
        Intent intent = new Intent(context, NoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);

        mWbNotice.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes link navigation stay inside this web view rather than open
        // another app.
        mWbNotice.setWebViewClient(new WebViewClient());
        mWbNotice.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // This is called each time a loaded page reports its title, so the bar follows
                // navigation within the view.
                mTvTitle.setText(title);
            }
        });
        mWbNotice.loadUrl(getNoticeUrlUseCase.getValue().invoke());
    }

    @OnClick(R.id.back_button)
    void onBackButtonControl() {
        finish();
    }
}
