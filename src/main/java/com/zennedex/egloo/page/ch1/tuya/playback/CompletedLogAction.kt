/*
 * RxJava completion callback that only logs "completed" at error level through Timber.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import io.reactivex.functions.Action

import timber.log.Timber

internal object CompletedLogAction : Action {
    override fun run() {
        Timber.e("completed")
    }
}
