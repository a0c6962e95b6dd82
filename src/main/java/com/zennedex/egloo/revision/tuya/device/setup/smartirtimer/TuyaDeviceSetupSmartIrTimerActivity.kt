/*
 * Shows the list of IR timers for one device and keeps the device's limit of 30 timer keys.
 * onCreate binds the view model to the device id, and onStart reloads the data each time the
 * screen returns. View-state events then fill or update the adapter and recompute remainKeyCount.
 * Add, copy and modify open the setup activity, passing how many keys it may use. Delete and
 * on/off changes go through the view model, and the list changes only when the result event comes
 * back.
 */
package com.zennedex.egloo.revision.tuya.device.setup.smartirtimer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.os.bundleOf
import com.zennedex.egloo.R
import com.zennedex.egloo.databinding.ActivityTuyaDeviceSetupSmartIrTimerBinding
import com.zennedex.egloo.revision.EventObserver
import com.zennedex.egloo.revision.view.activity.EglooActivity
import com.zennedex.egloo.revision.view.dialog.OkCancelDialogFragment
import com.zennedex.egloo.revision.view.dialog.OkDialogFragment
import com.zennedex.egloo.core.util.DateUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class TuyaDeviceSetupSmartIrTimerActivity : EglooActivity<ActivityTuyaDeviceSetupSmartIrTimerBinding>(), OkDialogFragment.OkDialogListener, OkCancelDialogFragment.OkCancelDialogListener {
    companion object {
        private const val ARG_CAM_ID = "ARG_CAM_ID"
        private const val ARG_DEV_ID = "ARG_DEV_ID"
        private const val TAG_DIALOG_ANSWER_DELETE_TIMER = "TAG_DIALOG_ANSWER_DELETE_TIMER"
        /**
         * Add and copy are refused once the adapter's key count reaches this value, and
         * remainKeyCount is computed from it.
         */
        private const val TOTAL_KEY_LIMIT = 30

        @JvmStatic
        fun start(ctx: Context, camId: Int) =
            ctx.startActivity(
                Intent(ctx, TuyaDeviceSetupSmartIrTimerActivity::class.java).apply {
                    putExtras(
                        bundleOf(
                            ARG_CAM_ID to camId
                        )
                    )
                }
            )

        @JvmStatic
        fun start(ctx: Context, devId: String) =
            ctx.startActivity(
                Intent(ctx, TuyaDeviceSetupSmartIrTimerActivity::class.java).apply {
                    putExtras(
                        bundleOf(
                            ARG_DEV_ID to devId
                        )
                    )
                }
            )
    }

    /**
     * This stays 0 until the first DataLoadFinish arrives. It is recomputed after a load or a
     * delete but not after a status change, so with 22 keys in use it is 30 - 22 = 8.
     */
    var remainKeyCount:Int = 0           //剩餘的Timer數量可設定(總數值總數 - 現有手機app資料關鍵值總合)
    override val layoutResourceId: Int = R.layout.activity_tuya_device_setup_smart_ir_timer
    internal val vm: TuyaDeviceSetupSmartIrTimerViewModel by viewModel()
    /**
     * The id is read on first use. requireNotNull throws IllegalArgumentException if the intent
     * has no ARG_DEV_ID string.
     */
    private val argDevId by lazy { requireNotNull(intent.getStringExtra(ARG_DEV_ID)) }

    private val adapter by lazy {
        TuyaTimerListAdapter().apply {
            listener = object : TuyaTimerListAdapter.TimerListAdapterListener {
                override fun onModify(item: TuyaTimerListItem) {
                    // The item's own keys are added back to the remaining count, so with 8
                    // remaining and a sched of 3 entries the setup screen may use 11.
                    TuyaDeviceSetupSmartIrTimerSetupActivity.start(
                        this@TuyaDeviceSetupSmartIrTimerActivity,
                        TuyaDeviceSetupSmartIrTimerSetupActivity.Companion.Action.MODIFY,
                        argDevId,
                        //剩餘keyCount加上要修改項目的keyCount得出目前可用的key值
                        item.remoteTimerGroup.sched.size + remainKeyCount,
                        item.name,
                        item.remoteTimerGroup,
                    )
                }

                override fun onDelete(item: TuyaTimerListItem) {
                    showDialogAnswerTimerDelete(item)
                }

                override fun onCopy(item: TuyaTimerListItem) {
                    // A copy only adds keys, so it gets just remainKeyCount, and it is blocked by
                    // the same limit as the add menu item.
                    if (this@apply.getKeyCount() >= TOTAL_KEY_LIMIT){
                        //裝置可變更總數大於等於30不允許新增Timer，需要刪除以釋放新的key limit值
                        showOverThirtyOperateFail()
                    }else {
                        TuyaDeviceSetupSmartIrTimerSetupActivity.start(
                            this@TuyaDeviceSetupSmartIrTimerActivity,
                            TuyaDeviceSetupSmartIrTimerSetupActivity.Companion.Action.COPY,
                            argDevId,
                            remainKeyCount,
                            item.name,
                            item.remoteTimerGroup,
                        )
                    }
                }

                override fun onChangeStatus(item: TuyaTimerListItem, status: Boolean) {
                    // A timer with no loops whose at time is earlier than now cannot be switched
                    // on. The adapter switch is set back directly and the view model is never
                    // called.
                    if (status && item.loops == null && item.at < DateUtils.curMillis()) { //沒有重複設定且時間已經過去的Timer不能再開啟，開關恢復原狀
                        showDialogChangeTimerStatusFailedOld()
                        this@apply.changeStatusItemByGroupId(item.remoteTimerGroup.groupId.toString(), !status)
                    } else {
                        // The switch is settled later by a ChangeTimerStatusSucceed or
                        // ChangeTimerStatusFailed event.
                        vm.changeTimerStatus(item.remoteTimerGroup, status)
                    }
                }
            }
        }
    }

    fun showOverThirtyOperateFail(){
        showDialogOk(R.string.tuya_device_setup_alert_title_over_thirty_failed, R.string.tuya_device_setup_alert_msg_over_thirty_failed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActionBar()
        initViewState()
        initView()
        // setup must run before onStart, because loadTuyaData in onStart relies on the device id
        // it sets.
        vm.setup(argDevId)
        viewDataBinding.vm = vm
        viewDataBinding.lifecycleOwner = this
    }

    override fun onStart() {
        super.onStart()
        // This runs again after the setup activity closes, which refreshes the list and, through
        // DataLoadFinish, remainKeyCount.
        vm.loadTuyaData()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater?.inflate(R.menu.menu_device_setup_smart_ir_timer, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.menu_add -> {
                if (adapter.getKeyCount() >= TOTAL_KEY_LIMIT){
                    //裝置可變更總數大於等於30不允許新增Timer，需要刪除以釋放新的key limit值
                    showOverThirtyOperateFail()
                }else {
                    TuyaDeviceSetupSmartIrTimerSetupActivity.start(
                        this,
                        TuyaDeviceSetupSmartIrTimerSetupActivity.Companion.Action.ADD,
                        argDevId,
                        remainKeyCount
                    )
                }
            }
        }
        // The super result is returned even when the item was handled above.
        return super.onOptionsItemSelected(item)
    }




    private fun initActionBar() =
        setSupportActionBar(viewDataBinding.toolBar)

    private fun initViewState() {
        vm.viewState.observe(this, EventObserver { viewState ->
            when (viewState) {
                is TuyaDeviceSetupSmartIrTimerViewState.DataLoadFinish -> {
                    adapter.setItem(viewState.results)
                    remainKeyCount = TOTAL_KEY_LIMIT - adapter.getKeyCount() //設備限制是30個，目前存在多少組key
                }
                is TuyaDeviceSetupSmartIrTimerViewState.DeleteTimerSucceed -> {
                    adapter.removeItemByGroupId(viewState.groupId)
                    remainKeyCount = TOTAL_KEY_LIMIT - adapter.getKeyCount() //設備限制是30個，目前存在多少組key
                }
                is TuyaDeviceSetupSmartIrTimerViewState.DeleteTimerFailed -> showDialogDeleteTimerFailed()
                is TuyaDeviceSetupSmartIrTimerViewState.ChangeTimerStatusSucceed -> adapter.changeStatusItemByGroupId(viewState.groupId, viewState.status)
                is TuyaDeviceSetupSmartIrTimerViewState.ChangeTimerStatusFailed -> {
                    // The switch takes the status carried by the failure event before the dialog
                    // is shown.
                    adapter.changeStatusItemByGroupId(viewState.groupId, viewState.status)
                    showDialogChangeTimerStatusFailed()
                }
                else -> {}
            }
        })
    }

    private fun initView() {
        viewDataBinding.rvTimerList.adapter =
            adapter
    }

    private fun showDialogAnswerTimerDelete(item: TuyaTimerListItem) = OkCancelDialogFragment.Builder(
        R.string.tuya_device_setup_menu_smart_ir_timer_title,
        R.string.tuya_device_setup_menu_smart_ir_timer_alert_msg_delete
    )
        .setCancelBtnText(R.string.button_cancel)
        .setOkBtnText(R.string.button_delete)
        .setData(item.remoteTimerGroup.groupId.toString())
        .build().show(supportFragmentManager, TAG_DIALOG_ANSWER_DELETE_TIMER)

    private fun showDialogChangeTimerStatusFailed() = OkDialogFragment.Builder(
        R.string.tuya_device_setup_menu_smart_ir_timer_title,
        R.string.tuya_device_setup_menu_smart_ir_timer_alert_msg_change_status_failed
    )
        .build()
        .show(supportFragmentManager, null)

    private fun showDialogDeleteTimerFailed() = OkDialogFragment.Builder(
        R.string.tuya_device_setup_menu_smart_ir_timer_title,
        R.string.tuya_device_setup_menu_smart_ir_timer_alert_msg_delete_failed
    )
        .build()
        .show(supportFragmentManager, null)


    private fun showDialogChangeTimerStatusFailedOld() = OkDialogFragment.Builder(
        R.string.tuya_device_setup_menu_smart_ir_timer_title,
        R.string.tuya_device_setup_menu_smart_ir_timer_alert_msg_change_status_failed_old
    )
        .build()
        .show(supportFragmentManager, null)


    override fun onDialogOkCancelClick(dialog: OkCancelDialogFragment, isOk: Boolean) {
        when (dialog.tag) {
            // Only Ok with String data starts a delete, and cancel does nothing. The row is
            // removed only when DeleteTimerSucceed arrives.
            TAG_DIALOG_ANSWER_DELETE_TIMER -> if ((dialog.data as? String) != null && isOk) vm.deleteTimer(dialog.data as String)
        }
    }
}
