/*
 * Holds audio samples to render, with a count and a timestamp; empty is one shared zero-length
 * packet.
 */
package com.zennedex.egloo.libsdk.mediaplayer.model

class AudioRenderPacket(val data: ShortArray, val size: Int, val pts: Long) {
    companion object {
        val empty = AudioRenderPacket(ShortArray(0), 0, 0)
    }
}
