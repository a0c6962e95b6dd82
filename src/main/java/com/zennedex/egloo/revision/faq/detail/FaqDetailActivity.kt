/*
 * Shows one FAQ entry, picked by an integer id that the companion start methods put into the
 * launching Intent. On every resume the activity asks its view model to load that id, and the
 * layout is bound to the view model for the entry's content. Load outcomes arrive as view states
 * on LiveData. A failed or empty load opens an OK dialog, and confirming that dialog closes the
 * screen.
 */
package com.zennedex.egloo.revision.faq.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.zennedex.egloo.R
import com.zennedex.egloo.databinding.ActivityFaqDetailBinding
import com.zennedex.egloo.libnetwork.accp.data.FaqType
import com.zennedex.egloo.revision.view.activity.EglooActivity
import com.zennedex.egloo.revision.view.dialog.OkDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class FaqDetailActivity : EglooActivity<ActivityFaqDetailBinding>(),
    OkDialogFragment.OkDialogListener {
    override val layoutResourceId: Int = R.layout.activity_faq_detail
    private val vm: FaqDetailViewModel by viewModel()


    /**
     * Read lazily on first use, which is in onResume; when the extra is missing the id falls back
     * to 1.
     */
    private val argFaqId by lazy {
        intent.getIntExtra(ARG_FAQ_ID, 1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActionBar()
        // The observer is registered in onCreate with this activity as owner, so it only receives
        // states while the activity is started.
        initViewState()

        viewDataBinding.vm = vm
        // Without a lifecycle owner the layout's expressions on the view model's LiveData would
        // not refresh when values change.
        viewDataBinding.lifecycleOwner = this
    }

    override fun onResume() {
        super.onResume()
        // Loading here instead of in onCreate means the entry is fetched again each time the
        // screen comes back to the foreground.
        vm.loadData(argFaqId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts as back, but the call still falls through to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun initActionBar() {
        setSupportActionBar(viewDataBinding.toolBar)
        viewDataBinding.toolBarTitle.setText(R.string.faq_detail_title)
    }

    private fun initViewState() {
        vm.viewState.observe(this, Observer { state ->
            when (state) {
                is FaqDetailViewState.DataLoadFailed -> {
                    showDialogOkDataLoadFailed()
                }

                FaqDetailViewState.DataLoadSucceed -> {
                }

                FaqDetailViewState.DataLoadSucceedButEmpty -> {
                    showDialogOkDataLoadSucceedButEmpty()
                }
            }
        })
    }

    private fun showDialogOkDataLoadSucceedButEmpty() {
        showDialogOk(
            R.string.faq_detail_alert_title_data_load_failed,
            R.string.faq_detail_alert_msg_data_load_failed,
            false,
            OK_DIALOG_TAG_DATA_LOAD_SUCCEED_BUT_EMPTY
        )
    }

    private fun showDialogOkDataLoadFailed() {
        showDialogOk(
            R.string.faq_detail_alert_title_data_load_failed,
            R.string.faq_detail_alert_msg_data_load_failed,
            false,
            OK_DIALOG_TAG_DATA_LOAD_FAILED
        )
    }

    override fun onDialogOkClick(dialog: OkDialogFragment) {
        super.onDialogOkClick(dialog)
        // Only the two load-result tags close the activity; any other OkDialogFragment gets just
        // the base handling.
        when (dialog.tag) {
            OK_DIALOG_TAG_DATA_LOAD_SUCCEED_BUT_EMPTY,
            OK_DIALOG_TAG_DATA_LOAD_FAILED -> finish()
            else -> Unit
        }
    }

    companion object {
        private const val ARG_FAQ_ID = "ARG_FAQ_ID"

        private const val OK_DIALOG_TAG_DATA_LOAD_SUCCEED_BUT_EMPTY =
            "OkDialogFragment_DataLoadSucceedButEmpty"
        private const val OK_DIALOG_TAG_DATA_LOAD_FAILED =
            "OkDialogFragment_DataLoadFailed"

        @JvmStatic
        fun start(ctx: Context, faqType: FaqType) {
            // Overload for callers holding a FaqType; it forwards that type's faqId.
            FaqDetailActivity.start(ctx, faqType.faqId)
        }

        @JvmStatic
        fun start(ctx: Context, faqId: Int) {
            val intent = Intent(ctx, FaqDetailActivity::class.java)
            intent.putExtra(ARG_FAQ_ID, faqId)
            ctx.startActivity(intent)
        }
    }
}
