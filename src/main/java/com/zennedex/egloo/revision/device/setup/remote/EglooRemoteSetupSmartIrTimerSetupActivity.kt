/*
 * Lets the user set up an IR timer for a camera and reports the outcome of each step as a dialog
 * or a navigation. The launching Intent's action, camera id, timer group, remaining key count and
 * name are handed to the view model in onCreate, before binding and observers attach. The view
 * model then emits view-state events, which are turned into dialogs, navigation to RemoteActivity
 * or finish(). The AM/PM, hour and minute pickers are data-bound, and every change to those values
 * calls vm.onClickTime(). Operator selection returns through onActivityResult, where the selected
 * button strings are parsed into (name, index) pairs and passed back to the view model.
 */
package com.zennedex.egloo.revision.device.setup.remote

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.zennedex.egloo.R
import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.databinding.ActivityEglooRemoteSetupSmartIrSetupBinding
import com.zennedex.egloo.page.remote.RemoteActivity
import com.zennedex.egloo.revision.EventObserver
import com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerSetupViewState.*
import com.zennedex.egloo.revision.view.activity.EglooActivity
import com.zennedex.egloo.revision.view.dialog.OkCancelDialogFragment
import com.zennedex.egloo.revision.view.dialog.OkCancelScrollDialogFragment
import com.zennedex.egloo.revision.view.dialog.OkDialogFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Calendar

/**
 * Implements the three dialog listener interfaces so dialog button clicks return here, where they
 * are routed by the dialog's tag.
 */
class EglooRemoteSetupSmartIrTimerSetupActivity : EglooActivity<ActivityEglooRemoteSetupSmartIrSetupBinding>(), OkDialogFragment.OkDialogListener,
    OkCancelDialogFragment.OkCancelDialogListener, OkCancelScrollDialogFragment.OkCancelScrollDialogListener {
    companion object {
        /**
         * Passed to RemoteActivity.start and matched in onActivityResult to recognise the
         * operator-selection result.
         */
        private const val REQUEST_KEY_INFO_CODE = 3000

        /**
         * Tag for the reset-operators dialog; both dialog callbacks compare dialog.tag to it
         * before reopening the selection.
         */
        private const val TAG_DIALOG_ANSWER_MODIFY_REMOTE_CONTROL_OPERATORS =
            "TAG_DIALOG_ANSWER_MODIFY_REMOTE_CONTROL_OPERATORS"

        /**
         * Extra keys written by start and read back by the lazy arg properties.
         */
        private const val ARG_CAM_ID = "ARG_CAM_ID"
        private const val ARG_ACTION = "ARG_ACTION"
        private const val ARG_EGLOO_REMOTE_TIMER_GROUP = "ARG_EGLOO_REMOTE_TIMER_GROUP"
        private const val ARG_REMAIN_KEY_COUNT = "ARG_REMAIN_KEY_COUNT"
        private const val ARG_TIMER_NAME = "ARG_TIMER_NAME"

        /**
         * Keys read from the result Intent returned by the operator-selection screen.
         */
        private const val ARG_EGLOO_USER_REMOTE_ID = "ARG_EGLOO_USER_REMOTE_ID"
        private const val ARG_EGLOO_REMOTE_ID = "ARG_EGLOO_REMOTE_ID"
        private const val ARG_REMOTE_NAME = "ARG_REMOTE_NAME"
        private const val ARG_SELECT_BUTTON_LIST = "ARG_SELECT_BUTTON_LIST"
        private const val ARG_IS_DIY = "ARG_IS_DIY"
        private const val ARG_IS_AC = "ARG_IS_AC"

        /**
         * Packs every argument into one Bundle. With name null, argTimerName becomes "", and with
         * remoteTimerGroup null, argEglooRemoteTimerGroup is null.
         */
        @JvmStatic
        fun start(
            ctx: Context,
            action: Action,
            camId: Int,
            remainKeyCount: Int,
            name: String? = null,
            remoteTimerGroup: SvcpResponse.IrSchedGroup? = null
        ) {
            val intent = Intent(ctx, EglooRemoteSetupSmartIrTimerSetupActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        ARG_CAM_ID to camId,
                        ARG_ACTION to action,
                        ARG_EGLOO_REMOTE_TIMER_GROUP to remoteTimerGroup,
                        ARG_REMAIN_KEY_COUNT to remainKeyCount,
                        ARG_TIMER_NAME to name
                    )
                )
            }
            ctx.startActivity(intent)
        }

        /**
         * Stored as a Serializable extra (Kotlin enums are Serializable) and cast back in
         * argAction before being passed to eglooSetup.
         */
        enum class Action {
            ADD,
            MODIFY,
            COPY,
            ;
        }
    }

    override val layoutResourceId: Int = R.layout.activity_egloo_remote_setup_smart_ir_setup

    private val vm: EglooRemoteSetupSmartIrTimerSetupViewModel by viewModel()
    /**
     * Requires ARG_ACTION to be present, because the non-null cast fails on a missing extra; start
     * always sets it.
     */
    private val argAction by lazy { intent.getSerializableExtra(ARG_ACTION) as Action }
    /**
     * Falls back to -1 if the extra is absent, which start never allows.
     */
    private val argCamId by lazy { intent.getIntExtra(ARG_CAM_ID, -1) }
    private val argEglooRemoteTimerGroup by lazy { intent.getParcelableExtra<SvcpResponse.IrSchedGroup>(ARG_EGLOO_REMOTE_TIMER_GROUP) }
    /**
     * Falls back to 0 if absent. It is forwarded both to the view model and to RemoteActivity.
     */
    val argRemainKeyCount by lazy { intent.getIntExtra(ARG_REMAIN_KEY_COUNT, 0) }
    val argTimerName by lazy { intent.getStringExtra(ARG_TIMER_NAME) ?: "" }
    val argRemoteName by lazy { intent.getStringExtra(ARG_REMOTE_NAME) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run first so the view model holds the launch arguments before the layout binds to
        // it and before the observers below fire.
        vm.eglooSetup(argAction, argCamId, argEglooRemoteTimerGroup, argRemainKeyCount)

        viewDataBinding.vm = vm
        // Lets LiveData expressions in the layout update with this activity's lifecycle.
        viewDataBinding.lifecycleOwner = this

        initActionBar()
        initViewState()
        initView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button; super is still called afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initActionBar() {
        setSupportActionBar(viewDataBinding.toolBar)
    }

    private fun initViewState() {
        // Each view-state event maps to exactly one UI reaction: a dialog, opening the operator
        // selection, or closing the screen.
        vm.viewState.observe(this, EventObserver {
            when (it) {
                ShowDialogCalendar -> showDialogCalendar()
                SelectRemoteControlOperators -> goToSelectRemoteControlOperators()
                EmptyRemoteList -> showDialogEmptyList()
                is ShowDialogAnswerModifyRemoteControlOperators -> showDialogAnswerModifyRemoteControlOperators(it.keyNames)
                is DataSaveFailed -> showDialogDataSaveFailed(it.error)
                DataSaveFailedEmptyName -> showDialogDataSaveFailedEmptyName()
                DataSaveFailedEmptyOperator -> showDialogDataSaveFailedEmptyOperator()
                DataSaveFailedPastTime -> showDialogDataSaveFailedPastTime()
                DataSaveFailedOverThirty -> showOverThirtyOperateFail()
                Finish -> finish()
                OperateFailed -> showDialogOperateFailed()
            }
        })
    }

    private fun showDialogOperateFailed() {
        OkDialogFragment.Builder(
            R.string.tuya_device_add_alert_title_operate_failed,
            R.string.tuya_device_add_alert_msg_operate_failed
        ).build().show(supportFragmentManager, null)
    }

    private fun initView() {
        initTimePicker()
    }

    private fun initTimePicker() {
        viewDataBinding.etName.setText(argTimerName)

        // Index 0 stands for AM and 1 for PM, displayed through the formatter below. Wrapping is
        // off, so scrolling stops at either end.
        viewDataBinding.npHalfDayOfDay.minValue = 0
        viewDataBinding.npHalfDayOfDay.maxValue = 1
        viewDataBinding.npHalfDayOfDay.wrapSelectorWheel = false
        // Blocks focus on the picker's inner text field, so values can only be scrolled, not
        // typed.
        viewDataBinding.npHalfDayOfDay.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        val amPmList = arrayOf(
            getString(R.string.tuya_device_setup_menu_smart_ir_timer_setup_time_am),
            getString(R.string.tuya_device_setup_menu_smart_ir_timer_setup_time_pm)
        )
        viewDataBinding.npHalfDayOfDay.setFormatter { index -> amPmList[index] }
        // Calls NumberPicker's hidden changeValueByOne to refresh the displayed AM/PM value
        try {
            val method =
                viewDataBinding.npHalfDayOfDay.javaClass.getDeclaredMethod("changeValueByOne", Boolean::class.java)
            method.isAccessible = true
            method.invoke(viewDataBinding.npHalfDayOfDay, true)
        } catch (e: Exception) {
            Timber.e(e)
        }

        // Hours are shown in 12-hour form, 1 to 12, and combined with the AM/PM picker.
        viewDataBinding.npHour.minValue = 1
        viewDataBinding.npHour.maxValue = 12
        viewDataBinding.npHour.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        viewDataBinding.npMinute.minValue = 0
        viewDataBinding.npMinute.maxValue = 59
        // Pads minutes to two digits, so 5 is shown as "05".
        viewDataBinding.npMinute.setFormatter { i -> java.lang.String.format("%02d", i) }
        viewDataBinding.npMinute.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        // LiveData also delivers a value already set when observation starts, so onClickTime can
        // run once per field on creation and again on every scroll.
        vm.halfDayOfDay.observe(this, Observer {
            vm.onClickTime()
        })
        vm.hour.observe(this, Observer {
            vm.onClickTime()
        })
        vm.minute.observe(this, Observer {
            vm.onClickTime()
        })
    }

    /**
     * The picker is seeded from vm.curSelectDate.
     */
    private fun showDialogCalendar() {
        val now = vm.curSelectDate

        // curSelectDate uses 1-based months but DatePickerDialog uses 0-based ones. March is
        // therefore passed in as 3-1=2 and comes back as 2+1=3.
        val dialog = DatePickerDialog.newInstance({ _, year, monthOfYear, dayOfMonth ->
            vm.updateCurrentSelectDate(year, monthOfYear + 1, dayOfMonth)
        }, now.year, now.monthOfYear - 1, now.dayOfMonth)
        dialog.accentColor = ContextCompat.getColor(this, R.color.bg_dialog)
        // The dialog cannot be dismissed without a choice, and minDate set to now prevents picking
        // a day before today.
        dialog.isCancelable = false
        dialog.minDate = Calendar.getInstance()
        dialog.show(supportFragmentManager, "DatePickerDialog")
    }

    /**
     * Shows the same fixed message for any save error; shown with a null tag, so no dialog
     * callback reacts to it.
     */
    private fun showDialogDataSaveFailed(error: Throwable?) {
        OkDialogFragment.Builder(
            R.string.tuya_device_setup_menu_smart_ir_timer_title,
            R.string.tuya_device_setup_menu_smart_ir_timer_setup_save_faild
        )
            .setCancelable(false)
            .build().show(supportFragmentManager, null)
    }

    private fun showDialogDataSaveFailedEmptyName() {
        OkDialogFragment.Builder(
            R.string.tuya_device_setup_menu_smart_ir_timer_title,
            R.string.tuya_device_setup_menu_smart_ir_timer_setup_save_faild_empty_name
        )
            .setCancelable(false)
            .build().show(supportFragmentManager, null)
    }

    /**
     * Shown for the view model's over-thirty save failure; dismissing it only closes the dialog.
     */
    private fun showOverThirtyOperateFail() {
        OkDialogFragment.Builder(
            R.string.tuya_device_setup_alert_title_over_thirty_failed,
            R.string.tuya_device_setup_alert_msg_over_thirty_failed
        ).setCancelable(false)
        .build().show(supportFragmentManager, null)
    }

    private fun showDialogDataSaveFailedPastTime() {
        OkDialogFragment.Builder(
            R.string.tuya_device_setup_menu_smart_ir_timer_title,
            R.string.tuya_device_setup_menu_smart_ir_timer_setup_save_faild_past_time
        )
            .setCancelable(false)
            .build().show(supportFragmentManager, null)
    }

    private fun showDialogDataSaveFailedEmptyOperator() {
        OkDialogFragment.Builder(
            R.string.tuya_device_setup_menu_smart_ir_timer_title,
            R.string.tuya_device_setup_menu_smart_ir_timer_setup_save_faild_empty_operator
        ).setCancelable(false)
            .build().show(supportFragmentManager, null)
    }

    /**
     * Shown when the view model reports that no registered remote exists.
     */
    private fun showDialogEmptyList() {
        OkDialogFragment.Builder(
            R.string.tuya_device_add_alert_title_operate_failed,
            R.string.remote_list_notice_registered_device_nothing
        )
            .setCancelable(false)
            .setCancelable(false)
            .build().show(supportFragmentManager, null)
    }

    /**
     * Turns IR PiP mode off before RemoteActivity opens. The request code lets onActivityResult
     * recognise the result, and the remaining key count is passed along.
     */
    private fun goToSelectRemoteControlOperators() {
        setEnableIrPipMode(false)

        RemoteActivity.start(
            this,
            argCamId,
            REQUEST_KEY_INFO_CODE,
            argRemainKeyCount
        )
    }


    /**
     * Only a RESULT_OK result carrying data is processed; a cancelled selection leaves the view
     * model unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_KEY_INFO_CODE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val keyInfoList = arrayListOf<Pair<String, Int>>()
                    // Becomes -1 if the result omits the remote id.
                    val eglooUserRemoteId = data.getIntExtra(ARG_EGLOO_USER_REMOTE_ID, -1)
                    val selectButtonList = data.getStringArrayListExtra(ARG_SELECT_BUTTON_LIST)
                    val isDiy = data.getBooleanExtra(ARG_IS_DIY, false)
                    val isAc = data.getBooleanExtra(ARG_IS_AC, false)
                    // If the button list is missing, the view model is not updated at all, not
                    // even with the remote id or flags.
                    if (selectButtonList != null) {
                        for (it in selectButtonList) {
                            try {
                                // Each entry has the form "index!_!name". For example, "3!_!Power"
                                // becomes ("Power", 3).
                                val split = it.split("!_!")
                                keyInfoList += (split[1] to split[0].toInt())
                            }catch (e: Exception) {
                                Timber.e(e)
                            }
                        }
                        vm.updateEglooRemoteControlOperators(keyInfoList, eglooUserRemoteId, isDiy, isAc)
                    }
                }
            }
        }
    }

    /**
     * Builds a numbered list with no trailing newline. For example, ["Power", "Mode"] becomes "1.
     * Power\n2. Mode".
     */
    private fun showDialogAnswerModifyRemoteControlOperators(keyNames: List<String>) {
        var keyNameStr = ""
        keyNames.forEachIndexed { index, it ->
            keyNameStr += "${index + 1}. $it"
            if (index < keyNames.size - 1) keyNameStr += "\n"
        }
        // The OK button is labelled as reset. Confirming goes through onDialogOkCancelScrollClick
        // and reopens operator selection, while cancel keeps the current operators.
        val dialog = OkCancelScrollDialogFragment.Builder(
            R.string.tuya_device_setup_menu_smart_ir_timer_setup_action_input_label,
            keyNameStr
        )
            .setCancelable(false)
            .setCancelBtnText(R.string.button_cancel)
            .setOkBtnText(R.string.button_reset)
            .build()
        dialog.show(supportFragmentManager, TAG_DIALOG_ANSWER_MODIFY_REMOTE_CONTROL_OPERATORS)
    }

    /**
     * Handles the plain OK/cancel dialog the same way as the scroll variant; dialogs with any
     * other tag are ignored.
     */
    override fun onDialogOkCancelClick(dialog: OkCancelDialogFragment, isOk: Boolean) {
        when(dialog.tag) {
            TAG_DIALOG_ANSWER_MODIFY_REMOTE_CONTROL_OPERATORS -> {
                if (isOk) goToSelectRemoteControlOperators()
            }
        }
    }

    /**
     * Called for the scrolling reset dialog; only OK on the matching tag relaunches
     * RemoteActivity.
     */
    override fun onDialogOkCancelScrollClick(dialog: OkCancelScrollDialogFragment, isOk: Boolean) {
        when(dialog.tag) {
            TAG_DIALOG_ANSWER_MODIFY_REMOTE_CONTROL_OPERATORS -> {
                if (isOk) goToSelectRemoteControlOperators()
            }
        }
    }
}
