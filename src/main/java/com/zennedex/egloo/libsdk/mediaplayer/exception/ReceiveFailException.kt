/*
 * Unchecked receive failure; interrupt and timeout need an exact message match, while endOfFile
 * matches a substring.
 */
package com.zennedex.egloo.libsdk.mediaplayer.exception

class ReceiveFailException(override val message: String) : RuntimeException() {

    val interrupt: Boolean = message == "interrupted"
    val timeout: Boolean = message == "timeout"
    val endOfFile: Boolean = message.contains("End of file")

}
