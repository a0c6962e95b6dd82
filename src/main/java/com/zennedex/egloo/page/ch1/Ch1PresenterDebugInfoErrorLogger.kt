/*
 * Logs any throwable it receives at error level through Timber.
 */
package com.zennedex.egloo.page.ch1

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object Ch1PresenterDebugInfoErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) = Timber.e(e)
}
