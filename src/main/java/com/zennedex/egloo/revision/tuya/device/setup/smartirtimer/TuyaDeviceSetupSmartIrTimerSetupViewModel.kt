/*
 * Backs a screen that adds, modifies or copies an infrared timer for a Tuya device. The screen
 * holds the chosen time, date, weekday loop and remote key list in LiveData fields, and it saves
 * them to the server as one schedule group. setup() must run first, because it fills devId, the
 * hour, minute and half-day fields and the loop flags, and later methods read these with !!. The
 * click handlers change that state and refresh the date label. onClickSave() checks the input on
 * the IO scheduler, then calls the put, update or name-only use case and reports the outcome
 * through viewState.
 */
package com.zennedex.egloo.revision.tuya.device.setup.smartirtimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zennedex.egloo.R
import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.data.RemoteListItem
import com.zennedex.egloo.domain.provider.ResourceProvider
import com.zennedex.egloo.domain.usecase.smartir.GetDeviceIrListUseCase
import com.zennedex.egloo.domain.usecase.tuya.infrared.PutTuyaDeviceScheduleUseCase
import com.zennedex.egloo.domain.usecase.tuya.infrared.UpdateTuyaDeviceScheduleUseCase
import com.zennedex.egloo.domain.usecase.tuya.infrared.UpdateTuyaScheduleNameUseCase
import com.zennedex.egloo.revision.Event
import com.zennedex.egloo.revision.device.setup.remote.EglooRemoteSetupSmartIrTimerSetupActivity
import com.zennedex.egloo.revision.viewmodel.BaseAacViewModel

import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import retrofit2.HttpException

import timber.log.Timber

/**
 * The view model reads every label through ResourceProvider and runs every network call through
 * the injected use cases, so it needs no Context.
 */
class TuyaDeviceSetupSmartIrTimerSetupViewModel(
    private val res: ResourceProvider
    , private val putTuyaDeviceScheduleUseCase: PutTuyaDeviceScheduleUseCase
    , private val updateTuyaDeviceScheduleUseCase: UpdateTuyaDeviceScheduleUseCase
    , private val updateTuyaDeviceScheduleNameUseCase: UpdateTuyaScheduleNameUseCase
    , private val getDeviceIrListUseCase: GetDeviceIrListUseCase
) : BaseAacViewModel() {
    companion object {
        /**
         * Koin builds this view model with each dependency resolved by get(), so every use case
         * and the ResourceProvider must be defined in another loaded module.
         */
        val modules = module {
            viewModel {
                TuyaDeviceSetupSmartIrTimerSetupViewModel(
                    res = get()
                    , putTuyaDeviceScheduleUseCase = get()
                    , updateTuyaDeviceScheduleUseCase = get()
                    , updateTuyaDeviceScheduleNameUseCase = get()
                    , getDeviceIrListUseCase = get()
                )
            }
        }
    }

    /*
     * View State
     */
    private val _viewState = MutableLiveData<Event<TuyaDeviceSetupSmartIrTimerSetupViewState>>()
    /**
     * Every one-shot screen command, such as navigation, dialogs, finishing and save errors, is
     * sent here wrapped in Event.
     */
    val viewState: LiveData<Event<TuyaDeviceSetupSmartIrTimerSetupViewState>>
        get() = _viewState

    // For Tuya
    private lateinit var devId: String
    // Edit - ADD
    private var action = TuyaDeviceSetupSmartIrTimerSetupActivity.Companion.Action.ADD
    /**
     * Upper limit on the number of keys one save may hold; onClickSave() rejects a list longer
     * than this with the over-thirty error.
     */
    var remainKey = 0
    // Edit - MODIFY, COPY
    private var groupId: String? = null
    private var brandId: String? = null
    private var categoryId: String? = null
    private var eglooAction = EglooRemoteSetupSmartIrTimerSetupActivity.Companion.Action.ADD
    // Edit
    private val _title = MutableLiveData<String>()
    private val _date = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val _halfDayOfDay = MutableLiveData<Int>()
    val _hour = MutableLiveData<Int>()
    val _minute = MutableLiveData<Int>()
    /**
     * Holds the day the timer fires. A calendar pick sets it to midnight of that day, and the
     * roll-forward in onClickTime()/updateLoops() replaces it with today or tomorrow at the chosen
     * time.
     */
    var curSelectDate = DateUtils.cur(DateTimeZone.getDefault())
    private val _loopSun = MutableLiveData<Boolean>(false)
    private val _loopMon = MutableLiveData<Boolean>(false)
    private val _loopTue = MutableLiveData<Boolean>(false)
    private val _loopWed = MutableLiveData<Boolean>(false)
    private val _loopThu = MutableLiveData<Boolean>(false)
    private val _loopFri = MutableLiveData<Boolean>(false)
    private val _loopSat = MutableLiveData<Boolean>(false)
    /**
     * The order is Sunday first, which matches the seven-character loop string: index 0 is Sunday
     * and index 6 is Saturday, so "0100010" means Monday and Friday.
     */
    internal val loops = arrayOf(_loopSun, _loopMon, _loopTue, _loopWed, _loopThu, _loopFri, _loopSat)
    /**
     * Each Triple holds (body, name, url) for one key, in the order used by setup() and
     * onClickSave().
     */
    private val _remoteControlOperators = MutableLiveData<List<Triple<String, String, String>>>()
    private val _textRemoteControlFirstOperator = MutableLiveData<String>()
    /**
     * Sent as remoteId in the saved group body; the use cases themselves get devId as their
     * remoteId argument.
     */
    private var remoteId = ""
    /**
     * True while the selected day is the current day; only then does the time roll forward and the
     * label get a today/tomorrow prefix.
     */
    var isToday = true
    /**
     * onClickSave() uses this flag in MODIFY: true sends the full schedule update, false sends
     * only the name.
     */
    var changeDetect = false

    val title: LiveData<String>
        get() = _title
    val date: LiveData<String>
        get() = _date
    val halfDayOfDay: LiveData<Int>
        get() = _halfDayOfDay
    val hour: LiveData<Int>
        get() = _hour
    val minute: LiveData<Int>
        get() = _minute

    val loopSun: LiveData<Boolean>
        get() = _loopSun
    val loopMon: LiveData<Boolean>
        get() = _loopMon
    val loopTue: LiveData<Boolean>
        get() = _loopTue
    val loopWed: LiveData<Boolean>
        get() = _loopWed
    val loopThu: LiveData<Boolean>
        get() = _loopThu
    val loopFri: LiveData<Boolean>
        get() = _loopFri
    val loopSat: LiveData<Boolean>
        get() = _loopSat

    val remoteControlOperators: LiveData<List<Triple<String, String, String>>>
        get() = _remoteControlOperators
    val textRemoteControlFirstOperator: LiveData<String>
        get() = _textRemoteControlFirstOperator

    /**
     * Sets the screen's first state from the action. For ADD it uses the current clock time. For
     * MODIFY and COPY it decodes the given group, and if that decoding throws, it falls back to
     * 6:00 AM with no name, no loop and no keys.
     */
    fun setup(
        action: TuyaDeviceSetupSmartIrTimerSetupActivity.Companion.Action
        , devId: String
        , remoteTimerGroup: AccpResponse.TuyaSchedGroup?
        , remainKeyCount: Int
    ) {
        this.devId = devId
        this.action = action
        this.remainKey = remainKeyCount

        _title.value = when (action) {
            TuyaDeviceSetupSmartIrTimerSetupActivity.Companion.Action.ADD -> {
                res.getString(R.string.tuya_device_setup_menu_smart_ir_timer_title_add)
            }
            TuyaDeviceSetupSmartIrTimerSetupActivity.Companion.Action.MODIFY -> {
                res.getString(R.string.tuya_device_setup_menu_smart_ir_timer_title_modify)
            }
            TuyaDeviceSetupSmartIrTimerSetupActivity.Companion.Action.COPY -> {
                res.getString(R.string.tuya_device_setup_menu_smart_ir_timer_title_copy)
            }
        }

        when (action) {
            TuyaDeviceSetupSmartIrTimerSetupActivity.Companion.Action.ADD -> {
                changeDetect = true
                // These are the fallback values kept when the clock strings cannot be parsed as
                // integers.
                var currentHour = 6
                var currentMinute = 0
                var currentAmPm = 0
                try {
                    currentHour = DateUtils.print(DateUtils.curMillis(), DateUtils.FMT_HOUR).toInt()
                    currentMinute = DateUtils.print(DateUtils.curMillis(), DateUtils.FMT_MINUTE).toInt()
                    // Integer division splits the 24-hour clock, e.g. 15 gives half-day 1 and hour
                    // 3, while 9 gives half-day 0 and hour 9.
                    currentAmPm = currentHour / 12
                } catch (e: Exception) {
                    Timber.e(e)
                }

                DateUtils.printCur()
                _halfDayOfDay.value = currentAmPm
                _hour.value = currentHour - currentAmPm * 12
                _minute.value = currentMinute
                this.name.value = ""
                updateCurrentSelectedDate()
                updateLoops()
                updateRemoteControlOperators(listOf(), "")
            }
            TuyaDeviceSetupSmartIrTimerSetupActivity.Companion.Action.MODIFY
            , TuyaDeviceSetupSmartIrTimerSetupActivity.Companion.Action.COPY -> {
                try {
                    // A null group or an empty sched list throws here, which sends the code to the
                    // default values in the catch block.
                    val remoteTimerGroup = remoteTimerGroup!!
                    val remoteTimerInfos = remoteTimerGroup.sched[0]

                    // Only MODIFY keeps groupId. COPY leaves it null, so saving a copy creates a
                    // new group.
                    when (action) {
                        TuyaDeviceSetupSmartIrTimerSetupActivity.Companion.Action.MODIFY -> {
                            groupId = remoteTimerGroup.groupId.toString()
                        }
                        else -> {}
                    }

                    this.name.value = remoteTimerGroup.name

                    remoteTimerGroup.time.run {
                        // The first two characters are the 24-hour hour, e.g. "1830" gives
                        // half-day 1, hour 6 and minute 30. Hour 12 stays in half-day 0 as 12,
                        // which the save formula turns back into 12.
                        val originAmPm = this!!.substring(0, 2).toInt()
                        if (originAmPm > 12) {
                            _halfDayOfDay.value = 1
                            _hour.value = originAmPm - 12
                        } else {
                            _halfDayOfDay.value = 0
                            _hour.value = originAmPm
                        }

                        _minute.value = this.substring(2, 4).toInt()
                    }

                    // Parses a yyyyMMdd date unless it is all zeros. This must run before the loop
                    // flags are set, because updateCurrentSelectDate() ends up clearing every loop
                    // flag.
                    if (remoteTimerGroup.date != "00000000") {
                        val notAmPmRound = (remoteTimerGroup.date)!!.substring(0, 4).toInt() // Year
                        val notAmPmHour = (remoteTimerGroup.date)!!.substring(4, 6).toInt() // Month
                        val notAmPmMin = (remoteTimerGroup.date)!!.substring(6, 8).toInt() // Day
                        updateCurrentSelectDate(notAmPmRound, notAmPmHour, notAmPmMin)
                    }

                    // Copies each '1' of the stored loop string into the matching Sunday-first
                    // flag; an all-zero loop keeps every flag false.
                    if (remoteTimerGroup.loop != "0000000") {
                        var loopIdx = 0
                        loops.forEach {
                            it.value = remoteTimerGroup.loop[loopIdx] == '1'
                            loopIdx++
                        }
                    }
                    updateLoops()

                    val list = mutableListOf<Triple<String, String, String>>()
                    // Keys are sorted by their stored idx, so the list keeps the order in which
                    // onClickSave() numbered them from 1.
                    remoteTimerGroup.sched.sortedBy { it.idx }.forEach {
                        list.add(Triple(it.body, it.name, it.url))
                    }

                    updateRemoteControlOperators(
                        list
                        , remoteTimerGroup.remoteId
                    )
                } catch (thr: Exception) {
                    // The catch resets the fields step by step to the ADD-style defaults,
                    // overwriting anything set before the failure.
                    _halfDayOfDay.value = 0
                    _hour.value = 6
                    _minute.value = 0
                    this.name.value = ""
                    updateCurrentSelectedDate()
                    updateLoops()
                    updateRemoteControlOperators(listOf<Triple<String, String, String>>(), "")
                }
            }
        }
    }

    /**
     * Loads the device's IR remotes only to decide which screen to open next: the selection screen
     * when at least one remains, or the empty-list state when none remain. A failed load reports
     * OperateFailed.
     */
    fun GoToSelectRemoteControlPage() {
        showRootProgressBar()
        addDisposable(
            getDeviceIrListUseCase(devId)
                .map {
                    // Entries whose name equals the literal "TEMP_!!_" are dropped before the
                    // emptiness check.
                    val result = mutableListOf<RemoteListItem>()
                    it.forEach { item ->
                        if (item.name != "TEMP_!!_") result += item
                    }
                    result.toList()
                }
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe({
                    hideRootProgressBar()
                    if (it.isNotEmpty())
                        _viewState.value = Event(TuyaDeviceSetupSmartIrTimerSetupViewState.SelectRemoteControlOperators)
                    else
                        _viewState.value = Event(TuyaDeviceSetupSmartIrTimerSetupViewState.EmptyRemoteList)
                }, {
                    Timber.e(it)
                    hideRootProgressBar()
                    _viewState.value = Event(TuyaDeviceSetupSmartIrTimerSetupViewState.OperateFailed)
                })
        )
    }

    private fun loadKeyNames(categoryId: String, brandId: String, remoteIndex: String, keys: List<String>) {
        showRootProgressBar()
    }

    /**
     * Stores the keys and their remote id together. The summary text is the key names joined by ",
     * ", or empty when there are no keys.
     */
    fun updateRemoteControlOperators(operators: List<Triple<String, String, String>>, remoteId: String) {
        _remoteControlOperators.value = operators
        this.remoteId = remoteId
        if (operators.isEmpty()) {
            _textRemoteControlFirstOperator.value = ""
        } else {
            _textRemoteControlFirstOperator.value = operators.joinToString(", ", transform = { it.second })
        }
    }

    /**
     * Called with a calendar date. It sets curSelectDate to midnight of that day in the default
     * zone, recomputes isToday by comparing year, month and day, refreshes the label, and then
     * applies the same-day roll-forward through onClickTime().
     */
    fun updateCurrentSelectDate(year: Int, monthOfYear: Int, day: Int) {
        curSelectDate = DateTime(year, monthOfYear, day, 0, 0, DateTimeZone.getDefault())
        run {
            DateUtils.cur(DateTimeZone.getDefault()).let {
                isToday = it.year == curSelectDate.year && it.monthOfYear == curSelectDate.monthOfYear && it.dayOfMonth == curSelectDate.dayOfMonth
            }
        }

        updateCurrentSelectedDate()
        onClickTime()
    }

    /**
     * Rebuilds the date label from curSelectDate. It also clears every loop flag, so picking a
     * date and choosing weekday loops cannot both be active.
     */
    private fun updateCurrentSelectedDate() {
        _date.value = convertDateToString(curSelectDate.year, curSelectDate.monthOfYear, curSelectDate.dayOfMonth)
        loops.forEach { it.value = false }
    }

    /**
     * Rebuilds the date label from the loop flags. With no weekday chosen, it shows a single date,
     * rolled forward past now when today is selected. With weekdays chosen, it shows a loop label
     * such as "<loop> - Mon,Fri" with localized names in Sunday-first order.
     */
    private fun updateLoops() {
        mutableListOf<TimerWeek>().run {
            if (loopSun.value == true) add(TimerWeek.SUN)
            if (loopMon.value == true) add(TimerWeek.MON)
            if (loopTue.value == true) add(TimerWeek.TUE)
            if (loopWed.value == true) add(TimerWeek.WED)
            if (loopThu.value == true) add(TimerWeek.THU)
            if (loopFri.value == true) add(TimerWeek.FRI)
            if (loopSat.value == true) add(TimerWeek.SAT)

            if (isEmpty()) {
                // Converts the 12-hour fields to 24-hour time: hour 12 with half-day 1 gives 0,
                // and otherwise hour + half-day × 12, e.g. 7 with half-day 1 gives 19.
                val h = if (_hour.value!! == 12 && _halfDayOfDay.value!! == 1) 0
                else _hour.value!! + _halfDayOfDay.value!! * 12
                val m = _minute.value!!
                val setT = DateUtils.cur(DateTimeZone.getDefault()).let { cur ->
                    DateTime(cur.year, cur.monthOfYear, cur.dayOfMonth, h, m)
                }

                if (isToday) {
                    // When today at h:m is already past, the timer moves to tomorrow, e.g. a 07:00
                    // timer picked at 20:00 fires the next day.
                    curSelectDate = if (setT.millis < DateUtils.curMillis()) setT.plusDays(1) else setT
                    _date.value = convertDateToString(
                        curSelectDate.year
                        , curSelectDate.monthOfYear
                        , curSelectDate.dayOfMonth
                        , h
                        , m
                    )
                }

                // The label written just above is rebuilt here. This gives the same text, because
                // convertDateToString() uses its hour and minute arguments only for a DateTime
                // whose date fields are read.
                updateCurrentSelectedDate()
            } else {
                _date.value = StringBuilder().apply {
                    append(res.getString(R.string.tuya_device_setup_menu_smart_ir_timer_setup_date_loop))
                    append(" - ")
                    this@run.forEachIndexed { idx, day ->
                        append(convertDayOfWeekToString(day))
                        // A comma goes between names but not after the last one.
                        if(this@run.size - 1 > idx) append(",")
                    }
                }.toString()
            }
        }
    }

    private fun convertDayOfWeekToString(day: TimerWeek): String {
        return when (day) {
            TimerWeek.SUN -> res.getString(R.string.schedule_sun)
            TimerWeek.MON -> res.getString(R.string.schedule_mon)
            TimerWeek.TUE -> res.getString(R.string.schedule_tue)
            TimerWeek.WED -> res.getString(R.string.schedule_wed)
            TimerWeek.THU -> res.getString(R.string.schedule_thu)
            TimerWeek.FRI -> res.getString(R.string.schedule_fri)
            TimerWeek.SAT -> res.getString(R.string.schedule_sat)
        }
    }

    /**
     * Builds a label such as "<today|tomorrow> - 3.15 (Fri)". The year is shown only when it
     * differs from the current year. The weekday comes from Joda's dayOfWeek, which runs from 1
     * for Monday to 7 for Sunday.
     */
    private fun convertDateToString(
        yyyy: Int
        , monthOfYear: Int
        , dd: Int
        , hh: Int = 0
        , mm: Int = 0
    ): String {
        return StringBuilder().run {
            val now = DateUtils.cur(DateTimeZone.getDefault())
            val setT = DateTime(yyyy, monthOfYear, dd, hh, mm, DateTimeZone.getDefault())

            // The today/tomorrow choice uses the hour and minute fields, not the hh/mm arguments,
            // so the fields must be set before this is called.
            val hour = if (_hour.value!! == 12 && _halfDayOfDay.value!! == 1) 0
            else _hour.value!! + _halfDayOfDay.value!! * 12
            val minute = _minute.value!!

            // today
            if (isToday) {
                // "Today" appears only while now is strictly before the chosen time. For an 18:00
                // timer, 17:30 gives "today", while 18:00 or later gives "tomorrow".
                if (now.hourOfDay < hour || (now.hourOfDay == hour && now.minuteOfHour < minute)) {
                    append(res.getString(R.string.tuya_device_setup_menu_smart_ir_timer_setup_date_today))
                    append(" - ")
                } else {
                    append(this@TuyaDeviceSetupSmartIrTimerSetupViewModel.res.getString(R.string.tuya_device_setup_menu_smart_ir_timer_setup_date_tomorrow))
                    append(" - ")
                }
            }
            if (now.year != yyyy) {
                append(setT.year).append(".")
            }
            append(setT.monthOfYear).append(".").append(setT.dayOfMonth).append(" ")

            append("(")
            // Each number maps to a localized weekday: 1 is Monday and 7 is Sunday.
            when (setT.dayOfWeek) { // 1 to 7
                1 -> append(this@TuyaDeviceSetupSmartIrTimerSetupViewModel.res.getString(R.string.schedule_mon))
                2 -> append(this@TuyaDeviceSetupSmartIrTimerSetupViewModel.res.getString(R.string.schedule_tue))
                3 -> append(this@TuyaDeviceSetupSmartIrTimerSetupViewModel.res.getString(R.string.schedule_wed))
                4 -> append(this@TuyaDeviceSetupSmartIrTimerSetupViewModel.res.getString(R.string.schedule_thu))
                5 -> append(this@TuyaDeviceSetupSmartIrTimerSetupViewModel.res.getString(R.string.schedule_fri))
                6 -> append(this@TuyaDeviceSetupSmartIrTimerSetupViewModel.res.getString(R.string.schedule_sat))
                7 -> append(this@TuyaDeviceSetupSmartIrTimerSetupViewModel.res.getString(R.string.schedule_sun))
            }
            append(")")
        }.toString()
    }

    /**
     * Runs after the time changes, and also through updateCurrentSelectDate(). It marks the form
     * as changed and, only for a same-day one-shot timer, moves curSelectDate to today or tomorrow
     * at h:m and refreshes the label. With loops, or with another day picked, the date is left as
     * it is.
     */
    fun onClickTime() {
        changeDetect = true

        // The same seven-character Sunday-first loop string is built again in onClickSave().
        val str = StringBuilder().apply {
            loops.forEach { v ->
                if (v.value == true) {
                    this.append("1")
                } else {
                    this.append("0")
                }
            }
        }.toString()

        val h = if (_hour.value!! == 12 && _halfDayOfDay.value!! == 1) 0
        else _hour.value!! + _halfDayOfDay.value!! * 12
        val m = _minute.value!!
        val setT = DateUtils.cur(DateTimeZone.getDefault()).let { cur ->
            DateTime(cur.year, cur.monthOfYear, cur.dayOfMonth, h, m)
        }

        // "0000000" means no weekday is selected, so the timer fires once.
        if (isToday && str == "0000000") {
            curSelectDate = if (setT.millis < DateUtils.curMillis()) setT.plusDays(1) else setT
            _date.value = convertDateToString(
                curSelectDate.year
                , curSelectDate.monthOfYear
                , curSelectDate.dayOfMonth
                , h
                , m
            )
        } // else loop
    }

    /**
     * The dayOfWeek argument uses Monday=1 to Sunday=7, which is a different order from the
     * Sunday-first loops array. Values outside 1..7 return without refreshing the label, although
     * changeDetect is already set.
     */
    fun onClickLoops(dayOfWeek: Int) {
        changeDetect = true

        when (dayOfWeek) {
            1 -> _loopMon.value = !(_loopMon.value?:false)
            2 -> _loopTue.value = !(_loopTue.value?:false)
            3 -> _loopWed.value = !(_loopWed.value?:false)
            4 -> _loopThu.value = !(_loopThu.value?:false)
            5 -> _loopFri.value = !(_loopFri.value?:false)
            6 -> _loopSat.value = !(_loopSat.value?:false)
            7 -> _loopSun.value = !(_loopSun.value?:false)
            else -> return
        }
        updateLoops()
    }

    /**
     * Counts as a change even if the dialog is then dismissed; the chosen date comes back through
     * updateCurrentSelectDate().
     */
    fun onClickCalendar() {
        changeDetect = true
        _viewState.value = Event(TuyaDeviceSetupSmartIrTimerSetupViewState.ShowDialogCalendar)
    }

    fun onClickClose() {
        _viewState.value = Event(TuyaDeviceSetupSmartIrTimerSetupViewState.Finish)
    }

    /**
     * The next step depends on the key list. When it was never set, the selection screen opens.
     * When it is empty, the remote list is fetched first. When it already has keys, a dialog asks
     * whether to modify them, showing their names.
     */
    fun onClickInputSelectOperator() {
        changeDetect = true

        if (remoteControlOperators.value != null) {
            if (remoteControlOperators.value!!.isEmpty()) {
                GoToSelectRemoteControlPage()
                return
            }
            _viewState.value = Event(TuyaDeviceSetupSmartIrTimerSetupViewState.ShowDialogAnswerModifyRemoteControlOperators(
                remoteControlOperators.value!!.map {
                    it.second
                }
            ))
        } else {
            _viewState.value = Event(TuyaDeviceSetupSmartIrTimerSetupViewState.SelectRemoteControlOperators)
        }
    }

    /**
     * Checks the name, then the time, then the key list, then the key limit, stopping at the first
     * failure. It then builds one request body and sends it through one of three use cases. The
     * local error flags are set before each throw, so the error handler can choose a matching view
     * state.
     */
    fun onClickSave() {
        var errorEmptyName = false
        var errorPastTime = false
        var errorEmptyOperator = false
        // Despite its name, this flag marks a key count above remainKey, whichever number that is.
        var errorEmptyOverThirty = false

        showRootProgressBar()
        // Single.just(Unit) wraps the checks in the Rx chain, so they run on the IO scheduler
        // together with the request, and any throw ends up in the error callback.
        Single.just(Unit)
            .map {
                lateinit var loop: String
                StringBuilder().apply {
                    loops.forEach { v ->
                        if (v.value == true) {
                            this.append("1")
                        } else {
                            this.append("0")
                        }
                    }
                }.toString().also { loop = it }

                val name = this.name.value
                // A null name and an empty name both count as missing.
                if (name == null || name == "") {
                    errorEmptyName = true
                    throw IllegalStateException("Name is empty.")
                }

                val schedList: MutableList<AccpRequest.TuyaSched> = mutableListOf()

                val h = if (_hour.value!! == 12 && _halfDayOfDay.value!! == 1) 0
                else _hour.value!! + _halfDayOfDay.value!! * 12
                val m = _minute.value!!

                DateUtils.cur(DateTimeZone.getDefault())
                val date = curSelectDate
                val setT = DateTime(date.year, date.monthOfYear, date.dayOfMonth, h, m)

                // A one-shot timer must be at least 2 * 60 * 1000 ms, two minutes, in the future.
                // Loop timers skip this check because they repeat on their weekdays.
                if (loop == "0000000" && setT.millis < DateUtils.curMillis() + 2 * 60 * 1000) {
                    errorPastTime = true
                    throw IllegalStateException("Time is past.")
                }

                val operators = remoteControlOperators.value
                if (operators == null || operators.isEmpty()) {
                    errorEmptyOperator = true
                    throw IllegalStateException("Operators is empty.")
                }
                // Keys are numbered from 1 in list order, and the name, body and url come from the
                // Triple fields second, first and third.
                operators.forEachIndexed { index, operator ->
                    schedList.add(AccpRequest.TuyaSched(
                        idx = index + 1
                        , name = operator.second
                        , body = operator.first
                        , url = operator.third
                    ))
                }

                // The size check runs after schedList is built, but the list is discarded when it
                // fails.
                if(operators.size > remainKey) {
                    errorEmptyOverThirty = true
                    throw IllegalStateException("Can't save Over Thirty.")
                }

                // A one-shot timer sends its own date. A loop timer sends the current date
                // instead, and its weekdays come from the loop string.
                val schedDate =
                    if (loop == "0000000") DateUtils.print(
                        setT,
                        DateUtils.FMT_TUYA_SERVER_DATE
                    ) else DateUtils.print(DateUtils.curMillis(), DateUtils.FMT_TUYA_SERVER_DATE)
                // Only the time of day from setT is sent, while the date goes in schedDate above.
                val schedTime = DateUtils.print(setT, DateUtils.FMT_TUYA_ACCP_SERVER_TIME)

                Pair(
                    name
                    , AccpRequest.TuyaSchedGroup(
                        remoteId = remoteId
                        , loop = loop
                        , date = schedDate
                        , time = schedTime
                        , status = true
                        , timeZone = DateUtils.getDefaultTimeZoneId()
                        , sched = schedList
                    )
                )
            }
            .flatMap {
                (
                    groupId?.let { gid ->
                        if (changeDetect) {
                            // groupId is non-null only in MODIFY: changed content sends the full
                            // body to the existing group, and an unchanged form sends only the new
                            // name. ADD and COPY have no groupId, so they fall through to creating
                            // a new schedule under devId.
                            updateTuyaDeviceScheduleUseCase(
                                remoteId = devId
                                , name = it.first
                                , groupId = gid
                                , body = it.second
                            )
                        } else {
                            updateTuyaDeviceScheduleNameUseCase(it.first, gid)
                        }
                    } ?: (
                        putTuyaDeviceScheduleUseCase(
                            remoteId = devId
                            , name = it.first
                            , body = it.second
                        )
                    )
                )
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                // A successful save closes the screen.
                hideRootProgressBar()
                _viewState.value = Event(TuyaDeviceSetupSmartIrTimerSetupViewState.Finish)
            }, {
                Timber.e(it)
                hideRootProgressBar()

                // An HTTP 412 from the server is checked first and shown as the key-limit error.
                // Then each validation flag is checked, and any other error is passed on inside
                // DataSaveFailed.
                when {
                    it is HttpException && it.code() == 412 -> {
                        _viewState.value =
                            Event(TuyaDeviceSetupSmartIrTimerSetupViewState.DataSaveFailedOverThirty)
                    }
                    errorEmptyName -> {
                        _viewState.value =
                            Event(TuyaDeviceSetupSmartIrTimerSetupViewState.DataSaveFailedEmptyName)
                    }
                    errorPastTime -> {
                        _viewState.value =
                            Event(TuyaDeviceSetupSmartIrTimerSetupViewState.DataSaveFailedPastTime)
                    }
                    errorEmptyOperator -> {
                        _viewState.value =
                            Event(TuyaDeviceSetupSmartIrTimerSetupViewState.DataSaveFailedEmptyOperator)
                    }
                    errorEmptyOverThirty -> {
                        _viewState.value =
                            Event(TuyaDeviceSetupSmartIrTimerSetupViewState.DataSaveFailedOverThirty)
                    }
                    else -> {
                        _viewState.value =
                            Event(TuyaDeviceSetupSmartIrTimerSetupViewState.DataSaveFailed(it))
                    }
                }
            })
            .addTo(globalTasks)
    }
}
