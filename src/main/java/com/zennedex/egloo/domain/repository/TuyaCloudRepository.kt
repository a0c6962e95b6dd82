/*
 * Declares the reactive contract for Tuya cloud calls: token setup, raw REST verbs and typed
 * infrared remote operations. Every call returns a Single or Completable, so no work starts until
 * it is subscribed. The generic verbs take a path and query map and emit a String, while the
 * infrared calls are keyed by infraredId and emit typed models.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.TuyaCloudResponse
import com.zennedex.egloo.libnetwork.tuyacloud.TuyaCloudRequest

import io.reactivex.Completable
import io.reactivex.Single

interface TuyaCloudRepository {
    /**
     * A Completable only signals success or failure, so no token value comes back to the caller.
     */
    fun setAccessToken(accessToken: String): Completable
    fun initAccessToken(): Completable
    /**
     * These raw verbs emit the result as a plain String; only post and put take a body, also
     * passed as a String.
     */
    fun get(path: String, queryMap: Map<String, String>): Single<String>
    fun post(path: String, queryMap: Map<String, String>, body: String): Single<String>
    fun put(path: String, queryMap: Map<String, String>, body: String): Single<String>
    fun delete(path: String, queryMap: Map<String, String>): Single<String>
    /**
     * Has the same parameters and result type as get but is declared separately.
     */
    fun getToken(path: String, queryMap: Map<String, String>): Single<String>

    /**
     * The lookups narrow step by step: categories, then brands for a categoryId, then indexes for
     * a brandId, then rules for a remoteIndex.
     */
    fun getInfraredsCategories(infraredId: String): Single<List<TuyaCloudResponse.Infrared.RemoteCategory>>
    fun getInfraredsCategoriesBrands(infraredId: String, categoryId: String): Single<List<TuyaCloudResponse.Infrared.RemoteBrand>>
    /**
     * This overload differs from the one above only by the extra brandId argument, and it emits
     * RemoteIndex items instead of RemoteBrand.
     */
    fun getInfraredsCategoriesBrands(infraredId: String, categoryId: String, brandId: String): Single<List<TuyaCloudResponse.Infrared.RemoteIndex>>
    fun getInfraredsCategoriesBrandsRemoteRules(infraredId: String, categoryId: String, brandId: String, remoteIndex: String): Single<List<TuyaCloudResponse.Infrared.RemoteRule>>

    /**
     * Air-conditioner key info comes back as one object for a remoteId, not as a list.
     */
    fun getInfraredsAcRemoteRules(infraredId: String, remoteId: String): Single<TuyaCloudResponse.Infrared.RemoteAcKeyInfo>

    /**
     * The testing calls emit a Boolean and take no remoteId, only a category, index and code or a
     * request body.
     */
    fun postInfraredsTestingCommand(infraredId: String, index: String, categoryId: String, code: String): Single<Boolean>
    fun postInfraredsTestingRawCommand(infraredId: String, testRawCommand: TuyaCloudRequest.Infrared.RemoteTestRawCommand): Single<Boolean>
    fun postInfraredsAcTestingCommand(infraredId: String, testAcCommand: TuyaCloudRequest.Infrared.RemoteAcTestCommand): Single<Boolean>
    fun getRemoteListbyDeviceId(infraredId: String): Single<List<TuyaCloudResponse.Infrared.Remote>>

    /**
     * Adding a remote and saving learned codes both emit a RemoteId.
     */
    fun postInfraredsNormalAddRemote(infraredId: String, body: TuyaCloudRequest.Infrared.Remote): Single<TuyaCloudResponse.Infrared.RemoteId>
    fun putInfrared(infraredId: String, body: TuyaCloudRequest.Infrared.RemoteModify): Single<Boolean>

    fun postInfraredsRemotesCommand(infraredId: String, remoteId: String, body: TuyaCloudRequest.Infrared.RemoteCommand): Single<Boolean>
    fun postInfraredsRemotesRaw(infraredId: String, remoteId: String, body: TuyaCloudRequest.Infrared.RemoteRawCommand): Single<Boolean>
    fun postInfraredsLearningCodes(infraredId: String, body: TuyaCloudRequest.Infrared.RemoteLearningCodes): Single<TuyaCloudResponse.Infrared.RemoteId>
    fun postInfraredsDIYCode(infraredId: String, remoteId: String, body: TuyaCloudRequest.Infrared.RemoteLearningCode): Single<Boolean>
    fun deleteInfraredsRemotes(infraredId: String, remoteId: String): Single<Boolean>
    /**
     * Learned codes are deleted by a Long learnId, whereas remotes are deleted by a String
     * remoteId.
     */
    fun deleteInfraredsRemotesLearningCodes(infraredId: String, learnId: Long): Single<Boolean>

    fun postInfraredsAirConditionersCommand(infraredId: String, remoteId: String, body: TuyaCloudRequest.Infrared.RemoteAcCommand): Single<Boolean>
    fun postInfraredsAirConditionersScenesCommand(infraredId: String, remoteId: String, body: TuyaCloudRequest.Infrared.RemoteAcSceneCommand): Single<Boolean>
    fun getInfraredsLearningCodes(infraredId: String, learningTime: Long): Single<TuyaCloudResponse.Infrared.RemoteLearningCodeResult>
    fun getInfraredsRemotesLearningCodes(infraredId: String, remoteId: String): Single<List<TuyaCloudResponse.Infrared.RemoteLearningCodeInfo>>
    /**
     * Emits a Long, unlike putInfrared, which emits a Boolean.
     */
    fun putInfraredsLearningState(infraredId: String, state: Boolean): Single<Long>
    fun putInfraredsLearningRemote(infraredId: String, remoteId: String, body: TuyaCloudRequest.Infrared.RemoteLearningCodes): Single<TuyaCloudResponse.Infrared.RemoteId>

    /**
     * addTimer and modifyTimer emit a String; changeTimerStatus and deleteTimer complete without a
     * value and are keyed by groupId.
     */
    fun addTimer(infraredId: String, name: String, remoteTimerTask: TuyaCloudRequest.Infrared.RemoteTimerTask): Single<String>
    fun changeTimerStatus(infraredId: String, groupId: String, remoteTimerStatus: TuyaCloudRequest.Infrared.RemoteTimerStatus): Completable
    fun modifyTimer(infraredId: String, groupId: String, name: String, remoteTimerTask: TuyaCloudRequest.Infrared.RemoteTimerTask): Single<String>
    /**
     * Timers are listed by categoryId and remoteIndex, not by a remoteId.
     */
    fun getTimers(infraredId: String, categoryId: String, remoteIndex: String): Single<List<TuyaCloudResponse.Infrared.RemoteTimer>>
    fun deleteTimer(infraredId: String, groupId: String): Completable
}
