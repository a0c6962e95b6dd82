/*
 * Shows a terms document in a WebView, chosen by a TermsType passed in the launching intent. The
 * start helper stores the type's ordinal in that intent. onCreate turns the ordinal back into the
 * enum, sets the toolbar title from it, binds the view model, and only then asks it to load the
 * matching URL. The WebView's page start and finish callbacks show and hide a progress bar through
 * that same view model.
 */
package com.zennedex.egloo.revision.view.activity.signup

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zennedex.egloo.R
import com.zennedex.egloo.databinding.ActivityTermsViewerBinding
import com.zennedex.egloo.domain.data.TermsType
import com.zennedex.egloo.revision.view.activity.BaseActivity
import com.zennedex.egloo.revision.viewmodel.signup.TermsViewerViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class TermsViewerActivity : BaseActivity<ActivityTermsViewerBinding>() {
    companion object {
        @JvmStatic
        fun start(ctx: Context, termsType: TermsType) {
            Intent(ctx, TermsViewerActivity::class.java).apply {
                // The ordinal is sent instead of the enum, so reading it back relies on TermsType
                // keeping its constant order; for example, ordinal 0 is whichever constant is
                // declared first.
                putExtra(ARG_TERMS_TYPE, termsType.ordinal)
            }.run {
                ctx.startActivity(this)
            }
        }


        private const val ARG_TERMS_TYPE = "ARG_TERMS_TYPE"
    }

    override val layoutResourceId = R.layout.activity_terms_viewer
    private val vm: TermsViewerViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val termsType = TermsType.values()[intent.getIntExtra(ARG_TERMS_TYPE, -1)]
        initActionBar(termsType)
        initView()
        // This runs after initView, so the view model is already bound to the layout, with this
        // activity as lifecycle owner, before loading begins.
        vm.loadTermsUrl(termsType)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // The toolbar's up arrow acts like the back button; the call still falls through to
            // the superclass, whose result is returned.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initActionBar(termsType: TermsType) {
        setSupportActionBar(viewDataBinding.toolBar)

        // Only Service gets the service title; every other TermsType gets the private title.
        if(termsType == TermsType.Service) {
            viewDataBinding.toolBarTitle.text = resources.getString(R.string.provision_service_title)
        } else {
            viewDataBinding.toolBarTitle.text = resources.getString(R.string.provision_private_title)
        }
    }

    private fun initView() {
        // Each page load shows the progress bar when it starts and hides it when it finishes.
        viewDataBinding.wbTerm.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                vm.showRootProgressBar()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                vm.hideRootProgressBar()
            }
        }

        viewDataBinding.vm = vm
        viewDataBinding.setLifecycleOwner(this)
    }
}
