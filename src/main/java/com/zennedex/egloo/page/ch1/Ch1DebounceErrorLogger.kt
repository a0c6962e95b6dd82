/*
 * Logs any throwable it receives as an error through Timber, without rethrowing.
 */
package com.zennedex.egloo.page.ch1

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object Ch1DebounceErrorLogger: Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}
