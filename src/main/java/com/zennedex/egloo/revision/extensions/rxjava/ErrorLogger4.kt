/*
 * A Throwable consumer that logs the error's message and cause under its tag.
 */
package com.zennedex.egloo.revision.extensions.rxjava

import io.reactivex.functions.Consumer

private class ErrorLogger4<T>(val tag: String) : Consumer<Throwable> {
	override fun accept(t: Throwable) {
		logRxOnError(tag, t)
	}
}
