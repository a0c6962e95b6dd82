/*
 * Drives the screen for setting up a timer on a device. The launch extras (action, device id,
 * remaining key count, name and optional schedule group) go into the view model's setup in
 * onCreate, before the layout is bound to it. The view model then sends view-state events, and the
 * activity turns each one into a dialog, the date picker, the remote selection screen or finish.
 * The AM/PM, hour and minute pickers are set up here, and any change to the matching LiveData
 * calls back into vm.onClickTime. The chosen remote operators come back through onActivityResult,
 * are parsed into triples and are handed to the view model.
 */
package com.zennedex.egloo.revision.tuya.device.setup.smartirtimer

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
import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.databinding.ActivityTuyaDeviceSetupSmartIrTimerSetupBinding
import com.zennedex.egloo.page.remote.RemoteActivity
import com.zennedex.egloo.revision.EventObserver
import com.zennedex.egloo.revision.view.activity.EglooActivity
import com.zennedex.egloo.revision.view.dialog.OkCancelScrollDialogFragment
import com.zennedex.egloo.revision.view.dialog.OkDialogFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Calendar

class TuyaDeviceSetupSmartIrTimerSetupActivity :
    EglooActivity<ActivityTuyaDeviceSetupSmartIrTimerSetupBinding>(),
    OkDialogFragment.OkDialogListener,
    OkCancelScrollDialogFragment.OkCancelScrollDialogListener {
    /**
     * Most keys name extras that start writes and the lazy properties read back. ARG_REMOTE_ID and
     * ARG_SELECT_BUTTON_LIST are read only from the result intent that returns for
     * REQUEST_KEY_INFO_CODE.
     */
    companion object{
        private const val ARG_DEV_ID = "ARG_DEVICE_ID"
        private const val ARG_ACTION = "ARG_ACTION"
        private const val ARG_REMOTE_TIMER_GROUP = "ARG_REMOTE_TIMER_GROUP"
        private const val ARG_REMAIN_KEY_COUNT = "ARG_REMAIN_KEY_COUNT"
        private const val ARG_TIMER_NAME = "ARG_TIMER_NAME"

        private const val ARG_REMOTE_ID = "ARG_REMOTE_ID"
        private const val ARG_REMOTE_NAME = "ARG_REMOTE_NAME"
        private const val ARG_SELECT_BUTTON_LIST = "ARG_SELECT_BUTTON_LIST"
        private const val REQUEST_KEY_INFO_CODE = 3000
        private const val TAG_DIALOG_ANSWER_MODIFY_REMOTE_CONTROL_OPERATORS = "TAG_DIALOG_ANSWER_MODIFY_REMOTE_CONTROL_OPERATORS"

        /**
         * devId, action and remainKeyCount are required. name and remoteTimerGroup default to
         * null, which the lazy readers turn into an empty name and a null group.
         */
        @JvmStatic
        fun start(
            ctx: Context,
            action: Action,
            devId: String,
            remainKeyCount: Int,
            name: String? = null,
            remoteTimerGroup: AccpResponse.TuyaSchedGroup? = null,

        ) {
            Intent(ctx, TuyaDeviceSetupSmartIrTimerSetupActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        ARG_DEV_ID to devId,
                        ARG_ACTION to action,
                        ARG_REMOTE_TIMER_GROUP to remoteTimerGroup,
                        ARG_REMAIN_KEY_COUNT to remainKeyCount,
                        ARG_TIMER_NAME to name
                    )
                )
            }.run {
                ctx.startActivity(this)
            }
        }
        /**
         * The action travels as a Serializable extra, and argAction casts it back before it is
         * passed to vm.setup.
         */
        enum class Action{
            ADD, MODIFY, COPY
        }
    }

    override val layoutResourceId = R.layout.activity_tuya_device_setup_smart_ir_timer_setup

    private val vm: TuyaDeviceSetupSmartIrTimerSetupViewModel by viewModel()

    /**
     * These are read on first use, which vm.setup in onCreate triggers. Launching without start's
     * extras makes the cast or the !! throw.
     */
    private val argAction: Action by lazy { intent.getSerializableExtra(ARG_ACTION) as Action }
    private val argDevId: String by lazy { intent.getStringExtra(ARG_DEV_ID)!! }

    private val argRemoteTimerGroup: AccpResponse.TuyaSchedGroup? by lazy { intent.getParcelableExtra<AccpResponse.TuyaSchedGroup>(
        ARG_REMOTE_TIMER_GROUP
    ) }

    /**
     * When the extra is absent the count defaults to 0.
     */
    val argRemainKeyCount: Int by lazy { intent.getIntExtra(ARG_REMAIN_KEY_COUNT,0) }
    /**
     * A null name becomes "", which initTimePicker writes into etName.
     */
    val argTimerName: String by lazy { intent.getStringExtra(ARG_TIMER_NAME).orEmpty() }

    val argRemoteName: String by lazy { intent.getStringExtra(ARG_REMOTE_NAME).orEmpty() }


    /** LifeCircle    **/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup has to come before the binding gets vm, so the layout's first read sees configured
        // state.
        vm.setup(argAction, argDevId, argRemoteTimerGroup,argRemainKeyCount)

        viewDataBinding.vm = vm
        // A lifecycle owner is needed for LiveData expressions in the layout to update the views.
        viewDataBinding.lifecycleOwner = this

        initActionBar()
        initViewState()
        initView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /** Life Circle **/

    /**Initial**/
    private fun initActionBar(){
        this.setSupportActionBar(viewDataBinding.toolBar)
    }
    private fun initViewState(){
        // Each view state maps to exactly one UI reaction. The when is a statement, so a state
        // with no branch is silently ignored.
        vm.viewState.observe(this@TuyaDeviceSetupSmartIrTimerSetupActivity, EventObserver {
            when(it){
                TuyaDeviceSetupSmartIrTimerSetupViewState.ShowDialogCalendar->{
                    showDialogCalendar()
                }
                TuyaDeviceSetupSmartIrTimerSetupViewState.SelectRemoteControlOperators ->{
                    goToSelectRemoteControlOperators()
                }
                TuyaDeviceSetupSmartIrTimerSetupViewState.EmptyRemoteList ->{
                    showDialogEmptyList()
                }
                is TuyaDeviceSetupSmartIrTimerSetupViewState.ShowDialogAnswerModifyRemoteControlOperators -> {
                    showDialogAnswerModifyRemoteControlOperators(it.keyNames)
                }
                TuyaDeviceSetupSmartIrTimerSetupViewState.Finish->{
                    finish()
                }
                is TuyaDeviceSetupSmartIrTimerSetupViewState.DataSaveFailed -> {
                    showDialogDataSaveFailed(it.error)
                }
                TuyaDeviceSetupSmartIrTimerSetupViewState.DataSaveFailedEmptyName->{
                    showDialogDataSaveFailedEmptyName()
                }
                TuyaDeviceSetupSmartIrTimerSetupViewState.DataSaveFailedOverThirty->{
                    showOverThirtyOperateFail()
                }
                TuyaDeviceSetupSmartIrTimerSetupViewState.DataSaveFailedPastTime->{
                    showDialogDataSaveFailedPastTime()
                }
                TuyaDeviceSetupSmartIrTimerSetupViewState.DataSaveFailedEmptyOperator->{
                    showDialogDataSaveFailedEmptyOperator()
                }
                TuyaDeviceSetupSmartIrTimerSetupViewState.OperateFailed ->{
                    showDialogOperateFailed()
                }

            }
        })
    }
    private fun initView(){
        initTimePicker()
    }
    private fun initTimePicker(){
        viewDataBinding.etName.setText(argTimerName)
        // The two-value picker stands for the half of the day: index 0 shows the AM label and
        // index 1 the PM label. With wrapping off, it stops at either end.
        viewDataBinding.npHalfDayOfDay.apply {
            minValue = 0
            maxValue = 1
            wrapSelectorWheel = false
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            val items = arrayOf(
                getString(R.string.tuya_device_setup_menu_smart_ir_timer_setup_time_am),
                getString(R.string.tuya_device_setup_menu_smart_ir_timer_setup_time_pm)
            )
            // The formatter indexes items by picker value, so the two-element array must match the
            // 0..1 range set above.
            setFormatter(NumberPicker.Formatter { value : Int ->
                return@Formatter items[value]
            })
            try { // step the picker by one through NumberPicker's private changeValueByOne
                // The lookup uses this.javaClass, so it only finds the method if it is declared on
                // that exact class. Any failure is logged through Timber and setup continues
                // without the step.
                val method = this.javaClass.getDeclaredMethod(
                    "changeValueByOne",
                    Boolean::class.javaPrimitiveType
                )
                method.isAccessible = true
                method.invoke(this, true)
            } catch (e: Exception) {
               Timber.e(e)
            }

        }

        // Hours run from 1 to 12 and pair with the AM/PM picker above for a 12-hour clock.
        viewDataBinding.npHour.apply {
            minValue = 1
            maxValue = 12
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }

        viewDataBinding.npMinute.apply {
            minValue = 0
            maxValue = 59
            // Minutes are zero-padded to two digits, for example 5 shows as "05".
            setFormatter(NumberPicker.Formatter { value -> return@Formatter String.format("%02d", value) })
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }

        // A change to half-day, hour or minute all funnel into the same vm.onClickTime call. The
        // observers live only as long as this activity's lifecycle.
        vm.halfDayOfDay.observe(this, Observer { vm.onClickTime() })
        vm.hour.observe(this, Observer {vm.onClickTime()})
        vm.minute.observe(this, Observer {vm.onClickTime()})

    }
    private fun showDialogCalendar(){
        // The view model keeps 1-based months while the dialog uses 0-based ones. A stored month
        // of 3 opens the picker at index 2, and a picked index 2 comes back as 3.
        val ret: DatePickerDialog =  DatePickerDialog.newInstance(object : DatePickerDialog.OnDateSetListener{
            override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                vm.updateCurrentSelectDate(year,monthOfYear+1,dayOfMonth)
            }},vm.curSelectDate.year,vm.curSelectDate.monthOfYear-1,vm.curSelectDate.dayOfMonth)
        ret.apply {
            accentColor = ContextCompat.getColor(this@TuyaDeviceSetupSmartIrTimerSetupActivity,R.color.bg_dialog)
            isCancelable = false
            // minDate is set to now so earlier days can't be chosen. With isCancelable false, the
            // dialog can't be cancelled by the usual cancel actions.
            minDate = Calendar.getInstance()
            show(this@TuyaDeviceSetupSmartIrTimerSetupActivity.supportFragmentManager, "DatePickerDialog")
        }

    }


    /**
     * Shows a fixed save-failed message that can't be cancelled, with no fragment tag.
     */
    private fun showDialogDataSaveFailed(error: Throwable){
        OkDialogFragment.Builder(R.string.tuya_device_setup_menu_smart_ir_timer_title, R.string.tuya_device_setup_menu_smart_ir_timer_setup_save_faild)
            .setCancelable(false)
            .build().show(supportFragmentManager, null)
    }

    private fun showDialogOperateFailed(){
        OkDialogFragment.Builder(
            R.string.tuya_device_add_alert_title_operate_failed,
            R.string.tuya_device_add_alert_msg_operate_failed)
            .setCancelable(false)
            .build()
            .show(supportFragmentManager, null)
    }
    private fun showDialogDataSaveFailedEmptyName(){
        OkDialogFragment.Builder(R.string.tuya_device_setup_menu_smart_ir_timer_title, R.string.tuya_device_setup_menu_smart_ir_timer_setup_save_faild_empty_name)
            .setCancelable(false)
            .build().show(supportFragmentManager, null)
    }
    /**
     * Shown for the DataSaveFailedOverThirty state.
     */
    private fun showOverThirtyOperateFail(){
        OkDialogFragment.Builder(
            R.string.tuya_device_setup_alert_title_over_thirty_failed,
            R.string.tuya_device_setup_alert_msg_over_thirty_failed)
            .setCancelable(false)
            .build()
            .show(supportFragmentManager, null)
    }
    private fun showDialogDataSaveFailedPastTime(){
        OkDialogFragment.Builder(R.string.tuya_device_setup_menu_smart_ir_timer_title, R.string.tuya_device_setup_menu_smart_ir_timer_setup_save_faild_past_time)
            .setCancelable(false)
            .build().show(supportFragmentManager, null)
    }
    private fun showDialogDataSaveFailedEmptyOperator(){
        OkDialogFragment.Builder(R.string.tuya_device_setup_menu_smart_ir_timer_title, R.string.tuya_device_setup_menu_smart_ir_timer_setup_save_faild_empty_operator)
            .setCancelable(false)
            .build().show(supportFragmentManager, null)
    }

    /**
     * Shown for EmptyRemoteList, using the generic operate-failed title.
     */
    private fun showDialogEmptyList(){
        OkDialogFragment.Builder(
            R.string.tuya_device_add_alert_title_operate_failed,
            R.string.remote_list_notice_registered_device_nothing
            )
            .setCancelable(false)
            .build()
            .show(supportFragmentManager, null)
    }

    private fun goToSelectRemoteControlOperators(){
        // The request code comes back in onActivityResult, where the selection is parsed.
        // argRemainKeyCount is forwarded to RemoteActivity.start.
        RemoteActivity.start(this,argDevId,REQUEST_KEY_INFO_CODE,argRemainKeyCount)
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is handled only when all three hold: the request code matches, the result is
        // RESULT_OK and data is present. Anything else falls through with no effect.
        if(requestCode == REQUEST_KEY_INFO_CODE && resultCode == Activity.RESULT_OK && data !=null){
            //選擇到遙控器的操作
            val keyList = mutableListOf<Triple<String,String,String>>()
            // A missing remote id becomes "" rather than null.
            val selectRemoteId = data.getStringExtra(ARG_REMOTE_ID)?:""
            data.getStringArrayListExtra(ARG_SELECT_BUTTON_LIST)?.let {it->
                it.forEach {
                    try {
                        // Each entry is split on "!_!", so "a!_!b!_!c" becomes Triple(a, b, c) and
                        // parts after the third are dropped. An entry with fewer than three parts
                        // throws on indexing; it is logged and skipped while the rest still parse.
                        val remoteInfo = it.split("!_!")
                        keyList.add(Triple(remoteInfo[0],remoteInfo[1],remoteInfo[2]))
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
                // This runs whenever the list extra exists, even if every entry failed and keyList
                // is empty. It doesn't run at all when the extra is missing.
                vm.updateRemoteControlOperators(keyList,selectRemoteId)
            }
        }
    }

    private fun showDialogAnswerModifyRemoteControlOperators(keyNames: List<String>) {
        // Builds a numbered list with newlines only between entries: ["Power", "Mute"] gives "1.
        // Power\n2. Mute". An empty list gives "".
        val keyContent = StringBuilder().apply {
            for ((index, name) in keyNames.withIndex()) {
                val order = index + 1
                append("${order}. $name")
                if (index < keyNames.size - 1) {
                    append("\n")
                }
            }
        }.toString()

        // The tag given to show is what onDialogOkCancelScrollClick matches on to recognise this
        // dialog. The OK button carries the reset label.
        OkCancelScrollDialogFragment.Builder(
            R.string.tuya_device_setup_menu_smart_ir_timer_setup_action_input_label,
            keyContent)

            .setCancelable(false)
            .setCancelBtnText(R.string.button_cancel)
            .setOkBtnText(R.string.button_reset)
            .build()
            .show(supportFragmentManager, TAG_DIALOG_ANSWER_MODIFY_REMOTE_CONTROL_OPERATORS)
    }

    override fun onDialogOkCancelScrollClick(dialog: OkCancelScrollDialogFragment, isOk: Boolean) {
        // Only the modify-operators dialog is handled, and other tags are ignored. Cancel does
        // nothing here.
        when (dialog.tag) {
            TAG_DIALOG_ANSWER_MODIFY_REMOTE_CONTROL_OPERATORS -> {
                if (isOk) {
                    // Confirming hands control back to the view model rather than opening the
                    // remote screen directly.
                    vm.GoToSelectRemoteControlPage()
                }
            }
        }
    }

}
