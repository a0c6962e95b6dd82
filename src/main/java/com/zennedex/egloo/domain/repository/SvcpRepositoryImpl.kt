/*
 * Implements SvcpRepository by forwarding each call to svcp.api and turning Retrofit responses
 * into RxJava results. Calls that expect data go through getBody, which rejects any status other
 * than 200 and unwraps the body. Calls that expect nothing go through checkHttpException and
 * usually ignoreElement. List endpoints are paged by resubscribing one stream with repeatUntil
 * while captured limit and offset variables advance, and they emit the collected list once, after
 * the last page. Timeline results per device and day are merged from one request per enabled event
 * type and cached in savedDataMap until refresh, clear or an error. Token and server settings live
 * on svcp, and setToken also backs the token up to pref.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.CommonRequest
import com.zennedex.egloo.core.model.CommonResponse
import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.core.model.Token
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.libnetwork.NetworkConfig
import com.zennedex.egloo.libnetwork.svcp.Svcp
import com.zennedex.egloo.libnetwork.svcp.SvcpData
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import com.zennedex.egloo.libwidget.timeline.model.TimelineData
import com.zennedex.egloo.libwidget.timeline.model.TimelineItem
import com.zennedex.egloo.libwidget.timeline.model.TimelineItemType
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Collections
import retrofit2.HttpException
import retrofit2.Response

/**
 * The only state kept here is the per-device timeline cache; the token, vendor and base URL are
 * read from and written to svcp, and the token backup goes to pref.
 */
class SvcpRepositoryImpl(private val svcp: Svcp, private val pref: PreferencesRepository) :
    SvcpRepository {
    //----------------------------------------------------------------
    // For manage Ordinary Timeline List data
    //----------------------------------------------------------------
    inner class SavedData {
        /**
         * Keyed by requestDate. A null value marks a failed load, and getStgTimeLines treats it as
         * a miss, the same as an absent key.
         */
        val timelineItemListMap: MutableMap<String, List<TimelineItem>?> = Collections.synchronizedMap(mutableMapOf())
        /**
         * Uses the same requestDate keys as timelineItemListMap but is filled only by
         * loadTimeline, so the two methods never share cached results.
         */
        val timelineDataListMap: MutableMap<String, List<TimelineData>?> = Collections.synchronizedMap(mutableMapOf())

        /**
         * Empties both caches for one device; clear(devId) calls this and leaves the SavedData
         * object itself in savedDataMap.
         */
        fun clear() {
            timelineItemListMap.clear()
            timelineDataListMap.clear()
        }
    }

    /**
     * Holds one SavedData per device id. Entries are created lazily by getSavedData and are never
     * removed, only emptied by clear.
     */
    private val savedDataMap: MutableMap<Int, SavedData> = Collections.synchronizedMap(mutableMapOf()) // Map<devId, SavedData>

    /**
     * The synchronized block makes the lookup and the insert a single step, so two threads asking
     * for a new devId at the same time get the same SavedData instead of one replacing the
     * other's.
     */
    private fun getSavedData(devId: Int) =
        synchronized(savedDataMap) { savedDataMap[devId] ?: SavedData().also { savedDataMap[devId] = it } }

    //========================================================================================================================================
    // Client Methods
    //========================================================================================================================================
    override fun getToken() = Token(svcp.accessToken, svcp.accessTokenExpired)
    /**
     * Writes the token to svcp, where later API calls and the RTMPS URL builders read accessToken,
     * and then stores a copy in pref.svcpToken.
     */
    override fun setToken(token: Token) {
        svcp.accessToken = token.value
        svcp.accessTokenExpired = token.expiredTime
        // backup
        pref.svcpToken = token
    }

    /**
     * Resets only the values held on svcp; pref.svcpToken keeps whatever setToken stored last.
     */
    override fun clearToken() {
        svcp.accessToken = ""
        svcp.accessTokenExpired = 0L
    }

    override fun getThumbnailUrl() = svcp.thumbnailUrl

    override fun generateOrdinaryThumbnailUrl(devId: Int, tm: Long, sc: Double?) =
        svcp.generateOrdinaryThumbnailUrl(devId, tm, sc)

    override fun generateOrdinaryThumbnailUrlForm(devId: Int, sc: Double?) =
        svcp.generateOrdinaryThumbnailUrlForm(devId, sc)

    override fun generateEventThumbnailUrl(devId: Int, eventId: Int) =
        svcp.generateEventThumbnailUrl(devId, eventId)

    override fun generateClipThumbnailUrl(devId: Int, clipId: Int) =
        svcp.generateClipThumbnailUrl(devId, clipId)

    override fun generateLiveRtmpsUrl(liveRtmps: String): String {
        return "$liveRtmps?key=${svcp.accessToken} live=1"
    }

    override fun generatePlaybackRtmpsUrl(playbackRtmps: String, timeMillis: Long, speed: Double): String {
        // Each parameter is joined with '?', as written. For token "t" and speed 1.0, the result
        // is the base, then "?key=t?st=", then DateUtils.print(timeMillis), then "?speed=1.0".
        return "$playbackRtmps?key=${svcp.accessToken}?st=${DateUtils.print(timeMillis)}?speed=$speed"
    }

    /**
     * Sets the vendor and moves the API base URL, so requests issued after this call go to
     * svcpUrl.
     */
    override fun setServerInfo(vendor: String, svcpUrl: String) {
        svcp.vendor = vendor
        svcp.changeApiBaseUrl(svcpUrl)
    }

    override fun setInfoHeaderMasterId(masterId: String) {
        svcp.setInfoHeaderMasterId(masterId)
    }

    /**
     * Fails with HttpException on any non-200 reply. The returned token is only emitted and is not
     * applied to svcp here.
     */
    override fun refreshToken(): Single<SvcpData.Token> {
        return svcp.api.refreshToken()
            .map { it.getBody() }
    }

    /**
     * Collects every camera across pages into one list. Whether to request another page depends on
     * comparing the collected count with the server's total.
     */
    override fun getCameras(): Flowable<List<SvcpResponse.Camera>> {
        val list = mutableListOf<SvcpResponse.Camera>()
        var nextLimit: Int? = NetworkConfig.limit
        var nextOffset: Int? = 0
        // repeatUntil resubscribes from Flowable.just, and each pass reads the current nextLimit
        // and nextOffset, so successive passes fetch successive pages. filter drops every page
        // before the last, so only one value is emitted, a copy of the collected list. With limit
        // 20 and total 45, offsets 0, 20 and 40 are requested; the collected size goes 20, 40, 45,
        // and at 45 both variables become null and the stream completes. A total of 0 stops after
        // the first request with an empty list.
        return Flowable.just(Unit)
            .flatMapSingle { svcp.api.getCameras(nextLimit!!, nextOffset!!) }
            .map { it.getBody() }
            .map { mlist ->
                mlist.list?.let { list.addAll(it) }
                // request the next page while items remain, otherwise stop repeating
                if (list.size < mlist.total) {
                    // The offset advances by the page size, not by the number of items the page
                    // actually held.
                    nextOffset = nextOffset!! + nextLimit!!
                } else {
                    // Setting both to null is the stop signal that filter and repeatUntil read.
                    nextLimit = null
                    nextOffset = null
                }
                mlist
            }
            .filter { nextLimit == null || nextOffset == null }
            .repeatUntil { nextLimit == null || nextOffset == null }
            .map { list.toList() }
    }

    /**
     * Uses the same paging rule as getCameras. Here the body is read with body()!! instead of
     * getBody, so the status code is not checked, and the emitted value is the accumulating list
     * itself rather than a copy.
     */
    override fun getCameras2(): Flowable<List<SvcpResponse.Camera2>> {
        val list = mutableListOf<SvcpResponse.Camera2>()
        var nextLimit: Int? = NetworkConfig.limit
        var nextOffset: Int? = 0
        return Flowable.just(Unit)
            .flatMapSingle { svcp.api.getCameras2(nextLimit!!, nextOffset!!) }
            .map { response ->
                val mlist = response.body()!!
                mlist.list?.let { list.addAll(it) }
                // request the next page while items remain, otherwise stop repeating
                if (list.size < mlist.total) {
                    nextOffset = nextOffset!! + nextLimit!!
                } else {
                    nextLimit = null
                    nextOffset = null
                }
                mlist
            }
            .filter { nextLimit == null || nextOffset == null }
            .repeatUntil { nextLimit == null || nextOffset == null }
            .map { list }
    }

    override fun getCamera(devId: Int): Single<SvcpResponse.Camera> {
        return svcp.api.getCamera(devId)
            .map { it.getBody() }
    }

    override fun getCamera2(devId: Int): Single<SvcpResponse.Camera2> {
        return svcp.api.getCamera2(devId)
            .map { it.getBody() }
    }

    /**
     * Reports only success or failure: a non-200 reply fails the Completable with HttpException,
     * and any reply body is discarded.
     */
    override fun putCamera(devId: Int, camera: SvcpRequest.Camera): Completable {
        return svcp.api.putCamera(devId, camera)
            .map { it.checkHttpException() }
            .ignoreElement()
    }

    override fun getCamP2pInfo(devId: Int): Single<SvcpResponse.P2pInfo> {
        return svcp.api.getCamP2PInfo(devId)
            .map { it.getBody() }
    }

    override fun getCamMediaUrl(devId: Int): Single<SvcpData.MedialUrl> {
        return svcp.api.getCamMediaUrl(devId)
            .map { it.getBody() }
    }

    /**
     * Returns the raw HTTP status code as a value, so a non-200 reply still succeeds and the
     * caller has to inspect the number. The empty Object() is sent as the request body.
     */
    override fun putCamStartStream(devId: Int): Single<Int> {
        return svcp.api.putCamStartStream(devId, Object())
            .map { it.code() }
    }

    override fun getCamStunDirect(devId: Int, stunServerUrl: String): Single<SvcpData.Stun> {
        val url = "https://$stunServerUrl:5080/APIv1/camera/$devId/stun/direct/"
        return svcp.api.getCamStunDirect(url)
            .map { it.getBody() }
    }

    /**
     * Fire-and-forget: the request runs on the io scheduler, and both the result and any error are
     * discarded. The returned Disposable only lets the caller cancel it.
     */
    override fun putCamStunStatus(devId: Int, port: Int, status: String, os: String, lte: Boolean, duration: Int): Disposable {
        return svcp.api.putCamStunStatus(devId, SvcpData.generateBodyRequestStunStatus(port, status, os, lte, duration))
            .subscribeOn(SchedulersHelper.io())
            .subscribe({}, {})
    }

    override fun putCamBackwardStart(devId: Int, backwardUrl: String?): Single<SvcpData.BwdUrl> {
        // A null backwardUrl sends an empty body instead of a body carrying the URL.
        val body = backwardUrl?.let { SvcpData.generateBodyRequestBwdUrl(it) } ?: SvcpData.generateBodyEmpty()
        return svcp.api.putCamBackwardStart(devId, body)
            .map { it.getBody() }
    }

    /**
     * Chooses the body the same way as putCamBackwardStart. It succeeds with Unit on 200 and fails
     * with HttpException otherwise.
     */
    override fun putCamBackwardStop(devId: Int, backwardUrl: String?): Single<Unit> =
        (backwardUrl?.let { SvcpData.generateBodyRequestBwdUrl(it) } ?: SvcpData.generateBodyEmpty())
            .let { body ->
                svcp.api.putCamBackwardStop(devId, body)
            }
            .map { it.checkHttpException() }

    /**
     * Emits only the backwardRtmps field of the reply.
     */
    override fun getCamBackwardAlive(devId: Int): Single<String> {
        return svcp.api.getCamBackwardAlive(devId)
            .map { it.getBody().backwardRtmps }
    }

    override fun postCamSetting(devId: Int, camSetting: CommonRequest.CamSetting): Single<CommonResponse.CamSetting> {
        return svcp.api.postCamSetting(devId, camSetting)
            .map { it.getBody() }
    }

    /**
     * Returns the raw reply text instead of a parsed object. string() reads the whole OkHttp body
     * and closes it, so the body can be read only once.
     */
    override fun postCamSettingJson(devId: Int, camSetting: CommonRequest.CamSetting): Single<String> {
        return svcp.api.postCamSettingJson(devId, camSetting)
            .map { it.getBody().string() }
    }

    override fun putCamSetting(devId: Int, camSetting: CommonRequest.CamSetting): Completable {

        return svcp.api.putCamSetting(devId, camSetting)
            .map { it.checkHttpException() }
            .ignoreElement()
    }

    override fun putCamSettingJson(devId: Int, json: String): Completable {
        // The caller's JSON string is sent unchanged as a UTF-8 JSON body; no validation happens
        // on this side.
        return svcp.api.putCamSettingJson(devId, json.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .map {
                it.checkHttpException()
            }
            .ignoreElement()
    }

    override fun putCamBabyModeAgree(devId: Int): Single<Unit> {
        return svcp.api.putCamBabyModeAgree(devId)
            .map { it.checkHttpException() }
    }

    override fun putCamFirmware(devId: Int): Completable {
        return svcp.api.putCamFirmware(devId)
            .map { it.checkHttpException() }
            .ignoreElement()
    }

    /**
     * A reply without a list becomes an empty list rather than an error.
     */
    override fun postCertInfo(camModel: String): Single<List<SvcpData.CertInfo>> {
        val json = SvcpData.generateBodyRequestCertInfo(camModel)
        return svcp.api.postCertInfo(jsonObject = json)
            .map { it.getBody().list ?: listOf() }
    }

    override fun getStgRecDuration(devId: Int): Single<SvcpResponse.StgDuration> {
        return svcp.api.getStgRecDuration(devId)
            .map { it.getBody() }
    }
    //----------------------------------------------------------------
    // Ordinary Timeline
    //----------------------------------------------------------------
    /**
     * Configuration Timeline
     */
    override fun getStgNormalTimeline(devId: Int, startDate: String, endDate: String): Single<List<SvcpResponse.StgTimeline>> {
        // Requests only the normal type with limit 1 and no offset. The !! below turns a reply
        // without a list into a NullPointerException that fails the Single.
        return svcp.api.getStgTimeLine(devId, startDate, endDate, type = "normal", limit = 1)
            .map { it.getBody() }
            .map { it.list!! }
    }

    /**
     * Configuration Timeline including motion/sound/pushbell to thumbnail
     */
    override fun getStgTimeLines(
        devId: Int,
        requestDate: String,
        motion: Boolean,
        sound: Boolean,
        pushbell: Boolean,
        refresh: Boolean
    ): Observable<List<TimelineItem>> {
        // refresh drops the cached entry first, so the lookup below misses and a new load starts.
        if (refresh)
            getSavedData(devId).timelineItemListMap.remove(requestDate)

        // A cached non-null list is returned at once without any request. A null left by a failed
        // load falls through and triggers a reload.
        getSavedData(devId).timelineItemListMap[requestDate]?.also {
            return Observable.just(it)
        }

        // requestDate is parsed with DateUtils.FMT_SERVER below, so it has to match that format.
        // The requested range ends one second before the same time on the next day.
        val startDate = requestDate
        // 해당 일의 마지막 시각(다음 날 시작 - 1초)
        val dtEndDate = DateUtils.parse(startDate, DateUtils.FMT_SERVER).plusDays(1).minusSeconds(1)
        val endDate = DateUtils.print(dtEndDate, DateUtils.FMT_SERVER)

        // Holds one paged source per requested type. Normal is always included and the others only
        // when their flag is set, so the list has one to four entries.
        val observableList = mutableListOf<Observable<List<TimelineItem>>>()
        val normal = getStgTimeline(devId, startDate, endDate, TimelineItemType.NORMAL)
            .subscribeOn(SchedulersHelper.io())
        observableList.add(normal)

        if (motion) {
            val motion = getStgTimeline(devId, startDate, endDate, TimelineItemType.MOTION)
                .subscribeOn(SchedulersHelper.io())
            observableList.add(motion)
        }
        if (sound) {
            val sound = getStgTimeline(devId, startDate, endDate, TimelineItemType.SOUND)
                .subscribeOn(SchedulersHelper.io())
            observableList.add(sound)
        }
        if (pushbell) {
            val pushbell = getStgTimeline(devId, startDate, endDate, TimelineItemType.PUSHBELL)
                .subscribeOn(SchedulersHelper.io())
            observableList.add(pushbell)
        }
        // zip waits for one list from every source and concatenates them in the order they were
        // added: normal, motion, sound, pushbell. Items are not sorted by time. The merged list is
        // cached before a copy is emitted. If any source fails, zip fails and doOnError stores
        // null for the date.
        return Observable.zip(observableList) {
            val list = mutableListOf<TimelineItem>()
            for (e in it)
                list.addAll(e as List<TimelineItem>)
            getSavedData(devId).timelineItemListMap[requestDate] = list
            list.toList()
        }
            .doOnError {
                // Storing null instead of removing the key still counts as a miss on the next
                // call.
                getSavedData(devId).timelineItemListMap[requestDate] = null
            }
    }

    /**
     * Pages through one event type for a day and turns each [start, duration] pair into a
     * TimelineItem positioned in milliseconds since startDate.
     */
    private fun getStgTimeline(
        devId: Int,
        startDate: String,
        endDate: String,
        type: TimelineItemType
    ): Observable<List<TimelineItem>> {
        val list = mutableListOf<TimelineItem>()

        // sdf is the day start in epoch milliseconds. It is parsed with the default
        // DateUtils.parse format and serves as the origin for every item offset.
        val sdf = DateUtils.parse(startDate).millis

        var nextLimit: Int? = NetworkConfig.limit
        var nextOffset: Int? = 0
        // Pages like getCameras, but on Observable with flatMap. The next page is requested only
        // when the server's total equals the page size.
        return Observable.just(Unit)
            .flatMap {
                svcp.api.getStgTimeLine(devId, startDate, endDate, type = type.name.lowercase(), slice = 5, nextLimit!!, nextOffset!!).toObservable()
            }
            .map { it.getBody() }
            .map { mlist ->
                mlist.list?.also { l ->
                    // 해당 일의 데이터만 가져오도록 startDate로 확인한다.
                    for (g in l) for (data in g.dataList) {
                        // Only items starting at or after startDate are kept; anything the server
                        // returns with an earlier start is dropped. data is [start, duration sec].
                        DateUtils.parse(data[0]).let { sd ->
                            if (sd.millis >= sdf) { // 날짜 속성 체크
                                // An item starting 90 seconds after startDate with duration "30"
                                // becomes TimelineItem(type, 90000, 30000). data[1] goes through
                                // toInt, so a non-integer string throws and fails the stream.
                                list.add(TimelineItem(type, sd.millis - sdf, data[1].toInt() * 1000L))
                            }
                        }
                    }
                }
                // a full page means more may follow, otherwise stop repeating
                if (mlist.total == nextLimit) {
                    // With limit 20, a reply whose total is 20 requests offset 20 next. Any other
                    // total, larger or smaller, ends paging after this page.
                    nextOffset = nextOffset!! + nextLimit!!
                } else {
                    nextLimit = null
                    nextOffset = null
                }
                mlist
            }
            .filter { nextLimit == null || nextOffset == null }
            .repeatUntil { nextLimit == null || nextOffset == null }
            .map { list }
    }

    /**
     * Loading Timeline List with no thumbnail
     */
    override fun loadTimeline(
        devId: Int,
        requestDate: String,
        motion: Boolean,
        sound: Boolean,
        pushbell: Boolean,
        refresh: Boolean
    ): Flowable<List<TimelineData>> {
        // Follows the same cache, date range and zip flow as getStgTimeLines, but works with
        // TimelineData and the timelineDataListMap cache and returns a Flowable.
        if (refresh)
            getSavedData(devId).timelineDataListMap.remove(requestDate)

        getSavedData(devId).timelineDataListMap[requestDate]?.also {
            return Flowable.just(it)
        }

        val startDate = requestDate
        // 해당 일의 마지막 시각(다음 날 시작 - 1초)
        val dtEndDate = DateUtils.parse(startDate, DateUtils.FMT_SERVER).plusDays(1).minusSeconds(1)
        val endDate = DateUtils.print(dtEndDate, DateUtils.FMT_SERVER)

        val flowableList = mutableListOf<Flowable<List<TimelineData>>>()
        val normal = loadTimeline(devId, startDate, endDate, TimelineItemType.NORMAL)
            .subscribeOn(SchedulersHelper.io())
        flowableList.add(normal)

        if (motion) {
            val motion = loadTimeline(devId, startDate, endDate, TimelineItemType.MOTION)
                .subscribeOn(SchedulersHelper.io())
            flowableList.add(motion)
        }
        if (sound) {
            val sound = loadTimeline(devId, startDate, endDate, TimelineItemType.SOUND)
                .subscribeOn(SchedulersHelper.io())
            flowableList.add(sound)
        }
        if (pushbell) {
            val pushbell = loadTimeline(devId, startDate, endDate, TimelineItemType.PUSHBELL)
                .subscribeOn(SchedulersHelper.io())
            flowableList.add(pushbell)
        }
        // Concatenates in the order normal, motion, sound, pushbell; the merged list is cached
        // before a copy is emitted.
        return Flowable.zip(flowableList) {
            val list = mutableListOf<TimelineData>()
            for (e in it)
                list.addAll(e as List<TimelineData>)
            getSavedData(devId).timelineDataListMap[requestDate] = list
            list.toList()
        }
            .doOnError {
                // Stores null instead of removing the key; like an absent entry, it makes the next
                // call reload.
                getSavedData(devId).timelineDataListMap[requestDate] = null
            }
    }

    /**
     * Pages one event type for a day into TimelineData, keeping absolute times in seconds rather
     * than offsets from the day start.
     */
    private fun loadTimeline(
        devId: Int,
        startDate: String,
        endDate: String,
        type: TimelineItemType
    ): Flowable<List<TimelineData>> {
        val list = mutableListOf<TimelineData>()

        DateUtils.parse(startDate).millis

        var nextLimit: Int? = NetworkConfig.limit
        var nextOffset: Int? = 0
        return Flowable.just(Unit)
            .flatMapSingle {
                // Unlike getStgTimeline, no start-date filter is applied and items keep seconds;
                // built; every returned item is kept.
                svcp.api.getStgTimeLine(devId, startDate, endDate, type = type.name.lowercase(), slice = 5, nextLimit!!, nextOffset!!)
            }
            .map { it.getBody() }
            .map { mlist ->
                mlist.list?.also { l ->
                    for (g in l) for (data in g.dataList) {
                        // Each pair becomes TimelineData with the lowercase type name, the start
                        // in epoch seconds and the duration in seconds. A start parsed to
                        // 1,700,000,000,500 ms gives 1700000000, because integer division drops
                        // the remainder.
                        list.add(TimelineData(type.name.lowercase(), (DateUtils.parse(data[0]).millis / 1000).toInt(), data[1].toInt()))
                    }
                }
                // a full page means more may follow, otherwise stop repeating
                if (mlist.total == nextLimit) {
                    // Uses the same full-page rule as getStgTimeline: only total == nextLimit
                    // continues to the next offset.
                    nextOffset = nextOffset!! + nextLimit!!
                } else {
                    nextLimit = null
                    nextOffset = null
                }
                mlist
            }
            .filter { nextLimit == null || nextOffset == null }
            .repeatUntil { nextLimit == null || nextOffset == null }
            .map { list }
    }
    //================================================================================================================================================================================
    override fun getDeviceReg(deviceId: String): Single<SvcpResponse.Mobile> {
        return svcp.api.getDeviceReg(deviceId)
            .map { it.getBody() }
    }

    override fun putDeviceReg(mobile: SvcpRequest.Mobile): Single<Unit> {
        return svcp.api.putDeviceReg(mobile)
            .map { it.checkHttpException() }
    }

    override fun putCamReset(devId: Int, confirm: String): Single<Unit> {
        // Wraps the confirm string in ResetConfirm as the request body.
        return svcp.api.putCamReset(devId, SvcpRequest.ResetConfirm(confirm))
            .map { it.checkHttpException() }
    }

    override fun getCamClip(devId: Int): Flowable<List<SvcpResponse.CamClip>> {
        val list = mutableListOf<SvcpResponse.CamClip>()
        var nextLimit: Int? = NetworkConfig.limit
        var nextOffset: Int? = 0
        // Uses the same paging and stop rule as getCameras, with getBody checking each page's
        // status. The emitted value is the accumulating list itself.
        return Flowable.just(Unit)
            .flatMapSingle { svcp.api.getCamClip(devId, nextLimit!!, nextOffset!!) }
            .map { it.getBody() }
            .map { mlist ->
                mlist.list?.let { list.addAll(it) }
                // request the next page while items remain, otherwise stop repeating
                if (list.size < mlist.total) {
                    nextOffset = nextOffset!! + nextLimit!!
                } else {
                    nextLimit = null
                    nextOffset = null
                }
                mlist
            }
            .filter { nextLimit == null || nextOffset == null }
            .repeatUntil { nextLimit == null || nextOffset == null }
            .map { list }
    }

    override fun getCamClip(devId: Int, clipId: Int): Single<SvcpResponse.CamClip> {
        return svcp.api.getCamClip(devId, clipId)
            .map { it.getBody() }
    }

    override fun deleteCamClip(devId: Int, clipId: Int): Single<Unit> {
        return svcp.api.deleteCamClip(devId, clipId)
            .map { it.checkHttpException() }
    }

    override fun putCamClip(devId: Int, clipId: Int, clipName: String): Single<Unit> {
        // Sends clipId and the new name in the body; devId is the only other argument passed.
        return svcp.api.putCamClip(devId, SvcpRequest.CamClip(clipId, clipName))
            .map { it.checkHttpException() }
    }

    override fun postCamClip(devId: Int, camClip: SvcpRequest.CamClip): Single<SvcpResponse.CamClip> {
        return svcp.api.postCamClip(devId, camClip)
            .map { it.getBody() }
    }

    override fun getCamClipDownload(devId: Int, clipId: Int): Single<SvcpResponse.CamClipUrl> {
        return svcp.api.getCamClipDownload(devId, clipId)
            .map { it.getBody() }
    }

    override fun getCamClipDuration(devId: Int): Single<SvcpResponse.CamClipDuration> {
        return svcp.api.getCamClipDuration(devId)
            .map { it.getBody() }
    }

    override fun putAppTraffic(devId: Int, appTraffic: SvcpRequest.AppTraffic): Single<Unit> {
        return svcp.api.putAppTraffic(devId, appTraffic)
            .map { it.checkHttpException() }
    }

    /**
     * Emits only the sensitivity field of the reply.
     */
    override fun getCamWifiSensitivity(devId: Int): Single<Int> {
        return svcp.api.getCamWifiSensitivity(devId)
            .map { it.getBody() }
            .map { it.sensitivity }
    }

    override fun getCamWifiUpdate(devId: Int): Single<CommonResponse.Wifi> {
        return svcp.api.getCamWifiUpdate(devId)
            .map { it.getBody() }
    }

    override fun getCamWifiList(devId: Int): Single<SvcpResponse.WifiList> {
        return svcp.api.getCamWifi(devId)
            .map { it.getBody() }
    }

    override fun putCamWifi(devId: Int, wifiInfo: CommonRequest.WifiInfo): Completable {
        return svcp.api.putCamWifi(devId, wifiInfo)
            .map { it.checkHttpException() }
            .ignoreElement()
    }

    override fun getCamStatusMem(devId: Int): Single<CommonResponse.MemStatus> {
        return svcp.api.getCamStatusMem(devId)
            .map { it.getBody() }
    }

    override fun putCamFormatMemory(devId: Int): Completable {
        return svcp.api.putCamFormatMemory(devId)
            .map { it.checkHttpException() }
            .ignoreElement()
    }

    //-----------------------------------------------------------------
    // EVENT
    // Device Support & Event APIs
    //-----------------------------------------------------------------
    override fun getStgEvent(
        devId: Int,
        start: String,
        end: String,
        type: String
    ): Flowable<List<SvcpResponse.StgEvent>> {
        val list = mutableListOf<SvcpResponse.StgEvent>()
        var nextLimit: Int? = NetworkConfig.limit
        var nextOffset: Int? = 0
        // Paging as in getCameras; the body is read with body()!! and the status code is not
        // checked.
        return Flowable.just(Unit)
            .flatMapSingle { svcp.api.getStgEvent(devId, start, end, type, nextLimit!!, nextOffset!!) }
            .map { response ->
                val mlist = response.body()!!
                // A page without a list adds nothing, but the offset still advances when the
                // collected count is below total.
                mlist.list?.let { list.addAll(it) }
                // request the next page while items remain, otherwise stop repeating
                if (list.size < mlist.total) {
                    nextOffset = nextOffset!! + nextLimit!!
                } else {
                    nextLimit = null
                    nextOffset = null
                }
                mlist
            }
            .filter { nextLimit == null || nextOffset == null }
            .repeatUntil { nextLimit == null || nextOffset == null }
            .map { list }
    }

    /**
     * Starts from Single.just. filter turns the Single into a Maybe, and Maybe.repeatUntil yields
     * a Flowable, so the return type matches the other pagers while the paging rule stays the same
     * as in getCameras.
     */
    override fun getCamDeviceSupport(
        devId: Int
    ): Flowable<List<SvcpResponse.DeviceVendor>> {
        val list = mutableListOf<SvcpResponse.DeviceVendor>()
        var nextLimit: Int? = NetworkConfig.limit
        var nextOffset: Int? = 0
        return Single.just(Unit)
            .flatMap { svcp.api.getCamDeviceSupport(devId, nextLimit!!, nextOffset!!) }
            .map { response ->
                val mlist = response.getBody()
                mlist.list?.let { list.addAll(it) }
                // request the next page while items remain, otherwise stop repeating
                if (list.size < mlist.total) {
                    nextOffset = nextOffset!! + nextLimit!!
                } else {
                    nextLimit = null
                    nextOffset = null
                }
                mlist
            }
            .filter { nextLimit == null || nextOffset == null }
            .repeatUntil { nextLimit == null || nextOffset == null }
            .map { list }
    }

    /**
     * Uses the same Single-based paging as getCamDeviceSupport, here for linked devices.
     */
    override fun getCamDeviceLink(
        devId: Int
    ): Flowable<List<SvcpResponse.DeviceStatus>> {
        val list = mutableListOf<SvcpResponse.DeviceStatus>()
        var nextLimit: Int? = NetworkConfig.limit
        var nextOffset: Int? = 0
        return Single.just(Unit)
            .flatMap { svcp.api.getCamDeviceLink(devId, nextLimit!!, nextOffset!!) }
            .map { response ->
                val mlist = response.getBody()
                mlist.list?.let { list.addAll(it) }
                // request the next page while items remain, otherwise stop repeating
                if (list.size < mlist.total) {
                    nextOffset = nextOffset!! + nextLimit!!
                } else {
                    nextLimit = null
                    nextOffset = null
                }
                mlist
            }
            .filter { nextLimit == null || nextOffset == null }
            .repeatUntil { nextLimit == null || nextOffset == null }
            .map { list }
    }

    /**
     * Uses the same Single-based paging as getCamDeviceSupport, here for device status entries.
     */
    override fun getCamDeviceStatus(
        devId: Int
    ): Flowable<List<SvcpResponse.DeviceStatus>> {
        val list = mutableListOf<SvcpResponse.DeviceStatus>()
        var nextLimit: Int? = NetworkConfig.limit
        var nextOffset: Int? = 0
        return Single.just(Unit)
            .flatMap { svcp.api.getCamDeviceStatus(devId, nextLimit!!, nextOffset!!) }
            .map { response ->
                val mlist = response.getBody()
                mlist.list?.let { list.addAll(it) }
                // request the next page while items remain, otherwise stop repeating
                if (list.size < mlist.total) {
                    nextOffset = nextOffset!! + nextLimit!!
                } else {
                    nextLimit = null
                    nextOffset = null
                }
                mlist
            }
            .filter { nextLimit == null || nextOffset == null }
            .repeatUntil { nextLimit == null || nextOffset == null }
            .map { list }
    }


    override fun postCamDeviceLink(devId: Int, uuid: String, vendor: String, model: String): Completable {
        return svcp.api.postCamDeviceLink(devId, uuid, vendor, model)
            .map { it.checkHttpException() }
            .ignoreElement()
    }

    override fun deleteCamDeviceLink(devId: Int, uuid: String): Completable {
        return svcp.api.deleteCamDeviceLink(devId, uuid)
            .map { it.checkHttpException() }
            .ignoreElement()
    }

    override fun putCamDoorlockOpen(devId: Int): Single<SvcpResponse.DeviceStatus> {
        // Sends an empty Object() as the body and emits the device status from the reply.
        return svcp.api.putCamDoorlockOpen(devId, Object())
            .map { it.getBody() }
    }

    override fun putCamDoorlockClose(devId: Int): Single<SvcpResponse.DeviceStatus> {
        return svcp.api.putCamDoorlockClose(devId, Object())
            .map { it.getBody() }
    }

    override fun putRelayStart(devId: Int, relayRequest: SvcpRequest.RelayRequest): Completable {
        return svcp.api.putCamRelayStart(devId, relayRequest)
            .map { it.checkHttpException() }
            .ignoreElement()
    }

    override fun putReport(report: SvcpRequest.Report): Completable {
        return svcp.api.putReport(report)
            .map { it.checkHttpException() }
            .ignoreElement()
    }

    //============================================================================================
    private fun <T> Response<T>.checkHttpException() {
        // Only exactly 200 counts as success. Any other code, including other 2xx codes such as
        // 204, raises an HttpException that carries this response.
        if (code() != 200) {
            throw HttpException(this)
        }
    }

    /**
     * Checks the status first and then requires a body. A 200 reply with no body throws
     * NullPointerException from the !!, which fails the surrounding stream.
     */
    private fun <T> Response<T>.getBody(): T {
        checkHttpException()
        return body()!!
    }

    override fun clear(devId: Int) {
        // Empties both timeline caches for that device if it has any. A devId never seen before is
        // ignored, and no SavedData is created for it.
        savedDataMap[devId]?.clear()
    }

    override fun getIrCategory(thirdParty: String?): Single<List<SvcpResponse.IrName>> {
        // thirdParty may be null and is passed on unchanged.
        return svcp.api.getIrCategory(thirdParty)
            .map { it.getBody() }
    }

    override fun getIrBrand(thirdParty: String?, categoryId: Int): Single<List<SvcpResponse.IrName>> {
        return svcp.api.getIrBrand(thirdParty, categoryId)
            .map { it.getBody() }
    }

    override fun getIrRemote(thirdParty: String, companyId: Int): Single<List<SvcpResponse.IrRemote>> {
        return svcp.api.getIrRemote(thirdParty, companyId)
            .map { it.getBody() }
    }

    override fun getIrInfo(thirdParty: String, remoteId: Int): Single<List<SvcpResponse.IrRemote>> {
        return svcp.api.getIrInfo(thirdParty, remoteId)
            .map { it.getBody() }
    }

    override fun getIrCode(thirdParty: String?, remoteId: Int): Single<List<SvcpResponse.IrCode>> {
        return svcp.api.getIrCode(thirdParty, remoteId)
            .map { it.getBody() }
    }

    override fun getRemoteList(camId: Int): Single<List<SvcpResponse.UserRemote>> {
        return svcp.api.getRemoteList(camId)
            .map { it.getBody() }
    }

    override fun putRemoteCategory(
        camId: Int, remoteId: Int, userRemoteInfo: SvcpRequest.UserRemote
    ): Single<Unit> {
        // Calls putRemoteCode, while putRemoteDIY below calls putRemote.
        return svcp.api.putRemoteCode(camId, remoteId, userRemoteInfo)
            .map { it.checkHttpException() }
    }

    override fun putRemoteDIY(
        camId: Int, userRemoteInfo: SvcpRequest.UserDIYRemote
    ): Single<Unit> {
        return svcp.api.putRemote(camId, userRemoteInfo)
            .map { it.checkHttpException() }
    }

    override fun deleteRemote(camId: Int, userRemoteId: Int): Single<Unit> {
        return svcp.api.deleteRemote(camId, userRemoteId)
            .map { it.checkHttpException() }
    }

    override fun modifyRemote(camId: Int, remoteId: Int, userRemoteInfo: SvcpRequest.UserRemote): Completable {
        return svcp.api.modifyRemote(camId, remoteId, userRemoteInfo)
            .map { it.checkHttpException() }
            .ignoreElement()
    }

    override fun sendIrCode(camId: Int, codeId: Int): Completable {
        return svcp.api.putIrCode(camId, codeId)
            .map { it.checkHttpException() }
            .ignoreElement()
    }

    override fun registerDiyButton(camId: Int, codeId: Int, body: SvcpRequest.IrCode): Completable {
        return svcp.api.putDIYRemote(camId, codeId, body)
            .map { it.checkHttpException() }
            .ignoreElement()
    }

    override fun startDiyReceive(camId: Int): Completable {
        return svcp.api.putDiyStart(camId)
            .map { it.checkHttpException() }
            .ignoreElement()
    }

    override fun getDiyCodes(camId: Int, remoteId: Int): Single<List<SvcpResponse.IrCode>> {
        return svcp.api.getDiyCodes(camId, remoteId)
            .map { it.getBody() }
    }

    override fun sendDiyCode(camId: Int, diyCodeId: Int): Completable {
        return svcp.api.putDiyCode(camId, diyCodeId)
            .map { it.checkHttpException() }
            .ignoreElement()
    }

    override fun getDiyRemoteCodeList(camId: Int, userRemoteId: Int): Single<List<SvcpResponse.IrCode>> {
        // Performs the same request as getDiyCodes; only the parameter name differs.
        return svcp.api.getDiyCodes(camId, userRemoteId)
            .map { it.getBody() }
    }

    override fun deleteDiyBtn(camId: Int, userRemoteId: Int, codeId: Int): Completable {
        return svcp.api.deleteDiyCode(camId, userRemoteId, codeId)
            .map { it.checkHttpException() }
            .ignoreElement()
    }

    override fun modifyDiyBtn(camId: Int, userRemoteId: Int, codeId: Int, body: SvcpRequest.IrCode): Completable {
        return svcp.api.modifyDiyCode(camId, userRemoteId, codeId, body)
            .map { it.checkHttpException() }
            .ignoreElement()
    }

    override fun getRemoteSchedule(camId: Int): Single<List<SvcpResponse.IrSchedGroup>> {
        return svcp.api.getSchedules(camId).map { it.getBody() }
    }

    override fun putRemoteSchedule(camId: Int, body: SvcpRequest.IrSchedGroup): Completable {
        return svcp.api.putSchedules(camId, body)
            .map { it.checkHttpException() }
            .ignoreElement()
    }

    override fun modifyRemoteSchedule(camId: Int, schedGroupId: Int, body: SvcpRequest.IrSchedGroup): Completable {
        return svcp.api.modifySchedules(camId, schedGroupId, body)
            .map { it.checkHttpException() }
            .ignoreElement()
    }

    override fun deleteRemoteSchedule(camId: Int, schedGroupId: Int): Completable {
        return svcp.api.deleteSchedules(camId, schedGroupId)
            .map { it.checkHttpException() }
            .ignoreElement()
    }

    override fun postAirConditionerCodeId(remoteId: Int, command: SvcpRequest.IrAirConditioner): Single<SvcpResponse.IrCode> {
        return svcp.api.postAirConditionerCodeId(remoteId, command)
            .map { it.getBody() }
    }

    override fun sendAirConditionerCommand(camId: Int, remoteId: Int, command: SvcpRequest.IrAirConditioner): Completable {
        return svcp.api.putAirConditionerCommand(camId, remoteId, command)
            .map { it.checkHttpException() }
            .ignoreElement()
    }

    override fun getAirConditionerModeRules(remoteId: Int): Single<List<SvcpResponse.IrAirConditionerMode>> {
        return svcp.api.getAirConditionerModeRules(remoteId)
            .map { it.getBody() }
    }

    override fun postByPassPtAsync(camId: Int, byPassData: SvcpRequest.ByPassDataPt): Completable {
        return svcp.api.postByPassPtAsync(camId, byPassData)
            .map { it.checkHttpException() }
            .ignoreElement()
    }

    override fun get(path: String, queryMap: Map<String, String>): Single<String> {
        // Generic passthrough: path and queryMap go straight to svcp.api.get, and the reply text
        // is returned without parsing.
        return svcp.api.get(path, queryMap)
            .map { it.getBody().string() }
    }

    override fun getThirdPaty(path: String, queryMap: Map<String, String>): Single<String> {
        // Works like get but passes a fixed third-party value as the extra argument.
        return svcp.api.getThirdParty(path, queryMap, "tuya")
            .map { it.getBody().string() }
    }

    override fun put(path: String, queryMap: Map<String, String>, body: String): Single<String> {
        // An empty reply body is replaced by "{}", so a caller that parses the result as JSON
        // always gets an object.
        return svcp.api.put(path, queryMap, body.generateRequestBody())
            .map { it.getBody().string() }
            .map { if (it.isEmpty()) "{}" else it }
    }

    override fun post(path: String, queryMap: Map<String, String>, body: String): Single<String> {
        // Applies the same empty-reply rule as put.
        return svcp.api.post(path, queryMap, body.generateRequestBody())
            .map { it.getBody().string() }
            .map { if (it.isEmpty()) "{}" else it }
    }

    override fun delete(path: String, queryMap: Map<String, String>): Completable {
        // Checks only the status; any reply body is ignored.
        return svcp.api.delete(path, queryMap)
            .map { it.checkHttpException() }
            .ignoreElement()
    }

    /**
     * Shared by put and post to send the string as a UTF-8 JSON body.
     */
    private fun String.generateRequestBody(): RequestBody =
        toRequestBody("application/json; charset=utf-8".toMediaType())

    //============================================================================================
}
