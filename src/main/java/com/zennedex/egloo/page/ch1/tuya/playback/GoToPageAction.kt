/*
 * Callable action that finishes the activity when its page type is FINISH and does nothing for any
 * other type; invoke only delegates to performAction.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import com.zennedex.egloo.page.ch1.tuya.playback.Ch1TuyaPlaybackContract.View.GoToPageType

internal class GoToPageAction(
    private val activity: Ch1TuyaPlaybackActivity,
    private val type: GoToPageType
) : () -> Unit {
    override operator fun invoke() {
        performAction()
    }

    fun performAction() {
        when (type) {
            GoToPageType.FINISH -> activity.finish()
            else -> {}
        }
    }
}
