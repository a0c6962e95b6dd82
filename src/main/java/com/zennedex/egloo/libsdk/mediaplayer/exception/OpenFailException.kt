/*
 * Unchecked open failure whose flags come from matching the message exactly against "interrupted"
 * or "timeout".
 */
package com.zennedex.egloo.libsdk.mediaplayer.exception

class OpenFailException(override val message: String) : RuntimeException() {

    val interrupt: Boolean = message == "interrupted"
    val timeout: Boolean = message == "timeout"
}
