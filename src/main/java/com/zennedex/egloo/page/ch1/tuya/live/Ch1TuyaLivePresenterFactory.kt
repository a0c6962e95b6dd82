/*
 * Builds a new Ch1TuyaLivePresenter on every invocation; no instance is shared.
 */
package com.zennedex.egloo.page.ch1.tuya.live

object Ch1TuyaLivePresenterFactory : () -> Ch1TuyaLivePresenter {
    override fun invoke() = Ch1TuyaLivePresenter()
}
