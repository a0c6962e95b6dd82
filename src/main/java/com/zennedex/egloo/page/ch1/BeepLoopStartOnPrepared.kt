/*
 * Starts playback as soon as preparation finishes; a null player is ignored.
 */
package com.zennedex.egloo.page.ch1

import android.media.MediaPlayer

internal object BeepLoopStartOnPrepared : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) { mp?.start() }
}
