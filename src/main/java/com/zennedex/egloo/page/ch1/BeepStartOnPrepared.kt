/*
 * Begins playback when asynchronous preparation completes, doing nothing if the player is null.
 */
package com.zennedex.egloo.page.ch1

import android.media.MediaPlayer

internal object BeepStartOnPrepared : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) { mp?.start() }
}
