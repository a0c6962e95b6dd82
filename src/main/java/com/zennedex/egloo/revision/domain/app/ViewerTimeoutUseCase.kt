/*
 * Emits a Unit whenever the viewer has gone untouched longer than a timeout chosen per viewer type
 * from remote config. The config result is turned into an enable flag and a timeout length, then
 * switched into a one-second ticker. On each tick, a touch time older than the timeout is reset,
 * and a value is emitted only if timeouts are enabled and the caller's check agrees. The flag,
 * length and touch time are instance fields, so overlapping calls on one instance overwrite each
 * other's values.
 */
package com.zennedex.egloo.revision.domain.app

import com.zennedex.egloo.core.GlobalConfig
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.domain.usecase.firebase.GetRemoteConfigUseCase
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import org.koin.dsl.module
import timber.log.Timber

class ViewerTimeoutUseCase(
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase
) {
    enum class Type {
        EGLOO_1CH_CLOUD,
        EGLOO_1CH_P2P,
        EGLOO_4CH,
        TUYA_1CH
    }

    operator fun invoke(type: Type, filterTimeout: () -> Boolean): Flowable<Unit> {
        return getRemoteConfigUseCase()
                .map {
                    when (type) {
                        Type.EGLOO_1CH_CLOUD -> {
                            // Only a type of exactly 1 enables the timeout, but the length is
                            // stored either way.
                            timeoutEnable = it.eglooViewerCloudTimeoutType == 1
                            timeoutTime = it.eglooViewerCloudTimeoutMillis
                        }
                        Type.EGLOO_1CH_P2P -> {
                            timeoutEnable = it.eglooViewerP2pTimeoutType == 1
                            timeoutTime = it.eglooViewerP2pTimeoutMillis
                        }
                        Type.EGLOO_4CH -> {
                            timeoutEnable = it.eglooViewer4chTimeoutType == 1
                            timeoutTime = it.eglooViewer4chTimeoutMillis
                        }
                        Type.TUYA_1CH -> {
                            timeoutEnable = it.tuyaViewerTimeoutType == 1
                            timeoutTime = it.tuyaViewerTimeoutMillis
                        }
                    }
                }.onErrorReturn {
                    Timber.e(it)
                    timeoutEnable = true
                    timeoutTime = 600_000L
                }.flatMapPublisher {
                    Timber.i("timeoutEnable: $timeoutEnable, timeoutTime: $timeoutTime")

                    // Resets the clock when the config arrives, so the wait does not count from
                    // construction.
                    updateTouchTime()

                    //ENABLE_NO_TOUCH_TIMEOUT_FIX_TIME 설정 시 10초 후 타임아웃
                    if (GlobalConfig.ENABLE_NO_TOUCH_TIMEOUT_FIX_TIME) {
                        // Overrides the remote or fallback length after it has been logged above.
                        timeoutTime = 10_000L
                    }

                    Flowable.interval(1, TimeUnit.SECONDS)
                        .onBackpressureLatest()
                        .filter {
                            // Example: a touch at 1,000,000 with a length of 600,000 passes ticks
                            // after 1,600,000.
                            lastTouchTime + timeoutTime < DateUtils.curMillis()
                        }.map {
                            Timber.i("lastTouchTime + timeoutTime < DateHelper.curMillis() = true, lastTouchTime: $lastTouchTime, curTime: ${DateUtils.curMillis()}")
                            // Resetting before the next check means a rejected timeout still
                            // restarts the full wait.
                            updateTouchTime()
                        }.filter {
                            // When disabled, the ticker keeps running and resetting but never
                            // emits.
                            timeoutEnable && filterTimeout()
                        }.map {
                            Timber.i("timeoutEnable && filterTimeout() = true, Show no touch dialog!!")
                        }
                }
    }

    private var timeoutEnable = true
    private var timeoutTime = 600_000L
    private var lastTouchTime = DateUtils.curMillis()

    private fun updateTouchTime() {
        Timber.i("updateTouchTime: ${DateUtils.curMillis()}")
        lastTouchTime = DateUtils.curMillis()
    }

    companion object {
        val modules = module {
            factory {
                ViewerTimeoutUseCase(get())
            }
        }
    }
}
