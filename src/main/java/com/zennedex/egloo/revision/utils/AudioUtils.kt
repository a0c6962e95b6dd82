/*
 * Routes call audio between the loudspeaker, a Bluetooth SCO headset and the earpiece by flipping
 * AudioManager flags, and moves the device in and out of communication mode. No state is kept
 * here: each method fetches the system AudioManager from the given Context. startCall and stopCall
 * set the mode and start or stop the SCO link, while the changeTo methods only switch the routing
 * flags.
 */
package com.zennedex.egloo.revision.utils

import android.content.Context
import android.media.AudioManager

import timber.log.Timber

object AudioUtils {
    private fun getAudioManager(context: Context) : AudioManager {
        return context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    fun changeToSpeaker(context: Context) {
        Timber.i("changeToSpeaker")
        val audioManager = getAudioManager(context)
        audioManager.isBluetoothScoOn = false
        audioManager.isSpeakerphoneOn = true
    }

    fun changeToHeadset(context: Context) {
        Timber.i("changeToHeadset")
        val audioManager = getAudioManager(context)
        audioManager.isBluetoothScoOn = true
        audioManager.isSpeakerphoneOn = false
    }

    fun changeToReceiver(context: Context) {
        Timber.i("changeToReceiver")
        val audioManager = getAudioManager(context)
        // Leaves the SCO flag untouched, so an SCO route set earlier stays as it was.
        audioManager.isSpeakerphoneOn = false
    }

    fun changeToNormal(context: Context) {
        Timber.i("changeToNormal")
        val audioManager = getAudioManager(context)
        audioManager.isBluetoothScoOn = false
        audioManager.isSpeakerphoneOn = false
    }

    fun startCall(context: Context) {
        getAudioManager(context).mode = AudioManager.MODE_IN_COMMUNICATION
        getAudioManager(context).startBluetoothSco()
    }

    fun stopCall(context: Context) {
        getAudioManager(context).mode = AudioManager.MODE_NORMAL
        getAudioManager(context).stopBluetoothSco()
    }
}
