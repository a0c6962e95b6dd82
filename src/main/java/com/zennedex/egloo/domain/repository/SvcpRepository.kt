/*
 * Declares the asynchronous data contract through which callers reach cameras, clips, timelines,
 * paired devices and infrared remotes on a server. Almost every call returns an RxJava type, so
 * nothing runs until a subscriber attaches, and errors arrive through the stream rather than as
 * thrown exceptions. A few synchronous members hold shared state (server info, the master id
 * header, the token) that implementations can read when they build later requests; the interface
 * itself sets no order between setting that state and making calls. URL builders return plain
 * strings at once, with no network round trip.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.CommonRequest
import com.zennedex.egloo.core.model.CommonResponse
import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.core.model.Token
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.libnetwork.svcp.SvcpData
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import com.zennedex.egloo.libwidget.timeline.model.TimelineData
import com.zennedex.egloo.libwidget.timeline.model.TimelineItem

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import kotlin.Unit

interface SvcpRepository {
    /**
     * Synchronous and returns nothing, so the only effect visible to callers is on requests made
     * after it.
     */
    fun setServerInfo(vendor: String, svcpUrl: String)
    /**
     * getCameras2 and getCamera2 keep the same parameters and return the Camera2 model, so callers
     * can switch without other changes.
     */
    @Deprecated("Deprecated")
    fun getCameras(): Flowable<List<SvcpResponse.Camera>>
    fun getCameras2(): Flowable<List<SvcpResponse.Camera2>>
    @Deprecated("Deprecated")
    fun getCamera(devId: Int): Single<SvcpResponse.Camera>
    fun getCamera2(devId: Int): Single<SvcpResponse.Camera2>
    fun getCamStatusMem(devId: Int): Single<CommonResponse.MemStatus>
    fun getCamWifiSensitivity(devId: Int): Single<Int>
    fun getCamWifiUpdate(devId: Int): Single<CommonResponse.Wifi>
    fun getCamWifiList(devId: Int): Single<SvcpResponse.WifiList>
    /**
     * Overloaded by arity: the one-argument form streams every clip for the device as a list,
     * while the two-argument form below fetches a single clip once.
     */
    fun getCamClip(devId: Int): Flowable<List<SvcpResponse.CamClip>>
    fun getCamClip(devId: Int, clipId: Int): Single<SvcpResponse.CamClip>
    fun putCamClip(devId: Int, clipId: Int, clipName: String): Single<Unit>
    fun deleteCamClip(devId: Int, clipId: Int): Single<Unit>
    fun postCamClip(devId: Int, camClip: SvcpRequest.CamClip): Single<SvcpResponse.CamClip>
    fun getCamP2pInfo(devId: Int): Single<SvcpResponse.P2pInfo>
    fun setInfoHeaderMasterId(masterId: String)
    /**
     * getToken, setToken and clearToken expose the token synchronously, unlike refreshToken, which
     * yields a new SvcpData.Token only once it is subscribed.
     */
    fun getToken(): Token
    fun setToken(token: Token)
    fun clearToken()
    /**
     * Single<Unit> and Completable both report only success or failure, and callers must handle
     * each shape in its own way.
     */
    fun putAppTraffic(devId: Int, appTraffic: SvcpRequest.AppTraffic): Single<Unit>
    fun getThumbnailUrl(): String
    fun generateOrdinaryThumbnailUrlForm(devId: Int, sc: Double?): String
    /**
     * Kotlin evaluates a default argument at each call, so generateOrdinaryThumbnailUrl(5) passes
     * the clock reading at that moment and a null sc. Overriding implementations inherit these
     * defaults and may not declare their own.
     */
    fun generateOrdinaryThumbnailUrl(devId: Int, tm: Long = DateUtils.curMillis(), sc: Double? = null): String
    fun generateEventThumbnailUrl(devId: Int, eventId: Int): String
    fun generateClipThumbnailUrl(devId: Int, clipId: Int): String
    /**
     * The two RTMPS builders take a stream address as a string and return a string; playback also
     * takes a time in milliseconds and a speed as a Double.
     */
    fun generateLiveRtmpsUrl(liveRtmps: String): String
    fun generatePlaybackRtmpsUrl(playbackRtmps: String, timeMillis: Long, speed: Double): String
    /**
     * Returns an Observable, while loadTimeline returns a Flowable, so the two need different
     * operators when combined. Here only refresh has a default (false), and the three event
     * filters must be passed.
     */
    fun getStgTimeLines(devId: Int, requestDate: String, motion: Boolean, sound: Boolean, pushbell: Boolean, refresh: Boolean = false): Observable<List<TimelineItem>>
    /**
     * Every flag defaults to false, so loadTimeline(7, date) turns on no filters and asks for no
     * refresh.
     */
    fun loadTimeline(devId: Int, requestDate: String, motion: Boolean = false, sound: Boolean = false, pushbell: Boolean = false, refresh: Boolean = false): Flowable<List<TimelineData>>
    fun clear(devId: Int)
    fun getStgEvent(devId: Int, start: String, end: String, type: String): Flowable<List<SvcpResponse.StgEvent>>
    fun putReport(report: SvcpRequest.Report): Completable
    fun getCamStunDirect(devId: Int, stunServerUrl: String): Single<SvcpData.Stun>
    fun postByPassPtAsync(camId: Int, byPassData: SvcpRequest.ByPassDataPt): Completable
    fun getCamMediaUrl(devId: Int): Single<SvcpData.MedialUrl>
    fun getCamDeviceLink(devId: Int): Flowable<List<SvcpResponse.DeviceStatus>>
    fun getCamDeviceSupport(devId: Int): Flowable<List<SvcpResponse.DeviceVendor>>
    fun postCamDeviceLink(devId: Int, uuid: String, vendor: String, model: String): Completable
    fun deleteCamDeviceLink(devId: Int, uuid: String): Completable
    fun getCamClipDownload(devId: Int, clipId: Int): Single<SvcpResponse.CamClipUrl>
    fun getCamClipDuration(devId: Int): Single<SvcpResponse.CamClipDuration>
    fun getStgNormalTimeline(devId: Int, startDate: String, endDate: String): Single<List<SvcpResponse.StgTimeline>>
    fun getStgRecDuration(devId: Int): Single<SvcpResponse.StgDuration>
    fun postCertInfo(camModel: String): Single<List<SvcpData.CertInfo>>
    fun postCamSetting(devId: Int, camSetting: CommonRequest.CamSetting): Single<CommonResponse.CamSetting>
    fun postCamSettingJson(devId: Int, camSetting: CommonRequest.CamSetting): Single<String>
    fun putCamSetting(devId: Int, camSetting: CommonRequest.CamSetting): Completable
    fun putCamSettingJson(devId: Int, json: String): Completable
    /**
     * put, get, getThirdPaty, post and delete take a raw path and query map and return the
     * response body as a String, leaving parsing to the caller.
     */
    fun put(path: String, queryMap: Map<String, String>, body: String): Single<String>
    fun putRelayStart(devId: Int, relayRequest: SvcpRequest.RelayRequest): Completable
    fun putCamWifi(devId: Int, wifiInfo: CommonRequest.WifiInfo): Completable
    fun putCamFirmware(devId: Int): Completable
    fun putCamFormatMemory(devId: Int): Completable
    fun putCamReset(devId: Int, confirm: String): Single<Unit>
    fun putCamStartStream(devId: Int): Single<Int>
    /**
     * backwardUrl may be null here and in putCamBackwardStop.
     */
    fun putCamBackwardStart(devId: Int, backwardUrl: String?): Single<SvcpData.BwdUrl>
    fun putCamBackwardStop(devId: Int, backwardUrl: String?): Single<Unit>
    fun getCamBackwardAlive(devId: Int): Single<String>
    fun putCamBabyModeAgree(devId: Int): Single<Unit>
    /**
     * Returns a Disposable rather than a deferred Rx type, so the caller gets a handle for
     * cancelling the work instead of a stream to subscribe to.
     */
    fun putCamStunStatus(devId: Int, port: Int, status: String, os: String, lte: Boolean, duration: Int): Disposable
    fun putCamera(devId: Int, camera: SvcpRequest.Camera): Completable
    fun getDeviceReg(deviceId: String): Single<SvcpResponse.Mobile>
    fun putDeviceReg(mobile: SvcpRequest.Mobile): Single<Unit>
    fun refreshToken(): Single<SvcpData.Token>
    fun get(path: String, queryMap: Map<String, String>): Single<String>
    fun getThirdPaty(path: String, queryMap: Map<String, String>): Single<String>
    fun post(path: String, queryMap: Map<String, String>, body: String): Single<String>
    fun delete(path: String, queryMap: Map<String, String>): Completable

    fun getCamDeviceStatus(devId: Int): Flowable<List<SvcpResponse.DeviceStatus>>
    fun putCamDoorlockClose(devId: Int): Single<SvcpResponse.DeviceStatus>
    fun putCamDoorlockOpen(devId: Int): Single<SvcpResponse.DeviceStatus>

    /**
     * thirdParty may be null for brand, category and code lookups, but getIrInfo and getIrRemote
     * require it.
     */
    fun getIrBrand(thirdParty: String?, categoryId: Int): Single<List<SvcpResponse.IrName>>
    fun getIrCategory(thirdParty: String?): Single<List<SvcpResponse.IrName>>
    fun getIrInfo(thirdParty: String, remoteId: Int): Single<List<SvcpResponse.IrRemote>>
    fun getIrRemote(thirdParty: String, companyId: Int): Single<List<SvcpResponse.IrRemote>>
    fun getIrCode(thirdParty: String?, remoteId: Int): Single<List<SvcpResponse.IrCode>>
    fun getRemoteList(camId: Int): Single<List<SvcpResponse.UserRemote>>
    fun sendIrCode(camId: Int, codeId: Int): Completable
    fun startDiyReceive(camId: Int): Completable
    fun getDiyCodes(camId: Int, remoteId: Int): Single<List<SvcpResponse.IrCode>>
    fun modifyDiyBtn(camId: Int, userRemoteId: Int, codeId: Int, body: SvcpRequest.IrCode): Completable
    fun modifyRemote(camId: Int, userRemoteId: Int, userRemoteInfo: SvcpRequest.UserRemote): Completable
    fun deleteDiyBtn(camId: Int, userRemoteId: Int, codeId: Int): Completable
    /**
     * Returns Single<Unit> while deleteDiyBtn and deleteRemoteSchedule return Completable.
     */
    fun deleteRemote(camId: Int, userRemoteId: Int): Single<Unit>
    fun getDiyRemoteCodeList(camId: Int, userRemoteId: Int): Single<List<SvcpResponse.IrCode>>
    fun putRemoteDIY(camId: Int, userRemoteInfo: SvcpRequest.UserDIYRemote): Single<Unit>
    fun putRemoteCategory(camId: Int, remoteId: Int, userRemoteInfo: SvcpRequest.UserRemote): Single<Unit>
    fun sendDiyCode(camId: Int, diyCodeId: Int): Completable
    fun registerDiyButton(camId: Int, codeId: Int, body: SvcpRequest.IrCode): Completable
    fun getRemoteSchedule(camId: Int): Single<List<SvcpResponse.IrSchedGroup>>
    fun putRemoteSchedule(camId: Int, body: SvcpRequest.IrSchedGroup): Completable
    fun deleteRemoteSchedule(camId: Int, schedGroupId: Int): Completable
    fun modifyRemoteSchedule(camId: Int, schedGroupId: Int, body: SvcpRequest.IrSchedGroup): Completable
    fun getAirConditionerModeRules(remoteId: Int): Single<List<SvcpResponse.IrAirConditionerMode>>
    fun sendAirConditionerCommand(camId: Int, remoteId: Int, command: SvcpRequest.IrAirConditioner): Completable
    /**
     * The only air-conditioner call that yields a value; it maps a command to an IrCode, while
     * sendAirConditionerCommand only completes.
     */
    fun postAirConditionerCodeId(remoteId: Int, command: SvcpRequest.IrAirConditioner): Single<SvcpResponse.IrCode>
}
