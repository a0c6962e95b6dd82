/*
 * Puts the AccpRepository interface on top of one shared Accp client. Token, vendor and base URL
 * state are written into that client. URL builders return strings straight from it. Every API call
 * becomes an Rx Single, Completable or Flowable. Each Retrofit response goes through getBody or
 * checkHttpException, so any status other than 200 reaches the subscriber as an HttpException
 * error. List endpoints are fetched page by page, with limit and offset held in locals that the
 * chain captures, and the gathered list is emitted once the last page arrives. Tuya schedule calls
 * also write or read timer names in tuyaRemoteTimerConfigDao and join them with the server's
 * groups.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpData
import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.core.model.Token
import com.zennedex.egloo.core.model.TuyaRemoteTimerConfig
import com.zennedex.egloo.domain.data.TermsType
import com.zennedex.egloo.domain.database.config.dao.TuyaRemoteTimerConfigDao
import com.zennedex.egloo.libnetwork.NetworkConfig
import com.zennedex.egloo.libnetwork.accp.Accp
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Response
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * accp holds the in-memory token, vendor and API base URL that the other methods rely on. pref
 * persists the token between sessions. tuyaRemoteTimerConfigDao keeps schedule names locally,
 * keyed by group id.
 */
class AccpRepositoryImpl(
    private val accp: Accp,
    private val pref: PreferencesRepository,
    private val tuyaRemoteTimerConfigDao: TuyaRemoteTimerConfigDao,
) : AccpRepository {

    companion object {
        private const val APP_TYPE = "sample-app"
        /**
         * Read from NetworkConfig.limit once, when the companion is initialised. Only
         * getAccountRegion uses it; the paging methods read NetworkConfig.limit directly on each
         * call.
         */
        private val DEFAULT_LIMIT = NetworkConfig.limit
    }

    /**
     * Built from the values currently on accp, not from pref. After clearToken it reports an empty
     * value and expiry 0, even though pref still holds the last saved token.
     */
    override fun getToken(): Token = accp.run { Token(accessToken, accessTokenExpired) }

    /**
     * Updates the in-memory copy on accp and persists the same token to preferences, so both hold
     * the same value afterwards.
     */
    override fun setToken(token: Token) {
        accp.accessToken = token.value
        accp.accessTokenExpired = token.expiredTime
        pref.accpToken = token
    }

    /**
     * Only the in-memory fields are reset. The token saved to pref by setToken is left in place.
     */
    override fun clearToken() {
        accp.accessToken = ""
        accp.accessTokenExpired = 0L
    }

    /**
     * The base URL is looked up from the same vendor string that is stored, so accp.vendor and the
     * active base URL stay matched.
     */
    override fun setServerInfo(vendor: String) {
        accp.vendor = vendor
        accp.changeApiBaseUrl(NetworkConfig.getAccpApiBaseUrl(vendor))
    }

    override fun setInfoHeaderMasterId(masterId: String) {
        accp.setInfoHeaderMasterId(masterId)
    }

    /**
     * The when is used as an expression, so it must cover every TermsType. Adding a value will not
     * compile until a branch is added here.
     */
    override fun generateTermsUrl(termsType: TermsType, vendor: String, lang: String): String = when (termsType) {
        TermsType.Service -> accp.generateServiceTermsUrl(vendor, lang)
        TermsType.Privacy -> accp.generatePrivacyTermsUrl(vendor, lang)
    }

    override fun generateLoginHistoryUrl(lang: String): String = accp.generateLoginHistoryUrl(lang)

    /**
     * email is nullable and is passed to accp unchanged.
     */
    override fun generateKcpUrl(kcpType: NetworkConfig.KcpType, email: String?, vendor: String): String =
        accp.generateKcpUrl(kcpType, email, vendor)

    override fun generateNoticeUrl(lang: String, tz: String, vendor: String): String =
        accp.generateNoticeUrl(lang, tz, vendor)

    override fun generateNoticeUrl(path: String): String = accp.generateNoticeUrl(path)

    override fun generatePaymentUrl(email: String, devId: Int, model: String, lang: String): String =
        accp.generatePaymentUrl(email, devId, model, lang)

    /**
     * getBody turns a non-200 status into HttpException. A 200 with no body fails with a
     * NullPointerException.
     */
    override fun login(login: AccpRequest.Login): Single<AccpResponse.LoginInfo2> =
        accp.api.login2(login).map { it.getBody() }

    override fun getTokenAccess(): Single<AccpData.Token> {
        return accp.api.getTokenAccess().map { it.getBody() }
    }

    override fun postTokenAccess(login: AccpRequest.Login): Single<AccpData.AccessToken> {
        return accp.api.postTokenAccess(login).map { it.getBody() }
    }

    /**
     * The response body is discarded. Only the status is checked before the result is reduced to
     * completion.
     */
    override fun logout(): Completable = accp.api.getAccountLogout().map { it.checkHttpException() }
        .ignoreElement()

    /**
     * isDoorbell only selects the endpoint. Both branches return the same response type.
     */
    override fun getRegToken(isDoorbell: Boolean): Single<AccpResponse.NewRegToken> = if (isDoorbell) {
        accp.api.getTokenRegDoorbell().map { it.getBody() }
    } else {
        accp.api.getTokenReg().map { it.getBody() }
    }

    override fun getRegTokenStatus(regToken: AccpRequest.RegTokenStatus): Single<AccpResponse.RegTokenStatus> = accp
        .api.postTokenReg(regToken).map { it.getBody() }

    override fun changePasswordToken(changePasswd: AccpRequest.ChangePasswd): Completable = accp.api
        .putAccountChangePasswdToken(changePasswd).map { it.checkHttpException() }.ignoreElement()

    override fun changePasswordAuth(changePasswd: AccpRequest.ChangePasswdAuth): Completable = accp.api
        .putAccountChangePasswdAuth(changePasswd).map { it.checkHttpException() }.ignoreElement()

    override fun resetPassword(email: String): Completable = accp.api
        .putAccountResetPasswd(AccpRequest.ResetPasswd(email)).map { it.checkHttpException() }.ignoreElement()

    override fun getAccount(): Single<AccpResponse.AccountInfo> = accp.api.getAccount().map { it.getBody() }

    override fun putAccount(accountInfo: AccpRequest.AccountInfo): Completable =
        accp.api.putAccount(accountInfo).map { it.checkHttpException() }.ignoreElement()

    /**
     * Requests one page of at most DEFAULT_LIMIT regions and returns its list. No further pages
     * are fetched, unlike the camera or shared listings.
     */
    override fun getAccountRegion(): Single<List<AccpData.Region>> = accp.api.getAccountRegion(DEFAULT_LIMIT)
        .map { it.getBody().list }

    override fun putAccountRegister(
        email: String,
        pwd: String,
        name: String,
        lang: String,
        vendor: String,
        phone: String?,
        ci: String?,
        di: String?,
    ): Single<Unit> {
        // phone, ci and di may be null. They are handed to the request builder as they are.
        val request = AccpData.generateBodyRequestNewAccountInfo(email, pwd, name, lang, vendor, phone, ci, di)
        // Declared as Single<Unit> rather than Completable, yet it still needs a non-null body,
        // because getBody applies !! before the body is replaced by Unit.
        return accp.api.putAccountRegister(request).map { it.getBody().run { Unit } }
    }

    override fun postAccountCertifyEmail(email: String, lang: String): Completable = accp.api.postAccountCertifyEmail(
        AccpData.CertEmail(email, lang),
    ).map { it.checkHttpException() }.ignoreElement()

    override fun postAccountCheckEmail(email: String): Completable = accp.api.postAccountCheckEmail(
        AccpData.CheckEmail(email),
    ).map { it.checkHttpException() }.ignoreElement()

    /**
     * The first map unwraps the response and the second keeps only its language field.
     */
    override fun checkLanguage(email: String): Single<String> = accp.api.postAccountCheckLanguage(
        AccpRequest.CheckLanguage(email),
    ).map { it.getBody() }.map { it.language }

    override fun getCamera(devId: Int): Single<AccpResponse.Camera> = accp.api
        .getCamera(devId).map { it.getBody() }

    override fun getCameras(): Flowable<List<AccpResponse.Camera>> {
        // limit, offset and dstList are locals of this call. The chain below captures them and
        // changes them between requests, so a fresh listing needs a fresh call.
        var limit: Int? = NetworkConfig.limit
        var offset: Int? = 0
        val dstList = mutableListOf<AccpResponse.Camera>()
        // Pages are requested again until a null offset marks the last one
        return Flowable.just(Unit).flatMapSingle { accp.api.getCameras(limit!!, offset!!) }
            .map { it.getBody() }
            .map {
                // Items from every page are appended to this one buffer in the order the pages
                // arrive.
                dstList.addAll(it.list)
                // Example: a page with offset 0, limit 20 and total 45 gives 20, so offset becomes
                // 20. The next page gives 40, so offset becomes 40. The third gives 60, which is
                // not below 45, so offset becomes null and paging stops.
                val nextOffset = it.offset.toInt() + it.limit.toInt()
                if (nextOffset < it.total.toInt()) {
                    // The next request uses the limit the server echoed back, which may differ
                    // from NetworkConfig.limit.
                    limit = it.limit.toInt()
                    offset = nextOffset
                } else {
                    offset = null
                }
                it
            }
            .filter {
                // Intermediate pages are dropped, so downstream sees only the emission made after
                // the last page.
                offset == null
            }
            .repeatUntil {
                // repeatUntil resubscribes to the whole chain. flatMapSingle then reads the
                // updated limit and offset, which issues the request for the next page. If a
                // request fails, the error ends the stream and the partial buffer is never
                // emitted.
                offset == null
            }
            .map {
                // A copy is emitted, so later changes to dstList do not reach the subscriber.
                dstList.toList()
            }
    }

    override fun getCamSharedInfo(camId: Int): Single<AccpResponse.CameraShared> =
        accp.api.getCamSharedInfo(camId).map { it.getBody() }

    override fun putShared(sharedInfo: AccpRequest.SharedInfo): Completable = accp.api
        .putShared(sharedInfo).map { it.checkHttpException() }.ignoreElement()

    override fun putShared(sharedId: Int, sharedInfo: AccpRequest.SharedInfo): Completable = accp.api
        .putShared(sharedId, sharedInfo).map { it.checkHttpException() }.ignoreElement()

    /**
     * Same paging scheme as getCameras, applied to shared entries.
     */
    override fun getSharedList(): Flowable<List<AccpResponse.SharedInfo>> {
        var limit: Int? = NetworkConfig.limit
        var offset: Int? = 0
        val dstList = mutableListOf<AccpResponse.SharedInfo>()
        // Pages are requested again until a null offset marks the last one
        return Flowable.just(Unit).flatMapSingle { accp.api.getSharedList(limit!!, offset!!) }
            .map { it.getBody() }
            .map {
                dstList.addAll(it.list)
                val nextOffset = it.offset.toInt() + it.limit.toInt()
                if (nextOffset < it.total.toInt()) {
                    limit = it.limit.toInt()
                    offset = nextOffset
                } else {
                    offset = null
                }
                it
            }
            .filter {
                offset == null
            }
            .repeatUntil {
                offset == null
            }
            .map {
                dstList.toList()
            }
    }

    override fun deleteSharedInfo(sharedId: Int): Completable = accp.api
        .deleteShared(sharedId).map { it.checkHttpException() }.ignoreElement()

    /**
     * true when the shared info carries a non-empty sharedAuth list.
     */
    override fun isCamShared(camId: Int): Single<Boolean> = getCamSharedInfo(camId)
        .map { it.sharedAuth.isNotEmpty() }
        .onErrorResumeNext {
            // A 404 from the shared-info endpoint is taken to mean the camera is not shared. Every
            // other error, including other HTTP codes, is passed on.
            if (it is HttpException && it.code() == 404) {
                Single.just(false)
            } else {
                Single.error(it)
            }
        }

    override fun postFaq(faqId: Int, faq: AccpRequest.Faq): Single<AccpResponse.Faq> =
        accp.api.postFaq(faqId, faq).map { it.getBody() }

    override fun getCamPlanCurrent(camId: Int): Single<AccpResponse.CurrentPlan> =
        accp.api.getCamPlanCurrent(camId).map { it.getBody() }

    /**
     * Starts from a Single. filter turns it into a Maybe, and Maybe.repeatUntil yields the
     * Flowable that this method returns. The paging arithmetic is the same as in getCameras.
     */
    override fun getCamPlanWaiting(camId: Int): Flowable<List<AccpResponse.WaitingPlan>> {
        var limit: Int? = NetworkConfig.limit
        var offset: Int? = 0
        val dstList = mutableListOf<AccpResponse.WaitingPlan>()
        // Pages are requested again until a null offset marks the last one
        return Single.just(Unit).flatMap {
            accp.api.getCamPlanWaiting(camId, limit!!, offset!!).map { it.getBody() }
        }.map {
            dstList.addAll(it.list)
            val nextOffset = it.offset.toInt() + it.limit.toInt()
            if (nextOffset < it.total.toInt()) {
                limit = it.limit.toInt()
                offset = nextOffset
            } else {
                offset = null
            }
            it
        }.filter {
            offset == null
        }.repeatUntil {
            offset == null
        }.map {
            dstList.toList()
        }
    }

    /**
     * Only the status matters here. Both ids go in the request path as given.
     */
    override fun putCamPlan(camId: Int, planId: Int): Completable =
        accp.api.putCamPlan(camId, planId).map { it.checkHttpException() }.ignoreElement()

    override fun putRegisterTuya(): Single<AccpResponse.TuyaLoginInfo> =
        accp.api.putRegisterTuya().map { it.getBody() }

    override fun getAccountUserInfoTuya(email: String): Single<AccpResponse.TuyaUserInfo> =
        accp.api.getAccountUserInfoTuya(AccpRequest.TuyaUserInfo(email)).map { it.getBody() }

    override fun deleteDevice(devId: Int): Completable = accp.api
        .deleteCamera(devId).map { it.checkHttpException() }.ignoreElement()

    /**
     * Same paging as getCamPlanWaiting, for emergency contacts.
     */
    override fun getEmergencyCallList(): Flowable<List<AccpResponse.Emergency>> {
        var limit: Int? = NetworkConfig.limit
        var offset: Int? = 0
        val dstList = mutableListOf<AccpResponse.Emergency>()
        // Pages are requested again until a null offset marks the last one
        return Single.just(Unit).flatMap { accp.api.getAccountEmergency(limit!!, offset!!).map { it.getBody() } }.map {
            dstList.addAll(it.list)
            val nextOffset = it.offset.toInt() + it.limit.toInt()
            if (nextOffset < it.total.toInt()) {
                limit = it.limit.toInt()
                offset = nextOffset
            } else {
                offset = null
            }
            it
        }.filter {
            offset == null
        }.repeatUntil {
            offset == null
        }.map {
            // The buffer itself is emitted, not a copy as in getCameras.
            dstList
        }
    }

    override fun putEmergencyCallList(emergencyList: AccpRequest.EmergencyList): Completable =
        accp.api.putAccountEmergency(emergencyList).map { it.checkHttpException() }.ignoreElement()

    override fun getNotice(noticeInfo: AccpRequest.NoticeInfo): Single<AccpResponse.Notice> =
        accp.api.postNotify(noticeInfo).map { it.getBody() }

    /**
     * Registration, reset and change of the master are separate endpoints. Each one is only
     * checked for a 200 status.
     */
    override fun registerMaster(authMasterInfo: AccpRequest.AuthMasterInfo): Completable = accp
        .api.putAuthMaster(authMasterInfo).map { it.checkHttpException() }.ignoreElement()

    override fun resetMaster(authCertEmail: AccpRequest.AuthCertEmail): Completable = accp.api
        .postAuthResetMaster(authCertEmail).map { it.checkHttpException() }.ignoreElement()

    override fun changeMaster(authMasterChange: AccpRequest.AuthMasterChange): Completable = accp
        .api.putAuthChangeMaster(authMasterChange).map { it.checkHttpException() }.ignoreElement()

    override fun getAuthSetting(): Single<AccpResponse.AuthSetting> = accp.api.getAuthSetting()
        .map { it.getBody() }

    override fun setAuthSetting(authSetting: AccpRequest.AuthSetting): Completable = accp.api
        .putAuthSetting(authSetting).map { it.checkHttpException() }.ignoreElement()

    override fun requestAuth(authRequest: AccpRequest.AuthRequest): Completable = accp.api
        .putAuthRequest(authRequest).map { it.checkHttpException() }.ignoreElement()

    override fun deleteAuth(subId: String): Completable = accp.api
        .deleteAuthSub(subId).map { it.checkHttpException() }.ignoreElement()

    override fun modifyAuth(subId: String, authSubModify: AccpRequest.AuthSubModify): Completable = accp.api
        .putAuthSub(subId, authSubModify).map { it.checkHttpException() }.ignoreElement()

    override fun allowAuth(authRequestAllow: AccpRequest.AuthRequestAllow): Completable = accp
        .api.putAuthAllowRequest(authRequestAllow).map { it.checkHttpException() }.ignoreElement()

    override fun rejectAuth(authRequestReject: AccpRequest.AuthRequestReject): Completable = accp
        .api.putAuthRejectRequest(authRequestReject).map { it.checkHttpException() }.ignoreElement()

    /**
     * Block and unblock reuse the request type of rejectAuth.
     */
    override fun blockAuth(authRequestReject: AccpRequest.AuthRequestReject): Completable = accp.api
        .putAuthBlockRequest(authRequestReject).map { it.checkHttpException() }.ignoreElement()

    override fun unblockAuth(authRequestReject: AccpRequest.AuthRequestReject): Completable = accp
        .api.putAuthUnblockRequest(authRequestReject).map { it.checkHttpException() }.ignoreElement()

    /**
     * Same paging scheme, for sub-accounts. The emitted list is the buffer itself.
     */
    override fun getAuthSubList(): Flowable<List<AccpResponse.AuthSubInfo>> {
        var limit: Int? = NetworkConfig.limit
        var offset: Int? = 0
        val dstList = mutableListOf<AccpResponse.AuthSubInfo>()
        // Pages are requested again until a null offset marks the last one
        return Single.just(Unit).flatMap {
            accp.api.getAuthSub(limit!!, offset!!).map { it.getBody() }
        }.map {
            dstList.addAll(it.list)
            val nextOffset = it.offset.toInt() + it.limit.toInt()
            if (nextOffset < it.total.toInt()) {
                limit = it.limit.toInt()
                offset = nextOffset
            } else {
                offset = null
            }
            it
        }.filter {
            offset == null
        }.repeatUntil {
            offset == null
        }.map {
            dstList
        }
    }

    /**
     * Same paging scheme, for pending auth requests.
     */
    override fun getAuthRequestList(): Flowable<List<AccpResponse.AuthRequestInfo>> {
        var limit: Int? = NetworkConfig.limit
        var offset: Int? = 0
        val dstList = mutableListOf<AccpResponse.AuthRequestInfo>()
        // Pages are requested again until a null offset marks the last one
        return Single.just(Unit).flatMap {
            accp.api.getAuthRequest(limit!!, offset!!).map { it.getBody() }
        }.map {
            dstList.addAll(it.list)
            val nextOffset = it.offset.toInt() + it.limit.toInt()
            if (nextOffset < it.total.toInt()) {
                limit = it.limit.toInt()
                offset = nextOffset
            } else {
                offset = null
            }
            it
        }.filter {
            offset == null
        }.repeatUntil {
            offset == null
        }.map {
            dstList
        }
    }

    /**
     * Same paging scheme, for blocked requests. It shares the AuthRequestInfo element type with
     * getAuthRequestList.
     */
    override fun getAuthBlockList(): Flowable<List<AccpResponse.AuthRequestInfo>> {
        var limit: Int? = NetworkConfig.limit
        var offset: Int? = 0
        val dstList = mutableListOf<AccpResponse.AuthRequestInfo>()
        // Pages are requested again until a null offset marks the last one
        return Single.just(Unit).flatMap {
            accp.api.getAuthBlock(limit!!, offset!!).map { it.getBody() }
        }.map {
            dstList.addAll(it.list)
            val nextOffset = it.offset.toInt() + it.limit.toInt()
            if (nextOffset < it.total.toInt()) {
                limit = it.limit.toInt()
                offset = nextOffset
            } else {
                offset = null
            }
            it
        }.filter {
            offset == null
        }.repeatUntil {
            offset == null
        }.map {
            dstList
        }
    }

    /**
     * The server creates the schedule group and returns its id. The caller's name is then stored
     * locally under that id, because name is not part of the request sent to the server.
     */
    override fun putTuyaDeviceSchedule(
        deviceId: String,
        name: String,
        schedGroup: AccpRequest.TuyaSchedGroup,
    ): Single<String> = accp.api.putTuyaDeviceSchedule(deviceId, schedGroup).map {
        it.getBody()
    }.flatMap {
        // onErrorComplete ignores any failure of the local insert, so the Single still succeeds
        // with the server's groupId when the DAO write fails.
        tuyaRemoteTimerConfigDao.insert(TuyaRemoteTimerConfig(it.groupId.toString(), name))
            .onErrorComplete()
            .toSingle { it.groupId.toString() }
    }

    /**
     * Joins the server's schedule groups with the locally stored names through toTuyaSchedGroups.
     */
    override fun getTuyaDeviceSchedule(deviceId: String): Single<List<AccpResponse.TuyaSchedGroup>> =
        accp.api.getTuyaDeviceSchedule(deviceId).flatMap { ret ->
            ret.checkHttpException()
            // Unlike getBody, this does not apply !!. A 200 with an empty body passes null on to
            // toTuyaSchedGroups.
            val list = ret.body()
            tuyaRemoteTimerConfigDao.select().map {
                AccpResponse.TuyaSchedGroup.toTuyaSchedGroups(list, it)
            }
        }

    override fun deleteTuyaDeviceScheduleWithSchedGroupId(deviceId: String, groupId: String): Completable =
        accp.api.deleteTuyaDeviceScheduleWithSchedGroupId(deviceId, groupId)
            .map { it.checkHttpException() }
            .ignoreElement()

    override fun deleteTuyaDeviceScheduleWithSchedRemoteId(deviceId: String, remoteId: String): Completable =
        accp.api.deleteTuyaDeviceWithRemoteId(deviceId, remoteId)
            .map { it.checkHttpException() }
            .ignoreElement()

    override fun deleteTuyaDeviceScheduleWithSchedDeviceId(deviceId: String): Completable =
        accp.api.deleteTuyaSmartIrDevice(deviceId)
            .map { it.checkHttpException() }
            .ignoreElement()

    /**
     * The record is written with the groupId the caller passed in, not one taken from the
     * response. The Single completes with that same groupId.
     */
    override fun updateTuyaDeviceSchedule(
        deviceId: String,
        name: String,
        groupId: String,
        schedGroup: AccpRequest.TuyaSchedGroup,
    ): Single<String> =
        accp.api.putTuyaDeviceScheduleWithSchedGroupId(deviceId, groupId, schedGroup)
            .map { it.getBody() }
            .flatMap {
                // As in putTuyaDeviceSchedule, a failed local write is ignored once the server
                // update has succeeded.
                tuyaRemoteTimerConfigDao.insert(TuyaRemoteTimerConfig(groupId, name))
                    .onErrorComplete()
                    .toSingle { groupId }
            }

    override fun getShared(sharedId: Int): Single<AccpResponse.SharedInfo> = accp.api
        .getShared(sharedId).map { it.getBody() }

    /**
     * Reads the whole raw response body as a String and leaves parsing to the caller.
     */
    override fun get(path: String, queryMap: Map<String, String>): Single<String> = accp.api
        .get(path, queryMap).map { it.getBody().string() }

    /**
     * The body string is sent as a JSON request body. The reply content is ignored.
     */
    override fun put(path: String, queryMap: Map<String, String>, body: String): Completable = accp.api
        .put(path, queryMap, generateRequestBody(body)).map { it.checkHttpException() }
        .ignoreElement()

    override fun post(path: String, queryMap: Map<String, String>, body: String): Single<String> = accp.api
        .post(path, queryMap, generateRequestBody(body)).map { it.getBody().string() }
        .map {
            // An empty reply is replaced with "{}" so callers that parse JSON always get an
            // object.
            if (it.isEmpty()) "{}" else it
        }

    override fun delete(path: String, queryMap: Map<String, String>): Completable = accp.api
        .delete(path, queryMap).map { it.checkHttpException() }.ignoreElement()

    override fun getWebViewUrl(): String = accp.generateWebViewUrl()

    /**
     * Status is checked first, so a non-200 raises HttpException before the body is read. A 200
     * with a null body throws a NullPointerException, which the Rx chain reports as an error.
     */
    private fun <T> Response<T>.getBody(): T = run {
        checkHttpException()
        body()!!
    }

    private fun <T> Response<T>.checkHttpException() = run {
        // Only exactly 200 counts as success. Any other code, including other 2xx codes such as
        // 201 or 204, becomes an HttpException.
        if (code() != 200) {
            throw HttpException(this)
        }
    }

    /**
     * Wraps raw JSON text with a UTF-8 JSON media type for the generic put and post calls.
     */
    private fun generateRequestBody(json: String): RequestBody =
        json.toRequestBody("application/json; charset=utf-8".toMediaType())
}
