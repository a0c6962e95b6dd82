/*
 * A Callable whose call does nothing and returns Unit.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import java.util.concurrent.Callable

internal object PlayCallable : Callable<Unit> {
    override fun call() {}
}
