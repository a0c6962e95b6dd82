/*
 * Wraps the Tuya cloud API as Rx Singles and Completables for infrared remotes, learning codes and
 * timers, plus raw get, put, post and delete passthroughs. The typed calls are built as an API
 * Single mapped through getBody, which uses checkError to turn non-200 responses and unsuccessful
 * results into exceptions. That Single is handed to callApi, which on an HTTP 401 refreshes the
 * token and runs the call once more. The access token lives in tuyaCloud.accessToken, shared by
 * every call, and is written by initAccessToken, setAccessToken and getToken. Timer names are
 * stored through tuyaRemoteTimerConfigDao and merged into timers read from the cloud.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.TuyaCloudResponse
import com.zennedex.egloo.core.model.TuyaRemoteTimerConfig
import com.zennedex.egloo.core.util.ErrorUtils
import com.zennedex.egloo.domain.database.config.dao.TuyaRemoteTimerConfigDao
import com.zennedex.egloo.libnetwork.tuyacloud.TuyaCloud
import com.zennedex.egloo.libnetwork.tuyacloud.TuyaCloudRequest
import io.reactivex.Completable
import io.reactivex.Single
import java.net.HttpURLConnection
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import retrofit2.Response

class TuyaCloudRepositoryImpl(
    private val tuyaCloud: TuyaCloud,
    internal val tuyaRemoteTimerConfigDao: TuyaRemoteTimerConfigDao
) : TuyaCloudRepository {
    var value: Int = 0

    // On 401 the access token is refreshed and the task is run again
    private fun <T> callApi(task: Single<Pair<Long, T>>): Single<Pair<Long, T>> {
        // The fallback is not itself wrapped, so there is only one retry: if the repeated task
        // fails again, even with another 401, that error reaches the subscriber. Errors that are
        // not an HttpException with code 401 pass through unchanged.
        return task.onErrorResumeNext { error ->
            if (error is HttpException && error.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // The refresh must complete before task is subscribed again. Resubscribing a
                // Retrofit-backed Single sends the request afresh, so the retry carries the token
                // initAccessToken just stored.
                initAccessToken().andThen(task)
            } else {
                Single.error(error)
            }
        }
    }

    override fun initAccessToken(): Completable {
        // The token is cleared when initAccessToken is called, not when the Completable is
        // subscribed. If getToken then fails, the field stays empty.
        tuyaCloud.accessToken = ""
        return tuyaCloud.api.getToken()
            .map { getBody(it) }
            .map { tuyaCloud.accessToken = it.second.tuyaCloudToken }
            .ignoreElement()
    }

    override fun postInfraredsTestingCommand(
        infraredId: String,
        index: String,
        categoryId: String,
        code: String
    ): Single<Boolean> {
        val command = TuyaCloudRequest.Infrared.RemoteTestCommand(index, categoryId, code)
        return callApi(
            tuyaCloud.api.postInfraredsTestingCommand(infraredId, command)
                .map { getBody(it) }
        ).map { it.second }
    }

    override fun getInfraredsCategories(infraredId: String): Single<List<TuyaCloudResponse.Infrared.RemoteCategory>> {
        // getBody runs inside the Single given to callApi, so anything checkError throws is seen
        // by the 401 check. The outer map drops the server time and keeps the payload, and most
        // methods below follow this pattern.
        return callApi(tuyaCloud.api.getInfraredsCategories(infraredId).map { getBody(it) })
            .map { it.second }
    }

    override fun getInfraredsCategoriesBrands(
        infraredId: String,
        categoryId: String
    ): Single<List<TuyaCloudResponse.Infrared.RemoteBrand>> {
        return callApi(
            tuyaCloud.api.getInfraredsCategoriesBrands(infraredId, categoryId)
                .map { getBody(it) })
            .map { it.second }
    }

    /**
     * This overload shares its name with the two-argument one but calls the models endpoint and
     * returns RemoteIndex items.
     */
    override fun getInfraredsCategoriesBrands(
        infraredId: String,
        categoryId: String,
        brandId: String
    ): Single<List<TuyaCloudResponse.Infrared.RemoteIndex>> {
        return callApi(
            tuyaCloud.api.getInfraredsCategoriesBrandsModels(infraredId, categoryId, brandId)
                .map { getBody(it) })
            .map { it.second }
    }

    override fun getRemoteListbyDeviceId(infraredId: String): Single<List<TuyaCloudResponse.Infrared.Remote>> {
        return callApi(tuyaCloud.api.getInfraredsRemotes(infraredId).map { getBody(it) })
            .map { it.second }
    }

    override fun postInfraredsNormalAddRemote(
        infraredId: String,
        body: TuyaCloudRequest.Infrared.Remote
    ): Single<TuyaCloudResponse.Infrared.RemoteId> {
        return callApi(
            tuyaCloud.api.postInfraredsNormalAddRemote(
                infraredId,
                body
            )
                .map { getBody(it) })
            .map { it.second }
    }

    override fun postInfraredsAirConditionersScenesCommand(
        infraredId: String,
        remoteId: String,
        body: TuyaCloudRequest.Infrared.RemoteAcSceneCommand
    ): Single<Boolean> {
        return callApi(
            tuyaCloud.api.postInfraredsAirConditionersScenesCommand(
                infraredId,
                remoteId,
                body
            )
                .map { getBody(it) })
            .map { it.second }
    }

    override fun postInfraredsRemotesCommand(infraredId: String, remoteId: String, body: TuyaCloudRequest.Infrared.RemoteCommand): Single<Boolean> {
        return callApi(tuyaCloud.api.postInfraredsRemotesCommand(infraredId, remoteId, body)
            .map { getBody(it) })
            .map { it.second }
    }

    override fun postInfraredsRemotesRaw(infraredId: String, remoteId: String, body: TuyaCloudRequest.Infrared.RemoteRawCommand): Single<Boolean> {
        return callApi(tuyaCloud.api.postInfraredsRemotesRawCommand(infraredId, remoteId, body)
            .map { getBody(it) })
            .map { it.second }
    }

    override fun postInfraredsDIYCode(infraredId: String, remoteId: String, body: TuyaCloudRequest.Infrared.RemoteLearningCode): Single<Boolean> {
        return callApi(tuyaCloud.api.postInfraredsRemotesLearningCodes(infraredId, remoteId, body)
            .map { getBody(it) })
            .map { it.second }
    }

    override fun getInfraredsCategoriesBrandsRemoteRules(
        infraredId: String,
        categoryId: String,
        brandId: String,
        remoteIndex: String
    ): Single<List<TuyaCloudResponse.Infrared.RemoteRule>> {
        return callApi(
            tuyaCloud.api.getInfraredsCategoriesBrandsRemoteRules(
                infraredId,
                categoryId,
                brandId,
                remoteIndex
            )
                .map { getBody(it) })
            .map { it.second }
    }

    override fun getInfraredsAcRemoteRules(
        infraredId: String,
        remoteId: String
    ): Single<TuyaCloudResponse.Infrared.RemoteAcKeyInfo> {
        return callApi(tuyaCloud.api.getInfraredsAirConditionersKeys(infraredId, remoteId)
            .map { getBody(it) })
            .map { it.second }
    }

    override fun getInfraredsRemotesLearningCodes(
        infraredId: String,
        remoteId: String
    ): Single<List<TuyaCloudResponse.Infrared.RemoteLearningCodeInfo>> {
        return callApi(
            tuyaCloud.api.getInfraredsRemotesLearningCodes(infraredId, remoteId)
                .map { getBody(it) })
            .map { it.second }
    }

    override fun postInfraredsLearningCodes(
        infraredId: String,
        body: TuyaCloudRequest.Infrared.RemoteLearningCodes
    ): Single<TuyaCloudResponse.Infrared.RemoteId> {
        return callApi(tuyaCloud.api.postInfraredsLearningCodes(infraredId, body)
            .map { getBody(it) }).map { it.second }
    }

    override fun putInfrared(
        infraredId: String,
        body: TuyaCloudRequest.Infrared.RemoteModify
    ): Single<Boolean> {
        return callApi(tuyaCloud.api.putInfrared(infraredId, body)
            .map { getBody(it) })
            .map { it.second }
    }

    override fun putInfraredsLearningRemote(
        infraredId: String,
        remoteId: String,
        body: TuyaCloudRequest.Infrared.RemoteLearningCodes
    ): Single<TuyaCloudResponse.Infrared.RemoteId> {
        return callApi(
            tuyaCloud.api.putInfraredsLearningRemote(infraredId, remoteId, body)
                .map { getBody(it) })
            .map { it.second }
    }

    override fun postInfraredsAirConditionersCommand(
        infraredId: String,
        remoteId: String,
        body: TuyaCloudRequest.Infrared.RemoteAcCommand
    ): Single<Boolean> {
        return callApi(
            tuyaCloud.api.postInfraredsAirConditionersCommand(
                infraredId,
                remoteId,
                body
            ).map { getBody(it) })
            .map { it.second }
    }

    override fun putInfraredsLearningState(infraredId: String, state: Boolean): Single<Long> {
        // Unlike its neighbours, this returns the first element of the pair, the response's
        // timeMs, instead of the result payload.
        return callApi(tuyaCloud.api.putInfraredsLearningState(infraredId, state)
            .map { getBody(it) })
            .map { it.first }
    }

    override fun getInfraredsLearningCodes(
        infraredId: String,
        learningTime: Long
    ): Single<TuyaCloudResponse.Infrared.RemoteLearningCodeResult> {
        return callApi(
            tuyaCloud.api.getInfraredsLearningCodes(infraredId, learningTime)
                .map { getBody(it) })
            .map { it.second }
    }

    override fun deleteInfraredsRemotes(infraredId: String, remoteId: String): Single<Boolean> {
        return callApi(tuyaCloud.api.deleteInfraredsRemotes(infraredId, remoteId)
            .map { getBody(it) })
            .map { it.second }
    }

    override fun deleteInfraredsRemotesLearningCodes(infraredId: String, learnId: Long): Single<Boolean> {
        return callApi(tuyaCloud.api.deleteInfraredsRemotesLearningCodes(infraredId, learnId)
            .map { getBody(it) })
            .map { it.second }
    }

    override fun postInfraredsTestingRawCommand(
        infraredId: String,
        testRawCommand: TuyaCloudRequest.Infrared.RemoteTestRawCommand
    ): Single<Boolean> {
        return callApi(tuyaCloud.api.postInfraredsTestingRawCommand(infraredId, testRawCommand)
            .map { getBody(it) }).map { it.second }
    }

    override fun postInfraredsAcTestingCommand(infraredId: String, testAcCommand: TuyaCloudRequest.Infrared.RemoteAcTestCommand): Single<Boolean> {
        return callApi(tuyaCloud.api.postInfraredsAcTestingCommand(infraredId, testAcCommand)
            .map { getBody(it) }).map { it.second }
    }

    override fun getTimers(infraredId: String, categoryId: String, remoteIndex: String): Single<List<TuyaCloudResponse.Infrared.RemoteTimer>> {
        return callApi(tuyaCloud.api.getInfraredTimersCategoriesRemotes(infraredId, categoryId, remoteIndex)
            .map { getBody(it) }).flatMap { result ->
            val timers = result.second
            // The DAO read happens only after the cloud call succeeds. Timers are changed in place
            // via onEach. For example, a group with id "g1" and server name "Timer" becomes
            // "Bedroom" if a stored config has groupId "g1" and name "Bedroom". A group with no
            // stored config keeps its server name, and if several configs share a groupId the
            // first one wins.
            tuyaRemoteTimerConfigDao.select().map { configs ->
                // Timer names are kept locally, keyed by group id
                timers.onEach { timer ->
                    timer.groups.forEach { group -> group.name = configs.firstOrNull { it.groupId == group.id }?.name ?: group.name }
                }
            }
        }
    }

    override fun addTimer(infraredId: String, name: String, remoteTimerTask: TuyaCloudRequest.Infrared.RemoteTimerTask): Single<String> {
        // The cloud assigns the groupId, and the local name is stored under it. onErrorComplete
        // means a failed insert still emits the groupId, so the timer exists in the cloud and
        // getTimers falls back to the server's group name.
        return callApi(tuyaCloud.api.postInfraredsTimers(infraredId, remoteTimerTask)
            .map { getBody(it) }).flatMap { result ->
            tuyaRemoteTimerConfigDao.insert(TuyaRemoteTimerConfig(result.second.groupId, name))
                .onErrorComplete().toSingle { result.second.groupId }
        }
    }

    override fun modifyTimer(infraredId: String, groupId: String, name: String, remoteTimerTask: TuyaCloudRequest.Infrared.RemoteTimerTask): Single<String> {
        return callApi(tuyaCloud.api.putInfraredsTimersGroups(infraredId, groupId, remoteTimerTask).map { getBody(it) })
            .flatMap {
                // The name is stored under the caller's groupId after the cloud update succeeds.
                // As in addTimer, a failed insert is ignored.
                tuyaRemoteTimerConfigDao.insert(TuyaRemoteTimerConfig(groupId, name))
                    .onErrorComplete().toSingle { groupId }
            }
    }

    override fun deleteTimer(infraredId: String, groupId: String): Completable {
        return callApi(tuyaCloud.api.deleteInfraredsTimersGroups(infraredId, groupId)
            .map { getBody(it) }).flatMapCompletable {
            // A successful HTTP call whose result is false is still turned into the HTTP 500 error
            // from ErrorUtils, so subscribers see only completion or error.
            if (it.second) Completable.complete() else Completable.error(ErrorUtils.HTTP_EXCEPTION_500)
        }
    }

    override fun changeTimerStatus(infraredId: String, groupId: String, remoteTimerStatus: TuyaCloudRequest.Infrared.RemoteTimerStatus): Completable {
        return callApi(tuyaCloud.api.putInfraredsTimersGroupsStatus(infraredId, groupId, remoteTimerStatus)
            .map { getBody(it) }).flatMapCompletable {
            if (it.second) Completable.complete() else Completable.error(ErrorUtils.HTTP_EXCEPTION_500)
        }
    }

    override fun getToken(
        path: String,
        queryMap: Map<String, String>
    ): Single<String> {
        // The token is cleared eagerly, but the response is returned as text and never stored. It
        // is not wrapped in callApi, so a 401 here is not retried.
        tuyaCloud.accessToken = ""

        return tuyaCloud.api.get(path, queryMap)
            .map { getRawBody(it).string() }
    }

    override fun get(
        path: String,
        queryMap: Map<String, String>
    ): Single<String> {
        // The raw calls skip callApi and getBody, so only the HTTP status is checked, not the
        // result's success flag. Unlike put, post and delete, an empty body is returned as an
        // empty string, not "{}".
        return tuyaCloud.api.get(path, queryMap)
            .map { getRawBody(it).string() }
    }

    override fun put(
        path: String,
        queryMap: Map<String, String>,
        body: String
    ): Single<String> {
        // string() reads the whole body, which can be read only once. An empty body becomes "{}"
        // so callers always get parseable JSON text.
        return tuyaCloud.api.put(path, queryMap, generateRequestBody(body))
            .map { getRawBody(it).string() }
            .map { if (it.isEmpty()) "{}" else it }
    }

    override fun post(
        path: String,
        queryMap: Map<String, String>,
        body: String
    ): Single<String> {
        return tuyaCloud.api.post(path, queryMap, generateRequestBody(body))
            .map { getRawBody(it).string() }
            .map { if (it.isEmpty()) "{}" else it }
    }

    override fun delete(path: String, queryMap: Map<String, String>): Single<String> {
        return tuyaCloud.api.delete(path, queryMap)
            .map { getRawBody(it).string() }
            .map {
                // Same substitution as put and post: an empty delete response becomes "{}".
                if (it.isEmpty()) "{}" else it
            }
    }

    override fun setAccessToken(accessToken: String): Completable {
        // Unlike initAccessToken, the token is written only when the Completable is subscribed, so
        // calling setAccessToken without subscribing changes nothing.
        return Completable.create {
            tuyaCloud.accessToken = accessToken
            it.onComplete()
        }
    }

    private fun <T> checkError(response: Response<TuyaCloudResponse.Result<T>>) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            // Only 200 counts as success, so 201 or 204 fall through to HttpException. A 200 with
            // no body is treated as a 500.
            val result = response.body() ?: throw ErrorUtils.HTTP_EXCEPTION_500
            if (!result.success) {
                // Error code 1010 is reported as 401 so the token gets refreshed
                when (result.code) {
                    // For example, a 200 response with success false and code 1010 throws
                    // HTTP_EXCEPTION_401, while success false with any other code throws
                    // HTTP_EXCEPTION_500.
                    1010 -> throw ErrorUtils.HTTP_EXCEPTION_401
                    else -> throw ErrorUtils.HTTP_EXCEPTION_500
                }
            }
        } else {
            // The HttpException carries the real status, so a plain HTTP 401 is what callApi
            // matches on.
            throw HttpException(response)
        }
    }

    private fun <T> getBody(response: Response<TuyaCloudResponse.Result<T>>): Pair<Long, T> {
        checkError(response)
        // checkError has already rejected a null body, so this assertion holds here.
        val result = response.body()!!
        // A successful result whose result field is null still fails here with
        // NullPointerException, which callApi does not treat as a 401.
        return result.timeMs to result.result!!
    }

    private fun generateRequestBody(json: String): RequestBody {
        // Every raw put and post body is sent as UTF-8 JSON, whatever the string contains.
        return json.toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
    }

    private fun <T> checkHttpException(response: Response<T>) {
        // Same status rule as checkError, but without any check of the response body.
        if (response.code() != HttpURLConnection.HTTP_OK) {
            throw HttpException(response)
        }
    }

    private fun <T> getRawBody(response: Response<T>): T {
        checkHttpException(response)
        // A 200 response with a null body fails here with NullPointerException instead of an HTTP
        // error.
        return response.body()!!
    }

    companion object {
        private const val TIMEOUT_MILLIS = 10 * 1000L
    }
}
