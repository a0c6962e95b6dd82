package com.zennedex.egloo.revision.extensions

import timber.log.Timber

/**
 * Logs through the Timber companion, and only when enable is true.
 */
fun Timber.i(enable: Boolean, message: String) {
	if (enable) Timber.i(message)
}

fun Timber.e(enable: Boolean, t: Throwable) {
	if (enable) Timber.e(t)
}
