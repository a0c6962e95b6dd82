/*
 * Declares the HTTP API of a backend under /APIv1 as a Retrofit interface, covering accounts,
 * authority, cameras, pets, requests, tokens, consulting, sharing and device schedules. Retrofit
 * generates the implementation, and the Retrofit builder supplies the host. Because each path
 * starts with a slash, it resolves from the host root and drops any path in the base URL. Every
 * call returns an RxJava Single of a Retrofit Response, so a non-2xx status still arrives as a
 * value that callers must check; the Single errors on transport or conversion failures. Typed
 * bodies and results go through whatever converter the Retrofit instance is built with.
 */
package com.zennedex.egloo.libnetwork.accp

import com.google.gson.JsonObject
import com.zennedex.egloo.core.model.AccpData
import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.core.model.AccpResponse
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Each method only describes a request. The Single is cold, so nothing goes over the network until
 * it is subscribed, and every new subscription sends the request again.
 */
interface AccpApi {
    /**
     * With encoded set to true, slashes and percent escapes in path pass through unchanged. For
     * example, path "camera/5/plan" becomes POST /APIv1/camera/5/plan, not one escaped segment.
     * Callers must escape any unsafe characters themselves.
     */
    @POST("/APIv1/{path}")
    fun post(
        @Path("path", encoded = true) path: String,
        @QueryMap queryMap: Map<String, String>,
        @Body body: RequestBody
    ): Single<Response<ResponseBody>>

    /**
     * Each entry of queryMap becomes one query parameter; an empty map adds none. The raw
     * ResponseBody is left for the caller to read and close.
     */
    @GET("/APIv1/{path}")
    fun get(
        @Path("path", encoded = true) path: String,
        @QueryMap queryMap: Map<String, String>
    ): Single<Response<ResponseBody>>

    /**
     * This is the generic PUT counterpart of post, with the same path and query handling.
     */
    @PUT("/APIv1/{path}")
    fun put(
        @Path("path", encoded = true) path: String,
        @QueryMap queryMap: Map<String, String>,
        @Body body: RequestBody
    ): Single<Response<ResponseBody>>

    @DELETE("/APIv1/{path}")
    fun delete(
        @Path("path", encoded = true) path: String,
        @QueryMap queryMap: Map<String, String>
    ): Single<Response<ResponseBody>>

    // Account
    @POST("/APIv1/account/certify_email")
    fun postAccountCertifyEmail(@Body certEmail: AccpData.CertEmail): Single<Response<ResponseBody>>

    /**
     * The body is parsed into AccountInfo only for a successful status. For an error status,
     * body() is null and the payload is in errorBody().
     */
    @GET("/APIv1/account")
    fun getAccount(): Single<Response<AccpResponse.AccountInfo>>

    /**
     * Taking a JsonObject lets the caller send any set of fields without a fixed model.
     */
    @PUT("/APIv1/account/register")
    fun putAccountRegister(@Body newAccountInfo: JsonObject): Single<Response<ResponseBody>>

    @POST("/APIv1/account/check_email")
    fun postAccountCheckEmail(@Body checkEmail: AccpData.CheckEmail): Single<Response<ResponseBody>>

    @POST("/APIv1/account/check_language")
    fun postAccountCheckLanguage(@Body checkLanguage: AccpRequest.CheckLanguage): Single<Response<AccpResponse.CheckLanguage>>

    /**
     * The query type=delete_device is fixed in the annotation, so every call sends it.
     */
    @GET("/APIv1/account/logout?type=delete_device")
    fun getAccountLogout(): Single<Response<ResponseBody>>

    @PUT("/APIv1/account/change_passwd/token")
    fun putAccountChangePasswdToken(@Body changePwInfo: AccpRequest.ChangePasswd): Single<Response<ResponseBody>>

    @PUT("/APIv1/account/change_passwd/auth")
    fun putAccountChangePasswdAuth(@Body changePasswdAuth: AccpRequest.ChangePasswdAuth): Single<Response<ResponseBody>>

    /**
     * limit is required and offset defaults to 0. getAccountEmergency(20) sends
     * ?limit=20&offset=0. The other limit/offset lists below follow the same pattern.
     */
    @GET("/APIv1/account/emergency")
    fun getAccountEmergency(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int = 0
    ): Single<Response<AccpResponse.MList<AccpResponse.Emergency>>>

    @PUT("/APIv1/account/emergency")
    fun putAccountEmergency(@Body emergencyList: AccpRequest.EmergencyList): Single<Response<ResponseBody>>


    @GET("/APIv1/account/region")
    fun getAccountRegion(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int = 0
    ): Single<Response<AccpResponse.MList<AccpData.Region>>>

    /**
     * This is a POST despite the get prefix, because the Tuya user info goes in the body.
     */
    @POST("/APIv1/account/userinfo/tuya")
    fun getAccountUserInfoTuya(@Body tuyaUserInfo: AccpRequest.TuyaUserInfo): Single<Response<AccpResponse.TuyaUserInfo>>

    /**
     * This PUT declares no body parameter.
     */
    @PUT("/APIv1/account/register/tuya")
    fun putRegisterTuya(): Single<Response<AccpResponse.TuyaLoginInfo>>

    @PUT("/APIv1/account")
    fun putAccount(@Body accountInfo: AccpRequest.AccountInfo): Single<Response<ResponseBody>>

    @PUT("/APIv1/account/reset_passwd")
    fun putAccountResetPasswd(@Body resetPasswd: AccpRequest.ResetPasswd): Single<Response<ResponseBody>>

    // Authority
    @GET("/APIv1/auth/sub")
    fun getAuthSub(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int = 0
    ): Single<Response<AccpResponse.MList<AccpResponse.AuthSubInfo>>>


    @HTTP(method = "DELETE", path = "/APIv1/auth/sub/{sub_id}", hasBody = true)
    fun deleteAuthSub(@Path("sub_id") subId: String): Single<Response<ResponseBody>>

    @PUT("/APIv1/auth/sub/{sub_id}")
    fun putAuthSub(
        @Path("sub_id") subId: String,
        @Body authSubModify: AccpRequest.AuthSubModify
    ): Single<Response<ResponseBody>>

    @GET("/APIv1/auth/block")
    fun getAuthBlock(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int = 0
    ): Single<Response<AccpResponse.MList<AccpResponse.AuthRequestInfo>>>

    @PUT("/APIv1/auth/unblock_request")
    fun putAuthUnblockRequest(@Body authRequestReject: AccpRequest.AuthRequestReject): Single<Response<ResponseBody>>

    @GET("/APIv1/auth/request")
    fun getAuthRequest(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int = 0
    ): Single<Response<AccpResponse.MList<AccpResponse.AuthRequestInfo>>>

    @PUT("/APIv1/auth/request")
    fun putAuthRequest(@Body authRequest: AccpRequest.AuthRequest): Single<Response<ResponseBody>>

    @GET("/APIv1/auth/setting")
    fun getAuthSetting(): Single<Response<AccpResponse.AuthSetting>>

    @PUT("/APIv1/auth/setting")
    fun putAuthSetting(@Body authSetting: AccpRequest.AuthSetting): Single<Response<ResponseBody>>

    @PUT("/APIv1/auth/master")
    fun putAuthMaster(@Body authMasterInfo: AccpRequest.AuthMasterInfo): Single<Response<ResponseBody>>

    @PUT("/APIv1/auth/allow_request")
    fun putAuthAllowRequest(@Body authRequestAllow: AccpRequest.AuthRequestAllow): Single<Response<ResponseBody>>

    @PUT("/APIv1/auth/reject_request")
    fun putAuthRejectRequest(@Body authRequestReject: AccpRequest.AuthRequestReject): Single<Response<ResponseBody>>

    @PUT("/APIv1/auth/block_request")
    fun putAuthBlockRequest(@Body authRequestReject: AccpRequest.AuthRequestReject): Single<Response<ResponseBody>>

    @PUT("/APIv1/auth/change_master")
    fun putAuthChangeMaster(@Body authMasterChange: AccpRequest.AuthMasterChange): Single<Response<ResponseBody>>

    @POST("/APIv1/auth/reset_master")
    fun postAuthResetMaster(@Body authCertEmail: AccpRequest.AuthCertEmail): Single<Response<ResponseBody>>

    /**
     * This is kept for existing callers; login2 takes the same Login body but returns LoginInfo2.
     */
    @Deprecated("Deprecated")
    @POST("/APIv1/login")
    fun login(@Body login: AccpRequest.Login): Single<Response<AccpResponse.LoginInfo>>

    @POST("/APIv1/login2")
    fun login2(@Body login: AccpRequest.Login): Single<Response<AccpResponse.LoginInfo2>>

    /**
     * The id is placed in the path, and the Faq body is sent alongside it.
     */
    @POST("/APIv1/faq/{id}")
    fun postFaq(@Path("id") id: Int, @Body faq: AccpRequest.Faq): Single<Response<AccpResponse.Faq>>

    @GET("/APIv1/camera")
    fun getCameras(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int = 0
    ): Single<Response<AccpResponse.MList<AccpResponse.Camera>>>

    /**
     * The parameter is named devId, but it fills the cam_id segment.
     */
    @GET("/APIv1/camera/{cam_id}")
    fun getCamera(@Path("cam_id") devId: Int): Single<Response<AccpResponse.Camera>>

    @HTTP(method = "DELETE", path = "/APIv1/camera/{cam_id}", hasBody = true)
    fun deleteCamera(@Path("cam_id") camId: Int): Single<Response<ResponseBody>>

    @GET
    fun getCamClipUrl(@Url url: String): Single<Response<AccpData.CamClipUrl>>

    @GET("/APIv1/camera/{cam_id}/shared_info")
    fun getCamSharedInfo(@Path("cam_id") camId: Int): Single<Response<AccpResponse.CameraShared>>

    @GET("/APIv1/camera/{cam_id}/plan_current")
    fun getCamPlanCurrent(@Path("cam_id") camId: Int): Single<Response<AccpResponse.CurrentPlan>>

    /**
     * This endpoint combines a camera path segment with the usual limit/offset paging.
     */
    @GET("/APIv1/camera/{cam_id}/plan_waiting")
    fun getCamPlanWaiting(
        @Path("cam_id") camId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int = 0
    ): Single<Response<AccpResponse.MList<AccpResponse.WaitingPlan>>>

    /**
     * The plan is chosen through the path; the body parameter defaults to a plain Any instance.
     */
    @PUT("/APIv1/camera/{cam_id}/plan/{plan_id}")
    fun putCamPlan(
        @Path("cam_id") camId: Int,
        @Path("plan_id") planId: Int,
        @Body dummy: Any = Any()
    ): Single<Response<ResponseBody>>

    @POST("/APIv1/notify")
    fun postNotify(@Body noticeInfo: AccpRequest.NoticeInfo): Single<Response<AccpResponse.Notice>>

    /**
     * This call registers the push device with the server.
     */
    @PUT("/APIv1/notify/push")
    fun putNotifyPush(@Body pushDevice: AccpData.PushDevice): Single<Response<ResponseBody>>

    @GET("/APIv1/pet")
    fun getPet(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int = 0
    ): Single<Response<AccpResponse.MList<AccpData.Pet>>>

    /**
     * This overloads the paged getPet. Kotlin prefers the candidate that needs no default values,
     * so getPet(5) resolves here and fetches pet 5's detail. To get a page of 5 pets instead, pass
     * offset explicitly or write getPet(limit = 5).
     */
    @GET("/APIv1/pet/{pet_id}")
    fun getPet(@Path("pet_id") idx: Int): Single<Response<AccpData.PetDetail>>

    /**
     * Updates the pet identified in the path.
     */
    @PUT("/APIv1/pet/{pet_id}")
    fun putPet(
        @Path("pet_id") idx: Int,
        @Body petDetail: AccpData.PetDetail
    ): Single<Response<ResponseBody>>

    /**
     * This overload has no pet_id, so the PUT targets the collection itself.
     */
    @PUT("/APIv1/pet")
    fun putPet(@Body petDetail: AccpData.PetDetail): Single<Response<ResponseBody>>

    @DELETE("/APIv1/pet/{pet_id}")
    fun deletePet(@Path("pet_id") idx: Int): Single<Response<ResponseBody>>

    @GET("/APIv1/pet/{pet_id}/request")
    fun getPetRequest(
        @Path("pet_id") idx: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int = 0
    ): Single<Response<AccpResponse.MList<AccpData.Request>>>

    @GET("/APIv1/request")
    fun getRequest(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int = 0
    ): Single<Response<AccpResponse.MList<AccpData.Request>>>

    /**
     * This overload clashes with the paged getRequest in the same way as getPet: getRequest(7)
     * fetches request 7, not a page.
     */
    @GET("/APIv1/request/{request_id}")
    fun getRequest(@Path("request_id") idx: Int): Single<Response<AccpData.RequestDetail>>

    @PUT("/APIv1/request/{request_id}/cancel")
    fun putRequestCancel(@Path("request_id") idx: Int): Single<Response<ResponseBody>>

    /**
     * The server replies with the updated RequestDetail, so a caller can refresh without a second
     * GET.
     */
    @PUT("/APIv1/request/{request_id}/comment")
    fun putRequestComment(
        @Path("request_id") idx: Int,
        @Body comment: AccpData.RequestComment
    ): Single<Response<AccpData.RequestDetail>>

    /**
     * Both ids are path segments: the comment is addressed inside its request.
     */
    @DELETE("/APIv1/request/{request_id}/comment/{comment_id}")
    fun deleteRequestComment(
        @Path("request_id") rIdx: Int,
        @Path("comment_id") cIdx: Int
    ): Single<Response<ResponseBody>>

    /**
     * The rating is sent as a free-form JsonObject.
     */
    @PUT("/APIv1/request/{request_id}/rating")
    fun putRequestRating(
        @Path("request_id") idx: Int,
        @Body requestRating: JsonObject
    ): Single<Response<ResponseBody>>

    /**
     * This exchanges the same Login body used by login2 for an AccessToken.
     */
    @POST("/APIv1/token/access")
    fun postTokenAccess(@Body login: AccpRequest.Login): Single<Response<AccpData.AccessToken>>

    @GET("/APIv1/token/access")
    fun getTokenAccess(): Single<Response<AccpData.Token>>

    /**
     * The trailing slash is part of the path and is sent as written.
     */
    @GET("/APIv1/token/reg/")
    fun getTokenReg(): Single<Response<AccpResponse.NewRegToken>>

    /**
     * This uses the same endpoint as getTokenReg, with cam_type=doorbell fixed in the annotation.
     */
    @GET("/APIv1/token/reg/?cam_type=doorbell")
    fun getTokenRegDoorbell(): Single<Response<AccpResponse.NewRegToken>>

    @POST("/APIv1/token/reg")
    fun postTokenReg(@Body regTokenStatus: AccpRequest.RegTokenStatus): Single<Response<AccpResponse.RegTokenStatus>>

    /**
     * The server returns a bare JSON array, not the MList wrapper used by the paged calls.
     */
    @GET("/APIv1/tuya/device/{device_id}/sched")
    fun getTuyaDeviceSchedule(@Path("device_id") deviceId: String): Single<Response<List<AccpResponse.TuyaSchedGroup>>>

    /**
     * Creates a schedule group and returns its id. The id is needed by
     * putTuyaDeviceScheduleWithSchedGroupId and deleteTuyaDeviceScheduleWithSchedGroupId.
     */
    @PUT("/APIv1/tuya/device/{device_id}/sched")
    fun putTuyaDeviceSchedule(@Path("device_id") deviceId: String, @Body tuyaSchedGroup: AccpRequest.TuyaSchedGroup): Single<Response<AccpResponse.TuyaSchedGroupId>>

    /**
     * Replaces an existing group in place; the body parameter name does not match its
     * TuyaSchedGroup type.
     */
    @PUT("/APIv1/tuya/device/{device_id}/sched/{sched_group_id}")
    fun putTuyaDeviceScheduleWithSchedGroupId(@Path("device_id") deviceId: String, @Path("sched_group_id") schedGroupId: String, @Body tuyaUserInfo: AccpRequest.TuyaSchedGroup): Single<Response<ResponseBody>>

    @DELETE("/APIv1/tuya/device/{device_id}/sched/{sched_group_id}")
    fun deleteTuyaDeviceScheduleWithSchedGroupId(@Path("device_id") deviceId: String, @Path("sched_group_id") schedGroupId: String): Single<Response<ResponseBody>>

    /**
     * Removes a single remote from the device. deleteTuyaSmartIrDevice removes the device itself.
     */
    @DELETE("/APIv1/tuya/device/{device_id}/remote/{remote_id}")
    fun deleteTuyaDeviceWithRemoteId(@Path("device_id") deviceId: String, @Path("remote_id") remoteId: String): Single<Response<ResponseBody>>

    @DELETE("/APIv1/tuya/device/{device_id}")
    fun deleteTuyaSmartIrDevice(@Path("device_id") deviceId: String): Single<Response<ResponseBody>>

    @GET("/APIv1/consulting")
    fun getConsulting(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int = 0
    ): Single<Response<AccpResponse.MList<AccpData.Consulting>>>

    /**
     * getConsulting(3) resolves to this overload, by the same rule as getPet, and fetches
     * consulting 3.
     */
    @GET("/APIv1/consulting/{consulting_id}")
    fun getConsulting(@Path("consulting_id") cIdx: Int): Single<Response<AccpData.ConsultingDetail>>

    @GET("/APIv1/consulting/{consulting_id}/survey")
    fun getConsultingSurvey(
        @Path("consulting_id") cIdx: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int = 0
    ): Single<Response<AccpResponse.MList<AccpData.ConsultingSurvey>>>

    /**
     * Submits survey answers for one consulting entry.
     */
    @PUT("/APIv1/consulting/{consulting_id}/submit")
    fun putConsultingSubmit(
        @Path("consulting_id") cIdx: Int,
        @Body consultingSubmit: AccpData.ConsultingSubmit
    ): Single<Response<ResponseBody>>

    @GET("/APIv1/consulting/clip")
    fun getConsultingClip(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int = 0
    ): Single<Response<AccpResponse.MList<AccpData.Consulting>>>

    /**
     * Overload resolution matters here. getConsultingClip(3, 10) matches both overloads, but the
     * first needs no defaults, so it wins: it lists all clips with limit=3 and offset=10. To list
     * the clips of consulting 3, pass the offset too, as in getConsultingClip(3, 10, 0).
     */
    @GET("/APIv1/consulting/{consulting_id}/clip")
    fun getConsultingClip(
        @Path("consulting_id") cIdx: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int = 0
    ): Single<Response<AccpResponse.MList<AccpData.ConsultingClip>>>

    @GET("/APIv1/shared")
    fun getSharedList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int = 0
    ): Single<Response<AccpResponse.MList<AccpResponse.SharedInfo>>>

    /**
     * getShared fetches one entry, while getSharedList returns the paged list.
     */
    @GET("/APIv1/shared/{shared_id}")
    fun getShared(@Path("shared_id") sharedId: Int): Single<Response<AccpResponse.SharedInfo>>

    @HTTP(method = "DELETE", path = "/APIv1/shared/{shared_id}", hasBody = true)
    fun deleteShared(@Path("shared_id") sharedId: Int): Single<Response<ResponseBody>>

    /**
     * Updates the shared entry named in the path.
     */
    @PUT("/APIv1/shared/{shared_id}")
    fun putShared(@Path("shared_id") sharedId: Int, @Body sharedInfo: AccpRequest.SharedInfo): Single<Response<ResponseBody>>

    /**
     * Same body as the overload above, but without an id, so it goes to the collection path.
     */
    @PUT("/APIv1/shared")
    fun putShared(@Body sharedInfo: AccpRequest.SharedInfo): Single<Response<ResponseBody>>
}
