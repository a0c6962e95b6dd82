/*
 * Builds a new Ch1Presenter on every call rather than sharing one.
 */
package com.zennedex.egloo.page.ch1

internal object Ch1PresenterFactory: () -> Ch1Presenter {
    override fun invoke(): Ch1Presenter {
        return Ch1Presenter()
    }
}
