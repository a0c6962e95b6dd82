/*
 * Screen for approving a sub device's request by giving it a name, with the outcome reported in
 * dialogs. start packs the device id and request message into intent extras, and onCreate reads
 * them lazily and passes them to the view model's setup before binding the view model to the
 * layout. The view model's one-shot view states are turned into dialogs. The OK tap on a tagged
 * dialog decides the next step: closing the screen after success, or opening login after a 403
 * failure.
 */
package com.zennedex.egloo.revision.app.security

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.os.bundleOf
import com.zennedex.egloo.R
import com.zennedex.egloo.databinding.ActivityAppSecurityAllowSubBinding
import com.zennedex.egloo.page.login.LoginActivity
import com.zennedex.egloo.revision.EventObserver
import com.zennedex.egloo.revision.view.activity.EglooActivity
import com.zennedex.egloo.revision.view.dialog.OkDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.HttpException

class AppSecurityAllowSubActivity : EglooActivity<ActivityAppSecurityAllowSubBinding>() {
    companion object {
        private const val ARG_SUB_DEVICE_ID = "ARG_SUB_DEVICE_ID"
        private const val ARG_SUB_REQ_MESSAGE = "ARG_SUB_REQ_MESSAGE"
        private const val TAG_DIALOG_ALLOW_SUCCEED = "TAG_DIALOG_ALLOW_SUCCEED"
        private const val TAG_DIALOG_CHANGE_SECURITY_INFO = "TAG_DIALOG_CHANGE_SECURITY_INFO"

        @JvmStatic
        fun start(
            ctx: Context,
            subDeviceId: String,
            subReqMessage: String
        ) {
            val intent = Intent(ctx, AppSecurityAllowSubActivity::class.java)
            intent.putExtras(bundleOf(
                ARG_SUB_DEVICE_ID to subDeviceId,
                ARG_SUB_REQ_MESSAGE to subReqMessage
            ))
            ctx.startActivity(intent)
        }
    }

    override val layoutResourceId: Int = R.layout.activity_app_security_allow_sub

    private val vm: AppSecurityAllowSubViewModel by viewModel()

    /**
     * requireNotNull throws IllegalArgumentException if the activity was launched without this
     * extra, for example not through start. The first read happens in onCreate, so a missing extra
     * fails at creation.
     */
    private val argSubDeviceId by lazy { requireNotNull(intent.getStringExtra(ARG_SUB_DEVICE_ID)) }
    private val argRegMessage by lazy { requireNotNull(intent.getStringExtra(ARG_SUB_REQ_MESSAGE)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActionBar()
        initViewState()
        initView()
        // setup runs before the binding gets the view model, so the message LiveData already holds
        // the request text when the layout first binds to it.
        vm.setup(argSubDeviceId, argRegMessage)
        viewDataBinding.vm = vm
        viewDataBinding.lifecycleOwner = this
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow is routed to back navigation. The result still comes from super,
        // so the base handling for the item is not skipped.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initView() {}

    private fun initActionBar() {
        setSupportActionBar(viewDataBinding.toolBar)
    }

    private fun initViewState() {
        // Each state arrives wrapped in an Event. The two name failures are compared by equality
        // as fixed values, while the failure and success states carry data and are matched by
        // type.
        vm.viewState.observe(this, EventObserver {
            if (it == AppSecurityAllowSubViewState.AllowSubFailedEmptyName) {
                showDialogAllowFailedEmptyName()
            } else if (it == AppSecurityAllowSubViewState.AllowSubFailedLongName) {
                showDialogAllowFailedLongName()
            } else if (it is AppSecurityAllowSubViewState.AllowSubFailed) {
                showDialogAllowFailed(it.error)
            } else if (it is AppSecurityAllowSubViewState.AllowSubSucceed) {
                showDialogAllowSucceed(it.name)
            }
        })
    }

    private fun showDialogAllowSucceed(name: String) {
        OkDialogFragment.Builder(R.string.appsecurity_approvaldevice_alert_title_allow_success,
            getString(R.string.appsecurity_approvaldevice_alert_msg_allow_success, name))
            .setCancelable(false)
            .build()
            .show(supportFragmentManager, TAG_DIALOG_ALLOW_SUCCEED)
    }

    private fun showDialogAllowFailed(error: Throwable) {
        // Only a 403 from the HTTP layer gets this dialog, and its tag makes OK open login in
        // onDialogOkClick. Every other error goes to the shared error dialog, which is not
        // cancelable.
        if (error is HttpException && error.code() == 403) {
            OkDialogFragment.Builder(R.string.appsecurity_approvaldevice_alert_title_allow_fail, R.string.appsecurity_alert_msg_can_not_found_device)
                .setCancelable(false)
                .build()
                .show(supportFragmentManager, TAG_DIALOG_CHANGE_SECURITY_INFO)
        } else {
            showDialogOkError(R.string.appsecurity_approvaldevice_alert_title_allow_fail,
                R.string.appsecurity_approvaldevice_alert_msg_allow_fail,
                error,
                false)
        }
    }

    private fun showDialogAllowFailedLongName() {
        // The 50 shown in the message must match the length limit checked in onClickAllowSub, so
        // change both together.
        OkDialogFragment.Builder(R.string.appsecurity_approvaldevice_title,
            getString(R.string.appsecurity_approvaldevice_alert_msg_name_too_long, 50))
            .setCancelable(false)
            .build()
            .show(supportFragmentManager, null)
    }

    private fun showDialogAllowFailedEmptyName() {
        OkDialogFragment.Builder(R.string.appsecurity_approvaldevice_title, R.string.appsecurity_approvaldevice_hint_save_name)
            .setCancelable(false)
            .build()
            .show(supportFragmentManager, null)
    }

    override fun onDialogOkClick(dialog: OkDialogFragment) {
        super.onDialogOkClick(dialog)
        // The dialog tag is the only link between a shown dialog and its OK action. Untagged or
        // unknown tags fall through with no action.
        when (dialog.tag) {
            TAG_DIALOG_ALLOW_SUCCEED -> {
                finish()
            }
            TAG_DIALOG_CHANGE_SECURITY_INFO -> {
                LoginActivity.start(this, true)
            }
        }
    }
}
