/*
 * Reports each received throwable to Timber at error level and swallows it.
 */
package com.zennedex.egloo.page.ch1

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object Ch1OnStartErrorLogger: Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}
