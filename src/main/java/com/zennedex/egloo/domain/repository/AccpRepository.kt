/*
 * Declares the contract for account, camera, sharing, authorization, plan and schedule operations,
 * and leaves all behaviour to implementations. Members split by return type. URL builders and
 * token accessors return plain values at once. The rest return RxJava types: Single for exactly
 * one value, Completable for only completion or error, and Flowable for a stream of lists.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpData
import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.core.model.Token
import com.zennedex.egloo.domain.data.TermsType
import com.zennedex.egloo.libnetwork.NetworkConfig
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface AccpRepository {
    /**
     * These setters return Unit and the interface offers no getter for them, so callers can write
     * server info and master id but never read them back here.
     */
    fun setServerInfo(vendor: String)
    fun setInfoHeaderMasterId(masterId: String)

    /**
     * The two overloads share a name. Kotlin picks between them by arguments: language, time zone
     * and vendor here, or a single path on the next line.
     */
    fun generateNoticeUrl(language: String, tz: String, vendor: String): String
    fun generateNoticeUrl(path: String): String
    /**
     * email is nullable, so this URL can be requested with no address, unlike the other builders
     * whose inputs are all non-null.
     */
    fun generateKcpUrl(kcpType: NetworkConfig.KcpType, email: String?, vendor: String): String
    fun generateTermsUrl(type: TermsType, vendor: String, language: String): String

    /**
     * The return type is a non-null Token, so an implementation must return some Token even after
     * clearToken.
     */
    fun getToken(): Token
    fun setToken(token: Token)
    fun clearToken()

    fun login(param: AccpRequest.Login): Single<AccpResponse.LoginInfo2>
    fun checkLanguage(email: String): Single<String>
    fun getAccount(): Single<AccpResponse.AccountInfo>
    fun putAccount(accountInfo: AccpRequest.AccountInfo) : Completable
    /**
     * The trailing phone, ci and di default to null, so callers may pass only the first five
     * arguments. Kotlin forbids overrides from redeclaring defaults, so these nulls apply to every
     * implementation. Unlike putAccount, success is a Single<Unit> emission rather than a
     * Completable.
     */
    fun putAccountRegister(email: String, password: String, username: String, language: String, vendor: String, phone: String? = null, ci: String? = null, di: String? = null) : Single<Unit>

    fun postAccountCheckEmail(email: String): Completable
    fun postAccountCertifyEmail(email: String, language: String): Completable

    /**
     * Each Flowable emission carries a whole List rather than single elements, and the type allows
     * more than one emission per subscription.
     */
    fun getCameras(): Flowable<List<AccpResponse.Camera>>
    fun getCamera(devId: Int): Single<AccpResponse.Camera>
    fun deleteDevice(devId: Int): Completable

    fun getWebViewUrl(): String
    fun getTokenAccess(): Single<AccpData.Token>

    fun getNotice(noticeInfo: AccpRequest.NoticeInfo): Single<AccpResponse.Notice>
    fun getAuthRequestList(): Flowable<List<AccpResponse.AuthRequestInfo>>
    fun getAuthBlockList(): Flowable<List<AccpResponse.AuthRequestInfo>>

    fun requestAuth(param: AccpRequest.AuthRequest): Completable
    fun registerMaster(param: AccpRequest.AuthMasterInfo): Completable
    fun getAuthSubList(): Flowable<List<AccpResponse.AuthSubInfo>>
    fun blockAuth(param: AccpRequest.AuthRequestReject): Completable
    fun unblockAuth(param: AccpRequest.AuthRequestReject): Completable
    fun getAuthSetting(): Single<AccpResponse.AuthSetting>
    fun setAuthSetting(param: AccpRequest.AuthSetting):Completable
    fun deleteAuth(guestId: String): Completable
    fun resetMaster(param: AccpRequest.AuthCertEmail): Completable
    /**
     * Builds its URL synchronously from email, device id, model and language, with no Rx wrapper.
     */
    fun generatePaymentUrl(email: String, devId: Int, model: String, language: String):String
    fun getCamPlanCurrent(masterId: Int): Single<AccpResponse.CurrentPlan>
    fun getCamPlanWaiting(masterId: Int): Flowable<List<AccpResponse.WaitingPlan>>
    fun modifyAuth(guestId: String, param: AccpRequest.AuthSubModify): Completable
    fun putCamPlan(masterId: Int, productId: Int):  Completable
    fun generateLoginHistoryUrl(language: String):String
    fun getAccountRegion(): Single<List<AccpData.Region>>
    fun rejectAuth(param: AccpRequest.AuthRequestReject): Completable
    fun allowAuth(param: AccpRequest.AuthRequestAllow): Completable
    fun getEmergencyCallList():Flowable<List<AccpResponse.Emergency>>
    fun putEmergencyCallList(emergencyList: AccpRequest.EmergencyList): Completable
    fun putRegisterTuya(): Single<AccpResponse.TuyaLoginInfo>
    fun getSharedList(): Flowable<List<AccpResponse.SharedInfo>>
    fun getShared(id: Int): Single<AccpResponse.SharedInfo>
    fun getAccountUserInfoTuya(email: String): Single<AccpResponse.TuyaUserInfo>
    fun putShared(sharedInfo: AccpRequest.SharedInfo): Completable
    /**
     * This overload adds sharedId; calls that omit it resolve to the single-argument putShared
     * above.
     */
    fun putShared(sharedId: Int, sharedInfo: AccpRequest.SharedInfo): Completable
    fun deleteSharedInfo(sharedId: Int): Completable
    fun changeMaster(param: AccpRequest.AuthMasterChange): Completable
    fun getCamSharedInfo(masterId: Int): Single<AccpResponse.CameraShared>
    /**
     * Returns only a Boolean for the same masterId that getCamSharedInfo answers with a full
     * CameraShared.
     */
    fun isCamShared(masterId: Int): Single<Boolean>
    fun getRegToken(isDoorbell: Boolean): Single<AccpResponse.NewRegToken>
    fun getRegTokenStatus(param: AccpRequest.RegTokenStatus): Single<AccpResponse.RegTokenStatus>
    fun changePasswordToken(param: AccpRequest.ChangePasswd): Completable
    fun changePasswordAuth(param: AccpRequest.ChangePasswdAuth): Completable
    fun logout(): Completable

    fun getTuyaDeviceSchedule(tuyaDeviceId: String): Single<List<AccpResponse.TuyaSchedGroup>>
    /**
     * Create and update both emit a String, while the three deletes below are Completable and emit
     * nothing.
     */
    fun putTuyaDeviceSchedule(
        tuyaDeviceId: String,
        category: String,
        param: AccpRequest.TuyaSchedGroup
    ): Single<String>
    fun updateTuyaDeviceSchedule(
        tuyaDeviceId: String,
        category: String,
        schedId: String,
        param: AccpRequest.TuyaSchedGroup
    ): Single<String>
    /**
     * The three deletes all take tuyaDeviceId and differ only in whether they also take a remote
     * id or a group id.
     */
    fun deleteTuyaDeviceScheduleWithSchedDeviceId(tuyaDeviceId: String): Completable
    fun deleteTuyaDeviceScheduleWithSchedRemoteId(tuyaDeviceId: String, schedRemoteId: String): Completable
    fun deleteTuyaDeviceScheduleWithSchedGroupId(tuyaDeviceId: String, schedGroupId: String): Completable
    /**
     * Takes the same AccpRequest.Login as login but yields an AccpData.AccessToken instead of
     * LoginInfo2.
     */
    fun postTokenAccess(param: AccpRequest.Login): Single<AccpData.AccessToken>
    fun resetPassword(email: String): Completable
    fun postFaq(id: Int, param: AccpRequest.Faq): Single<AccpResponse.Faq>
    /**
     * These generic calls take a path plus a query map. get and post emit a String, while put and
     * delete are Completable and give callers only success or error. Request data is passed as a
     * String.
     */
    fun get(path: String, queries: Map<String, String>): Single<String>
    fun post(path: String, queries: Map<String, String>, data: String): Single<String>
    fun put(path: String, queries: Map<String, String>, data: String): Completable
    fun delete(path: String, queries: Map<String, String>): Completable
}
