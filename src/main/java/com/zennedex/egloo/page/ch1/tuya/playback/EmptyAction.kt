/*
 * RxJava action that does nothing, for completions that need no handling.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import io.reactivex.functions.Action

internal object EmptyAction : Action {
    override fun run() {
    }
}
