/*
 * Shows the list of IR timers for one camera and lets the user add, edit, copy, delete or switch
 * timers while keeping all timers together within a 30-key budget. The camera id comes in through
 * the intent, and the view model loads that camera's timers. Each load result refills the adapter
 * and recomputes remainKeyCount, which is then passed to the setup screen as the number of keys it
 * may use. Adapter row actions either open the setup screen or go to the view model. The view
 * model answers through viewState events, which update the adapter rows or show error dialogs.
 */
package com.zennedex.egloo.revision.device.setup.remote

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.os.bundleOf
import com.zennedex.egloo.R
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.databinding.ActivityTuyaDeviceSetupSmartIrTimerBinding
import com.zennedex.egloo.revision.EventObserver
import com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.EglooRemoteTimerListAdapter
import com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerViewModel
import com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerViewState
import com.zennedex.egloo.revision.view.activity.EglooActivity
import com.zennedex.egloo.revision.view.dialog.OkCancelDialogFragment
import com.zennedex.egloo.revision.view.dialog.OkDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class EglooRemoteSetupSmartIrTimerActivity : EglooActivity<ActivityTuyaDeviceSetupSmartIrTimerBinding>()
                                   , OkDialogFragment.OkDialogListener
                                   , OkCancelDialogFragment.OkCancelDialogListener {
    internal val vm : TuyaDeviceSetupSmartIrTimerViewModel by viewModel()

    companion object {
        @JvmStatic
        fun start(ctx: Context, camId: Int) {
            val intent = Intent(ctx, EglooRemoteSetupSmartIrTimerActivity::class.java)
            intent.putExtras(bundleOf(ARG_CAM_ID to camId))
            ctx.startActivity(intent)
        }

        private const val ARG_CAM_ID : String = "ARG_CAM_ID"
        private const val TAG_DIALOG_ANSWER_DELETE_TIMER = "TAG_DIALOG_ANSWER_DELETE_TIMER"
        private const val TOTAL_KEY_LIMIT = 30
    }

    // Falls back to -1 when the extra is missing, and that value then goes to vm.setup unchanged.
    internal val argCamId by lazy { intent.getIntExtra(ARG_CAM_ID, -1) }

    override val layoutResourceId: Int = R.layout.activity_tuya_device_setup_smart_ir_timer
    private val adapter : EglooRemoteTimerListAdapter by lazy {
        EglooRemoteTimerListAdapter().apply {
            listener = object : EglooRemoteTimerListAdapter.EglooTimerListAdapterListener {
                override fun onModify(item: EglooRemoteTimerListItem) {
                    // The key budget passed here adds back the keys the edited timer already uses.
                    // For example, if the listed timers hold 25 keys, remainKeyCount is 5, and
                    // editing a timer with 3 sched entries allows up to 8.
                    EglooRemoteSetupSmartIrTimerSetupActivity.start(this@EglooRemoteSetupSmartIrTimerActivity
                            , EglooRemoteSetupSmartIrTimerSetupActivity.Companion.Action.MODIFY, argCamId, item.remoteTimerGroup.sched.size + remainKeyCount, item.name, item.remoteTimerGroup)
                }

                override fun onDelete(item: EglooRemoteTimerListItem) {
                    showDialogAnswerTimerDelete(item)
                }

                override fun onCopy(item: EglooRemoteTimerListItem) {
                    // Copying adds keys, so it is refused once the listed timers already hold
                    // TOTAL_KEY_LIMIT keys. The copy only gets remainKeyCount, because the
                    // original keeps its own keys.
                    if(getKeyCount() >= TOTAL_KEY_LIMIT) {
                        showOverThirtyOperateFail()
                        return
                    }
                    EglooRemoteSetupSmartIrTimerSetupActivity.start(this@EglooRemoteSetupSmartIrTimerActivity
                            , EglooRemoteSetupSmartIrTimerSetupActivity.Companion.Action.COPY, argCamId, remainKeyCount, item.name, item.remoteTimerGroup)
                }

                override fun onChangeStatus(item: EglooRemoteTimerListItem, status: Boolean) {
                    // A non-repeating timer whose time has already passed can't be switched on again
                    if (status && item.loops == null && item.at < DateUtils.curMillis()) {
                        // The row's switch has already moved, so the dialog is shown and the row
                        // is set back to !status. The view model is not called.
                        showDialogChangeTimerStatusFailedOld()
                        changeStatusItemByGroupId(item.remoteTimerGroup.gid, !status)
                        return
                    }
                    // The row is not changed here. The ChangeEglooTimerStatus success or failure
                    // event in initViewState sets its final state.
                    vm.changeTimerStatus(item.remoteTimerGroup, status)
                }
            }
        }
    }

    // This is 0 until the first EglooDataLoadFinish arrives. After each load it holds
    // TOTAL_KEY_LIMIT minus the adapter's key count.
    var remainKeyCount: Int = 0

    fun showOverThirtyOperateFail() {
        showDialogOk(R.string.tuya_device_setup_alert_title_over_thirty_failed
                , R.string.tuya_device_setup_alert_msg_over_thirty_failed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActionBar()
        // The observer is registered before setup and load, so the load result reaches a live
        // observer.
        initViewState()
        initView()

        // setup receives the camera id before loadEglooData runs.
        vm.setup(argCamId)
        vm.loadEglooData()

        viewDataBinding.vm = vm
        viewDataBinding.lifecycleOwner = this
    }

    override fun onStart() {
        super.onStart()
        // onStart also runs after coming back from the setup screen, so edits made there refresh
        // the list and remainKeyCount. On first launch this load follows the one in onCreate.
        vm.loadEglooData()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_device_setup_smart_ir_timer, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.menu_add -> {
                // Unlike the copy check, adding needs no per-item adjustment. The new timer gets
                // the whole remainKeyCount, with no name and no group.
                if(adapter.getKeyCount() >= TOTAL_KEY_LIMIT) {
                    showOverThirtyOperateFail()
                }else {
                    EglooRemoteSetupSmartIrTimerSetupActivity.start(this@EglooRemoteSetupSmartIrTimerActivity
                            , EglooRemoteSetupSmartIrTimerSetupActivity.Companion.Action.ADD, argCamId, remainKeyCount, null, null)
                }
            }
        }
        // Every item falls through to the superclass result, including the two handled above.
        return super.onOptionsItemSelected(item)
    }

    private fun initActionBar() {
        setSupportActionBar(viewDataBinding.toolBar)
    }

    private fun initViewState() {
        vm.viewState.observe(this, EventObserver {
            when (it) {
                is TuyaDeviceSetupSmartIrTimerViewState.EglooDataLoadFinish -> {
                    adapter.setItem(it.results)
                    // The budget is derived after setItem so it counts the new list. For example,
                    // 22 keys in the list leaves 8.
                    remainKeyCount = TOTAL_KEY_LIMIT - adapter.getKeyCount()
                }
                is TuyaDeviceSetupSmartIrTimerViewState.DeleteTimerFailed -> {
                    showDialogDeleteTimerFailed()
                }
                is TuyaDeviceSetupSmartIrTimerViewState.ChangeEglooTimerStatusSucceed -> {
                    adapter.changeStatusItemByGroupId(it.groupId, it.status)
                }
                is TuyaDeviceSetupSmartIrTimerViewState.ChangeEglooTimerStatusFailed -> {
                    // The row is set to the status carried by the failure event before the error
                    // dialog appears.
                    adapter.changeStatusItemByGroupId(it.groupId, it.status)
                    showDialogChangeTimerStatusFailed()
                }
                else -> {}
            }
        })
    }

    private fun initView() {
        viewDataBinding.rvTimerList.adapter = adapter
    }

    internal fun showDialogAnswerTimerDelete(item: EglooRemoteTimerListItem) {
        val dialog = OkCancelDialogFragment.Builder(R.string.tuya_device_setup_menu_smart_ir_timer_title
                , R.string.tuya_device_setup_menu_smart_ir_timer_alert_msg_delete)
                .setCancelBtnText(R.string.button_cancel)
                .setOkBtnText(R.string.button_delete)
                .setData(item.remoteTimerGroup.gid)
                .build()
        // This tag is what onDialogOkCancelClick matches on, so changing it would stop the delete
        // from ever running.
        dialog.show(supportFragmentManager, TAG_DIALOG_ANSWER_DELETE_TIMER)
    }

    private fun showDialogChangeTimerStatusFailed() {
        val dialog = OkDialogFragment.Builder(R.string.tuya_device_setup_menu_smart_ir_timer_title
                , R.string.tuya_device_setup_menu_smart_ir_timer_alert_msg_change_status_failed)
                .build()
        // These result dialogs use a null tag, so onDialogOkCancelClick never matches them.
        dialog.show(supportFragmentManager, null)
    }

    private fun showDialogDeleteTimerFailed() {
        val dialog = OkDialogFragment.Builder(R.string.tuya_device_setup_menu_smart_ir_timer_title
                , R.string.tuya_device_setup_menu_smart_ir_timer_alert_msg_delete_failed)
                .build()
        dialog.show(supportFragmentManager, null)
    }

    internal fun showDialogChangeTimerStatusFailedOld() {
        val dialog = OkDialogFragment.Builder(R.string.tuya_device_setup_menu_smart_ir_timer_title
                , R.string.tuya_device_setup_menu_smart_ir_timer_alert_msg_change_status_failed_old)
                .build()
        dialog.show(supportFragmentManager, null)
    }

    override fun onDialogOkCancelClick(dialog: OkCancelDialogFragment, isOk: Boolean) {
        when (dialog.tag) {
            TAG_DIALOG_ANSWER_DELETE_TIMER -> {
                (dialog.data as? Int)?.let {
                    if (isOk) vm.deleteEglooTimer(it)
                }
            }
        }
    }
}
