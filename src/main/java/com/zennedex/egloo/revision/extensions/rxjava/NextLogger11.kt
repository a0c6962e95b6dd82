/*
 * Consumer that logs each emitted item under the tag, with type and JSON.
 */
package com.zennedex.egloo.revision.extensions.rxjava

import io.reactivex.functions.Consumer

private class NextLogger11<T : Any>(val tag: String) : Consumer<T> {
	override fun accept(result: T) {
		logRxOnNext(tag, result)
	}
}
