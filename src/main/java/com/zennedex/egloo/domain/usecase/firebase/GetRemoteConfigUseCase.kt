/*
 * Resolves the app's remote configuration by reading the locally stored copy first and refetching
 * from Firebase Remote Config only when that copy reports it needs a fetch. A fetched result is
 * converted into the local RemoteConfig model, saved through the repository, and only then
 * emitted. Any failure along the chain, whether reading, fetching, converting or saving, is caught
 * at the end and replaced by built-in defaults, so the returned Single does not end in an error.
 * The companion module registers the use case with Koin.
 */
package com.zennedex.egloo.domain.usecase.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zennedex.egloo.core.util.CompileChecker
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.database.remoteconfig.data.RemoteConfig
import com.zennedex.egloo.domain.provider.FirebaseApiProvider
import com.zennedex.egloo.domain.repository.local.remoteconfig.RemoteConfigRepository
import io.reactivex.Single
import org.koin.dsl.module
import timber.log.Timber

class GetRemoteConfigUseCase(
    private val remoteConfig: RemoteConfigRepository,
    private val firebaseApi: FirebaseApiProvider
) {
    /**
     * A failed local read does not abort the chain; it becomes a default config stamped with
     * fetchTime -1 instead of the current time, and that placeholder then goes through the same
     * isNeedFetch check as a stored record.
     */
    operator fun invoke(): Single<RemoteConfig> {
        return remoteConfig.getRemoteConfig()
                .onErrorResumeNext { _: Throwable ->
                    Single.just(generateDefaultRemoteConfig(-1))
                }
                .flatMap {
                    // When no fetch is needed, the stored config is emitted unchanged and no
                    // network call is made.
                    if (!it.isNeedFetch()) {
                        Timber.tag("RemoteConfig").i("Get local: $it")
                        Single.just(it)
                    } else {
                        Timber.tag("RemoteConfig").i("Start fetch...")
                        // observeOn moves the conversion and the save onto the io scheduler after
                        // the fetch emits.
                        firebaseApi.fetchAndActiveRemoteConfig()
                                .observeOn(SchedulersHelper.io())
                                .map { frc ->
                                    frc.all.forEach { e ->
                                        Timber.tag("RemoteConfig").i("fetch: ${e.key}: ${e.value.asString()} ")
                                    }
                                    convertFirebaseRemoteConfigToLocalRemoteConfig(frc)
                                }
                                .flatMap { rc ->
                                    Timber.tag("RemoteConfig").i("Save local...")
                                    // The converted config is emitted only after the save
                                    // completes, so subscribers never get a value that failed to
                                    // persist; a save error falls through to the final default.
                                    remoteConfig.updateRemoteConfig(rc)
                                            .toSingle {
                                                Timber.tag("RemoteConfig").i("Get fetch to local: $rc")
                                                rc
                                            }
                                }
                    }
                }
                .onErrorResumeNext { it: Throwable ->
                    Timber.tag("RemoteConfig").e(it)
                    // 제일 마지막이라 에러 시 기본값
                    Single.just(generateDefaultRemoteConfig())
                }
    }

    /**
     * Timeouts are stored in milliseconds, for example 3 * 60 * 1000 = 180000 for the cloud
     * viewer. The default fetchTime is the current time, so the fallback built at the end of
     * invoke carries the moment it was created.
     */
    private fun generateDefaultRemoteConfig(fetchTime: Long = DateUtils.curMillis()): RemoteConfig {
        return RemoteConfig(
            eglooViewerCloudTimeoutType = 1,
            eglooViewerCloudTimeoutMillis = 3 * 60 * 1000L,
            eglooViewerP2pTimeoutType = 1,
            eglooViewerP2pTimeoutMillis = 1 * 60 * 1000L,
            eglooViewer4chTimeoutType = 1,
            eglooViewer4chTimeoutMillis = 1 * 60 * 1000L,
            tuyaViewerTimeoutType = 1,
            tuyaViewerTimeoutMillis = 2 * 60 * 1000L,
            planRecordDayJp = "1日,3日,7日,30日",
            planRecordDayEn = "1 day,3 days,7 days,30 days",
            planRecordDayKr = "1일,3일,7일,30일",
            perfDisable = false,
            collectMediaTrafficDisable = true,
            useByPassEndpoint = true,
            fetchTime = fetchTime
        )
    }

    private fun convertFirebaseRemoteConfigToLocalRemoteConfig(frc: FirebaseRemoteConfig): RemoteConfig {
        // Release and debug builds read different keys for the viewer timeouts and timeout types,
        // the debug ones ending in "_d". The plan text and the boolean flags use the same keys in
        // both builds. Remote timeout values are in minutes and are converted to milliseconds, so
        // 2 becomes 120000. fetchTime is not passed here, so it takes the RemoteConfig
        // constructor's default.
        return if (CompileChecker.isBuildTypeRelease()) { // Release
            RemoteConfig(
                    eglooViewerCloudTimeoutType = frc.getLong("egloo_viewer_cloud_timeout_type").toInt(),
                    eglooViewerCloudTimeoutMillis = frc.getLong("egloo_viewer_cloud_timeout") * 60000L,
                    eglooViewerP2pTimeoutType = frc.getLong("egloo_viewer_p2p_timeout_type").toInt(),
                    eglooViewerP2pTimeoutMillis = frc.getLong("egloo_viewer_p2p_timeout") * 60000L,
                    eglooViewer4chTimeoutType = frc.getLong("egloo_viewer_4ch_timeout_type").toInt(),
                    eglooViewer4chTimeoutMillis = frc.getLong("egloo_viewer_4ch_timeout") * 60000L,
                    tuyaViewerTimeoutType = frc.getLong("tuya_viewer_timeout_type").toInt(),
                    tuyaViewerTimeoutMillis = 60000L * frc.getLong("tuya_viewer_timeout"),
                    planRecordDayJp = frc.getString("plan_record_day_jp"),
                    planRecordDayEn = frc.getString("plan_record_day_en"),
                    planRecordDayKr = frc.getString("plan_record_day_kr"),
                    perfDisable = frc.getBoolean("perf_disable"),
                    collectMediaTrafficDisable = frc.getBoolean("collect_media_traffic_disable"),
                    useByPassEndpoint = frc.getBoolean("use_by_pass_endpoint")
            )
        } else { // Debug
            RemoteConfig(
                    eglooViewerCloudTimeoutType = frc.getLong("egloo_viewer_cloud_timeout_type_d").toInt(),
                    eglooViewerCloudTimeoutMillis = frc.getLong("egloo_viewer_cloud_timeout_d") * 60000L,
                    eglooViewerP2pTimeoutType = frc.getLong("egloo_viewer_p2p_timeout_type_d").toInt(),
                    eglooViewerP2pTimeoutMillis = frc.getLong("egloo_viewer_p2p_timeout_d") * 60000L,
                    eglooViewer4chTimeoutType = frc.getLong("egloo_viewer_4ch_timeout_type_d").toInt(),
                    eglooViewer4chTimeoutMillis = frc.getLong("egloo_viewer_4ch_timeout_d") * 60000L,
                    tuyaViewerTimeoutType = frc.getLong("tuya_viewer_timeout_type_d").toInt(),
                    tuyaViewerTimeoutMillis = frc.getLong("tuya_viewer_timeout_d") * 60000L,
                    planRecordDayJp = frc.getString("plan_record_day_jp"),
                    planRecordDayEn = frc.getString("plan_record_day_en"),
                    planRecordDayKr = frc.getString("plan_record_day_kr"),
                    perfDisable = frc.getBoolean("perf_disable"),
                    collectMediaTrafficDisable = frc.getBoolean("collect_media_traffic_disable"),
                    useByPassEndpoint = frc.getBoolean("use_by_pass_endpoint")
            )
        }
    }

    companion object {
        val modules = module {
            // factory creates a new use case on each injection, with the repository and the
            // Firebase provider resolved by get().
            factory { GetRemoteConfigUseCase(get(), get()) }
        }
    }
}
