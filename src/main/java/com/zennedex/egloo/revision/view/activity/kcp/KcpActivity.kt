/*
 * Hosts a WebView identity-verification page and turns its JavaScript callbacks into an activity
 * result. Callers launch it with start or with an intent from generateIntent. onCreate reads the
 * optional type and email extras, installs KcpJavascriptInterface and KcpWebViewClient on the
 * WebView, and loads the URL that KcpViewModel builds from them. The page reports its outcome
 * through the interface, which puts a KcpCertInfo or KcpCertInvalidInfo under ARG_RESULT, sets
 * RESULT_OK and finishes. Back and toolbar-home go through a confirmation dialog first, and the
 * client toggles the view model's progress state as pages load.
 */
package com.zennedex.egloo.revision.view.activity.kcp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.MenuItem
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zennedex.egloo.R
import com.zennedex.egloo.core.ext.urlDecode
import com.zennedex.egloo.databinding.ActivityKcpBinding
import com.zennedex.egloo.domain.data.KcpCertInfo
import com.zennedex.egloo.domain.data.KcpCertInvalidInfo
import com.zennedex.egloo.libnetwork.NetworkConfig
import com.zennedex.egloo.revision.view.activity.BaseActivity
import com.zennedex.egloo.revision.view.dialog.OkCancelDialogFragment
import com.zennedex.egloo.revision.viewmodel.kcp.KcpViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.io.UnsupportedEncodingException

/**
 * kcp 본인인증(실명인증) 창을 보여주고, 결과 값을 받아오는 액티비티.
 *
 */
class KcpActivity: BaseActivity<ActivityKcpBinding>(), OkCancelDialogFragment.OkCancelDialogListener {

    companion object {
        /**
         * Public key under which the caller reads the result extra. A completed and an
         * invalid-account outcome both use this key with RESULT_OK, so the caller has to tell them
         * apart by the extra's class.
         */
        const val ARG_RESULT = "ARG_RESULT"

        private const val ARG_KCP_TYPE = "ARG_KCP_TYPE"
        private const val ARG_EMAIL = "ARG_EMAIL"

        private const val DIALOG_TAG_ANSWER_KCP_CERT_CANCEL = "KcpCertCancel"

        /**
         * 엑티비티를 시작할때 쓰는 함수.
         *
         * @see android.app.Activity.onActivityResult
         * @param [requestCode] 결과값을 받을때 사용할 requestCode.
         */
        @JvmStatic
        fun start(ctx: Context, requestCode: Int) {
            // Casts ctx to Activity, so passing any other Context throws ClassCastException. No
            // extras are set, so the page falls back to REGISTER_MEMBER and a null email.
            val intent = Intent(ctx, KcpActivity::class.java)
            (ctx as Activity).startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun generateIntent(ctx: Context, kcpType: NetworkConfig.KcpType? = null, email: String? = null): Intent {
            val intent = Intent(ctx, KcpActivity::class.java)
            // A null kcpType or email adds no extra at all. For example, generateIntent(ctx)
            // yields an intent that makes argKcpType resolve to REGISTER_MEMBER and argEmail
            // resolve to null.
            kcpType?.let { intent.putExtra(ARG_KCP_TYPE, it) }
            email?.let { intent.putExtra(ARG_EMAIL, it) }

            return intent
        }
    }

    override val layoutResourceId: Int = R.layout.activity_kcp

    private val argKcpType by lazy {
        // The extra is read once for the null check and again for the cast. An absent extra
        // selects REGISTER_MEMBER.
        if (intent.getSerializableExtra(ARG_KCP_TYPE) != null) {
            intent.getSerializableExtra(ARG_KCP_TYPE) as NetworkConfig.KcpType
        } else {
            NetworkConfig.KcpType.REGISTER_MEMBER
        }
    }

    private val argEmail by lazy {
        intent.getStringExtra(ARG_EMAIL)
    }

    private val vm: KcpViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewDataBinding.toolBar)

        // javascript interface 설정
        val kji = KcpJavascriptInterface()
        // The interface and the client are attached before loadUrl, so the first page can already
        // call AndroidInterface and trigger the progress state.
        viewDataBinding.wvKcp.addJavascriptInterface(kji, kji.name)

        // web view client 설정
        viewDataBinding.wvKcp.webViewClient = KcpWebViewClient()

        // web view javascript 설정
        viewDataBinding.wvKcp.settings.apply {
            // The page's calls into AndroidInterface run as JavaScript, so they depend on this
            // setting.
            javaScriptEnabled = true
        }

        // 인증 페이지 호출
        viewDataBinding.wvKcp.loadUrl(vm.generateKcpUrl(argKcpType, argEmail))

        viewDataBinding.vm = vm
        viewDataBinding.lifecycleOwner = this
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home leads to the cancel dialog instead of closing the screen directly. The super
            // result is still returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back never closes the screen here. It only closes after the user confirms in the dialog.
        showDialogCancel()
    }

    fun showDialogCancel() {
        showDialogOkCancel(
                R.string.namecertify_alert_title_cancel,
                R.string.namecertify_alert_msg_cancel,
                R.string.button_yes,
                R.string.button_no,
                tag = DIALOG_TAG_ANSWER_KCP_CERT_CANCEL
        )
    }

    override fun onDialogOkCancelClick(dialog: OkCancelDialogFragment, isOk: Boolean) {
        // The tag check ignores answers from any other OkCancel dialog shown by this activity.
        if (dialog.tag == DIALOG_TAG_ANSWER_KCP_CERT_CANCEL) {
            if (isOk) {
                // Calls the base back handling to finish. No setResult is made on this path, so
                // the caller receives the default canceled result.
                super.onBackPressed()
            }
        }
    }

    inner class KcpJavascriptInterface {
        public val name = "AndroidInterface"

        @android.webkit.JavascriptInterface
        public fun CertificateCancel() {
            Timber.e("[KcpViewModel][KcpJavascriptInterface][CertificateCancel] call")
            // WebView invokes JavaScript-interface methods off the main thread, so the dialog is
            // posted to the UI thread.
            runOnUiThread {
                showDialogCancel()
            }
        }

        /**
         * @param name urlencoded name
         */
        @android.webkit.JavascriptInterface
        @Throws(UnsupportedEncodingException::class)
        public fun nameCertificateInvalidAccount(email: String, name: String, phone: String) {
            Timber.e("[KcpViewModel][KcpJavascriptInterface][nameCertificateInvalidAccount] call $email, ${name.urlDecode()}, $phone")

            val intent = Intent()
            // Only the decoded name and the phone go into the result. The email parameter is just
            // logged.
            intent.putExtra(ARG_RESULT, KcpCertInvalidInfo(name.urlDecode(), phone))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        @android.webkit.JavascriptInterface
        @Throws(UnsupportedEncodingException::class)
        public fun CertificateComplete(ci: String, di: String, user_name: String, phone_no: String) {
            Timber.e("[KcpViewModel][KcpJavascriptInterface][CertificateComplete] call ${user_name.urlDecode()}, $phone_no")

            // The user_name argument arrives URL-encoded and is decoded before storing. The ci, di
            // and phone values are stored as received.
            val kcpCertInfo = KcpCertInfo(
                    ci = ci,
                    di = di,
                    name = user_name.urlDecode(),
                    phone = phone_no
            )

            val intent = Intent()
            intent.putExtra(ARG_RESULT, kcpCertInfo)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        @android.webkit.JavascriptInterface
        public fun deviceCertificateComplete(token: String) {
            Timber.e("[KcpViewModel][KcpJavascriptInterface][deviceCertificateComplete] call")
            // 폰정보 인증 완료됨.
        }

        @android.webkit.JavascriptInterface
        @Throws(UnsupportedEncodingException::class)
        public fun deviceCertificateFail(name: String, phone: String) {
            Timber.e("[KcpViewModel][KcpJavascriptInterface][deviceCertificateComplete] call ${name.urlDecode()}, $phone")
        }
    }

    inner class KcpWebViewClient: WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Timber.e("[KcpViewModel][KcpWebViewClient][onPageStarted] url is $url")
            // Runs on every page start, including redirects inside the verification flow. Each one
            // is paired with the hide call in onPageFinished.
            vm.showWebViewProgress()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Timber.e("[KcpViewModel][KcpWebViewClient][onPageFinished] url is $url")
            vm.hideWebViewProgress()
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
        }
    }

}
