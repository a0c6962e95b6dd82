/*
 * Shows a dialog whose WebView runs an identity check page and passes the page's result back to a
 * KcpCallback. createInstance puts the URL and email into the fragment arguments, onCreateView
 * reads them, and onViewCreated sets up the WebView, registers the Certificate bridge as
 * "AndroidInterface" and then loads the URL. The page reports its outcome by calling bridge
 * methods, which WebView runs off the UI thread, so each one posts its work to the main looper
 * before it closes the dialog or calls the callback. Cancelling from the back button, from system
 * back or from the page always goes through a confirmation popup. setTitle must be called before
 * the view is created to take effect, and setCallback before a result arrives.
 */
package com.zennedex.egloo.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.BaseDialogFragment;
import com.zennedex.egloo.dialog.CustomOkCancelDialog;
import com.zennedex.egloo.util.WebViewUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import timber.log.Timber;

public class KcpCertificationFragment extends BaseDialogFragment {

    public static final String TAG = "KcpCertificationFragment";
    private static final String LOG_TAG = "Kcp";

    @BindView(R.id.textView_titlebar_subject) TextView mTvTitle;
    @BindView(R.id.wb_kcp) WebView mWbKcp;

    private static final String BUNDLE_ARG_URL = "BUNDLE_ARG_URL";
    private static final String BUNDLE_ARG_EMAIL = "BUNDLE_ARG_EMAIL";

    /**
     * Stays null until onCreateView finds arguments; UpdateUI loads whatever value it holds at
     * that point.
     */
    private String mURL = null;
    private String mEmail = null;
    /**
     * Read once in onViewCreated, where a blank value (empty or only spaces) is replaced by the
     * default certification title.
     */
    private String mTitle = "";
    /**
     * Optional; every place that reports a result checks for null, so with no callback set an
     * outcome closes the dialog and nothing else happens.
     */
    private KcpCallback mCallback = null;

    /**
     * Stores both values in the arguments Bundle rather than in fields, so onCreateView can read
     * them again when the fragment is recreated.
     */
    public static KcpCertificationFragment createInstance(String url, String email) {
        KcpCertificationFragment fragment = new KcpCertificationFragment();

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_ARG_URL, url);
        bundle.putString(BUNDLE_ARG_EMAIL, email);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_kcp_certification, container, false);
        bindButterKnife(ButterKnife.bind(this, view));

        // Arguments are null when the fragment was built with the constructor instead of
        // createInstance, and then mURL and mEmail stay null.
        if(null != getArguments()) {
            mURL   = getArguments().getString(BUNDLE_ARG_URL);
            mEmail = getArguments().getString(BUNDLE_ARG_EMAIL);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // trim() means a title of "   " is treated as unset, just like "".
        if(mTitle.trim().length() == 0) {
            mTitle = getString(R.string.appsecurity_name_cert_tilte);
        }
        mTvTitle.setText(mTitle);

        // The settings, cookies and clients are all applied before UpdateUI at the end, so the
        // first page load already uses them.
        WebViewUtils.setDebuggingEnabled();
        WebViewUtils.setDefaultSetting(mWbKcp);
        WebViewUtils.enableCookies(mWbKcp, true);

        mWbKcp.setWebChromeClient(new WebChromeClient());
        // Ties the loading indicator to each navigation: it is shown on every page start and
        // hidden on every page finish.
        mWbKcp.setWebViewClient(new WebViewClient() {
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

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
        // The page script reaches the bridge as the global AndroidInterface, for example
        // AndroidInterface.CertificateComplete(ci, di, name, phone). Only methods marked
        // @JavascriptInterface are visible to it.
        mWbKcp.addJavascriptInterface(new Certificate(), "AndroidInterface");

        UpdateUI();
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setCallback(KcpCallback kcpCallback) {
        mCallback = kcpCallback;
    }

    /**
     * Reloads mURL into the WebView; it needs the bound view, so it only works after
     * onViewCreated.
     */
    public void UpdateUI() {
        mWbKcp.loadUrl(mURL);
    }

    /**
     * The popup cannot be dismissed by touching outside or by back. "No" closes only the popup and
     * leaves the check page open; "yes" reports the cancel and then closes both the popup and this
     * dialog.
     */
    public void ShowCancelCertificationPopup() {

        final CustomOkCancelDialog dl = new CustomOkCancelDialog(getActivity());
        dl.CustomSetTitle(R.string.namecertify_alert_title_cancel);
        dl.CustomSetMessage(R.string.namecertify_alert_msg_cancel);
        dl.setCancelable(false);
        dl.CustomSetCancelButton(R.string.button_no, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl.dismiss();
            }
        });
        dl.CustomSetOKButton(R.string.button_yes, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is called before either dismiss, so the listener runs while this
                // fragment is still showing.
                if(mCallback != null) {
                    mCallback.cancelCertification();
                }

                dl.dismiss();
                dismiss();
            }
        });
        dl.show();
    }

    @OnClick(R.id.back_button)
    void onClickBack(View v) {
        ShowCancelCertificationPopup();
    }

    /**
     * System back opens the same confirmation as the title-bar back button instead of closing the
     * dialog straight away.
     */
    @Override
    public boolean doBackPressed() {
        ShowCancelCertificationPopup();
        return true;
    }

    @Override
    public String toString() {
        return "{\n\t\t'mURL':'" + mURL + "',"
                + "\n\t\t'mEmail':'" + mEmail + "'"
                + "\n}";
    }

    // Listener
    /* Kcp 본인 확인 실패/성공 및 취소 Listner */
    public interface KcpCallback {
        /**
         * Sent by CertificateComplete with the decoded user name plus the ci and di values from
         * the page; the email comes from the fragment arguments.
         */
        void succeedCertification(String email, String name, String phone, String ci, String di);
        /**
         * Overload sent by deviceCertificateComplete, which carries only the stored email and the
         * page's nonce.
         */
        void succeedCertification(String email, String nonce);
        /**
         * Reached from two paths: nameCertificateInvalidAccount passes the email it gets from the
         * page, while deviceCertificateFail passes the stored mEmail.
         */
        void failedCertification(String email, String name, String phone);
        /**
         * Called only from the "yes" button of the cancel confirmation popup.
         */
        void cancelCertification();
    }

    // Inner Class
    /* JavascriptInterface */
    private class Certificate {
        /**
         * A cancel request from the page still opens the confirmation, so the callback fires only
         * if the user confirms.
         */
        @JavascriptInterface
        public void CertificateCancel() {
            // Bridge calls arrive on a WebView background thread, and dialogs and views may only
            // be touched on the main thread, hence the post.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ShowCancelCertificationPopup();
                }
            });
        }

        @JavascriptInterface
        public void nameCertificateInvalidAccount(final String email, final String name, final String phone) {
            new Handler(Looper.getMainLooper()).post(() -> {
                dismiss();

                // The page sends the name URL-encoded, so "A%20B" or "A+B" both become "A B". If
                // decoding throws, the name stays "".
                String str_name = "";
                try {
                    str_name = URLDecoder.decode(name, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                Timber.d("[CALLBACK] Certificate::nameCertificateInvalidAccount" + "\n{"
                        + "\n\t\t\"email\":\"" + email + "\","
                        + "\n\t\t\"name\":\"" + str_name + "\","
                        + "\n\t\t\"phone\":\"" + phone + "\""
                        + "\n}");
                if(mCallback != null) {
                    mCallback.failedCertification(email, str_name, phone);
                }
            });
        }

        @JavascriptInterface
        public void CertificateComplete(final String ci, final String di, final String user_name, final String phone_no) {
            new Handler(Looper.getMainLooper()).post(() -> {
                String str_name = "";
                try {
                    str_name = URLDecoder.decode(user_name, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // ci and di are masked in the log, while the decoded name and phone are logged as
                // they are.
                Timber.d("[CALLBACK] Certificate::CertificateComplete" + "\n{"
                                + "\n\t\t\"email\":\"" + mEmail + "\","
                                + "\n\t\t\"ci\":\""   + "***"  + "\","
                                + "\n\t\t\"di\":\""   + "***"  + "\","
                                + "\n\t\t\"user_name\":\"" + str_name + "\""
                                + "\n\t\t\"phone_no\":\"" + phone_no + "\""
                                + "\n}");
                // The dialog is closed before the success callback, so the listener never sees
                // this fragment on screen.
                dismiss();
                if(mCallback != null) {
                    mCallback.succeedCertification(mEmail, str_name, phone_no, ci, di);
                }

            });
        }

        @JavascriptInterface
        public void deviceCertificateComplete(String nonce) {
            new Handler(Looper.getMainLooper()).post(() -> {
                // The nonce is masked as "token" in the log; the email logged is the one from the
                // arguments.
                Timber.d("[CALLBACK] Certificate::CertificateComplete" + "\n{"
                                + "\n\t\t\"email\":\""   + mEmail     + "\","
                                + "\n\t\t\"token\":\""   + "***"     + "\""
                                + "\n}");
                dismiss();
                if(mCallback != null) {
                    mCallback.succeedCertification(mEmail, nonce);
                }
            });
        }

        @JavascriptInterface
        public void deviceCertificateFail(String name, String phone) {
            new Handler(Looper.getMainLooper()).post(() -> {
                // Closes the dialog first, then decodes the name and reports the failure with the
                // stored email.
                dismiss();
                String str_name = "";
                try {
                    str_name = URLDecoder.decode(name, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                Timber.d("[CALLBACK] Certificate::CertificateComplete" + "\n{"
                        + "\n\t\t\"email\":\"" + mEmail + "\","
                        + "\n\t\t\"name\":\"" + str_name + "\","
                        + "\n\t\t\"phone\":\"" + phone + "\","
                        + "\n}");

                if(mCallback != null) {
                    mCallback.failedCertification(mEmail, str_name, phone);
                }
            });
        }
    }
}
