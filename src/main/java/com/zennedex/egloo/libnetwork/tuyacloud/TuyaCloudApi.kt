/*
 * Declares a Retrofit service for a cloud REST API: token issue and refresh, infrared remote
 * management (categories, brands, regions, operators, learning, timers, matching, commands) and
 * four generic verbs that take any path. Every method returns an RxJava Single wrapping a Retrofit
 * Response, so an HTTP error status arrives as an emitted Response to inspect, and only transport
 * or conversion failures error the Single. Typed calls decode bodies through the
 * TuyaCloudResponse.Result envelope, while token refresh and the generic verbs hand back a raw
 * ResponseBody. Each fixed path begins with a slash, so it resolves against the host root of the
 * Retrofit base URL and ignores any path segment in that URL.
 */
package com.zennedex.egloo.libnetwork.tuyacloud

import com.zennedex.egloo.core.model.TuyaCloudResponse

import io.reactivex.Single

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface TuyaCloudApi {

    /**
     * The grant_type query is fixed in the URL and the method has no parameters, so any
     * credentials or signing headers the server needs are added outside this interface.
     */
    @GET("/v1.0/token?grant_type=1")
    fun getToken(): Single<Response<TuyaCloudResponse.Result<TuyaCloudResponse.Token>>>

    /**
     * The refresh token becomes a single path segment that Retrofit percent-encodes. The reply
     * stays an unparsed ResponseBody, which the caller must read and close.
     */
    @GET("/v1.0/token/{easy_refresh_token}")
    fun getRefreshToken(@Path("easy_refresh_token") easyRefreshToken: String): Single<Response<ResponseBody>>


    //infrared
    @GET("/v1.0/infrareds/{infrared_id}/air-conditioners/{remote_id}/keys")
    fun getInfraredsAirConditionersKeys(
        @Path("infrared_id") deviceId: String,
        @Path("remote_id") remoteId: String
    ): Single<Response<TuyaCloudResponse.Result<TuyaCloudResponse.Infrared.RemoteAcKeyInfo>>>

    @GET("/v1.0/infrareds/{infrared_id}/remotes")
    fun getInfraredsRemotes(@Path("infrared_id") deviceId: String): Single<Response<TuyaCloudResponse.Result<List<TuyaCloudResponse.Infrared.Remote>>>>

    /**
     * Sends a command for an ordinary remote with a RemoteCommand body.
     * postInfraredsAirConditionersCommand targets the air-conditioners path with a RemoteAcCommand
     * body instead, and both report the outcome as a Boolean inside Result.
     */
    @POST("/v1.0/infrareds/{infrared_id}/remotes/{remote_id}/command")
    fun postInfraredsRemotesCommand(
        @Path("infrared_id") deviceId: String,
        @Path("remote_id") remoteId: String,
        @Body command: TuyaCloudRequest.Infrared.RemoteCommand
    ): Single<Response<TuyaCloudResponse.Result<Boolean>>>

    /**
     * Lists a remote's keys as RemoteKeyInfo. For the same pair of ids,
     * getInfraredsAirConditionersKeys reads a different path and returns RemoteAcKeyInfo.
     */
    @GET("/v1.0/infrareds/{infrared_id}/remotes/{remote_id}/keys")
    fun getInfraredsRemotesKeys(
        @Path("infrared_id") deviceId: String,
        @Path("remote_id") remoteId: String
    ): Single<Response<TuyaCloudResponse.Result<TuyaCloudResponse.Infrared.RemoteKeyInfo>>>

    /**
     * Reads air-conditioner status under the remotes path, not under the air-conditioners path
     * that the AC key and command calls use.
     */
    @GET("/v1.0/infrareds/{infrared_id}/remotes/{remote_id}/ac/status")
    fun getInfraredsRemoteAcStatus(
        @Path("infrared_id") deviceId: String,
        @Path("remote_id") remoteId: String
    ): Single<Response<TuyaCloudResponse.Result<TuyaCloudResponse.Infrared.RemoteAcStatus>>>

    @POST("/v1.0/infrareds/{infrared_id}/air-conditioners/{remote_id}/command")
    fun postInfraredsAirConditionersCommand(
        @Path("infrared_id") deviceId: String,
        @Path("remote_id") remoteId: String,
        @Body command: TuyaCloudRequest.Infrared.RemoteAcCommand
    ): Single<Response<TuyaCloudResponse.Result<Boolean>>>


    //category
    @GET("/v1.0/infrareds/{infrared_id}/categories")
    fun getInfraredsCategories(
        @Path("infrared_id") deviceId: String
    ): Single<Response<TuyaCloudResponse.Result<List<TuyaCloudResponse.Infrared.RemoteCategory>>>>

    @GET("/v1.0/infrareds/{infrared_id}/categories/{category_id}/brands?country_code=EN")
    fun getInfraredsCategoriesBrands(
        @Path("infrared_id") deviceId: String,
        @Path("category_id") categoryId: String
    ): Single<Response<TuyaCloudResponse.Result<List<TuyaCloudResponse.Infrared.RemoteBrand>>>>

    /**
     * Narrows the brand list one level down to remote indexes for one brand, with the same fixed
     * country_code query appended after the path.
     */
    @GET("/v1.0/infrareds/{infrared_id}/categories/{category_id}/brands/{brand_id}?country_code=EN")
    fun getInfraredsCategoriesBrandsModels(
        @Path("infrared_id") deviceId: String,
        @Path("category_id") categoryId: String,
        @Path("brand_id") brand_id: String
    ): Single<Response<TuyaCloudResponse.Result<List<TuyaCloudResponse.Infrared.RemoteIndex>>>>

    /**
     * Four path segments select one remote index, and the result is a list of RemoteRule rather
     * than a single object.
     */
    @GET("/v1.0/infrareds/{infrared_id}/categories/{category_id}/brands/{brand_id}/remotes/{remote_index}/rules")
    fun getInfraredsCategoriesBrandsRemoteRules(
        @Path("infrared_id") deviceId: String,
        @Path("category_id") categoryId: String,
        @Path("brand_id") brandId: String,
        @Path("remote_index") remoteIndex: String
    ): Single<Response<TuyaCloudResponse.Result<List<TuyaCloudResponse.Infrared.RemoteRule>>>>

    /**
     * Mixes three binding kinds: lang goes out as a request header, the ids become path segments,
     * and region becomes an encoded query parameter. For example, categoryId "2" and remoteIndex
     * "7" give .../categories/2/remotes/7/brands?region=... with the lang header attached.
     */
    @GET("/v1.0/infrareds/{infrared_id}/categories/{category_id}/remotes/{remote_index}/brands")
    fun getInfraredsCategoriesRemoteBrands(
        @Header("lang") lang: String,
        @Path("infrared_id") deviceId: String,
        @Path("category_id") categoryId: String,
        @Path("remote_index") remoteIndex: String,
        @Query("region") region: String
    ): Single<Response<TuyaCloudResponse.Result<List<TuyaCloudResponse.Infrared.RemoteBrand>>>>

    //provinces
    @GET("/v1.0/infrareds/{infrared_id}/provinces")
    fun getInfraredsProvinces(
        @Path("infrared_id") deviceId: String
    ): Single<Response<TuyaCloudResponse.Result<List<TuyaCloudResponse.Infrared.RemoteProvince>>>>


    /**
     * The province, city and area calls form a drill-down in which each call adds one id segment
     * to the previous call's path.
     */
    @GET("/v1.0/infrareds/{infrared_id}/provinces/{province_id}/cities")
    fun getInfraredsProvincesCities(
        @Path("infrared_id") deviceId: String,
        @Path("province_id") provinceId: String
    ): Single<Response<TuyaCloudResponse.Result<List<TuyaCloudResponse.Infrared.RemoteCity>>>>

    @GET("/v1.0/infrareds/{infrared_id}/provinces/{province_id}/cities/{city_id}/areas")
    fun getInfraredsProvincesCitiesAreas(
        @Path("infrared_id") deviceId: String,
        @Path("province_id") provinceId: String,
        @Path("city_id") cityId: String
    ): Single<Response<TuyaCloudResponse.Result<List<TuyaCloudResponse.Infrared.RemoteArea>>>>

    //operators
    @GET("/v1.0/infrareds/{infrared_id}/areas/{area_id}/iptvs")
    fun getInfraredsAreasIptvs(
        @Path("infrared_id") deviceId: String,
        @Path("area_id") areaId: String
    ): Single<Response<TuyaCloudResponse.Result<List<TuyaCloudResponse.Infrared.RemoteIptv>>>>

    /**
     * Returns RemoteIndex entries for an operator within an area. The path puts operators before
     * areas, whereas the iptvs call above nests only under areas.
     */
    @GET("/v1.0/infrareds/{infrared_id}/operators/{operator_id}/areas/{area_id}")
    fun getInfraredsOperatorsAreas(
        @Path("infrared_id") deviceId: String,
        @Path("operator_id") operatorId: String,
        @Path("area_id") areaId: String
    ): Single<Response<TuyaCloudResponse.Result<List<TuyaCloudResponse.Infrared.RemoteIndex>>>>

    @GET("/v1.0/infrareds/{infrared_id}/operators/{operator_id}/brands")
    fun getInfraredsOperatorsBrands(
        @Path("infrared_id") deviceId: String,
        @Path("operator_id") operatorId: String,
        @Query("country_code") countryCode: String
    ): Single<Response<TuyaCloudResponse.Result<List<TuyaCloudResponse.Infrared.RemoteBrand>>>>

    @GET("/v1.0/infrareds/{infrared_id}/operators/{operator_id}/brands/{brand_id}/iptvs")
    fun getInfraredsOperatorsBrandsIptvs(
        @Path("infrared_id") deviceId: String,
        @Path("operator_id") operatorId: String,
        @Path("brand_id") brandId: String
    ): Single<Response<TuyaCloudResponse.Result<List<TuyaCloudResponse.Infrared.RemoteIndex>>>>

    /**
     * The remote id follows the infrared id directly, with no remotes segment, which gives
     * /v1.0/infrareds/{infrared_id}/{remote_id}/channel.
     */
    @GET("/v1.0/infrareds/{infrared_id}/{remote_id}/channel")
    fun getInfraredsBoxChannel(
        @Path("infrared_id") deviceId: String,
        @Path("remote_id") remoteId: String
    ): Single<Response<TuyaCloudResponse.Result<TuyaCloudResponse.Infrared.RemoteBoxChannel>>>

    /**
     * The body is the response-side Remote model, the same type getInfraredsRemotes yields, so a
     * value from that list type-checks here.
     */
    @POST("/v1.0/infrareds/{infrared_id}/add-remote")
    fun postInfraredsRemotesAddRemote(
        @Path("infrared_id") deviceId: String,
        @Body remote: TuyaCloudResponse.Infrared.Remote
    ): Single<Response<TuyaCloudResponse.Result<TuyaCloudResponse.Infrared.RemoteId>>>

    /**
     * This call and most of the PUT, POST and DELETE calls below report the outcome only as a
     * Boolean inside Result, so a false value can still arrive inside a successful HTTP Response.
     */
    @DELETE("/v1.0/infrareds/{infrared_id}/remotes/{remote_id}")
    fun deleteInfraredsRemotes(
        @Path("infrared_id") deviceId: String,
        @Path("remote_id") remoteId: String
    ): Single<Response<TuyaCloudResponse.Result<Boolean>>>

    /**
     * Sends a PUT to the infrared device itself with a RemoteModify body. No remote id is
     * involved.
     */
    @PUT("/v1.0/infrareds/{infrared_id}")
    fun putInfrared(
        @Path("infrared_id") deviceId: String,
        @Body infraredRemoteModify: TuyaCloudRequest.Infrared.RemoteModify
    ): Single<Response<TuyaCloudResponse.Result<Boolean>>>

    /**
     * learningTime is a Long sent as decimal query text via toString, so 30000 gives
     * ?learning_time=30000.
     */
    @GET("/v1.0/infrareds/{infrared_id}/learning-codes")
    fun getInfraredsLearningCodes(
        @Path("infrared_id") deviceId: String,
        @Query("learning_time") learningTime: Long
    ): Single<Response<TuyaCloudResponse.Result<TuyaCloudResponse.Infrared.RemoteLearningCodeResult>>>

    /**
     * The Boolean state is rendered as the query text true or false.
     */
    @PUT("/v1.0/infrareds/{infrared_id}/learning-state")
    fun putInfraredsLearningState(
        @Path("infrared_id") deviceId: String,
        @Query("state") state: Boolean
    ): Single<Response<TuyaCloudResponse.Result<Boolean>>>

    /**
     * Posts learned codes without a remote id and gets a RemoteId back. putInfraredsLearningRemote
     * sends the same RemoteLearningCodes type to an existing remote id.
     */
    @POST("/v1.0/infrareds/{infrared_id}/learning-codes")
    fun postInfraredsLearningCodes(
        @Path("infrared_id") deviceId: String,
        @Body remoteLeaning: TuyaCloudRequest.Infrared.RemoteLearningCodes
    ): Single<Response<TuyaCloudResponse.Result<TuyaCloudResponse.Infrared.RemoteId>>>

    @PUT("/v1.0/infrareds/{infrared_id}/learning-remotes/{remote_id}")
    fun putInfraredsLearningRemote(
        @Path("infrared_id") deviceId: String,
        @Path("remote_id") remoteId: String,
        @Body codes: TuyaCloudRequest.Infrared.RemoteLearningCodes
    ): Single<Response<TuyaCloudResponse.Result<TuyaCloudResponse.Infrared.RemoteId>>>

    @GET("/v1.0/infrareds/{infrared_id}/remotes/{remote_id}/learning-codes")
    fun getInfraredsRemotesLearningCodes(
        @Path("infrared_id") deviceId: String,
        @Path("remote_id") remoteId: String
    ): Single<Response<TuyaCloudResponse.Result<List<TuyaCloudResponse.Infrared.RemoteLearningCodeInfo>>>>

    /**
     * Adds one RemoteLearningCode, a singular type, to a remote, unlike the plural
     * RemoteLearningCodes bodies used by the device-level learning calls.
     */
    @POST("/v1.0/infrareds/{infrared_id}/remotes/{remote_id}/learning-codes")
    fun postInfraredsRemotesLearningCodes(
        @Path("infrared_id") deviceId: String,
        @Path("remote_id") remoteId: String,
        @Body remoteLearningCode: TuyaCloudRequest.Infrared.RemoteLearningCode
    ): Single<Response<TuyaCloudResponse.Result<Boolean>>>

    /**
     * learnId is a Long written into the path through toString, and the path carries no remote id.
     */
    @DELETE("/v1.0/infrareds/{infrared_id}/learning-codes/{learn_id}")
    fun deleteInfraredsRemotesLearningCodes(
        @Path("infrared_id") deviceId: String,
        @Path("learn_id") learnId: Long
    ): Single<Response<TuyaCloudResponse.Result<Boolean>>>

    /**
     * The testing commands take only the device id and no remote id. The plain, air-conditioner
     * and raw tests each have their own path and body type.
     */
    @POST("/v1.0/infrareds/{infrared_id}/testing/command")
    fun postInfraredsTestingCommand(
        @Path("infrared_id") deviceId: String,
        @Body testCommand: TuyaCloudRequest.Infrared.RemoteTestCommand
    ): Single<Response<TuyaCloudResponse.Result<Boolean>>>


    @POST("/v1.0/infrareds/{infrared_id}/air-conditioners/testing/command")
    fun postInfraredsAcTestingCommand(
        @Path("infrared_id") deviceId: String,
        @Body testCommand: TuyaCloudRequest.Infrared.RemoteAcTestCommand
    ): Single<Response<TuyaCloudResponse.Result<Boolean>>>

    @POST("/v1.0/infrareds/{infrared_id}/air-conditioners/{remote_id}/scenes/command")
    fun postInfraredsAirConditionersScenesCommand(
        @Path("infrared_id") deviceId: String,
        @Path("remote_id") remoteId: String,
        @Body sceneCommand: TuyaCloudRequest.Infrared.RemoteAcSceneCommand
    ): Single<Response<TuyaCloudResponse.Result<Boolean>>>

    /**
     * Timer groups are addressed by a String group id. A status change and a full edit are
     * separate PUTs, one to .../status and one to the group path itself.
     */
    @PUT("/v1.0/infrareds/{infrared_id}/timers/groups/{group_id}/status")
    fun putInfraredsTimersGroupsStatus(
        @Path("infrared_id") deviceId: String,
        @Path("group_id") groupId: String,
        @Body remoteTimerStatus: TuyaCloudRequest.Infrared.RemoteTimerStatus
    ): Single<Response<TuyaCloudResponse.Result<Boolean>>>

    @PUT("/v1.0/infrareds/{infrared_id}/timers/groups/{group_id}")
    fun putInfraredsTimersGroups(
        @Path("infrared_id") deviceId: String,
        @Path("group_id") groupId: String,
        @Body remoteTimerTask: TuyaCloudRequest.Infrared.RemoteTimerTask
    ): Single<Response<TuyaCloudResponse.Result<Boolean>>>

    @DELETE("/v1.0/infrareds/{infrared_id}/timers/groups/{group_id}")
    fun deleteInfraredsTimersGroups(
        @Path("infrared_id") deviceId: String,
        @Path("group_id") groupId: String
    ): Single<Response<TuyaCloudResponse.Result<Boolean>>>

    /**
     * Reads timers by category and remote index rather than by remote id.
     */
    @GET("/v1.0/infrareds/{infrared_id}/timers/categories/{category_id}/remotes/{remote_index}")
    fun getInfraredTimersCategoriesRemotes(
        @Path("infrared_id") deviceId: String,
        @Path("category_id") categoryId: String,
        @Path("remote_index") remoteIndex: String
    ): Single<Response<TuyaCloudResponse.Result<List<TuyaCloudResponse.Infrared.RemoteTimer>>>>

    /**
     * Creating a timer uses the same RemoteTimerTask body as putInfraredsTimersGroups but returns
     * a RemoteTimerAddResult instead of a Boolean.
     */
    @POST("/v1.0/infrareds/{infrared_id}/timers")
    fun postInfraredsTimers(
        @Path("infrared_id") deviceId: String,
        @Body remoteTimerTask: TuyaCloudRequest.Infrared.RemoteTimerTask
    ): Single<Response<TuyaCloudResponse.Result<TuyaCloudResponse.Infrared.RemoteTimerAddResult>>>

    @DELETE("/v1.0/infrareds/{infrared_id}/timers/")
    fun deleteInfraredsTimers(
        @Path("infrared_id") deviceId: String
    ): Single<Response<TuyaCloudResponse.Result<Boolean>>>


    @GET("/v1.0/infrareds/{infrared_id}/matching-remotes")
    fun getInfraredsMatchingRemotes(
        @Path("infrared_id") deviceId: String,
        @Query("token") token: String,
        @Body remoteMatching: TuyaCloudRequest.Infrared.RemoteMatching
    ): Single<Response<TuyaCloudResponse.Result<TuyaCloudResponse.Infrared.RemoteMatchingProgress>>>


    /**
     * Posts a RemoteMatching body to the token sub-path and receives a RemoteMatchingResult.
     */
    @POST("/v1.0/infrareds/{infrared_id}/matching-remotes/token")
    fun postInfraredsMatchingRemotesToken(
        @Path("infrared_id") deviceId: String,
        @Body remoteMatching: TuyaCloudRequest.Infrared.RemoteMatching
    ): Single<Response<TuyaCloudResponse.Result<TuyaCloudResponse.Infrared.RemoteMatchingResult>>>

    @POST("/v1.0/infrareds/{infrared_id}/normal/add-remote")
    fun postInfraredsNormalAddRemote(
        @Path("infrared_id") deviceId: String,
        @Body remote: TuyaCloudRequest.Infrared.Remote
    ): Single<Response<TuyaCloudResponse.Result<TuyaCloudResponse.Infrared.RemoteId>>>

    @POST("/v1.0/infrareds/{infrared_id}/channel/switch")
    fun postInfraredsBoxChannelSwitch(
        @Path("infrared_id") deviceId: String,
        @Body remoteBoxChannel: TuyaCloudRequest.Infrared.RemoteBoxChannel
    ): Single<Response<TuyaCloudResponse.Result<Boolean>>>

    /**
     * There are three add-remote paths (add-remote, normal/add-remote, box/add-remote), each with
     * its own body type and each returning a RemoteId.
     */
    @POST("/v1.0/infrareds/{infrared_id}/box/add-remote")
    fun postInfraredsBoxAddRemote(
        @Path("infrared_id") deviceId: String,
        @Body remoteBox: TuyaCloudRequest.Infrared.RemoteBox
    ): Single<Response<TuyaCloudResponse.Result<TuyaCloudResponse.Infrared.RemoteId>>>

    @POST("/v1.0/infrareds/{infrared_id}/testing/raw/command")
    fun postInfraredsTestingRawCommand(
        @Path("infrared_id") deviceId: String,
        @Body testRawCommand: TuyaCloudRequest.Infrared.RemoteTestRawCommand
    ): Single<Response<TuyaCloudResponse.Result<Boolean>>>

    @POST("/v1.0/infrareds/{infrared_id}/remotes/{remote_id}/raw/command")
    fun postInfraredsRemotesRawCommand(
        @Path("infrared_id") deviceId: String,
        @Path("remote_id") remoteId: String,
        @Body rawCommand: TuyaCloudRequest.Infrared.RemoteRawCommand
    ): Single<Response<TuyaCloudResponse.Result<Boolean>>>

    /**
     * Generic GET. The path is inserted with encoded = true, so slashes and percent signs pass
     * through unchanged and the caller must already have encoded them. A value starting with /
     * replaces the base URL's path, while one without is resolved relative to it. Each QueryMap
     * entry becomes one query parameter, so mapOf("a" to "1") gives ?a=1.
     */
    @GET("{path}")
    fun get(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap queryMap: Map<String, String>
    ): Single<Response<ResponseBody>>

    /**
     * Follows the same path and query rules as get. The raw RequestBody is sent as given, so its
     * content type comes from how the caller built it.
     */
    @POST("{path}")
    fun post(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap queryMap: Map<String, String>,
        @Body body: RequestBody
    ): Single<Response<ResponseBody>>

    /**
     * The PUT counterpart of post, with identical path, query and body handling.
     */
    @PUT("{path}")
    fun put(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap queryMap: Map<String, String>,
        @Body body: RequestBody
    ): Single<Response<ResponseBody>>

    /**
     * The DELETE counterpart of get. It sends no body.
     */
    @DELETE("{path}")
    fun delete(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap queryMap: Map<String, String>
    ): Single<Response<ResponseBody>>
}
