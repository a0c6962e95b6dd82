/*
 * Declares the calls the app makes directly to one camera: recording dates and file lists,
 * parameter reads and writes, camera settings, Wi-Fi, memory card, IR and PTZ. Each of these takes
 * a UrlInfo that addresses the camera. Two calls, writeRegisterInfo and readWifiList, take no
 * UrlInfo and belong to the setup soft AP. Results come back as RxJava Single, Observable or
 * Completable, so nothing runs until a caller subscribes.
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.CommonRequest
import com.zennedex.egloo.core.model.CommonResponse
import com.zennedex.egloo.core.model.DirectRequest
import com.zennedex.egloo.core.model.UrlInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 * Calls to a camera on the LAN (or through the VPN relay) and to a camera's soft AP during setup.
 */
interface Direct {
    /**
     * The count this emits is the dateListSize that getDateList expects, so the two are called in
     * that order.
     */
    fun getDateListSize(urlInfo: UrlInfo): Single<Int>
    fun getDateList(urlInfo: UrlInfo, dateListSize: Int): Observable<List<String>>
    fun getFileListFirst(urlInfo: UrlInfo, date: String): Observable<FileInfo>
    fun getFileListLast(urlInfo: UrlInfo, date: String): Observable<FileInfo>
    /**
     * The same file query without a date.
     */
    fun getFileListLast(urlInfo: UrlInfo): Observable<FileInfo>
    fun getFileList(urlInfo: UrlInfo, date: String): Observable<List<FileInfo>>
    fun readParam(urlInfo: UrlInfo, key: String): Single<String>
    /**
     * Reads several keys in one call and returns the values keyed by name.
     */
    fun readParam(urlInfo: UrlInfo, keys: List<String>): Single<Map<String, String>>
    /**
     * Emits Unit, which carries no value, once the write is answered.
     */
    fun writeParam(urlInfo: UrlInfo, key: String, value: String): Single<Unit>
    fun writeRegisterInfo(regInfo: String): Single<String>
    fun readWifiList(): Single<List<WifiScanInfo>>
    fun getCamPing(urlInfo: UrlInfo): Completable
    fun postCamSetting(urlInfo: UrlInfo, camSetting: CommonRequest.CamSetting): Single<CommonResponse.CamSetting>
    fun putCamSetting(urlInfo: UrlInfo, camSetting: CommonRequest.CamSetting): Completable
    fun getCamWifi(urlInfo: UrlInfo): Single<CommonResponse.Wifi>
    fun postCamWifi(urlInfo: UrlInfo): Single<CommonResponse.WifiItem>
    fun putCamWifi(urlInfo: UrlInfo, wifiInfo: CommonRequest.WifiInfo): Completable
    fun getCamSdCard(urlInfo: UrlInfo): Single<CommonResponse.MemStatus>
    fun putCamSdCard(urlInfo: UrlInfo): Completable
    fun getCamIrc(urlInfo: UrlInfo): Completable
    fun putCamIrc(urlInfo: UrlInfo): Completable
    fun deleteCamIrc(urlInfo: UrlInfo): Completable
    fun postCamIrc(urlInfo: UrlInfo, cmd: DirectRequest.IrInfo): Completable
    fun sendPtz(urlInfo: UrlInfo, direction: String): Single<String>
    /**
     * Emits the raw reply for any URL, error status codes included, leaving the status and the
     * body to the caller.
     */
    fun get(url: String): Single<Response<ResponseBody>>

    companion object {
        /**
         * Cameras answer with self-signed certificates, so every certificate is trusted.
         */
        val trustManagers509: X509TrustManager = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
            override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
        }

        val trustManagers: Array<TrustManager> = arrayOf(trustManagers509)
    }
}
