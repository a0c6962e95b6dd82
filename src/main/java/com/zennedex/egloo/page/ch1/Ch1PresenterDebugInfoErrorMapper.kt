/*
 * Maps any throwable to an empty string, discarding its type and message.
 */
package com.zennedex.egloo.page.ch1

import io.reactivex.functions.Function

internal object Ch1PresenterDebugInfoErrorMapper : Function<Throwable, String> {
    override fun apply(it: Throwable) = ""
}
