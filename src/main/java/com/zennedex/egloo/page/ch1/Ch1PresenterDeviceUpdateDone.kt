/*
 * A no-op Action, so running it has no effect.
 */
package com.zennedex.egloo.page.ch1

import io.reactivex.functions.Action

internal object Ch1PresenterDeviceUpdateDone : Action {
    override fun run() {}
}
