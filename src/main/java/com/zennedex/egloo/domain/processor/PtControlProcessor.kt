/*
 * Every 250 ms, fetches the device by id and sends the PtAction currently held in action, so
 * callers only set action and the loop delivers it. start replaces any running loop and stop
 * disposes it; an OFF device clears action and is sent nothing.
 */
package com.zennedex.egloo.domain.processor

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.model.PtAction
import com.zennedex.egloo.domain.usecase.GetDeviceUseCase
import com.zennedex.egloo.domain.usecase.device.SendDirectPtzUseCase
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.koin.dsl.module
import timber.log.Timber
import java.util.concurrent.TimeUnit

class PtControlProcessor(
    private val getDeviceUseCase: GetDeviceUseCase,
    private val sendDirectPtzUseCase: SendDirectPtzUseCase
) : Processor {

    private var task: Disposable? = null

    fun start(devId: Int) {
        task?.dispose()
        // Dropped ticks plus maxConcurrency 1 keep a single fetch-and-send in flight at a time;
        // retry resubscribes after any error, so the loop keeps running past failed calls.
        task = Flowable.interval(REQUEST_INTERVAL, TimeUnit.MILLISECONDS)
            .onBackpressureDrop()
            .flatMapSingle({
                getDeviceUseCase(devId)
            }, false, 1)
            .flatMapSingle({
                if (it.modeCode == Device.ModeCode.OFF) {
                    action = null
                    Single.just(true)
                } else {
                    val targetAction = action
                    if (targetAction != null) {
                        Timber.d("targetAction : $targetAction")
                        // Cancel is sent once as "stop" and then cleared; other actions stay set
                        // and are sent again on each tick until changed.
                        if (targetAction == PtAction.Cancel) {
                            clearActionIf(targetAction)
                            sendDirectPtzUseCase(it, "stop")
                        } else {
                            sendDirectPtzUseCase(it, targetAction.eglooValue)
                        }
                    } else {
                        Single.just(true)
                    }
                }
            }, false, 1)
            .onBackpressureLatest()
            .ignoreElements()
            .retry()
            .subscribe({

            }, {
                Timber.e(it)
            })
    }

    @Volatile
    var action: PtAction? = null
        /**
         * Synchronized with clearActionIf, so an action set just after Cancel was read isn't wiped
         * by that compare-and-clear.
         */
        @Synchronized set

    fun stop() {
        task?.dispose()
    }

    @Synchronized
    private fun clearActionIf(expected: PtAction) {
        if (action == expected) {
            action = null
        }
    }

    companion object {
        private const val REQUEST_INTERVAL = 250L

        val modules = module {
            factory {
                PtControlProcessor(
                    get(),
                    get()
                )
            }
        }
    }
}
