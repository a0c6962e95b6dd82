/*
 * Declares the Retrofit endpoints of the camera service, one HTTP call per method, with each
 * relative path resolved against the base URL the Retrofit instance was built with, so that base
 * URL must end in a slash. Every method returns a Single wrapping a Response. Nothing is sent
 * until the Single is subscribed. With the RxJava call adapter, a non-2xx status arrives as a
 * Response whose code and error body the caller must check; only transport or body-conversion
 * failures reach onError. Five generic methods take a raw path and query map, while the rest bind
 * camera ids, paging values and bodies to fixed paths.
 */
package com.zennedex.egloo.libnetwork.svcp

import com.google.gson.JsonObject
import com.zennedex.egloo.core.model.CommonRequest
import com.zennedex.egloo.core.model.CommonResponse
import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.libnetwork.NetworkConfig
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit builds the implementation as a dynamic proxy, so the Kotlin default arguments below are
 * filled in at the Kotlin call site before the proxy sees the call; Java callers have to pass
 * every argument explicitly.
 */
interface SvcpApi {

    /**
     * With encoded = true the path string is inserted without percent-encoding, so a value such as
     * "camera/3/led/" keeps its slashes as segment separators, and the caller must escape any
     * reserved characters itself. Each map entry becomes one query parameter, and an empty map
     * adds no query string.
     */
    @GET("{path}")
    fun get(
            @Path("path", encoded = true) path: String,
            @QueryMap queryMap: Map<String, String>
    ): Single<Response<ResponseBody>>

    /**
     * Same request as get, plus the Use-3rdParty header; the parameter is non-null, so the header
     * is always sent.
     */
    @GET("{path}")
    fun getThirdParty(
            @Path("path", encoded = true) path: String,
            @QueryMap queryMap: Map<String, String>,
            @Header("Use-3rdParty") use_3rdParty: String
    ): Single<Response<ResponseBody>>

    /**
     * The RequestBody is sent as given without passing through a converter, so the caller fixes
     * its content type and bytes.
     */
    @POST("{path}")
    fun post(
            @Path("path", encoded = true) path: String,
            @QueryMap queryMap: Map<String, String>,
            @Body body: RequestBody
    ): Single<Response<ResponseBody>>

    /**
     * Same path and query handling as post, but with the PUT verb and the caller's raw body.
     */
    @PUT("{path}")
    fun put(
            @Path("path", encoded = true) path: String,
            @QueryMap queryMap: Map<String, String>,
            @Body body: RequestBody
    ): Single<Response<ResponseBody>>

    @DELETE("{path}")
    fun delete(
            @Path("path", encoded = true) path: String,
            @QueryMap queryMap: Map<String, String>
    ): Single<Response<ResponseBody>>

    // Common ==================================================
    @GET("token/access/renew/")
    fun refreshToken(): Single<Response<SvcpData.Token>>

    /**
     * Paged by limit and offset: for example, with a limit of 20, the second page is offset = 20.
     * The JsonObject is serialized by the converter as the POST body.
     */
    @POST("cert_info")
    fun postCertInfo(
            @Query("limit") limit: Int = NetworkConfig.limit,
            @Query("offset") offset: Int = 0,
            @Body jsonObject: JsonObject
    ): Single<Response<SvcpResponse.MList<SvcpData.CertInfo>>>

    /**
     * The start, end and type strings are sent exactly as the caller formats them. Slice defaults
     * to 5 and offset to 0, but limit has no default and must always be passed.
     */
    @GET("storage/{cam_id}/timeline/")
    fun getStgTimeLine(
            @Path("cam_id") camId: Int,
            @Query("start") startDate: String,
            @Query("end") endDate: String,
            @Query("type") type: String,
            @Query("slice") slice: Int = 5,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int = 0
    ): Single<Response<SvcpResponse.MList<SvcpResponse.StgTimeline>>>

    /**
     * Takes the same range and type filters as getStgTimeLine but has no slice parameter.
     */
    @GET("storage/{cam_id}/event/")
    fun getStgEvent(
            @Path("cam_id") camId: Int,
            @Query("start") start: String,
            @Query("end") end: String,
            @Query("type") type: String,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int = 0
    ): Single<Response<SvcpResponse.MList<SvcpResponse.StgEvent>>>

    @GET("storage/{cam_id}/recduration/")
    fun getStgRecDuration(
            @Path("cam_id") camId: Int
    ): Single<Response<SvcpResponse.StgDuration>>

    @GET("camera/{cam_id}/p2p_info/")
    fun getCamP2PInfo(
            @Path("cam_id") camId: Int
    ): Single<Response<SvcpResponse.P2pInfo>>

    /**
     * Lists the devices linked to a camera, one page per call, using limit and offset paging.
     */
    @GET("camera/{cam_id}/device/link/")
    fun getCamDeviceLink(
            @Path("cam_id") camId: Int,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int = 0
    ): Single<Response<SvcpResponse.MList<SvcpResponse.DeviceStatus>>>

    /**
     * Carries all its data as query parameters; because POST always has a body, Retrofit sends an
     * empty one.
     */
    @POST("camera/{cam_id}/device/link/")
    fun postCamDeviceLink(
            @Path("cam_id") camId: Int,
            @Query("uuid") uuid: String,
            @Query("vendor") vendor: String,
            @Query("model") model: String
    ): Single<Response<ResponseBody>>

    @HTTP(method = "DELETE", path = "camera/{cam_id}/device/link/", hasBody = true)
    fun deleteCamDeviceLink(
            @Path("cam_id") camId: Int,
            @Query("uuid") uuid: String
    ): Single<Response<ResponseBody>>

    @GET("camera/{cam_id}/device/support/")
    fun getCamDeviceSupport(
            @Path("cam_id") camId: Int,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int = 0
    ): Single<Response<SvcpResponse.MList<SvcpResponse.DeviceVendor>>>

    /**
     * The default Any() gives the converter an object with no fields to write, so the PUT still
     * carries a body without the caller building one.
     */
    @PUT("camera/{cam_id}/firmware/")
    fun putCamFirmware(
            @Path("cam_id") camId: Int,
            @Body dummy: Any = Any()
    ): Single<Response<ResponseBody>>

    /**
     * Only a limit is sent, which defaults to NetworkConfig.limit; there is no offset, so only the
     * first page can be requested.
     */
    @GET("camera/{cam_id}/wifi/")
    fun getCamWifi(
            @Path("cam_id") camId: Int,
            @Query("limit") limit: Int = NetworkConfig.limit
    ): Single<Response<SvcpResponse.WifiList>>

    @GET("camera/{cam_id}/wifi/update/")
    fun getCamWifiUpdate(
            @Path("cam_id") camId: Int
    ): Single<Response<CommonResponse.Wifi>>

    @PUT("camera/{cam_id}/wifi/")
    fun putCamWifi(
            @Path("cam_id") camId: Int,
            @Body wifiInfo: CommonRequest.WifiInfo
    ): Single<Response<ResponseBody>>

    /**
     * The value is bound by the annotation name "cam_id", not by the Kotlin name devId. This path
     * has no trailing slash, unlike most others, and is sent as written.
     */
    @GET("camera/{cam_id}/wifi/sensitivity")
    fun getCamWifiSensitivity(
            @Path("cam_id") devId: Int
    ): Single<Response<CommonResponse.WifiItem>>

    @GET("camera/{cam_id}/status_mem/")
    fun getCamStatusMem(
            @Path("cam_id") camId: Int
    ): Single<Response<CommonResponse.MemStatus>>

    /**
     * Takes the same empty dummy body as putCamFirmware, so callers normally pass only the camera
     * id.
     */
    @PUT("camera/{cam_id}/format_memory/")
    fun putCamFormatMemory(
            @Path("cam_id") camId: Int,
            @Body dummy: Any = Any()
    ): Single<Response<ResponseBody>>

    @GET("camera/{cam_id}/status_cam/")
    fun getCamStatus(
            @Path("cam_id") camId: Int
    ): Single<Response<SvcpData.CamStatus>>

    /**
     * Unlike the other dummy-body PUTs, the reset body is a typed SvcpRequest.ResetConfirm that
     * the caller must build.
     */
    @PUT("camera/{cam_id}/reset/")
    fun putCamReset(
            @Path("cam_id") camId: Int,
            @Body resetConfirm: SvcpRequest.ResetConfirm
    ): Single<Response<ResponseBody>>

    /**
     * This is one of three methods that PUT to the same settings path. This overload sends a
     * free-form JsonObject, so only the keys it contains are serialized.
     */
    @PUT("camera/{cam_id}/setting/")
    fun putCamSetting(
            @Path("cam_id") camId: Int,
            @Body camSetting: JsonObject
    ): Single<Response<ResponseBody>>

    /**
     * This overload serializes the typed CamSetting model; Kotlin picks between it and the
     * JsonObject overload by the argument's static type.
     */
    @PUT("camera/{cam_id}/setting/")
    fun putCamSetting(
            @Path("cam_id") camId: Int,
            @Body camSetting: CommonRequest.CamSetting
    ): Single<Response<ResponseBody>>

    /**
     * Sends caller-built bytes unchanged, bypassing the converter entirely.
     */
    @PUT("camera/{cam_id}/setting/")
    fun putCamSettingJson(
            @Path("cam_id") camId: Int,
            @Body json: RequestBody
    ): Single<Response<ResponseBody>>

    /**
     * postCamSetting and postCamSettingJson send the same request. This one parses the reply into
     * CommonResponse.CamSetting, whereas postCamSettingJson returns the raw body for the caller to
     * read.
     */
    @POST("camera/{cam_id}/setting/")
    fun postCamSetting(
            @Path("cam_id") camId: Int,
            @Body camSetting: CommonRequest.CamSetting
    ): Single<Response<CommonResponse.CamSetting>>

    @POST("camera/{cam_id}/setting/")
    fun postCamSettingJson(
            @Path("cam_id") camId: Int,
            @Body camSetting: CommonRequest.CamSetting
    ): Single<Response<ResponseBody>>

    /**
     * The emptyBody parameter has no default here, so every caller has to supply an object;
     * putCamDoorlockClose follows the same rule.
     */
    @PUT("camera/{cam_id}/doorlock/open")
    fun putCamDoorlockOpen(
            @Path("cam_id") camId: Int,
            @Body emptyBody: Any
    ): Single<Response<SvcpResponse.DeviceStatus>>

    @PUT("camera/{cam_id}/doorlock/close")
    fun putCamDoorlockClose(
            @Path("cam_id") camId: Int,
            @Body emptyBody: Any
    ): Single<Response<SvcpResponse.DeviceStatus>>

    /**
     * Lists device status in pages, with the same limit and offset paging as getCamDeviceLink.
     */
    @GET("camera/{cam_id}/device/status/")
    fun getCamDeviceStatus(
            @Path("cam_id") camId: Int,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int = 0
    ): Single<Response<SvcpResponse.MList<SvcpResponse.DeviceStatus>>>


    @GET
    fun getCamStunDirect(
            @Url url: String
    ): Single<Response<SvcpData.Stun>>

    /**
     * Sends the STUN status as a free-form JsonObject, so the caller decides which fields are
     * included.
     */
    @PUT("camera/{cam_id}/stun/status/")
    fun putCamStunStatus(
            @Path("cam_id") camId: Int,
            @Body stunStatus: JsonObject
    ): Single<Response<ResponseBody>>

    @PUT("camera/{cam_id}/notifications/push/assign/")
    fun putCamNotiPushAssign(
            @Path("cam_id") camId: Int,
            @Body body: SvcpData.NotiMobile
    ): Single<Response<ResponseBody>>

    @HTTP(method = "DELETE", path = "device/noti/", hasBody = true)
    fun deleteDeviceNoti(
            @Body deleteInfo: SvcpData.NotiMobile
    ): Single<Response<ResponseBody>>

    @GET("camera/{cam_id}/media_url/")
    fun getCamMediaUrl(
            @Path("cam_id") camId: Int
    ): Single<Response<SvcpData.MedialUrl>>

    @GET("camera/{cam_id}/backward/alive/")
    fun getCamBackwardAlive(
            @Path("cam_id") camId: Int
    ): Single<Response<SvcpData.BwdUrl>>

    /**
     * Start returns a parsed BwdUrl, but stop returns only a raw body, and both take a JsonObject
     * body.
     */
    @PUT("camera/{cam_id}/backward/start/")
    fun putCamBackwardStart(
            @Path("cam_id") camId: Int,
            @Body body: JsonObject
    ): Single<Response<SvcpData.BwdUrl>>

    @PUT("camera/{cam_id}/backward/stop/")
    fun putCamBackwardStop(
            @Path("cam_id") camId: Int,
            @Body body: JsonObject
    ): Single<Response<ResponseBody>>

    @PUT("camera/{cam_id}/clip/")
    fun putCamClip(
            @Path("cam_id") camId: Int,
            @Body camClip: SvcpRequest.CamClip
    ): Single<Response<ResponseBody>>

    /**
     * putCamClip and postCamClip send the same CamClip body, but only the POST parses a CamClip
     * reply.
     */
    @POST("camera/{cam_id}/clip/")
    fun postCamClip(
            @Path("cam_id") camId: Int,
            @Body camClip: SvcpRequest.CamClip
    ): Single<Response<SvcpResponse.CamClip>>

    @GET("camera/{cam_id}/clip/")
    fun getCamClip(
            @Path("cam_id") camId: Int,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int = 0
    ): Single<Response<SvcpResponse.MList<SvcpResponse.CamClip>>>

    /**
     * This overload reuses the list path but sends a "clip" query instead of limit and offset, and
     * it returns one CamClip rather than a page. Kotlin chooses the overload by argument count and
     * names.
     */
    @GET("camera/{cam_id}/clip/")
    fun getCamClip(
            @Path("cam_id") camId: Int,
            @Query("clip") clipId: Int
    ): Single<Response<SvcpResponse.CamClip>>

    @HTTP(method = "DELETE", path = "camera/{cam_id}/clip/", hasBody = true)
    fun deleteCamClip(
            @Path("cam_id") camId: Int,
            @Query("id") clipId: Int
    ): Single<Response<ResponseBody>>

    /**
     * The duration is sent as the string "du", which defaults to "180", with offset defaulting to
     * 0.
     */
    @GET("camera/{cam_id}/clip/ok")
    fun getCamClipOk(
            @Path("cam_id") camId: Int,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int = 0,
            @Query("du") duration: String = "180"
    ): Single<Response<SvcpResponse.MList<SvcpRequest.CamClip>>>

    @PUT("camera/{cam_id}/baby_mode/agree")
    fun putCamBabyModeAgree(
            @Path("cam_id") camId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Downloading takes the clip id as "id", as deleteCamClip does, rather than as "clip".
     */
    @GET("camera/{cam_id}/clip/download/")
    fun getCamClipDownload(
            @Path("cam_id") camId: Int,
            @Query("id") clipId: Int
    ): Single<Response<SvcpResponse.CamClipUrl>>

    /**
     * Like getCamWifiSensitivity, this binds devId to "cam_id" and uses a path with no trailing
     * slash.
     */
    @PUT("camera/{cam_id}/relay/start")
    fun putCamRelayStart(
            @Path("cam_id") devId: Int,
            @Body relayRequest: SvcpRequest.RelayRequest
    ): Single<Response<ResponseBody>>

    /**
     * Here the dummy body has no default, unlike putCamFirmware, so callers must pass it.
     */
    @PUT("camera/{cam_id}/start_stream/")
    fun putCamStartStream(
            @Path("cam_id") camId: Int,
            @Body dummy: Any
    ): Single<Response<ResponseBody>>

    @GET("camera/{cam_id}/clip/duration")
    fun getCamClipDuration(
            @Path("cam_id") devId: Int
    ): Single<Response<SvcpResponse.CamClipDuration>>

    @PUT("camera/{cam_id}/app_traffic")
    fun putAppTraffic(
            @Path("cam_id") devId: Int,
            @Body appTraffic: SvcpRequest.AppTraffic
    ): Single<Response<ResponseBody>>

    @PUT("device/reg/")
    fun putDeviceReg(
            @Body mobileInfo: SvcpRequest.Mobile
    ): Single<Response<ResponseBody>>

    /**
     * The nullable type parameter lets the parsed body be null, so callers have to handle a
     * Response whose body is null even on success.
     */
    @GET("device/reg/")
    fun getDeviceReg(
            @Query("device_id") deviceId: String
    ): Single<Response<SvcpResponse.Mobile?>>

    /**
     * The PUT and POST forms of device/reg take the same SvcpRequest.Mobile body but use different
     * verbs.
     */
    @POST("device/reg/")
    fun postDeviceReg(
            @Body mobile: SvcpRequest.Mobile
    ): Single<Response<ResponseBody>>

    @POST("bypass/{cam_id}/async")
    fun postByPassPtAsync(
            @Path("cam_id") camId: Int,
            @Body byPassData: SvcpRequest.ByPassDataPt
    ): Single<Response<ResponseBody>>

    @PUT("ir/{cam_id}/diy/start")
    fun putDiyStart(
            @Path("cam_id") camId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Three path ids select a single DIY code, and the call is a plain DELETE with no body.
     */
    @DELETE("ir/{cam_id}/diy/{user_remote_id}/code/{code_id}")
    fun deleteDiyCode(
            @Path("cam_id") camId: Int,
            @Path("user_remote_id") userRemoteId: Int,
            @Path("code_id") codeId: Int
    ): Single<Response<ResponseBody>>

    @PUT("ir/{cam_id}/code/diy/{diy_code_id}")
    fun putDiyCode(
            @Path("cam_id") camId: Int,
            @Path("diy_code_id") diyCodeId: Int
    ): Single<Response<ResponseBody>>

    /**
     * This method reuses the path of deleteDiyCode with the PUT verb and an IrCode body.
     */
    @PUT("ir/{cam_id}/diy/{user_remote_id}/code/{code_id}")
    fun modifyDiyCode(
            @Path("cam_id") camId: Int,
            @Path("user_remote_id") userRemoteId: Int,
            @Path("code_id") codeId: Int,
            @Body userRemote: SvcpRequest.IrCode
    ): Single<Response<ResponseBody>>

    @GET("ir/{cam_id}/diy/{user_remote_id}")
    fun getDiyCodes(
            @Path("cam_id") camId: Int,
            @Path("user_remote_id") userRemoteId: Int
    ): Single<Response<List<SvcpResponse.IrCode>>>

    @GET("ir/remote/air-conditioner/{remote_id}")
    fun getAirConditionerModeRules(
            @Path("remote_id") remoteId: Int
    ): Single<Response<List<SvcpResponse.IrAirConditionerMode>>>

    /**
     * This call needs only the remote id, with no camera id in the path, and it returns the IrCode
     * that the server derives from the air-conditioner body.
     */
    @POST("ir/code/air-conditioner/{remote_id}")
    fun postAirConditionerCodeId(
            @Path("remote_id") remoteId: Int,
            @Body userRemote: SvcpRequest.IrAirConditioner
    ): Single<Response<SvcpResponse.IrCode>>

    @PUT("ir/{cam_id}/diy/{user_remote_id}")
    fun putDIYRemote(
            @Path("cam_id") camId: Int,
            @Path("user_remote_id") userRemoteId: Int,
            @Body userRemote: SvcpRequest.IrCode
    ): Single<Response<SvcpResponse.IrCode>>


    /**
     * Sends the air-conditioner command for one remote on a camera, using the same body type as
     * postAirConditionerCodeId.
     */
    @PUT("ir/{cam_id}/code/air-conditioner/{remote_id}")
    fun putAirConditionerCommand(
            @Path("cam_id") camId: Int,
            @Path("remote_id") remoteId: Int,
            @Body userRemote: SvcpRequest.IrAirConditioner
    ): Single<Response<ResponseBody>>

    @PUT("ir/{cam_id}/code/{code_id}")
    fun putIrCode(
            @Path("cam_id") camId: Int,
            @Path("code_id") codeId: Int
    ): Single<Response<ResponseBody>>

    @GET("ir/{cam_id}/remote/")
    fun getRemoteList(
            @Path("cam_id") camId: Int
    ): Single<Response<List<SvcpResponse.UserRemote>>>

    /**
     * Takes a remote_id in the path, while modifyRemote and deleteRemote take user_remote_id.
     */
    @PUT("ir/{cam_id}/remote/{remote_id}")
    fun putRemoteCode(
            @Path("cam_id") camId: Int,
            @Path("remote_id") remoteId: Int,
            @Body userRemote: SvcpRequest.UserRemote
    ): Single<Response<SvcpResponse.UserRemote>>


    /**
     * Has no remote id in the path, so the DIY remote in the body is sent to the camera's remote
     * collection.
     */
    @PUT("ir/{cam_id}/remote/")
    fun putRemote(
            @Path("cam_id") camId: Int,
            @Body userRemote: SvcpRequest.UserDIYRemote
    ): Single<Response<SvcpResponse.UserRemote>>

    @DELETE("ir/{cam_id}/remote/{user_remote_id}")
    fun deleteRemote(
            @Path("cam_id") camId: Int,
            @Path("user_remote_id") userRemoteId: Int
    ): Single<Response<ResponseBody>>

    @PUT("ir/{cam_id}/remote/{user_remote_id}/modify")
    fun modifyRemote(
            @Path("cam_id") camId: Int,
            @Path("user_remote_id") userRemoteId: Int,
            @Body userRemote: SvcpRequest.UserRemote
    ): Single<Response<ResponseBody>>

    @PUT("ir/{cam_id}/sched")
    fun putSchedules(
            @Path("cam_id") camId: Int,
            @Body userRemote: SvcpRequest.IrSchedGroup
    ): Single<Response<SvcpResponse.IrSchedGroup>>

    @GET("ir/{cam_id}/sched")
    fun getSchedules(
            @Path("cam_id") camId: Int
    ): Single<Response<List<SvcpResponse.IrSchedGroup>>>

    /**
     * Unlike getSchedules, putSchedules and deleteSchedules, this path ends with a slash.
     */
    @PUT("ir/{cam_id}/sched/{sched_group_id}/")
    fun modifySchedules(
            @Path("cam_id") camId: Int,
            @Path("sched_group_id") schedGroupId: Int,
            @Body userRemote: SvcpRequest.IrSchedGroup
    ): Single<Response<ResponseBody>>

    @DELETE("ir/{cam_id}/sched/{sched_group_id}")
    fun deleteSchedules(
            @Path("cam_id") camId: Int,
            @Path("sched_group_id") schedGroupId: Int
    ): Single<Response<ResponseBody>>

    // ===============================
    // IR
    // ===============================
    @GET("ir/category/{category_id}")
    fun getIrBrand(
            @Header("Use-3rdParty") use_3rdParty: String?,
            @Path("category_id") categoryId: Int
    ): Single<Response<List<SvcpResponse.IrName>>>

    /**
     * Here the header parameter is non-null, so it is always sent, as in getIrInfo. In getIrBrand,
     * getIrCode and getIrCategory it is nullable, and a null value makes Retrofit leave the header
     * out.
     */
    @GET("ir/company/{company_id}")
    fun getIrRemote(
            @Header("Use-3rdParty") use_3rdParty: String,
            @Path("company_id") companyId: Int
    ): Single<Response<List<SvcpResponse.IrRemote>>>

    @GET("ir/remote/{remote_id}")
    fun getIrInfo(
            @Header("Use-3rdParty") use_3rdParty: String,
            @Path("remote_id") remoteId: Int
    ): Single<Response<List<SvcpResponse.IrRemote>>>

    @GET("ir/code/{remote_id}")
    fun getIrCode(
            @Header("Use-3rdParty") use_3rdParty: String?,
            @Path("remote_id") remoteId: Int
    ): Single<Response<List<SvcpResponse.IrCode>>>

    /**
     * This call takes only the optional Use-3rdParty header.
     */
    @GET("ir/")
    fun getIrCategory(
            @Header("Use-3rdParty") use_3rdParty: String?
    ): Single<Response<List<SvcpResponse.IrName>>>

    // ===============================
    // Camera
    // ===============================
    @Deprecated(message = "Deprecated")
    @GET("cameras/")
    fun getCameras(
            @Query("limit") limit: Int,
            @Query("offset") offset: Int = 0
    ): Single<Response<SvcpResponse.MList<SvcpResponse.Camera>>>

    /**
     * The camera2 list is paged like getCameras but parses entries as Camera2.
     */
    @GET("cameras2/")
    fun getCameras2(
            @Query("limit") limit: Int,
            @Query("offset") offset: Int = 0
    ): Single<Response<SvcpResponse.MList<SvcpResponse.Camera2>>>

    @Deprecated(message = "Deprecated")
    @GET("camera/{cam_id}/")
    fun getCamera(
            @Path("cam_id") camId: Int
    ): Single<Response<SvcpResponse.Camera>>

    /**
     * Updates a camera from a typed SvcpRequest.Camera body and returns only the raw response
     * body.
     */
    @PUT("camera/{cam_id}/")
    fun putCamera(@Path("cam_id") camId: Int, @Body camera: SvcpRequest.Camera): Single<Response<ResponseBody>>

    @GET("camera2/{cam_id}/")
    fun getCamera2(@Path("cam_id") camId: Int): Single<Response<SvcpResponse.Camera2>>

    /**
     * Sends the typed report as the PUT body and returns only the raw response body.
     */
    @PUT("report")
    fun putReport(@Body report: SvcpRequest.Report): Single<Response<ResponseBody>>


}
