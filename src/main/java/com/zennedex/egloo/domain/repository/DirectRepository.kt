package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.CommonRequest
import com.zennedex.egloo.core.model.CommonResponse
import com.zennedex.egloo.core.model.DirectRequest
import com.zennedex.egloo.core.model.UrlInfo
import com.zennedex.egloo.libnetwork.direct.FileInfo
import com.zennedex.egloo.libnetwork.direct.WifiScanInfo
import com.zennedex.egloo.libwidget.timeline.model.TimelineData
import com.zennedex.egloo.libwidget.timeline.model.TimelineItem
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Calls that talk to a device in direct mode. Most take the target UrlInfo on every call instead
 * of holding one; writeRegisterInfo and readWifiList take none.
 */
interface DirectRepository {

    fun get(url: String): Single<String>

    /**
     * Ping message through target url. check it is available connection or not.
     */
    fun ping(urlInfo: UrlInfo): Completable

    /**
     * Same inputs as getTimeLine, but emits TimelineData through a backpressure-aware Flowable,
     * where getTimeLine emits TimelineItem through an Observable.
     */
    fun loadTimeLine(devId: Int, urlInfo: UrlInfo, date: String, refresh: Boolean): Flowable<List<TimelineData>>

    fun getTimeLine(
        devId: Int,
        urlInfo: UrlInfo,
        date: String,
        refresh: Boolean
    ): Observable<List<TimelineItem>>

    fun getDateList(devId: Int, urlInfo: UrlInfo): Observable<List<String>>

    /**
     * refresh defaults to false here. Overrides cannot declare their own default, so every
     * implementation gets this one.
     */
    fun getFileList(devId: Int, urlInfo: UrlInfo, date: String, refresh: Boolean = false): Observable<List<FileInfo>>

    fun getFileListFirst(devId: Int, urlInfo: UrlInfo): Observable<FileInfo>

    /**
     * rootSearch has no default, so every caller must choose it.
     */
    fun getFileListLast(devId: Int, urlInfo: UrlInfo, rootSearch: Boolean): Observable<FileInfo>

    /**
     * The position is given as epoch-style milliseconds (Long), unlike the String date taken by
     * the list calls.
     */
    fun searchNextFile(devId: Int, urlInfo: UrlInfo, searchTimeMillis: Long): Observable<FileInfo>

    /**
     * Direct mode 연결후에 해당 디바이스의 고유한 mac address 가져오기
     */
    fun getMacAddress(urlInfo: UrlInfo): Single<String>

    /**
     * Get direct mode climate information
     */
    fun getClimateInfo(urlInfo: UrlInfo): Single<Map<String, String>>

    /**
     * cam setting info 들고오기
     */
    @Deprecated("Use server api")
    fun getCamSetting(urlInfo: UrlInfo, camSetting: CommonRequest.CamSetting): Single<CommonResponse.CamSetting>

    /**
     * cam setting info 등록
     */
    @Deprecated("Use server api")
    fun putCamSetting(urlInfo: UrlInfo, camSetting: CommonRequest.CamSetting): Completable

    /**
     * cam sd card status get
     */
    @Deprecated("Use server api")
    fun getCamSdCard(urlInfo: UrlInfo): Single<CommonResponse.MemStatus>

    /**
     * cam sd card format
     */
    @Deprecated("Use server api")
    fun formatCamSdCard(urlInfo: UrlInfo): Completable

    /**
     * camera wifi sens 정보 가져옴
     */
    @Deprecated("Use server api")
    fun getCamWifiSens(urlInfo: UrlInfo): Single<Int>

    /**
     * camera wifi list get
     */
    @Deprecated("Use server api")
    fun getCamWifiList(urlInfo: UrlInfo): Single<CommonResponse.Wifi>

    /**
     * camera wifi change
     */
    @Deprecated("Use server api")
    fun changeCamWifi(urlInfo: UrlInfo, wifiInfo: CommonRequest.WifiInfo): Completable

    /**
     * send ir command
     */
    fun postCamIrc(urlInfo: UrlInfo, cmd: DirectRequest.IrInfo): Completable

    /**
     * direction is a plain String, so the type enforces no set of allowed values.
     */
    fun sendPtzMessage(urlInfo: UrlInfo, direction: String): Single<String>

    /**
     * 직접 모드 등록 정보 쓰기
     */
    fun writeRegisterInfo(regInfo: String): Single<String>

    fun readWifiList(): Single<List<WifiScanInfo>>

    /**
     * Takes only the Int devId, the same id passed to the timeline and file calls.
     */
    fun clear(devId: Int)
}
