/*
 * Sends HTTP requests to a camera device, using URLs built from UrlInfo, and turns the replies
 * into Rx streams. Two Retrofit proxies share one OkHttpClient: api returns raw text and apiv2
 * converts JSON with Gson. Each method is a lazy chain that builds the URL, sends the request,
 * checks the status through getBody and then parses the body. Text replies are line-based, either
 * KEY=value pairs or plain lines, and are split by convertResBodyToMap and convertResBodyToList.
 * Paged listings first read a TotalPage count, then use repeatUntil to request page after page,
 * keeping the page counters and the result list alive across every repeat.
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.CommonRequest
import com.zennedex.egloo.core.model.CommonResponse
import com.zennedex.egloo.core.model.DirectRequest
import com.zennedex.egloo.core.model.UrlInfo
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.ErrorUtils
import com.zennedex.egloo.libnetwork.NetworkConfig
import com.zennedex.egloo.libnetwork.utils.HttpLoggingInterceptor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

/**
 * The only long-lived state is the two API proxies; each paged call creates its own page counters
 * and result list, so separate calls never share progress.
 */
class DirectImpl : Direct {

    /**
     * Built with the scalars converter, so it returns bodies as plain text. It serves the text
     * endpoints, the soft-AP calls and get.
     */
    private val api: DirectApi
    /**
     * Built with the Gson converter for the JSON setting, Wi-Fi, SD card and IR endpoints; it
     * shares the same OkHttpClient as api.
     */
    private val apiv2: DirectApi

    /**
     * constructor
     */
    init {

        // Because this is a network interceptor, OkHttp calls it for each request actually sent,
        // redirects included, and every log line goes to Timber at debug level.
        val interceptor: Interceptor = HttpLoggingInterceptor(logger = object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Timber.d(message)
            }
        })
        val httpClient: OkHttpClient.Builder = OkHttpClient().newBuilder()
            .addNetworkInterceptor(interceptor)
            .connectTimeout(NetworkConfig.connectionTimeout, TimeUnit.SECONDS)
            .writeTimeout(NetworkConfig.writeTimeout, TimeUnit.SECONDS)
            .addNetworkInterceptor(Interceptor {
                val builder: Request.Builder = it.request().newBuilder()
                it.proceed(builder.build())
            })
            .readTimeout(NetworkConfig.readTimeout, TimeUnit.SECONDS)
            .hostnameVerifier { _, _ -> true }
        try {
            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            sslContext.init(null, Direct.trustManagers, SecureRandom())
            val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
            httpClient.sslSocketFactory(sslSocketFactory, Direct.trustManagers509)
        } catch (e: Exception) {
            Timber.e(e)
        }
        // A single client is built and shared by both Retrofit instances, so both get the same
        // timeouts and interceptors.
        val okHttpClient: OkHttpClient = httpClient.build()
        // The scalars converter lets DirectApi methods declared with String bodies receive the raw
        // response text.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl("http://base.co.kr")
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
        api = retrofit.create(DirectApi::class.java)
        apiv2 = Retrofit.Builder()
            .baseUrl("http://base.co.kr")
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(DirectApi::class.java)
    }

    /**
     * get date list size
     */
    override fun getDateListSize(urlInfo: UrlInfo): Single<Int> {

        // Requests the first page using the configured page number and page size, then reads only
        // the TotalPage value. A missing or non-numeric value gives 0.
        return Single.just(urlInfo)
            .map {
                it.getListUrl(SEARCH_LIST_TIME, NetworkConfig.pageNo, NetworkConfig.pageAdd)
            }
            .flatMap {
                api.getHttpApi(it, urlInfo.devId)
            }
            .map {
                getBody(it)
            }
            .map {
                val resMap: Map<String, String> = convertResBodyToMap(it)
                // For example, "TotalPage=12" gives 12, while "TotalPage=" or "TotalPage=abc"
                // gives 0.
                resMap["TotalPage"]?.toIntOrNull() ?: 0
            }
    }

    /**
     * get available date list
     */
    override fun getDateList(urlInfo: UrlInfo, dateListSize: Int): Observable<List<String>> {

        // Created once per call and captured by the chain, so its value survives each repeatUntil
        // resubscription and every cycle asks for the next page.
        val pageNo = AtomicInteger()
        pageNo.set(1)

        // Fills up across cycles. Each emission is a sorted snapshot of everything collected so
        // far, so the last emission holds the complete list.
        val availableDateList: MutableList<String> = mutableListOf()
        return Observable.just(urlInfo)
            .map {
                // This map runs again on every repeat, so it reads the page number that the
                // previous cycle advanced.
                val url: String = it.getListUrl(SEARCH_LIST_TIME, pageNo.get(), NetworkConfig.pageAdd)
                url
            }
            .flatMap {
                api.getHttpApi(it, urlInfo.devId).toObservable()
            }
            .map {
                val resBody: String = getBody(it)
                val sourceList: List<String> = convertResBodyToList(resBody)
                // Lines that do not parse as FMT_P2P_DATE are skipped. Valid lines are stored
                // after conversion to FMT_SERVER.
                sourceList.forEach { str ->
                    if (isValidDate(str)) {
                        val dateLabel: String = DateUtils.convertFmt(str, DateUtils.FMT_P2P_DATE, DateUtils.FMT_SERVER)
                        availableDateList.add(dateLabel)
                    }
                }

                // Advances the page only after the page has been processed, so the filter and
                // repeatUntil below see the next page number.
                pageNo.getAndIncrement()
            }
            .filter {
                // Worked example with pageAdd 10 and dateListSize 25: after page 1, pageNo is 2,
                // so end is 10 and start is 1, and the snapshot is emitted. After page 3, end is
                // 30 and start is 21, so it is still emitted. With dateListSize 0, start 1 is
                // greater than 0, so nothing is emitted at all.
                val end: Int = NetworkConfig.pageAdd * (pageNo.get() - 1)
                val start: Int = end + 1 - NetworkConfig.pageAdd
                if (start > dateListSize) { false }
                else if (end > dateListSize) { true }
                else true
            }
            .repeatUntil {
                // Stops when the page just fetched starts past dateListSize or ends beyond it. In
                // the example above, that happens after page 3 because 30 > 25.
                val end: Int = NetworkConfig.pageAdd * (pageNo.get() - 1)
                val start: Int = end + 1 - NetworkConfig.pageAdd
                if (start > dateListSize) { true }
                else end > dateListSize
            }
            .map {
                // sorted() returns a new list, so later cycles cannot change a list that has
                // already been emitted.
                availableDateList.sorted()
            }
    }

    /**
     * get file list first
     */
    override fun getFileListFirst(urlInfo: UrlInfo, date: String): Observable<FileInfo> {

        // The caller passes FMT_SERVER, while the device expects FMT_P2P_DATE.
        val requestDate: String = DateUtils.convertFmt(date, DateUtils.FMT_SERVER, DateUtils.FMT_P2P_DATE)
        return Observable.just(Unit)
            .flatMap {
                // The page count comes first because its value is used as the page number in the
                // next request.
                getFileListSize(urlInfo, requestDate).toObservable()
            }
            .flatMap {
                // getFileListPage uses pages of one entry, so the page number equal to TotalPage
                // picks out the entry in the last position.
                getFileListPage(urlInfo, requestDate, pageNo = it).toObservable()
            }
            .map {
                val dataList: List<String> = convertResBodyToList(it)
                // An empty body gives an empty list, and index -1 then throws
                // IndexOutOfBoundsException, which reaches the subscriber as onError.
                FileInfo.convertDataToObject(dataList[dataList.size - 1])
            }
    }

    /**
     * get file list last
     */
    override fun getFileListLast(urlInfo: UrlInfo, date: String): Observable<FileInfo> {

        val requestDate: String = DateUtils.convertFmt(date, DateUtils.FMT_SERVER, DateUtils.FMT_P2P_DATE)
        return Observable.just(Unit)
            .flatMap {
                getFileListPage(urlInfo, requestDate, pageNo = 1).toObservable()
            }
            .map {
                val dataList: List<String> = convertResBodyToList(it)
                // Page 1 with one entry per page, so the first line is the only entry. An empty
                // body fails with IndexOutOfBoundsException.
                FileInfo.convertDataToObject(dataList[0])
            }
    }

    /**
     * get file list last
     */
    override fun getFileListLast(urlInfo: UrlInfo): Observable<FileInfo> {

        return Observable.just(urlInfo)
            .map {
                // Uses SEARCH_LIST_TIME_API with no date and asks only for the first single-entry
                // page.
                it.getListUrl(SEARCH_LIST_TIME_API, pageNo = 1, pageAdd = 1)
            }
            .flatMap {
                api.getHttpApi(it, urlInfo.devId).toObservable()
            }
            .map {
                getBody(it)
            }
            .map {
                val dataList: List<String> = convertResBodyToList(it)
                // Throws NullPointerException if the line cannot be converted into a FileInfo.
                FileInfo.convertDataToObject(dataList[0])!!
            }
    }

    /**
     * Reads the page count for the date, then emits one converted snapshot for each page cycle of
     * the private getFileList.
     */
    override fun getFileList(urlInfo: UrlInfo, date: String): Observable<List<FileInfo>> {

        val requestDate: String = DateUtils.convertFmt(date, DateUtils.FMT_SERVER, DateUtils.FMT_P2P_DATE)
        return Observable.just(Unit)
            .flatMap {
                getFileListSize(urlInfo, requestDate).toObservable()
            }
            .flatMap {
                getFileList(urlInfo, requestDate, totalPage = it)
            }
            .map {
                FileInfo.convertDataToObject(it)
            }
    }

    /**
     * 파일 리스트 페이지 수
     */
    private fun getFileListSize(urlInfo: UrlInfo, date: String): Single<Int> {

        // Works like getDateListSize but for one date's file list. A missing or bad TotalPage
        // gives 0.
        return Single.just(urlInfo)
            .map {
                it.getListUrl(SEARCH_LIST_FILE, date, NetworkConfig.pageNo, NetworkConfig.pageAdd)
            }
            .flatMap {
                api.getHttpApi(it, urlInfo.devId)
            }
            .map {
                getBody(it)
            }
            .map {
                val resMap: Map<String, String> = convertResBodyToMap(it)
                resMap["TotalPage"]?.toIntOrNull() ?: 0
            }
    }

    /**
     * 파일 리스트 받기
     */
    private fun getFileList(urlInfo: UrlInfo, date: String, totalPage: Int): Observable<List<String>> {

        val fileList = mutableListOf<String>()
        // A count of 0 emits a single empty list without sending any page request.
        if (totalPage == 0) {
            return Observable.just(Unit)
                .map {
                    emptyList<String>()
                }
        }

        // Pages are fetched ten entries at a time, whatever NetworkConfig.pageAdd is set to.
        val pageNo = AtomicInteger(1)
        val pageAdd = AtomicInteger(10)

        return Observable.just(urlInfo)
            .map {
                it.getListUrl(SEARCH_LIST_FILE, date, pageNo.get(), pageAdd.get())
            }
            .flatMap {
                api.getHttpApi(it, urlInfo.devId)
                    .toObservable()
                    .map {
                        // A status other than 200 adds nothing and emits "" instead of throwing,
                        // so the loop carries on with the next page.
                        if (it.code() == 200) {
                            val body: String = getBody(it)
                            fileList.addAll(convertResBodyToList(body))
                            body
                        } else {
                            ""
                        }
                    }
            }
            .onErrorReturn {
                // A failed request (network error, timeout, or a null body hitting the !! in
                // getBody) is logged and replaced by " ". This completes the cycle normally, so
                // the loop moves on and that page's entries are left out. The lowered pageAdd is
                // reset to 10 by the next map, so the lowered value only shows up in the log.
                Timber.e(it)
                pageAdd.set(pageAdd.get() - 10)
                Timber.e("pageAdd: ${pageAdd.get()}")
                " "
            }
            .map {
                // Runs after success, after a non-200 status and after an error, so every outcome
                // advances the page.
                pageNo.set(pageNo.get() + 1)
                pageAdd.set(10)
                it
            }
            .filter {
                // Worked example with totalPage 25: after pages 1, 2 and 3, end is 10, 20 and 30.
                // The loop ends after page 3 because 30 > 25.
                val end: Int = 10 * (pageNo.get() - 1)
                val start: Int = end + 1 - 10
                if (start > totalPage) false
                else if (end > totalPage) true
                else true
            }
            .repeatUntil {
                val end: Int = 10 * (pageNo.get() - 1)
                val start: Int = end + 1 - 10
                if (start > totalPage) true
                else (end > totalPage)
            }
            .map {
                // Each emission is a new sorted copy of all file lines gathered so far.
                fileList.sorted()
            }
    }

    /**
     * Each page holds one entry, so pageNo picks a single entry by its position. The body is
     * returned raw after the status check.
     */
    private fun getFileListPage(urlInfo: UrlInfo, date: String, pageNo: Int): Single<String> {

        return Single.just(urlInfo)
            .map {
                it.getListUrl(SEARCH_LIST_FILE, date, pageNo, pageAdd = 1)
            }
            .flatMap {
                api.getHttpApi(it, urlInfo.devId)
            }
            .map {
                getBody(it)
            }
    }

    /**
     * read param from share param
     */
    override fun readParam(urlInfo: UrlInfo, key: String): Single<String> {

        return Single.just(urlInfo)
            .map {
                it.getReadUrl(key)
            }
            .flatMap {
                api.getHttpApi(it, urlInfo.devId)
            }
            .map {
                getBody(it)
            }
            .map {
                val resMap: Map<String, String> = convertResBodyToMap(it)
                // An empty body or "No data" gives an empty map, so it also ends in this
                // exception, with the body text included in the message.
                val value: String = resMap[key] ?: throw IllegalStateException("result empty value, result is $it")
                value
            }
    }

    /**
     * No key is checked here: keys the device did not return are simply missing from the map.
     */
    override fun readParam(urlInfo: UrlInfo, keys: List<String>): Single<Map<String, String>> {

        return Single.just(urlInfo)
            .map {
                it.getReadUrl(keys)
            }
            .flatMap {
                api.getHttpApi(it, urlInfo.devId)
            }
            .map {
                getBody(it)
            }
            .map {
                val resMap: Map<String, String> = convertResBodyToMap(it)
                resMap
            }
    }

    override fun writeParam(urlInfo: UrlInfo, key: String, value: String): Single<Unit> {

        return Single.just(urlInfo)
            .map {

                it.getWriteUrl(key, value)
            }
            .flatMap {
                api.getHttpApi(it, urlInfo.devId)
            }
            .map {
                // The body is read only so that the status check runs. A status of 200 is success,
                // and anything else raises HttpException.
                getBody(it)
                Unit
            }
    }

    /**
     * Joins the register prefix and regInfo, removes "\n" characters and trims both ends. trim
     * also strips a "\r" at either end.
     */
    override fun writeRegisterInfo(regInfo: String): Single<String> {

        return Single.just(Unit)
            .map {
                "${DirectType.EGTOO_REGISTER_INFO}${regInfo}"
            }
            .map {
                it.replace("\n", "")
            }
            .map {
                it.trim()
            }
            .flatMap {
                // The soft-AP call takes only the command string and no device id.
                api.getHttpSoftApApi(it)
            }
            .map {
                // No status check is done here, so a response with a null body fails with
                // NullPointerException.
                it.body()!!
            }
    }

    override fun readWifiList(): Single<List<WifiScanInfo>> {

        return Single.just(Unit)
            .map {
                DirectType.EGTOO_WIFI_LIST
            }
            .flatMap {
                api.getHttpSoftApApi(it)
            }
            .map {
                getBody(it)
            }
            .map {
                val resMap: Map<String, String> = convertResBodyToMap(it)
                // If NET_WIFISCAN is missing, an Exception is thrown with the whole body as its
                // message.
                resMap["NET_WIFISCAN"] ?: throw Exception(it)
            }
            .map {
                // The parsed scan entries are returned in reverse order.
                WifiScanInfo.convertDataToObjectList(it).reversed()
            }
    }

    /**
     * Any exception thrown by the parse means the line is not a date.
     */
    private fun isValidDate(date: String): Boolean {
        return try {
            DateUtils.parse(date, DateUtils.FMT_P2P_DATE)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Always returns a map. An empty body or the exact text "No data" gives an empty map, and for
     * a duplicate key the later line wins.
     */
    private fun convertResBodyToMap(strRes: String?): Map<String, String> {
        val resMap = mutableMapOf<String, String>()
        if (strRes.isNullOrEmpty()) return resMap
        if (strRes == "No data") return resMap

        val source: String = strRes
        // Splits on "\n" or "\r\n" and drops only trailing empty lines.
        val params: List<String> = source.split(Regex("\\r?\\n")).dropLastWhile { it.isEmpty() }
        params.forEach {
            if (it.indexOf("=") != -1) {
                // The limit of 2 splits only at the first "=", so "A=b=c" maps A to "b=c". A line
                // such as "=v" maps the empty key to "v".
                val tokens: List<String> = it.split(Regex("="), limit = 2).dropLastWhile { token -> token.isEmpty() }
                // a key without a value ("KEY=") maps to an empty string
                if (tokens.isNotEmpty()) resMap[tokens[0]] = tokens.getOrElse(1) { "" }
            }
        }
        return resMap
    }

    private fun convertResBodyToList(strRes: String?): List<String> {
        if (strRes.isNullOrEmpty()) return emptyList()
        // This method also accepts "No Data", while convertResBodyToMap only checks for "No data".
        if (strRes == "No data" || strRes == "No Data") return emptyList()

        val list = mutableListOf<String>()
        val source: String = strRes
        // Trailing blank lines are dropped, but blank lines in the middle are kept as empty
        // entries.
        val tokens: List<String> = source.split(Regex("\\r?\\n")).dropLastWhile { it.isEmpty() }

        tokens.forEach {
            list.add(it)
        }

        return list
    }

    override fun getCamPing(urlInfo: UrlInfo): Completable {

        return Single.just(urlInfo)
            .map {
                val url: String = it.getPingUrl()
                url
            }
            .flatMap {
                api.getHttpApi(it, urlInfo.devId)
            }
            .map {
                // The body is trimmed and lower-cased, so a reply of "OK\r\n" passes. A status
                // other than 200 fails earlier, in getBody.
                val isOk: Boolean = getBody(it).trim().lowercase() == "ok"
                if (!isOk) throw ErrorUtils.HTTP_EXCEPTION_500
            }
            .ignoreElement()
    }

    /**
     * getBody returns the Gson-parsed object and raises HttpException for any status other than
     * 200.
     */
    override fun postCamSetting(urlInfo: UrlInfo, camSetting: CommonRequest.CamSetting): Single<CommonResponse.CamSetting> {

        return Single.just(urlInfo)
            .map {
                val url: String = it.postCamSetting()
                url
            }
            .flatMap {
                apiv2.postHttp<CommonResponse.CamSetting>(CommonRequest.Api(it), camSetting)
                    .map { getBody(it) }
            }
    }

    /**
     * Only completion or error is reported. Unlike the post and get calls that return a value, no
     * getBody status check runs here.
     */
    override fun putCamSetting(urlInfo: UrlInfo, camSetting: CommonRequest.CamSetting): Completable {

        return Single.just(urlInfo)
            .map {
                val url: String = it.putCamSetting()
                url
            }
            .flatMap {
                apiv2.putHttp(CommonRequest.Api(it), camSetting)
            }
            .ignoreElement()
    }

    override fun getCamWifi(urlInfo: UrlInfo): Single<CommonResponse.Wifi> {

        return Single.just(urlInfo)
            .map {
                val url: String = it.getCamWifi()
                url
            }
            .flatMap {
                apiv2.getHttp<CommonResponse.Wifi>(CommonRequest.Api(it))
                    .map { getBody(it) }
            }
    }

    override fun postCamWifi(urlInfo: UrlInfo): Single<CommonResponse.WifiItem> {

        return Single.just(urlInfo)
            .map {
                val url: String = it.postCamWifi()
                url
            }
            .flatMap {
                apiv2.postHttp<CommonResponse.WifiItem>(CommonRequest.Api(it))
                    .map { getBody(it) }
            }
    }

    override fun putCamWifi(urlInfo: UrlInfo, wifiInfo: CommonRequest.WifiInfo): Completable {

        return Single.just(urlInfo)
            .map {
                val url: String = it.putCamWifi()
                url
            }
            .flatMap {
                apiv2.putHttp(CommonRequest.Api(it), wifiInfo)
            }
            .ignoreElement()
    }

    override fun getCamSdCard(urlInfo: UrlInfo): Single<CommonResponse.MemStatus> {

        return Single.just(urlInfo)
            .map {
                val url: String = it.getCamSdCard()
                url
            }
            .flatMap {
                apiv2.getHttp<CommonResponse.MemStatus>(CommonRequest.Api(it))
                    .map { getBody(it) }
            }
    }

    override fun putCamSdCard(urlInfo: UrlInfo): Completable {

        return Single.just(urlInfo)
            .map {
                val url: String = it.putCamSdCard()
                url
            }
            .flatMap {
                apiv2.putHttp(CommonRequest.Api(it))
            }
            .ignoreElement()
    }

    /**
     * The response is discarded, so subscribers learn only whether the call ended with an error.
     */
    override fun getCamIrc(urlInfo: UrlInfo): Completable {

        return Single.just(urlInfo)
            .map {
                val url: String = it.getCamIrc()
                url
            }
            .flatMap {
                apiv2.getHttp(CommonRequest.Api(it))
            }
            .ignoreElement()
    }

    override fun putCamIrc(urlInfo: UrlInfo): Completable {

        return Single.just(urlInfo)
            .map {
                val url: String = it.putCamIrc()
                url
            }
            .flatMap {
                apiv2.putHttp(CommonRequest.Api(it))
            }
            .ignoreElement()
    }

    override fun deleteCamIrc(urlInfo: UrlInfo): Completable {

        return Single.just(urlInfo)
            .map {
                val url: String = it.deleteCamIrc()
                url
            }
            .flatMap {
                apiv2.deleteHttp(CommonRequest.Api(it))
            }
            .ignoreElement()
    }

    override fun postCamIrc(urlInfo: UrlInfo, cmd: DirectRequest.IrInfo): Completable {

        return Single.just(urlInfo)
            .map {
                val url: String = it.postCamIrc()
                url
            }
            .flatMap {
                apiv2.postHttp(CommonRequest.Api(it), cmd)
            }
            .ignoreElement()
    }

    override fun sendPtz(urlInfo: UrlInfo, direction: String): Single<String> {

        return Single.just(urlInfo)
            .map {
                val url = it.getPtzUrl(direction)
                url
            }
            .flatMap {
                api.getHttpApi(it, urlInfo.devId)
            }
            .map {
                // No status check is done here, so a null body throws NullPointerException.
                it.body()!!
            }
    }

    /**
     * Returns the raw Response, so the caller must check the status and read the body itself.
     */
    override fun get(url: String): Single<Response<ResponseBody>> {

        return api.get(url)
    }

    /**
     * Only 200 counts as success; any other code, 201 and 204 included, throws HttpException
     * carrying the response.
     */
    private fun <T> checkHttpException(response: Response<T>) {
        if (response.code() == 200) return
        throw HttpException(response)
    }

    /**
     * Checks the status first. If a 200 response has a null body, the !! throws
     * NullPointerException.
     */
    private fun <T : Any> getBody(response: Response<T>): T {
        checkHttpException(response)
        return response.body()!!
    }
}
