/*
 * Finds the start second of the nearest event recording after (NEXT) or before (PREV) a target
 * second inside a recording range, or -1 when there is none. invoke rejects targets on the wrong
 * side of the range, then search builds a list of server-format dates between the target and the
 * range edge. It loads each date's timeline through loadDeviceTimelineUseCase and filters and
 * sorts it with sortAvailableEventTimeline. It stops at the first match or after the last date.
 * The variables index, searchedTimeSec and checkPrevEventPstMode are captured by the repeated
 * chain, so their values carry over from one date to the next.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.domain.data.RecDuration
import com.zennedex.egloo.libwidget.timeline.model.TimelineData
import io.reactivex.Flowable
import org.koin.core.module.Module
import org.koin.dsl.module
import timber.log.Timber

class GetDeviceSearchTimelineUseCase(
    private val loadDeviceTimelineUseCase: LoadDeviceTimelineUseCase
) {

    enum class SearchType {
        NEXT, PREV
    }

    operator fun invoke(device: Device, recDuration: RecDuration, searchType: SearchType, targetSec: Int): Flowable<Int> {
        // PREV needs something before the target and NEXT needs something after it, so a target on
        // or beyond that edge gives -1 at once; for example, with startSec 1000, a PREV search
        // from 1000 returns -1.
        return if (when (searchType) {
                SearchType.PREV -> targetSec <= recDuration.startSec
                SearchType.NEXT -> recDuration.endSec <= targetSec
            }) {
            Timber.i("[searchEventTimeMillis][searching] search target not contain rec duration range, ${DateUtils.print(targetSec * 1000L)}")
            Flowable.just(-1)
        } else {
            Timber.i("[searchEventTimeMillis][searching] search start")
            search(device, recDuration, searchType, targetSec)
        }
    }

    private fun search(device: Device, recDuration: RecDuration, searchType: SearchType, targetSec: Int): Flowable<Int> {
        // Starting from just(Unit) computes the date list inside the stream rather than when the
        // method is called.
        return Flowable.just(Unit)
            .map {
                when (searchType) {
                    SearchType.NEXT -> DateUtils.getDateRange(
                        targetSec * 1000L,
                        recDuration.endMillis,
                        DateUtils.FMT_SERVER_DATE
                    )
                    // PREV reverses getDateRange's result, so the walk runs in the opposite order
                    // to NEXT.
                    SearchType.PREV -> DateUtils.getDateRange(
                        recDuration.startMillis,
                        targetSec * 1000L,
                        DateUtils.FMT_SERVER_DATE
                    ).reversed()
                }
            }
            .flatMap { searchDateArr ->
                var index = 0
                // 0 means no match yet; the filter, repeatUntil and final map all treat it that
                // way.
                var searchedTimeSec = 0
                // Used only by PREV; it is not reset per date, so the skip below happens at most
                // once for the whole search.
                var checkPrevEventPstMode = true
                Flowable.just(Unit)
                    .map {
                        // Each resubscription rereads index, so each pass loads the next date in
                        // searchDateArr.
                        searchDateArr[index]
                    }
                    .flatMap { date ->
                        loadDeviceTimelineUseCase.invoke(device, date)
                    }
                    .map { timeline ->
                        sortAvailableEventTimeline(searchType, timeline)
                    }
                    .map { sortedTimeline ->
                        Timber.i("[searchEventTimeMillis][searching] search ${searchDateArr[index]}, ${sortedTimeline.size}")
                        // The list is ordered nearest-first for the direction, so the first item
                        // that passes is the result.
                        loop@ for (each in sortedTimeline) {
                            when (searchType) {
                                SearchType.NEXT -> {
                                    // The comparison is strict, so an event starting exactly at
                                    // targetSec is not returned.
                                    if (targetSec < each.startSec) {
                                        searchedTimeSec = each.startSec
                                        break@loop
                                    }
                                }
                                SearchType.PREV -> {
                                    if (targetSec > each.startSec) {
                                        // 이전 검색때 최종 검색결과타임라인을 포함하는 이벤트가 있는지 확인해야하는지 체크여부
                                        if (checkPrevEventPstMode) {
                                            // The first earlier-starting event that still covers
                                            // the target is skipped. For example, with target 500,
                                            // an event 480..520 is skipped, and a following
                                            // 400..450 gives 400.
                                            if (targetSec < each.endSec) {
                                                checkPrevEventPstMode = false
                                                continue@loop
                                            }
                                        }
                                        searchedTimeSec = each.startSec
                                        break@loop
                                    }
                                }
                            }
                        }
                    }
                    .map {
                        // The mapped value is discarded; this only advances to the next date.
                        index++
                    }
                    .filter { // 실행 조건이 검색중지 조건과 같은 구문이어서 별도의 변수를 선언해서 처리할 필요가 없음
                        // Drops the emissions of passes that neither found a match nor reached the
                        // last date, so only the final pass reaches the map below.
                        searchedTimeSec != 0 || index == searchDateArr.size
                    }
                    .repeatUntil {
                        // Resubscribes from just(Unit) until a match is found or every date has
                        // been used.
                        searchedTimeSec != 0 || index == searchDateArr.size
                    }
                    .map {
                        if (searchedTimeSec == 0) {
                            Timber.i("[searchEventTimeMillis] search no more timeline.")
                            -1
                        } else {
                            Timber.i("[searchEventTimeMillis] search ok, timeline is ${DateUtils.print(searchedTimeSec * 1000L)}")
                            searchedTimeSec
                        }
                    }
            }
    }

    /**
     * 특정구간의 타임라인을 찾기위한 용도의 타임라인 필터링작업
     * 이벤트 타임라인데이터중에서 일반녹화 타임라인데이터에 포함되는 타임라인만 추려낸다.
     *
     * __이벤트 녹화타임라인__
     * 시작시간을 기준으로 겹치는 타임라인끼리 묶음처리함. (앞당기기는 5초 이내)
     *
     * __정렬__
     * - 자주방향 별로 시작시간을 기준으로 정렬
     * - 자주방향 >> 앞당기기
     *   - 타임라인을 시작시간을 기준으로 내림차순으로 정렬한다.
     * - 자주방향 >> 뒤로밀기
     *   - 타임라인을 시작시간을 기준으로 오름차순으로 정렬한다.
     */
    private fun sortAvailableEventTimeline(playType: SearchType, timeline: List<TimelineData>): List<TimelineData> {
        // Splits the timeline into normal and event items, removes duplicate events, then keeps
        // only events that overlap a normal recording.
        fun getEventPlayMode(): List<TimelineData> {
            val normal = ArrayList<TimelineData>()
            val event = ArrayList<TimelineData>()

            Timber.i("[sortAvailableEventTimeline][sort] total: ${timeline.size}")
            timeline.forEach {
                // Any type other than "normal" counts as an event.
                if (it.type != "normal") event.add(it) else normal.add(it)
            }
            Timber.i("[sortAvailableEventTimeline][sort] normal: ${normal.size}, event: ${event.size}")

            val notDuplicated = ArrayList<TimelineData>()
            // Keeps the first event of each group. For example, in PREV, a kept event at 100 makes
            // a later one at 104 a duplicate, because its window of 99..109 contains 100.
            event.forEach { eventItem ->
                val isFoundDuplicateIndex = notDuplicated.indexOfFirst { foundItem ->
                    checkDuplicate(playType, foundItem, eventItem)
                }
                if (isFoundDuplicateIndex == -1) {
                    notDuplicated.add(eventItem)
                }
            }
            Timber.i("[sortAvailableEventTimeline][sort] not_duplicate: ${notDuplicated.size}")
            val availableEventTimeline = ArrayList<TimelineData>()
            // isFoundDuplicate is true when no normal range overlaps the event, using inclusive
            // bounds both ways. So an event at 150..160 is kept against a normal range of
            // 100..200, while one at 250..260 with no normal range is dropped.
            notDuplicated.forEach { notDuplicatedItem ->
                val isFoundDuplicate =  normal.firstOrNull { normalItem ->
                    IntRange(normalItem.startSec, normalItem.endSec).contains(notDuplicatedItem.startSec) ||
                        IntRange(notDuplicatedItem.startSec, notDuplicatedItem.endSec).contains(normalItem.startSec)
                } == null
                if (!isFoundDuplicate) {
                    availableEventTimeline.add(notDuplicatedItem)
                }
            }
            Timber.i("[sortAvailableEventTimeline][sort] available: ${availableEventTimeline.size}")
            return availableEventTimeline
        }

        // Ascending order for NEXT and descending for PREV put the item nearest the target first
        // for the loop in search.
        fun List<TimelineData>.sort(): List<TimelineData> {
            return when (playType) {
                SearchType.NEXT -> {
                    this.sortedBy { it.startSec }
                }
                SearchType.PREV -> {
                    this.sortedByDescending { it.startSec }
                }
            }
        }

        val sorted = getEventPlayMode().sort()
        Timber.i("[sortAvailableEventTimeline][sort] first timeline start sec: ${sorted.firstOrNull()?.startSec}")
        return sorted
    }

    private fun checkDuplicate(playType: SearchType, targetItem: TimelineData, checkItem: TimelineData): Boolean {
        return when (playType) {
            SearchType.NEXT -> targetItem.startSec == checkItem.startSec
            SearchType.PREV -> {
                var startSec = checkItem.startSec - 5
                // Clamps the window's lower bound at 0 for events within 5 seconds of zero.
                if (startSec <= 0) {
                    startSec = 0
                }
                val endSec = checkItem.startSec + 5
                startSec <= targetItem.startSec && endSec >= targetItem.startSec
            }
        }
    }

    companion object {
        /**
         * The Koin factory builds a new instance on each request, injecting
         * LoadDeviceTimelineUseCase.
         */
        val modules: Module = module {
            factory { GetDeviceSearchTimelineUseCase(get()) }
        }
    }

}
