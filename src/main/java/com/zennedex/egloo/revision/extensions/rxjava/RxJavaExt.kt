/*
 * Turns Rx lifecycle events into Timber lines under a caller-given tag, and renders each result as
 * a type label followed by its Gson JSON. The doEventLogging extensions on each Rx type ignore the
 * tag and return the receiver itself, so chaining them adds no operators.
 */
package com.zennedex.egloo.revision.extensions.rxjava

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber

internal fun logRxOnError(
	tag: String,
	t: Throwable,
) {
	Timber.tag(tag).e("onError, message: ${t.message}, cause: ${t.cause}")
}

internal fun logRxOnComplete(
	tag: String,
) {
	Timber.tag(tag).i("onComplete")
}

internal fun logRxOnNext(
	tag: String,
	result: Any,
) {
	Timber.tag(tag).i("onNext, result: ${result.toReadableResult()}")
}

internal fun logRxOnSuccess(
	tag: String,
	result: Any,
) {
	Timber.tag(tag).i("onSuccess, result: ${result.toReadableResult()}")
}

private fun Any.toReadableResult(): String {
	val type = when (this) {
		is List<*> -> {
			// A non-empty list is labelled by its first element's class, so an ArrayList holding
			// Strings gives ArrayList<String>, and a null first element gives ArrayList<null>. An
			// empty list shows only the list class.
			if (isNotEmpty()) "${javaClass.simpleName}<${first()?.javaClass?.simpleName}>"
			else javaClass.simpleName
		}
		else -> javaClass.simpleName
	}
	return "$type - ${Gson().toJson(this)}"
}

@Suppress("UNUSED_PARAMETER")
fun Completable.doEventLogging(tag: String): Completable {
	return this
}

@Suppress("UNUSED_PARAMETER")
fun <T> Flowable<T>.doEventLogging(tag: String): Flowable<T> {
	return this
}

@Suppress("UNUSED_PARAMETER")
fun <T> Maybe<T>.doEventLogging(tag: String): Maybe<T> {
	return this
}

@Suppress("UNUSED_PARAMETER")
fun <T> Observable<T>.doEventLogging(tag: String): Observable<T> {
	return this
}

@Suppress("UNUSED_PARAMETER")
fun <T> Single<T>.doEventLogging(tag: String): Single<T> {
	return this
}
