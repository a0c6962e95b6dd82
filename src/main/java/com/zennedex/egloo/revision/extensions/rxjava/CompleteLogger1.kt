/*
 * An Rx Action that logs onComplete under the given tag when run.
 */
package com.zennedex.egloo.revision.extensions.rxjava

import io.reactivex.functions.Action

private class CompleteLogger1(val tag: String) : Action {
	override fun run() {
		logRxOnComplete(tag)
	}
}
