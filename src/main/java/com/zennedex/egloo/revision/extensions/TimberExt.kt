package com.zennedex.egloo.revision.extensions

import timber.log.Timber

/**
 * Logs through the tree that Timber.asTree() returns, and only when enable is true.
 */
fun Timber.Tree.i(enable: Boolean, message: String) {
	if (enable) Timber.i(message)
}

fun Timber.Tree.e(enable: Boolean, t: Throwable) {
	if (enable) Timber.e(t)
}
