/*
 * Kotlin function object that always returns true, for use where a Boolean supplier is expected.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

internal object TrueSupplier : () -> Boolean {
    override fun invoke(): Boolean = true
}
