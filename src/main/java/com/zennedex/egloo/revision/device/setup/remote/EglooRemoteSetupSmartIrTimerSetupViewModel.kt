/*
 * Drives the screen that creates, edits or copies a timed IR remote schedule: a name, a 12-hour
 * time with an AM/PM flag, either one calendar date or a weekly repeat pattern, and a list of
 * remote operators. eglooSetup must run first, because later methods read the hour, minute and
 * half-day LiveData with !!. The fields curSelectDate, isToday and the seven loop flags are shared
 * by every handler. Together they decide both the date label and what gets saved. onClickSave
 * checks the input, builds an IrSchedGroup and sends it to the modify or the register use case,
 * depending on groupId. It reports the result as a one-shot view-state event.
 */
package com.zennedex.egloo.revision.device.setup.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennedex.egloo.R
import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.provider.ResourceProvider
import com.zennedex.egloo.domain.usecase.GetDeviceUseCase
import com.zennedex.egloo.domain.usecase.remote.ModifyRemoteScheduleUseCase
import com.zennedex.egloo.domain.usecase.remote.RegisterRemoteScheduleUseCase
import com.zennedex.egloo.domain.usecase.smartir.GetDeviceIrListUseCase
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import com.zennedex.egloo.revision.Event
import com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TimerWeek
import com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerSetupViewState
import com.zennedex.egloo.revision.viewmodel.BaseAacViewModel
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.DateTimeZone
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.HttpException
import timber.log.Timber

class EglooRemoteSetupSmartIrTimerSetupViewModel constructor(
        private val res: ResourceProvider,
        private val registerRemoteScheduleUseCase: RegisterRemoteScheduleUseCase,
        private val modifyRemoteScheduleUseCase: ModifyRemoteScheduleUseCase,
        private val getDeviceUseCase: GetDeviceUseCase,
        private val getDeviceIrListUseCase: GetDeviceIrListUseCase
) : BaseAacViewModel() {

    /**
     * One-shot screen commands such as dialogs, finish and save errors, wrapped in Event so each
     * is handled once.
     */
    private val _viewState = MutableLiveData<Event<TuyaDeviceSetupSmartIrTimerSetupViewState>>()
    private val _title = MutableLiveData<String>()
    private val _date = MutableLiveData<String>()
    private val _remoteControlOperators = MutableLiveData<List<Pair<String, Int>>>() // name, key_code_id
    private val _textRemoteControlFirstOperator = MutableLiveData<String>()
    /**
     * Upper bound on the operator count; onClickSave fails with DataSaveFailedOverThirty when the
     * list is larger than this.
     */
    var remainKey = 0
    /**
     * Sent as the isDiy flag of every IrSched on save. It also keeps the "KEY_" prefix in the
     * operator summary.
     */
    var isDiy = false
    /**
     * Set to true by ADD setup and by most user handlers; this class never sets it back to false.
     */
    var changeDetect = false
    /**
     * True while the chosen date is today's date. Only then do one-off timers roll forward to
     * tomorrow and get a today/tomorrow label. Rolling curSelectDate to tomorrow does not clear
     * it.
     */
    var isToday = true
    private var camId = -1
    /**
     * Stays -1 for ADD and COPY, so the save registers a new group. Only MODIFY stores the server
     * gid, which sends the save to the modify use case.
     */
    private var groupId = -1
    /**
     * Written by updateEglooRemoteControlOperators and sent as the first field of the saved group.
     */
    internal var remoteId = -1
    private var eglooAction: EglooRemoteSetupSmartIrTimerSetupActivity.Companion.Action = EglooRemoteSetupSmartIrTimerSetupActivity.Companion.Action.ADD

    val name = MutableLiveData<String>()
    /**
     * _hour holds a 12-hour value and this flag adds 12. The code everywhere turns them into a
     * 24-hour value: hour 3 with flag 1 gives 15, while hour 12 with flag 1 gives 0.
     */
    val _halfDayOfDay = MutableLiveData<Int>() // 0 : 오전, 1 : 오후
    val _hour = MutableLiveData<Int>()
    val _minute = MutableLiveData<Int>()
    /**
     * Only its year, month and day are used when saving and for labels. onClickTime may also leave
     * a time of day in it.
     */
    var curSelectDate: DateTime = DateUtils.cur(DateTimeZone.getDefault())
    private val _loopSun = MutableLiveData(false)
    private val _loopMon = MutableLiveData(false)
    private val _loopTue = MutableLiveData(false)
    private val _loopWed = MutableLiveData(false)
    private val _loopThu = MutableLiveData(false)
    private val _loopFri = MutableLiveData(false)
    private val _loopSat = MutableLiveData(false)
    /**
     * Index order Sun..Sat matches the character positions of the server loop string, both when
     * parsing and when building it on save.
     */
    private val loops = arrayOf(_loopSun, _loopMon, _loopTue, _loopWed, _loopThu, _loopFri, _loopSat)

    val viewState: LiveData<Event<TuyaDeviceSetupSmartIrTimerSetupViewState>> = _viewState
    val title: LiveData<String> = _title
    val date: LiveData<String> = _date

    val halfDayOfDay: LiveData<Int> = _halfDayOfDay
    val hour: LiveData<Int> = _hour
    val minute: LiveData<Int> = _minute

    val loopSun: LiveData<Boolean> = _loopSun
    val loopMon: LiveData<Boolean> = _loopMon
    val loopTue: LiveData<Boolean> = _loopTue
    val loopWed: LiveData<Boolean> = _loopWed
    val loopThu: LiveData<Boolean> = _loopThu
    val loopFri: LiveData<Boolean> = _loopFri
    val loopSat: LiveData<Boolean> = _loopSat

    val remoteControlOperators: LiveData<List<Pair<String, Int>>> = _remoteControlOperators
    val textRemoteControlFirstOperator: LiveData<String> = _textRemoteControlFirstOperator

    /**
     * Seeds all screen state for the given action. MODIFY and COPY parse the stored group, and any
     * failure in that parsing resets the screen to the defaults.
     */
    fun eglooSetup(
            action: EglooRemoteSetupSmartIrTimerSetupActivity.Companion.Action,
            camId: Int,
            remoteTimerGroup: SvcpResponse.IrSchedGroup?,
            remainKeyCount: Int
    ) {
        this.camId = camId
        this.eglooAction = action
        this.remainKey = remainKeyCount
        _title.value = when (action) {
            EglooRemoteSetupSmartIrTimerSetupActivity.Companion.Action.ADD -> res.getString(R.string.tuya_device_setup_menu_smart_ir_timer_title_add)
            EglooRemoteSetupSmartIrTimerSetupActivity.Companion.Action.MODIFY -> res.getString(R.string.tuya_device_setup_menu_smart_ir_timer_title_modify)
            EglooRemoteSetupSmartIrTimerSetupActivity.Companion.Action.COPY -> res.getString(R.string.tuya_device_setup_menu_smart_ir_timer_title_copy)
        }

        when (action) {
            EglooRemoteSetupSmartIrTimerSetupActivity.Companion.Action.ADD -> {
                changeDetect = true
                var hour = 6
                var minute = 0
                var halfDayOfDay = 0
                try {
                    // Splits the current 24-hour reading into half-day and 12-hour parts: a
                    // reading of 15 gives flag 1 and hour 3. The defaults of 6:00 AM stay only if
                    // parsing throws before any assignment.
                    hour = DateUtils.print(DateUtils.curMillis(), DateUtils.FMT_HOUR).toInt()
                    minute = DateUtils.print(DateUtils.curMillis(), DateUtils.FMT_MINUTE).toInt()
                    halfDayOfDay = hour / 12
                } catch (e: Exception) {
                    Timber.e(e)
                }

                DateUtils.printCur()

                _halfDayOfDay.value = halfDayOfDay
                _hour.value = hour - halfDayOfDay * 12
                _minute.value = minute
                name.value = ""
                // The default date is now, and the time equals the current minute with zero
                // seconds, which is already past. So updateLoops normally rolls a new timer to
                // tomorrow at the same clock time.
                updateCurrentSelectedDate()
                updateLoops()
                updateEglooRemoteControlOperators(emptyList(), -1, isDiy)
            }
            EglooRemoteSetupSmartIrTimerSetupActivity.Companion.Action.MODIFY, EglooRemoteSetupSmartIrTimerSetupActivity.Companion.Action.COPY -> {
                try {
                    // A null group or an empty sched list throws here, and control moves to the
                    // catch defaults.
                    remoteTimerGroup!!.run {
                        val timerSchedCommand = sched[0]

                        // COPY leaves groupId at -1, so its save creates a new group instead of
                        // overwriting the source.
                        if (eglooAction == EglooRemoteSetupSmartIrTimerSetupActivity.Companion.Action.MODIFY) {
                            groupId = gid
                        }

                        this@EglooRemoteSetupSmartIrTimerSetupViewModel.name.value = name
                        // Time is read as HHmm: "1930" gives flag 1, hour 7, minute 30, and "1200"
                        // gives flag 0, hour 12. This must run before the date step, because that
                        // step reads these values with !!.
                        time.run {
                            substring(0, 2).toInt().let {
                                if (it > 12) {
                                    _halfDayOfDay.value = 1
                                    _hour.value = it - 12
                                } else {
                                    _halfDayOfDay.value = 0
                                    _hour.value = it
                                }
                            }

                            _minute.value = substring(2, 4).toInt()
                        }

                        // Date is read as yyyyMMdd. Applying it clears all loop flags, so it has
                        // to come before the loop string is applied. An all-zero date is skipped
                        // and leaves curSelectDate unchanged.
                        date.run {
                            if (this != "00000000") {
                                updateCurrentSelectDate(
                                        substring(0, 4).toInt(),
                                        substring(4, 6).toInt(),
                                        substring(6, 8).toInt()
                                )
                            }
                        }

                        // "0100010" turns on Monday and Friday. A string shorter than seven
                        // characters throws and falls into the catch defaults.
                        loop.run {
                            if (this != "0000000") {
                                loops.forEachIndexed { index, item ->
                                    item.value = loop[index] == '1'
                                }
                            }
                        }

                        updateLoops()

                        // Sorting by id keeps the stored operator order, since save renumbers them
                        // 1..n in list order. isDiy ends up as the flag of the last entry.
                        val timerCommandOperators =
                                sched.sortedBy { it.id }.map {
                                    isDiy = it.isDiy
                                    Pair(it.keyName, it.codeId)
                                }
                        // Passes the view model's current remoteId, which is -1 unless it was
                        // assigned earlier.
                        updateEglooRemoteControlOperators(timerCommandOperators, remoteId, isDiy)
                    }
                } catch (e: Exception) {
                    // Fallback for any parsing failure: 6:00 AM, an empty name, the current date,
                    // no repeat and no operators.
                    _halfDayOfDay.value = 0
                    _hour.value = 6
                    _minute.value = 0
                    name.value = ""
                    updateCurrentSelectedDate()
                    updateLoops()
                    updateEglooRemoteControlOperators(emptyList(), -1, isDiy)
                }
            }
        }
    }

    /**
     * Replaces the operator list, remoteId and isDiy, and rebuilds the summary text. For plain
     * remotes it strips "KEY_": ("KEY_POWER", "KEY_VOL_UP") becomes "POWER, VOL_UP". AC and DIY
     * names are shown unchanged, and an empty list gives "".
     */
    fun updateEglooRemoteControlOperators(operators: List<Pair<String, Int>>, userRemoteId:Int, isDiy : Boolean, isAC: Boolean = false) {
        _remoteControlOperators.value = operators
        remoteId = userRemoteId
        this.isDiy = isDiy
        if (operators.isEmpty()) {
            _textRemoteControlFirstOperator.value = ""
        } else {
            if (isAC || isDiy) {
                _textRemoteControlFirstOperator.value = operators.joinToString(", ") { it.first }
            } else {
                _textRemoteControlFirstOperator.value =
                        operators.joinToString(", ") { it.first.removePrefix("KEY_") }
            }
        }
    }

    /**
     * monthOfYear is 1-based, as in Joda. The chosen date is stored at midnight, and isToday is
     * recomputed against the current day. Picking a date also turns off every weekly repeat, after
     * which onClickTime may roll a past one-off time to tomorrow.
     */
    fun updateCurrentSelectDate(year: Int, monthOfYear: Int, day: Int) {
        curSelectDate = DateTime(year, monthOfYear, day, 0, 0, DateTimeZone.getDefault())
        DateUtils.cur(DateTimeZone.getDefault()).run {
            isToday = (this.year == curSelectDate.year &&
                    this.monthOfYear == curSelectDate.monthOfYear &&
                    this.dayOfMonth == curSelectDate.dayOfMonth)
        }
        updateCurrentSelectedDate()
        onClickTime()
    }

    /**
     * Renders the label from curSelectDate and then clears all seven loop flags. Any caller that
     * wants repeats must set them afterwards.
     */
    private fun updateCurrentSelectedDate() {
        _date.value = convertDateToString(
                curSelectDate.year,
                curSelectDate.monthOfYear,
                curSelectDate.dayOfMonth
        )
        loops.forEach { loop -> loop.value = false }
    }

    /**
     * Collects the active days in Sun..Sat order. With none it treats the timer as one-off and
     * refreshes the date label; otherwise it shows the repeat label and the day names.
     */
    private fun updateLoops() {
        mutableListOf<TimerWeek>().apply {
            if (loopSun.value == true) add(TimerWeek.SUN)
            if (loopMon.value == true) add(TimerWeek.MON)
            if (loopTue.value == true) add(TimerWeek.TUE)
            if (loopWed.value == true) add(TimerWeek.WED)
            if (loopThu.value == true) add(TimerWeek.THU)
            if (loopFri.value == true) add(TimerWeek.FRI)
            if (loopSat.value == true) add(TimerWeek.SAT)
            if (this.isEmpty()) {
                // Example: hour 3 with flag 1 gives 15, and hour 12 with flag 1 gives 0.
                val hour = if (_hour.value!! == 12 && _halfDayOfDay.value == 1) 0 else _hour.value!! + (_halfDayOfDay.value!! * 12)
                val minute = _minute.value!!

                //오늘.
                val now = DateUtils.cur(DateTimeZone.getDefault())
                val selectedTime = DateTime(
                        now.year,
                        now.monthOfYear,
                        now.dayOfMonth,
                        hour,
                        minute
                )

                if (isToday) { // 오늘 기준으로 내일.
                    // Strict comparison: a set time in the current minute, with zero seconds, is
                    // already earlier than now, so it rolls to tomorrow.
                    curSelectDate = if (selectedTime.millis < DateUtils.curMillis()){
                        selectedTime.plusDays(1)
                    }else{
                        selectedTime
                    }
                    _date.value = convertDateToString(
                            curSelectDate.year,
                            curSelectDate.monthOfYear,
                            curSelectDate.dayOfMonth,
                            hour,
                            minute
                    )
                }
                // Rewrites _date from curSelectDate, which matches the text just built because the
                // hour and minute only affect the time of day. It also clears the loop flags,
                // which are already all off on this branch.
                updateCurrentSelectedDate()
            } else {
                val timerWeeks = this
                // Builds "<repeat label> - <mon>,<fri>" with a bare comma between day names.
                _date.value =
                        StringBuilder()
                                .apply {
                                    append(res.getString(R.string.tuya_device_setup_menu_smart_ir_timer_setup_date_loop))
                                    append(" - ")
                                    timerWeeks.forEachIndexed { index, timerWeek ->
                                        append(convertDayOfWeekToString(timerWeek))
                                        if (index < (timerWeeks.size - 1)) append(",")
                                    }
                                }.toString()
            }
        }
    }

    private fun convertDayOfWeekToString(timerWeek: TimerWeek) = when (timerWeek) {
        TimerWeek.SUN -> res.getString(R.string.schedule_sun)
        TimerWeek.MON -> res.getString(R.string.schedule_mon)
        TimerWeek.TUE -> res.getString(R.string.schedule_tue)
        TimerWeek.WED -> res.getString(R.string.schedule_wed)
        TimerWeek.THU -> res.getString(R.string.schedule_thu)
        TimerWeek.FRI -> res.getString(R.string.schedule_fri)
        TimerWeek.SAT -> res.getString(R.string.schedule_sat)
    }

    /**
     * The hour and min arguments only change the time of selectedTime, never its day, so they do
     * not change the text. The today/tomorrow prefix comes from _hour, _minute and the current
     * time instead.
     */
    private fun convertDateToString(
            year: Int,
            month: Int,
            dayOfMonth: Int,
            hour: Int = 0,
            min: Int = 0
    ): String {
        val now = DateUtils.cur(DateTimeZone.getDefault())
        val selectedTime = DateTime(year, month, dayOfMonth, hour, min, DateTimeZone.getDefault())

        return StringBuilder()
                .apply {
                    // This is the set time in 24-hour form, despite its name.
                    val nowHour = if (_hour.value!! == 12 && _halfDayOfDay.value == 1) 0 else _hour.value!! + (_halfDayOfDay.value!! * 12)
                    val nowMinute = _minute.value!!
                    if (isToday) {
                        // Example with now at 14:30: a set time of 14:30 or 09:00 gives tomorrow,
                        // and 14:31 gives today.
                        if (now.hourOfDay >= nowHour && (now.hourOfDay != nowHour || now.minuteOfHour >= nowMinute)) { // 현재 시간이 설정 시간보다 큼. 내일.
                            append(res.getString(R.string.tuya_device_setup_menu_smart_ir_timer_setup_date_tomorrow))
                            append(" - ")
                        } else {
                            append(res.getString(R.string.tuya_device_setup_menu_smart_ir_timer_setup_date_today))
                            append(" - ")
                        }

                    }

                    // The year is shown only when it differs from the current year, and month and
                    // day are unpadded, giving "month.day (weekday)".
                    if (now.year != year) {
                        append(selectedTime.year)
                        append(".")
                    }
                    append(selectedTime.monthOfYear)
                    append(".")
                    append(selectedTime.dayOfMonth)
                    append(" ")
                    append("(")
                    when (selectedTime.dayOfWeek) {
                        DateTimeConstants.MONDAY -> append(res.getString(R.string.schedule_mon))
                        DateTimeConstants.TUESDAY -> append(res.getString(R.string.schedule_tue))
                        DateTimeConstants.WEDNESDAY -> append(res.getString(R.string.schedule_wed))
                        DateTimeConstants.THURSDAY -> append(res.getString(R.string.schedule_thu))
                        DateTimeConstants.FRIDAY -> append(res.getString(R.string.schedule_fri))
                        DateTimeConstants.SATURDAY -> append(res.getString(R.string.schedule_sat))
                        DateTimeConstants.SUNDAY -> append(res.getString(R.string.schedule_sun))
                    }
                    append(")")
                }.toString()
    }

    /**
     * Recomputes the one-off date after the time changes. With no repeat and isToday true,
     * curSelectDate becomes today at the set time, or tomorrow if that time has passed. Example:
     * at 18:00 a set time of 07:00 moves to tomorrow, and 20:00 stays today.
     */
    fun onClickTime() {
        changeDetect = true
        // Builds the Sun..Sat bit string, where "0000000" means no repeat.
        var active = ""
        loops.forEach {
            if (it.value == true) {
                active += "1"
            } else {
                active += "0"
            }
        }

        val hour = if (_hour.value!! == 12 && _halfDayOfDay.value == 1) 0 else _hour.value!! + (_halfDayOfDay.value!! * 12)
        val minute = _minute.value!!

        val now = DateUtils.cur(DateTimeZone.getDefault())
        val selectedTime = DateTime(
                now.year,
                now.monthOfYear,
                now.dayOfMonth,
                hour,
                minute
        )

        // 반복 요일이 없고 선택한 날짜가 오늘일 경우, 지난 시간이면 내일로 선택된 날짜 변경.
        if (isToday && active == "0000000") {
            curSelectDate = if (selectedTime.millis < DateUtils.curMillis()) {
                selectedTime.plusDays(1)
            }else {
                selectedTime
            }
            _date.value =
                    convertDateToString(
                            curSelectDate.year,
                            curSelectDate.monthOfYear,
                            curSelectDate.dayOfMonth,
                            hour,
                            minute
                    )
        }
    }

    /**
     * Takes Joda day constants (Monday = 1 to Sunday = 7), a different order from the Sun-first
     * loops array. Any other value is ignored.
     */
    fun onClickLoops(dayOfWeek: Int) {
        changeDetect = true
        val loop = when (dayOfWeek) {
            DateTimeConstants.MONDAY -> Pair(_loopMon, _loopMon.value)
            DateTimeConstants.TUESDAY -> Pair(_loopTue, _loopTue.value)
            DateTimeConstants.WEDNESDAY -> Pair(_loopWed, _loopWed.value)
            DateTimeConstants.THURSDAY -> Pair(_loopThu, _loopThu.value)
            DateTimeConstants.FRIDAY -> Pair(_loopFri, _loopFri.value)
            DateTimeConstants.SATURDAY -> Pair(_loopSat, _loopSat.value)
            DateTimeConstants.SUNDAY -> Pair(_loopSun, _loopSun.value)
            else -> null
        }
        loop?.let {
            // An unset flag counts as off, so the first tap turns the day on. updateLoops then
            // redraws the label, falling back to the one-off date when the last day is turned off.
            it.first.value = !(it.second ?: false)

            updateLoops()
        }
    }

    fun onClickCalendar() {
        changeDetect = true
        _viewState.value = Event(TuyaDeviceSetupSmartIrTimerSetupViewState.ShowDialogCalendar)
    }

    fun onClickClose() {
        _viewState.value = Event(TuyaDeviceSetupSmartIrTimerSetupViewState.Finish)
    }

    /**
     * Loads the device and then its IR list. The device result itself is ignored, but a failure in
     * either call emits OperateFailed. The progress bar is hidden on both paths.
     */
    fun onClickInputSelectOperator() {
        changeDetect = true
        showRootProgressBar()
        getDeviceUseCase(camId)
                .flatMap { getDeviceIrListUseCase(camId) }
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe({
                    hideRootProgressBar()
                    // No registered remotes at all gives EmptyRemoteList, whatever operators are
                    // already chosen.
                    if (it.isEmpty()) {
                        _viewState.value =
                                Event(TuyaDeviceSetupSmartIrTimerSetupViewState.EmptyRemoteList)
                    } else {
                        // With operators already chosen, the screen asks before replacing them and
                        // passes their names. A null or empty list goes straight to selection.
                        _remoteControlOperators.value?.let {
                            if (it.isEmpty()) {
                                _viewState.value =
                                        Event(TuyaDeviceSetupSmartIrTimerSetupViewState.SelectRemoteControlOperators)
                            } else {
                                _viewState.value = Event(
                                        TuyaDeviceSetupSmartIrTimerSetupViewState.ShowDialogAnswerModifyRemoteControlOperators(
                                                it.map { it.first }
                                        )
                                )
                            }
                        } ?: run {
                            _viewState.value =
                                    Event(TuyaDeviceSetupSmartIrTimerSetupViewState.SelectRemoteControlOperators)
                        }
                    }
                }, {
                    Timber.i(it)
                    hideRootProgressBar()
                    _viewState.value =
                            Event(TuyaDeviceSetupSmartIrTimerSetupViewState.OperateFailed)
                })
                .addTo(globalTasks)
    }

    /**
     * Runs the checks in a fixed order: name, past time, empty operators, then the remainKey
     * limit. Each check sets a local flag and throws, and the error callback maps that flag to a
     * specific view state.
     */
    fun onClickSave() {
        showRootProgressBar()
        // 예외 처리 flag.
        var errorEmptyName = false
        var errorPastTime = false
        var errorEmptyOperator = false
        var errorEmptyOverThirty = false

        // 일월화수목금토 1 1 1 1 1 1 1

        Single.just(Unit)
                .map {
                    // Same Sun..Sat bit string as onClickTime, for example "1000001" for Sunday
                    // and Saturday.
                    var active = ""
                    loops.forEach {
                        if (it.value == true) {
                            active += "1"
                        } else {
                            active += "0"
                        }
                    }

                    name.value.let {
                        if (it == null || it == "") {
                            errorEmptyName = true
                            throw IllegalStateException("Name is empty.")
                        }
                    }

                    // 리스트 사용되는 변수
                    val timerSchedCommandList = mutableListOf<SvcpRequest.IrSched>()
                    var codeCount = 0

                    val hour =
                            if (_hour.value!! == 12 && _halfDayOfDay.value == 1) 0 else _hour.value!! + (_halfDayOfDay.value!! * 12)
                    val minute = _minute.value!!
                    val now = DateUtils.cur(DateTimeZone.getDefault())
                    val selectedTime = DateTime(
                            curSelectDate.year,
                            curSelectDate.monthOfYear,
                            curSelectDate.dayOfMonth,
                            hour,
                            minute
                    )

                    curSelectDate.run {
                        // Only one-off timers are checked, and they must be at least 120 000 ms
                        // (two minutes) ahead. At 10:00:30 a set time of 10:02 is rejected and
                        // 10:03 is accepted.
                        if (active == "0000000" && selectedTime.millis < (DateUtils.curMillis() + (120 * 1_000L))) {
                            errorPastTime = true
                            throw IllegalStateException("Time is past.")
                        } else {
                            val tmpTime =
                                    DateTime(
                                            this.year,
                                            this.monthOfYear,
                                            this.dayOfMonth,
                                            hour,
                                            minute
                                    )

                            // A null or empty operator list fails here, before the remainKey
                            // check.
                            _remoteControlOperators.value.let {
                                if (it == null || it.isEmpty()) {
                                    errorEmptyOperator = true
                                    throw IllegalStateException("Operators is empty.")
                                }

                                it.forEach {
                                    // Ids run 1..n in list order, and each IrSched carries the
                                    // operator's code id and the current isDiy flag.
                                    timerSchedCommandList.add(
                                            SvcpRequest.IrSched(
                                                    ++codeCount,
                                                    it.second,
                                                    isDiy
                                            )
                                    )
                                }
                            }
                            // Example: with remainKey 2, three operators are rejected.
                            if ((_remoteControlOperators.value?.size ?: 0) > remainKey) {
                                errorEmptyOverThirty = true
                                throw IllegalStateException("Can't save Over Thirty.")
                            }

                            // One-off timers send the chosen date. Repeating timers send today's
                            // date instead, and both send the set time.
                            SvcpRequest.IrSchedGroup(
                                    remoteId,
                                    name.value!!,
                                    active,
                                    if (active == "0000000") DateUtils.print(
                                            tmpTime,
                                            DateUtils.FMT_TUYA_SERVER_DATE
                                    ) else DateUtils.print(
                                            DateUtils.curMillis(),
                                            DateUtils.FMT_TUYA_SERVER_DATE
                                    ),
                                    DateUtils.print(tmpTime, DateUtils.FMT_TUYA_ACCP_SERVER_TIME),
                                    true,
                                    timerSchedCommandList
                            )
                        }
                    }

                }
                .map { Pair(name.value!!, it) }
                .flatMapCompletable { request ->
                    if (groupId != -1) {
                        // Only MODIFY sets groupId, so only edits overwrite the existing group.
                        modifyRemoteScheduleUseCase.invoke(
                                camId,
                                groupId,
                                request.second
                        )
                    } else {
                        // ADD and COPY register a new group.
                        registerRemoteScheduleUseCase.invoke(camId, request.second)
                    }
                }
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe({
                    hideRootProgressBar()
                    // A successful save closes the screen.
                    _viewState.value = Event(TuyaDeviceSetupSmartIrTimerSetupViewState.Finish)
                }, {
                    Timber.e(it)
                    hideRootProgressBar()
                    when {
                        // A server 412 response is checked before the local flags and is reported
                        // as DataSaveFailedOverThirty, the same state as the local limit check.
                        it is HttpException && it.code() == 412 -> _viewState.value = Event(
                                TuyaDeviceSetupSmartIrTimerSetupViewState.DataSaveFailedOverThirty
                        )
                        errorEmptyName -> _viewState.value = Event(
                                TuyaDeviceSetupSmartIrTimerSetupViewState.DataSaveFailedEmptyName
                        )
                        errorPastTime -> _viewState.value = Event(
                                TuyaDeviceSetupSmartIrTimerSetupViewState.DataSaveFailedPastTime
                        )
                        errorEmptyOperator -> _viewState.value = Event(
                                TuyaDeviceSetupSmartIrTimerSetupViewState.DataSaveFailedEmptyOperator
                        )
                        errorEmptyOverThirty -> _viewState.value = Event(
                                TuyaDeviceSetupSmartIrTimerSetupViewState.DataSaveFailedOverThirty
                        )
                        else -> {
                            // Any other error, such as a network failure, is passed on inside
                            // DataSaveFailed.
                            _viewState.value = Event(
                                    TuyaDeviceSetupSmartIrTimerSetupViewState.DataSaveFailed(
                                            it
                                    )
                            )
                        }
                    }
                })
                .addTo(globalTasks)
    }

    companion object {
        /**
         * Koin module that builds this view model, resolving the five constructor dependencies by
         * type in declaration order.
         */
        val modules = module {
            viewModel {
                EglooRemoteSetupSmartIrTimerSetupViewModel(
                        get(),
                        get(),
                        get(),
                        get(),
                        get()
                )
            }
        }
    }
}
