/*
 * Logs the literal message "completed" at error level through Timber.
 */
package com.zennedex.egloo.page.ch1

import io.reactivex.functions.Action
import timber.log.Timber

internal object Ch1PresenterTimelineRefreshCompletedLogger : Action {
    override fun run() = Timber.e("completed")
}
