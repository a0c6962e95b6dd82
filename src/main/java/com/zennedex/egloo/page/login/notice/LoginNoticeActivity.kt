/*
 * Displays a notice web page under a toolbar title taken from the launch intent, then closes on
 * OK. start packs the id, title and URL into extras, and onCreate reads them back by the same
 * keys. The WebView client hides the spinner once loading ends. The OK handler writes the id to
 * preferences only when the checkbox is ticked.
 */
package com.zennedex.egloo.page.login.notice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zennedex.egloo.databinding.ActivityLoginNoticeBinding
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.page.base.BaseActivity
import org.koin.android.ext.android.inject

/**
 * The server notice that the login page shows before login (its "noticePage"). Ticking "do not
 * show again" and pressing OK stores the notice id, which the login page hands back to Dart as
 * checkedNoticeLastIndex.
 */
class LoginNoticeActivity : BaseActivity(false, false) {
    companion object {
        private const val ARG_NOTICE_ID = "ARG_NOTICE_ID"
        private const val ARG_NOTICE_TITLE = "ARG_NOTICE_TITLE"
        private const val ARG_NOTICE_URL = "ARG_NOTICE_URL"

        /**
         * FLAG_ACTIVITY_NO_ANIMATION makes the screen appear without a transition.
         */
        fun start(context: Context, noticeId: Int, noticeTitle: String, noticeUrl: String) {
            val intent = Intent(context, LoginNoticeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                putExtra(ARG_NOTICE_ID, noticeId)
                putExtra(ARG_NOTICE_TITLE, noticeTitle)
                putExtra(ARG_NOTICE_URL, noticeUrl)
            }
            context.startActivity(intent)
        }
    }

    override fun getMethodChannelNames(): List<String> = listOf(pageName)

    override fun getPageName(): String = "LoginNoticePage"

    private lateinit var binding: ActivityLoginNoticeBinding
    private val pref: PreferencesRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolBar)
        binding.toolBarTitle.text = intent.getStringExtra(ARG_NOTICE_TITLE)

        // The progress bar is hidden when the first load finishes, and nothing shows it again.
        binding.wvNotice.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.pbNotice.visibility = View.GONE
            }
        }
        // A missing URL extra loads an empty string instead of passing null.
        binding.wvNotice.loadUrl(intent.getStringExtra(ARG_NOTICE_URL) ?: "")

        binding.btnOk.setOnClickListener {
            if (binding.chkDoNotShowAgain.isChecked) {
                // Without an id extra this stores 0. An unticked box stores nothing, and the
                // screen finishes either way.
                pref.checkedNoticeNotShowLastIndex = intent.getIntExtra(ARG_NOTICE_ID, 0)
            }
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts as back, and the super result is still returned.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
