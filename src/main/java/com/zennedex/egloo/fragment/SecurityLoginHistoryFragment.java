/*
 * Shows the login history web page in a WebView inside a dialog. onViewCreated sets the title,
 * applies the shared WebView settings with cookies on, and ties the loading indicator to page
 * start and finish. It then loads the URL that GetLoginHistoryUrlUseCase returns, and the back
 * button dismisses the dialog.
 */
package com.zennedex.egloo.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.BaseDialogFragment;
import com.zennedex.egloo.domain.usecase.webview.GetLoginHistoryUrlUseCase;
import com.zennedex.egloo.util.WebViewUtils;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * 로그인 기록 화면: 서버의 로그인 기록 웹 페이지를 보여준다.
 */
public class SecurityLoginHistoryFragment extends BaseDialogFragment {

    @BindView(R.id.wb_login_history) WebView mWbLoginHistory;
    @BindView(R.id.textView_titlebar_subject) TextView mTvTitle;

    /**
     * Koin resolves the use case only on the first getValue call, which happens when the page is
     * loaded in onViewCreated.
     */
    private Lazy<GetLoginHistoryUrlUseCase> getLoginHistoryUrlUseCase = KoinJavaComponent.inject(GetLoginHistoryUrlUseCase.class);

    public static SecurityLoginHistoryFragment createInstance() {
        return new SecurityLoginHistoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_security_login_history, container, false);
        bindButterKnife(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTvTitle.setText(R.string.appsecurity_login_history_title);

        // The settings are applied before loadUrl so that the first request already uses them.
        WebViewUtils.setDefaultSetting(mWbLoginHistory);
        WebViewUtils.enableCookies(mWbLoginHistory, true);

        mWbLoginHistory.setWebChromeClient(new WebChromeClient());
        // Every page the WebView starts, including links followed inside it, shows the indicator
        // again, and each finish hides it.
        mWbLoginHistory.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoadingIndicator();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoadingIndicator();
            }
        });
        // The use case is invoked once per view creation, so recreating the view builds the URL
        // and loads the page again.
        mWbLoginHistory.loadUrl(getLoginHistoryUrlUseCase.getValue().invoke());
    }

    @OnClick(R.id.back_button)
    void onClickBack(View v) {
        dismiss();
    }
}
