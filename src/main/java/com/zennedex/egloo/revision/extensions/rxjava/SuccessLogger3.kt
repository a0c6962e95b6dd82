package com.zennedex.egloo.revision.extensions.rxjava

import io.reactivex.functions.Consumer

/**
 * Consumer that logs a success result under the tag, with its type and JSON.
 */
private class SuccessLogger3<T : Any>(val tag: String) : Consumer<T> {
	override fun accept(result: T) {
		logRxOnSuccess(tag, result)
	}
}
