/*
 * Serves recording dates, recorded file lists, timeline entries and device settings by passing
 * calls to a Direct instance, and keeps a per-device cache in SavedData. getDateList must run
 * before getFileListFirst, getFileListLast without rootSearch, and searchNextFile, because those
 * methods read the date list it stores. File lists are cached per date string by getFileListObs,
 * and every file-list path goes through it. getFileList merges the day before, the day itself and
 * the day after, then keeps the files that touch the requested day. Timelines are built from those
 * lists by splitting each file into one or more typed entries.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.CommonRequest
import com.zennedex.egloo.core.model.CommonResponse
import com.zennedex.egloo.core.model.DirectRequest
import com.zennedex.egloo.core.model.UrlInfo
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.libnetwork.direct.Direct
import com.zennedex.egloo.libnetwork.direct.FileInfo
import com.zennedex.egloo.libnetwork.direct.WifiScanInfo
import com.zennedex.egloo.libwidget.timeline.model.TimelineData
import com.zennedex.egloo.libwidget.timeline.model.TimelineItem
import com.zennedex.egloo.libwidget.timeline.model.TimelineItemType
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import retrofit2.HttpException
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

class DirectRepositoryImpl(private val direct: Direct) : DirectRepository {
    companion object {
        private const val TAG = "DirectRepositoryImpl"
        /**
         * One day plus fifteen minutes: 86,400,000 + 900,000 = 87,300,000 ms.
         */
        private const val DATE_SEARCH_RANGE_MILLIS = 60 * 60 * 24 * 1000L + 1000L * 60 * 15
    }

    /**
     * Keyed by devId and filled lazily through getSavedData; clear empties an entry's contents but
     * does not remove the entry.
     */
    private var savedDataMap: MutableMap<Int, SavedData> = ConcurrentHashMap()

    /**
     * getOrPut on its own can build two SavedData objects for the same devId under concurrent
     * calls; the synchronized block makes every caller for that devId get the same instance.
     */
    private fun getSavedData(devId: Int): SavedData {
        return synchronized(savedDataMap) { savedDataMap.getOrPut(devId) { SavedData() } }
    }

    override fun getMacAddress(urlInfo: UrlInfo): Single<String> {
        return direct.readParam(urlInfo, "NET_MAC")
    }

    /**
     * Starting from Single.just(Unit) delays the size request and list request until subscription
     * instead of running them when this method is called.
     */
    override fun getDateList(devId: Int, urlInfo: UrlInfo): Observable<List<String>> {
        return Single.just(Unit)
                .flatMapObservable {
                    direct.getDateListSize(urlInfo)
                            .flatMapObservable {
                                direct.getDateList(urlInfo, it)
                            }.map {
                                // Each date string is paired with its parsed millis and stored for
                                // the date-based searches, while the plain strings are passed
                                // downstream unchanged.
                                it.map { strDate -> Pair(strDate, DateUtils.parse(strDate).millis) }.apply {
                                    getSavedData(devId).dateList = this
                                }
                                it
                            }
                }
    }

    override fun getTimeLine(devId: Int, urlInfo: UrlInfo, date: String, refresh: Boolean): Observable<List<TimelineItem>> {
        val startMillis = DateUtils.parse(date, DateUtils.FMT_SERVER).millis

        return getFileList(devId, urlInfo, date, refresh)
                .map {
                    it.mapIndexed { index, fileInfo ->
                        mutableListOf<TimelineItem>().apply {
                            // Offsets are relative to the start of the requested date. Example:
                            // date start 00:00, file 00:10:00 to 00:11:00 gives offset 600,000 ms
                            // and length 60,000 ms.
                            val offset = fileInfo.startMillis - startMillis
                            val length = fileInfo.endMillis - fileInfo.startMillis
                            // Each file yields one to three entries, and NORMAL is always last.
                            // "A" gives SOUND then NORMAL, "AX" gives SOUND, MOTION, NORMAL, "X"
                            // gives MOTION, NORMAL, and "C" or an empty type gives NORMAL only.
                            if (fileInfo.type.contains("A")) { // 음성 감지
                                add(TimelineItem(TimelineItemType.SOUND, offset, length))
                                if ((fileInfo.type.replace("A", "").isNotEmpty())) {
                                    add(TimelineItem(TimelineItemType.MOTION, offset, length))
                                }
                            } else if (!fileInfo.type.contains("C")) { // 움직임 감지
                                if (fileInfo.type.isNotEmpty()) {
                                    add(TimelineItem(TimelineItemType.MOTION, offset, length))
                                }
                            }
                            add(TimelineItem(TimelineItemType.NORMAL, offset, length)) // 일반 저장
                        }
                    }.flatten()
                }
    }

    /**
     * Reads only the given date's list, with no neighbouring days and no day-window filter. It
     * uses the files' second-based start and duration. LATEST keeps only the newest list when
     * downstream falls behind.
     */
    override fun loadTimeLine(devId: Int, urlInfo: UrlInfo, date: String, refresh: Boolean): Flowable<List<TimelineData>> {
        return getFileListObs(devId, urlInfo, date, refresh)
                .toFlowable(BackpressureStrategy.LATEST)
                .map {
                                it.mapIndexed { index, fileInfo ->
                                    mutableListOf<TimelineData>().apply {
                                        if (fileInfo.type.contains("A")) { // 음성 감지
                                            add(TimelineData("sound", fileInfo.startSec, fileInfo.durationSec))
                                            if ((fileInfo.type.replace("A", "").isNotEmpty())) {
                                                add(TimelineData("motion", fileInfo.startSec, fileInfo.durationSec))
                                            }
                                        } else if (!fileInfo.type.contains("C")) { // 움직임 감지
                                            if (fileInfo.type.isNotEmpty()) {
                                                add(TimelineData("motion", fileInfo.startSec, fileInfo.durationSec))
                                            }
                                        }
                                        add(TimelineData("normal", fileInfo.startSec, fileInfo.durationSec)) // 일반 저장
                            }
                        }.flatten()
                    }
    }

    /**
     * Files can cross midnight, so the neighbouring days are fetched as well and then trimmed to
     * the requested day.
     */
    override fun getFileList(devId: Int, urlInfo: UrlInfo, date: String, refresh: Boolean): Observable<List<FileInfo>> {
        val startMillis = DateUtils.parse(date, DateUtils.FMT_SERVER).millis
        return Observable.just(Unit)
                .flatMap {
                    // The neighbour dates are derived from the day with its time fields cleared,
                    // so all three lookups use date-only strings that match the cache keys.
                    val searchDate = DateUtils.removeTimeField(DateUtils.parse(date)) // 검색 날짜 시간 정보 삭제
                    val prevSearchDate = searchDate.minusDays(1)
                    val nextSearchDate = searchDate.plusDays(1)

                    val strSearchDate = DateUtils.print(searchDate.millis)
                    val strPrevSearchDate = DateUtils.print(prevSearchDate.millis)
                    val strNextSearchDate = DateUtils.print(nextSearchDate.millis)

                    val obsCurFileList = getFileListObs(devId, urlInfo, strSearchDate, refresh)
                    val obsPrevFileList = getFileListObs(devId, urlInfo, strPrevSearchDate, refresh)
                    val obsNextFileList = getFileListObs(devId, urlInfo, strNextSearchDate, refresh)

                    // The three fetches run in parallel on the io scheduler. zip keeps the order
                    // previous, current, next in the merged list and fails if any one fetch fails.
                    return@flatMap Observable.zip(
                            obsPrevFileList.subscribeOn(SchedulersHelper.io()),
                            obsCurFileList.subscribeOn(SchedulersHelper.io()),
                            obsNextFileList.subscribeOn(SchedulersHelper.io()),
                            Function3<List<FileInfo>, List<FileInfo>, List<FileInfo>, List<FileInfo>> { prevFileList, curFileList, nextFileList ->
                                mutableListOf<FileInfo>().apply {
                                    addAll(prevFileList)
                                    addAll(curFileList)
                                    addAll(nextFileList)
                                }.toList()
                            })
                }
                .map {
                    mutableListOf<FileInfo>().apply {
                        // The window is [startMillis, startMillis + 86,400,000] with both ends
                        // inclusive. A file is kept when its start or its end falls inside it.
                        val endMillis = startMillis + 1000 * 60 * 60 * 24
                        it.forEach { fileInfo ->
                            if ((startMillis <= fileInfo.startMillis && endMillis >= fileInfo.startMillis) || // 해당 날짜에 포함된 파일
                                    (startMillis <= fileInfo.endMillis && endMillis >= fileInfo.endMillis)) { // 해당 날짜에 걸쳐 있는 파일
                                add(fileInfo)
                            }
                        }
                    }.toList()
                }
    }

    /**
     * Returns the cached list for this device and date unless refresh is set. Otherwise, or on a
     * cache miss, it fetches remotely and stores the result.
     */
    private fun getFileListObs(devId: Int, urlInfo: UrlInfo, date: String, refresh: Boolean): Observable<List<FileInfo>> {
        Timber.d("[getFileList] date: $date refresh: $refresh")

        fun getFileListRemote(): Observable<List<FileInfo>> {
            Timber.d("[getFileList] remote $date")
            return direct.getFileList(urlInfo, date)
                    .map {
                        // The stored list replaces any earlier one under the same date string.
                        getSavedData(devId).fileInfoListMap[date] = it
                        it
                    }.doOnError {
                        // After a failed fetch no cached entry remains for this date, so the next
                        // non-refresh call goes remote again.
                        getSavedData(devId).fileInfoListMap.remove(date)
                    }
        }

        // The cache is checked when the Observable is subscribed, not when this method is called.
        return Observable.just(Unit)
                .flatMap {
                    if (refresh) {
                        getFileListRemote()
                    } else {
                        getSavedData(devId).fileInfoListMap[date]?.also {
                            Timber.d("[getFileList] cache $date")
                        }.run { this?.let { Observable.just(it) } ?: getFileListRemote() }
                    }
                }
    }

    /**
     * The first stored date is read at call time, so getDateList must have filled the list first,
     * and first() throws on an empty list.
     */
    override fun getFileListFirst(devId: Int, urlInfo: UrlInfo): Observable<FileInfo> {
        return direct.getFileListFirst(urlInfo, getSavedData(devId).dateList.first().first)
    }

    /**
     * With rootSearch the device-wide last file is requested; otherwise the last stored date is
     * used, read at subscription time.
     */
    override fun getFileListLast(devId: Int, urlInfo: UrlInfo, rootSearch: Boolean): Observable<FileInfo> {
        return Observable.just(Unit)
                .flatMap {
                    return@flatMap if (rootSearch) {
                        direct.getFileListLast(urlInfo)
                    } else {
                        direct.getFileListLast(urlInfo, getSavedData(devId).dateList.last().first)
                    }
                }
    }

    /**
     * Returns the first file at or after searchTimeMillis, or the file playing at that moment, by
     * scanning the stored dates in order and reading each date's list from the cache when
     * possible.
     */
    override fun searchNextFile(devId: Int, urlInfo: UrlInfo, searchTimeMillis: Long): Observable<FileInfo> {
        Timber.d("[searchNextFile] search time is ${DateUtils.print(searchTimeMillis)}")

        // 날짜 리스트가 비어 있으면 NPE 발생시킴
        if (getSavedData(devId).dateList.isEmpty()) throw KotlinNullPointerException()

        // A date is kept when searchTimeMillis < dateMillis + 87,300,000. Example: a search at
        // 10:00 on day D drops D-1, because D-1 00:00 plus 24h15m is D 00:15, and keeps D and
        // every later date.
        val getSearchDateList = {
            val dateList = getSavedData(devId).dateList

            // 검색 날짜 범위 -> 검색 시간 보다 큰 리스트만 필터링
            dateList.filter {
                searchTimeMillis < it.second + DATE_SEARCH_RANGE_MILLIS
            }.map { it.first }
        }

        // A file matches when it starts at or after the search time, or when it strictly contains
        // the search time.
        val searchFile = { fileList: List<FileInfo> ->
            fileList.firstOrNull { fileInfo: FileInfo ->
                // 검색 시간보다 큰 파일 정보 찾기
                searchTimeMillis <= fileInfo.startMillis || (fileInfo.startMillis < searchTimeMillis && searchTimeMillis < fileInfo.endMillis)
            }.also {
                Timber.d("[searchNextFile] searched file info is $it")
            }
        }

        // This variable and index below are captured by the reactive chain. They hold the loop
        // state across each re-subscription made by repeatUntil.
        var searchedFileInfo: FileInfo? = null

        return Observable.just(Unit)
            .map {
                return@map getSearchDateList() // searchTimeMillis 보다 큰 날짜 리스트 얻음
            }
            .flatMap { searchDateList ->

                Timber.d("[searchNextFile] search date list is $searchDateList")

                var index = 0

                return@flatMap Observable.just(Unit)
                    .flatMap {

                        // Each pass handles the date at the current index. repeatUntil
                        // re-subscribes this chain to move on to the next date.
                        val searchDate = searchDateList[index]
                        Timber.d("[searchNextFile] search date is $searchDate")

                        // Once a file has been found, later passes skip fetching.
                        if (searchedFileInfo != null) {
                            return@flatMap Observable.just(Unit)
                        }

                        return@flatMap getFileListObs(devId, urlInfo, searchDate, false)
                            .map { fileList ->

                                // 파일 정보에서 검색 시간보다 큰 파일 정보 찾기
                                searchedFileInfo = searchFile(fileList).apply {
                                    Timber.e("[DirectRepositoryImpl][searchNextFile] search search date is $this")
                                }
                            }
                    }
                    .map {
                        // The index advances after every pass, whether or not a file was found.
                        index++
                    }
                    .filter {
                        // Intermediate passes emit nothing, so only the final pass reaches
                        // downstream, either after a match or once every date has been tried.
                        searchedFileInfo != null || index == searchDateList.size
                    }
                    .repeatUntil {
                        searchedFileInfo != null || index == searchDateList.size
                    }
                    .doOnError {
                        Timber.e(it)
                    }
            }.map {
                // The result is read from the captured variable, not from the emitted item.
                searchedFileInfo!!
            }
    }

    override fun writeRegisterInfo(regInfo: String): Single<String> {
        return direct.writeRegisterInfo(regInfo)
    }

    override fun readWifiList(): Single<List<WifiScanInfo>> {
        return direct.readWifiList()
    }

    /**
     * Only an existing entry is cleared. The devId key stays in the map.
     */
    override fun clear(devId: Int) {
        savedDataMap[devId]?.clear()
    }

    override fun ping(urlInfo: UrlInfo): Completable {
        return direct.getCamPing(urlInfo)
    }

    override fun getCamSetting(urlInfo: UrlInfo, camSetting: CommonRequest.CamSetting): Single<CommonResponse.CamSetting> {
        return direct.postCamSetting(urlInfo, camSetting)
    }

    override fun putCamSetting(urlInfo: UrlInfo, camSetting: CommonRequest.CamSetting): Completable {
        return direct.putCamSetting(urlInfo, camSetting)
    }

    override fun getCamWifiList(urlInfo: UrlInfo): Single<CommonResponse.Wifi> {
        return direct.getCamWifi(urlInfo)
    }

    override fun getCamWifiSens(urlInfo: UrlInfo): Single<Int> {
        // Only the sensitivity field of the response is passed on.
        return direct.postCamWifi(urlInfo).map {
            return@map it.sensitivity
        }
    }

    override fun changeCamWifi(urlInfo: UrlInfo, wifiInfo: CommonRequest.WifiInfo): Completable {
        return direct.putCamWifi(urlInfo, wifiInfo)
    }

    override fun getCamSdCard(urlInfo: UrlInfo): Single<CommonResponse.MemStatus> {
        return direct.getCamSdCard(urlInfo)
    }

    override fun formatCamSdCard(urlInfo: UrlInfo): Completable {
        return direct.putCamSdCard(urlInfo)
    }

    override fun sendPtzMessage(urlInfo: UrlInfo, direction: String): Single<String> {
        return direct.sendPtz(urlInfo, direction)
    }

    override fun getClimateInfo(urlInfo: UrlInfo): Single<Map<String, String>> {
        // Both parameters are requested in one call and returned as a name-to-value map.
        return direct.readParam(urlInfo, listOf("SYS_TEMPERATURE", "SYS_HUMIDITY"))
    }

    override fun postCamIrc(urlInfo: UrlInfo, cmd: DirectRequest.IrInfo): Completable {
        return direct.postCamIrc(urlInfo, cmd)
    }

    override fun get(url: String): Single<String> {
        return direct.get(url)
                .map {
                    // Any status other than 200 becomes an HttpException, so a 2xx status other
                    // than 200 also fails.
                    if (it.code() != 200) throw HttpException(it)
                    return@map it.body()!!.string()
                }
    }

    /**
     * Cached state for one devId. It holds the parsed date list and the file lists keyed by the
     * exact date string passed to getFileListObs.
     */
    inner class SavedData {
        var dateList: List<Pair<String, Long>> = emptyList()
        val fileInfoListMap: MutableMap<String, List<FileInfo>> = ConcurrentHashMap()

        fun clear() {
            dateList = emptyList()
            fileInfoListMap.clear()
        }
    }
}
