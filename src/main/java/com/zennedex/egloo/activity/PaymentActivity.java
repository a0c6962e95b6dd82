/*
 * Shows a purchase page in a web view for the camera id and model passed in the intent, and
 * carries card-app and payment results between that page and the device. onCreate configures the
 * web view and installs a client that sends non-web URLs through url_scheme_intent to external
 * apps or store pages. It registers four JavaScript bridge objects, then loads the URL from
 * GetPaymentUrlUseCase. Bridge methods arrive on a web view thread and mostly post work to
 * handler, which runs on the main thread. m_nStat and the shared CacheData Accp entry keep state
 * across a trip to an external app, which onResume then processes.
 */
package com.zennedex.egloo.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.EglooActivity;
import com.zennedex.egloo.data.cache.CacheData;
import com.zennedex.egloo.dialog.CustomPlanMessageDialog;
import com.zennedex.egloo.domain.provider.DeviceInfoProvider;
import com.zennedex.egloo.domain.repository.PreferencesRepository;
import com.zennedex.egloo.domain.usecase.webview.GetPaymentUrlUseCase;
import com.zennedex.egloo.util.WebViewUtils;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;

import kotlin.Lazy;

import kr.co.dratelix.util.PackageState;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * 결제 페이지를 띄우는 WebView를 초기화하고, KCP 결제 앱 연동 및 결제 완료/취소 통지를 위한
 * JavaScript 인터페이스(KCPPayBridge 등)를 등록한다.
 **/
public class PaymentActivity extends EglooActivity {
    /**
     * Extras
     */
    public static final String ARG_CAM_ID = "ARG_CAM_ID";
    /**
     * Read with getStringExtra, so it is null when absent; it is passed unchanged with the cam id
     * to the payment URL use case.
     */
    public static final String ARG_MODEL = "ARG_MODEL";

    private static final String LOG_TAG = "PaymentActivity";

    @BindView(R.id.webview_payment) WebView mWebViewPayment;
    @BindView(R.id.textView_titlebar_subject) TextView mTVTitle;
    private Lazy<PreferencesRepository> pref = KoinJavaComponent.inject(PreferencesRepository.class);
    private Lazy<DeviceInfoProvider> di = KoinJavaComponent.inject(DeviceInfoProvider.class);

    /**
     * Set to -1 when the ARG_CAM_ID extra is missing, which makes onCreate finish without loading
     * anything.
     */
    private int mCamId;
    private String model;

    /**
     * Resolved lazily; the single getValue call in onCreate creates the use case.
     */
    private Lazy<GetPaymentUrlUseCase> getPaymentUrlUseCase = KoinJavaComponent.inject(GetPaymentUrlUseCase.class);

    /**
     * Built while the activity is constructed on the main thread, so runnables posted from bridge
     * threads run where dialogs and activity starts are allowed.
     */
    private final Handler handler = new Handler();
    private boolean bankpay_auth_flag = false;
    private String bankpay_code = "";
    private String bankpay_value = "";

    /**
     * Goes to in-progress only in launchMISP and to done only in checkFrom; onResume acts on it
     * only while it is in progress.
     */
    public int m_nStat;
    public static final int PROGRESS_STAT_NOT_START = 1;
    public static final int PROGRESS_STAT_IN = 2;
    public static final int PROGRESS_DONE = 3;

    {
        // The instance initializer runs before any constructor body, so every new activity
        // instance starts in the not-started state.
        m_nStat = PROGRESS_STAT_NOT_START;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);

        WebViewUtils.setDebuggingEnabled();

        // -1 is the missing-id sentinel; the early return skips all web view setup, so neither the
        // bridges nor the page are set up for a finished activity.
        mCamId = getIntent().getIntExtra(ARG_CAM_ID, -1);
        model = getIntent().getStringExtra(ARG_MODEL);
        if (mCamId == -1) {
            finish();
            return;
        }

        mTVTitle.setText(R.string.service_purchase);

        // Page script can reach the bridge objects registered below only with JavaScript on.
        mWebViewPayment.getSettings().setJavaScriptEnabled(true); // enable javascript
        mWebViewPayment.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebViewPayment.getSettings().setUseWideViewPort(true);
        mWebViewPayment.getSettings().setLoadWithOverviewMode(true);
        mWebViewPayment.getSettings().setDomStorageEnabled(true);
        mWebViewPayment.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebViewPayment.getSettings().setSavePassword(false);
        mWebViewPayment.getSettings().setAppCacheEnabled(true);
        mWebViewPayment.getSettings().setSupportMultipleWindows(false);
        // The mixed content setting exists only from Lollipop on, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebViewPayment.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebViewPayment.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        mWebViewPayment.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page start shows the loading indicator and each finish hides it, so a chain
                // of redirects alternates show and hide calls.
                super.onPageStarted(view, url, favicon);
                showLoadingIndicator();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoadingIndicator();
            }

            // Returning true means the web view does not load the URL itself. Null and about:blank
            // are dropped. Over http or https, store download links and .apk files go to
            // url_scheme_intent, and other links are loaded. mailto and tel return false without
            // further handling. Any other scheme, such as intent: or a card app scheme, goes to
            // url_scheme_intent.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Timber.d("[PayDemoActivity] called__shouldOverrideUrlLoading - url=[" + url + "]");
                if (url == null || url.equals("about:blank")) {
                    return true;
                }
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    if (url.contains("http://market.android.com") || url.contains("http://m.ahnlab.com/kr/site/download") || url.endsWith(".apk")) {
                        return url_scheme_intent(view, url);
                    }
                    view.loadUrl(url);
                    return false;
                } else if (url.startsWith("mailto:")) {
                    return false;
                } else if (url.startsWith("tel:")) {
                    return false;
                }
                return url_scheme_intent(view, url);
            }

            // Falls back to the default handling, which cancels the load when the certificate
            // check fails.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });

        // KCPPayBridge 등록
        mWebViewPayment.addJavascriptInterface(new KCPPayBridge(), "KCPPayApp");
        // Page script calls these as KCPPayPinInfo and KCPPayPinRet, so the names must match what
        // the payment page uses.
        mWebViewPayment.addJavascriptInterface(new KCPPayPinInfoBridge(), "KCPPayPinInfo");
        mWebViewPayment.addJavascriptInterface(new KCPPayPinReturn(), "KCPPayPinRet");

        // Accp, 결제 완료, 취소 등을 JS에서 Interface를 통해 전달 받는 부분
        mWebViewPayment.addJavascriptInterface(new AccpInterface(), "AndroidInterface");

        // Loaded after every addJavascriptInterface call, so the bridges are in place before the
        // page's script runs.
        mWebViewPayment.loadUrl(getPaymentUrlUseCase.getValue().invoke(mCamId, model));

    }

    /**
     * Opens a non-web URL in another app. It returns true when the URL was handed off or otherwise
     * handled, and false when nothing was launched. An intent: URL is parsed; if no app resolves
     * it and it names a package, a store search for that package opens instead. Otherwise only the
     * parsed intent's data string is viewed. Any other scheme is opened as a browsable view
     * intent. Callers outside the web view client pass null for view.
     */
    private boolean url_scheme_intent(WebView view, String url) {
        Timber.d("[PayDemoActivity] called__test - url=[" + url + "]");
        if (url.startsWith("intent")) {
            Intent intent = null;
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e) {
                Timber.d("[PayDemoActivity] URISyntaxException=[" + e.getMessage() + "]");
                return false;
            }
            // resolveActivity with no flags returns null when no installed app can handle the
            // parsed intent.
            if (getPackageManager().resolveActivity(intent, 0) == null) {
                String packagename = intent.getPackage();
                if (packagename != null) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:" + packagename));
                    i.addCategory(Intent.CATEGORY_BROWSABLE);
                    startActivity(i);
                    return true;
                }
            }
            // Keeps only the data part of the parsed intent and drops its package, component and
            // extras.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getDataString()));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Timber.d("[PayDemoActivity] ActivityNotFoundException=[" + e.getMessage() + "]");
                return false;
            }
        } else {
            // For this card app scheme, the installed state of its package is checked first. If
            // the package is missing, the user is sent to its store page and the URL counts as
            // handled.
            if (url.startsWith("mpocket.online.ansimclick")) {
                // mPocket 설치 체크 및 다운로드
                PackageState ps = new PackageState(this);
                if (ps.getPackageDownloadInstallState("kr.co.samsungcard.mpocket") == false) {
                    Toast.makeText(this, R.string.service_payment_toast_app_install, Toast.LENGTH_LONG).show();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=kr.co.samsungcard.mpocket")));
                    return true;
                }
            }

            // A failed start shows an install toast. For URLs containing the tstore scheme it then
            // returns false, which lets paypinConfim fall back to its second store link; any other
            // failure still returns true.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
            } catch (Exception e) {
                // 앱이 실행이 안될 경우 함께 예외처리를 해 주어야 함.
                Toast.makeText(this, R.string.service_payment_toast_app_install_another, Toast.LENGTH_LONG).show();
                if (url.contains("tstore://")) return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Runs on every return to the screen, including coming back from an external card app. An
     * isp_res_cd of 0000 in the cached return URI loads a result page. While a launch from
     * launchMISP is in progress, checkFrom handles the approval key and the shared type flag is
     * cleared. The URI is cleared last in every case, so a later resume cannot process it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Timber.d("[PayDemoActivity] called__onResume + INPROGRESS=[" + m_nStat + "]");
        // URI 스킴을 통한 어플페이 실행시 사용
        if (CacheData.getAccp().getKcpUri() != null) {
            // A missing parameter is treated as empty. For example, isp_res_cd=0000 gives "0000"
            // and loads the result page, while no isp_res_cd gives "" and only logs a cancel.
            String data = (CacheData.getAccp().getKcpUri().getQueryParameter("isp_res_cd") == null) ? "" : CacheData.getAccp().getKcpUri().getQueryParameter("isp_res_cd");
            if (data.equals("0000")) {
                Timber.d("[PayDemoActivity] ISP Result = 0000");
                mWebViewPayment.loadUrl("http://testpay.dratelix.co.kr/lds/smart_phone_linux_jsp/sample/card/samrt_res.jsp?result=OK&a=" + CacheData.getAccp().getKcpUri().getQueryParameter("a"));
            } else {
                Timber.d("[PayDemoActivity] ISP Result = cancel");
            }
        }
        if (m_nStat == PROGRESS_STAT_IN) {
            checkFrom();
            CacheData.getAccp().setKcpType(false);
        }
        CacheData.getAccp().setKcpUri(null); //초기화
    }


    /* 결제중 화면을 종료하고자 할 때 종료 여부를 묻는 부분 */
    public void ShowCancelPayment() {
        // The confirm dialog cannot be dismissed with back. Yes closes it and finishes the
        // activity; no only closes the dialog. It is reached from the back key at the first page,
        // from the title bar back button, and from page script through CancelPayment.
        final CustomPlanMessageDialog dl = new CustomPlanMessageDialog(PaymentActivity.this);
        dl.CustomSetMessage(R.string.service_payment_alert_cancel_msg);
        dl.setCancelable(false);
        dl.CustomSetOKButton(R.string.button_yes, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dl.dismiss();
                finish();
            }
        });
        dl.CustomSetCancelButton(R.string.button_no, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dl.dismiss();
            }
        });
        dl.show();
    }

    /* 결제 완료 후, 확인 버튼을 누르면 화면에서 나간다 */
    public void ShowCompletePayment() {
        // There is only one button and back cannot dismiss the dialog, so pressing OK is the way
        // out, and OK also finishes the activity.
        final CustomPlanMessageDialog dl = new CustomPlanMessageDialog(PaymentActivity.this);
        dl.CustomSetMessage(R.string.service_payment_alert_complete_msg);
        dl.setCancelable(false);
        dl.CustomSetOKButton(R.string.button_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dl.dismiss();
                finish();
            }
        });
        dl.show();
    }

    /**
     * Builds a message with a header, a blank line, then the amount with its currency suffix, the
     * bank name, the account and the account holder. Bank name and holder arrive URL-encoded and
     * are decoded as UTF-8, so a value sent as New+Bank is shown as New Bank.
     */
    public void ShowCompleteBankTransfer(String BankName, String Account, String BankMaster, String Depositor, String Price) {
        final CustomPlanMessageDialog dl = new CustomPlanMessageDialog(PaymentActivity.this);
        String CallMsg = getString(R.string.payment_banktransfer_complete_message) + "\n\n";
        CallMsg += "  " + getString(R.string.payment_banktransfer_complete_message_deposit_amount) + Price + getString(R.string.payment_banktransfer_complete_message_won) + "\n";
        try {
            CallMsg += "  " + getString(R.string.payment_banktransfer_complete_message_bank_name) + URLDecoder.decode(BankName, "utf-8") + "\n";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        CallMsg += "  " + getString(R.string.payment_banktransfer_complete_message_deposit_account) + Account + "\n";
        try {
            CallMsg += "  " + getString(R.string.payment_banktransfer_complete_message_bank_master) + URLDecoder.decode(BankMaster, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        dl.CustomSetMessage(CallMsg);
        dl.CustomSetOKButton(R.string.button_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dl.dismiss();
                finish();
            }
        });
        dl.show();
    }


    /**
     * Back first steps through the web view's history and asks to cancel only when there is
     * nothing to go back to. In either case the key event is still passed to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebViewPayment.canGoBack()) {
                mWebViewPayment.goBack();
            } else ShowCancelPayment();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Bound by ButterKnife.bind in onCreate. Unlike the hardware back key, it ignores web history
     * and always asks to cancel.
     */
    @OnClick(R.id.back_button)
    void onBackButtonClick(View v) {
        ShowCancelPayment();
    }

    /**
     * Exposed to page script as KCPPayApp.
     */
    private class KCPPayBridge {
        @JavascriptInterface
        public void launchMISP(final String action) {
            // Posts to the main thread. Any action other than Install is changed to Install when
            // the card app package is not installed. Install opens a store page; any other action
            // string is opened as a URL. m_nStat is set to in progress before the launch, so
            // onResume runs checkFrom when the user returns.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    PackageState ps = new PackageState(PaymentActivity.this);

                    String strAction = action;
                    if (!strAction.equals("Install")) {
                        if (!ps.getPackageDownloadInstallState("kvp.jjy.MispAndroid")) {
                            strAction = "Install";
                        }
                    }

                    String actionUrl = null;
                    if (strAction.equals("Install")) {
                        actionUrl = "market://details?id=kvp.jjy.MispAndroid320";
                    } else {
                        actionUrl = strAction;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    m_nStat = PROGRESS_STAT_IN;
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Exposed as KCPPayPinInfo. If the PIN app package is not installed, it offers to install it;
     * otherwise it passes the given intent URL to url_scheme_intent.
     */
    private class KCPPayPinInfoBridge {

        @JavascriptInterface
        public void getPaypinInfo(final String intentUrl) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Timber.d("[PayDemoActivity] KCPPayPinInfoBridge=[" + "getPaypinInfo" + "]");
                    PackageState ps = new PackageState(PaymentActivity.this);
                    if (ps.getPackageAllInstallState("com.skp.android.paypin") == false) {
                        paypinConfim();
                    } else {
                        url_scheme_intent(null, intentUrl);
                    }
                }
            });
        }

        /**
         * The dialog cannot be cancelled with back. Install tries the tstore link first and opens
         * the Play Store link only if url_scheme_intent returns false, which for that scheme
         * happens when starting the activity throws. Cancel just shows a toast.
         */
        @JavascriptInterface
        private void paypinConfim() {
            AlertDialog.Builder builder = new AlertDialog.Builder(PaymentActivity.this);
            builder.setTitle(R.string.service_payment_alert_paypin_title);
            builder.setMessage(R.string.service_payment_alert_paypin_msg);
            builder.setCancelable(false);

            builder.setPositiveButton(R.string.button_install, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    final String paypinUrl_TStore = "tstore://PRODUCT_VIEW/0000284061/0";
                    final String paypinUrl_GooglePlay = "market://details?id=com.skp.android.paypin&feature=search_result#?t=W251bGwsMSwxLDEsImNvbS5za3AuYW5kcm9pZC5wYXlwaW4iXQ.k";

                    if (url_scheme_intent(null, paypinUrl_TStore) == false)
                        url_scheme_intent(null, paypinUrl_GooglePlay);
                }
            });

            builder.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    Toast.makeText(PaymentActivity.this, R.string.service_payment_alert_paypin_cancel_msg, Toast.LENGTH_SHORT).show();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Exposed as KCPPayPinRet. getConfirm works as a one-shot read: if the shared type flag is
     * set, it clears the flag and returns the string "true"; otherwise it returns "false". It runs
     * directly on the bridge thread rather than through handler.
     */
    private class KCPPayPinReturn {
        @JavascriptInterface
        public String getConfirm() {
            if (CacheData.getAccp().isKcpType()) {
                CacheData.getAccp().setKcpType(false);
                return "true";
            }
            return "false";
        }
    }

    /**
     * Exposed as AndroidInterface. Each method only posts the matching dialog to the main thread,
     * so a cancel from page script still asks the user before closing.
     */
    private class AccpInterface {
        @JavascriptInterface
        public void BankTransferComplete(final String BankName, final String Account, final String BankMaster, final String Depositor, final String Price) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ShowCompleteBankTransfer(BankName, Account, BankMaster, Depositor, Price);
                }
            });
        }

        @JavascriptInterface
        public void CancelPayment(final String reason) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ShowCancelPayment();
                }
            });
        }

        @JavascriptInterface
        public void CompletePayment() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ShowCompletePayment();
                }
            });
        }
    }

    /**
     * Called from onResume only while a launch is in progress. The state is marked done before
     * parsing, so a later resume skips this even if parsing fails. approval_key ends with a
     * four-digit result code: ABCD12340000 gives code 0000 and key ABCD1234, which is appended to
     * the gateway URL and loaded. Code 3001 shows a user-cancel toast and any other code an error
     * toast. Any exception is swallowed, leaving the page unchanged.
     */
    private void checkFrom() {
        try {
            if (CacheData.getAccp().getKcpUri() != null) {
                m_nStat = PROGRESS_DONE;
                String result = CacheData.getAccp().getKcpUri().getQueryParameter("approval_key");
                if (result == null || result.length() <= 4) {
                    Toast.makeText(this, "ISP결재 오류", Toast.LENGTH_SHORT).show();
                }
                // 마지막 4자리는 응답 코드, 그 앞은 승인 키
                String res_cd = result.substring(result.length() - 4);
                Timber.d("[PayDemoActivity] res_cd=[" + res_cd + "]");
                if (res_cd.equals("0000")) {
                    String strURL = "https://devpggw.dratelix.co.kr:8100/app.do?ActionResult=app&AppUrl=paysample&approval_key=";
                    String APPROVAL_KEY = result.substring(0, result.length() - 4);
                    strURL = strURL + APPROVAL_KEY;
                    mWebViewPayment.loadUrl(strURL);
                } else if (res_cd.equals("3001")) {
                    // 결제자 취소 시 화면 처리 부분
                    Toast.makeText(this, "ISP 결제 사용자 취소", Toast.LENGTH_SHORT).show();
                } else {
                    // 기타 에러에 대한 화면 처리 부분
                    Toast.makeText(this, "ISP 결제 기타 오류", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {

        }
    }

}
