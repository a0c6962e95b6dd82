/*
 * Captures microphone audio and sends it in 640-byte blocks through mp.writeBwd on one thread.
 * With speaker AGC enabled, two 160-sample reads are each run through
 * mp.mobileAec.echoCancellation and packed little-endian into the block. Otherwise the recorder
 * fills the block directly. Only a full 640-byte block is sent, and a nonzero write result is
 * passed to mp.callback.onErrorBwd.
 */
package com.zennedex.egloo.libsdk.mediaplayer.worker

import com.zennedex.egloo.libsdk.mediaplayer.MediaPlayer
import com.zennedex.egloo.libsdk.mediaplayer.base.PlayerWorker

import java.nio.ByteBuffer
import java.nio.ByteOrder

import timber.log.Timber

class AudioSendWorker(private val mp: MediaPlayer) : PlayerWorker {
    private var stop: Boolean = false
    private var worker: Thread? = null

    override fun start() {
        startWorker()
    }

    override fun stop() {
        stop = true
        stopWorker()
    }

    private fun startWorker() {
        worker = Thread {
            Timber.i("Audio Sender - start.")

            while (!stop && !Thread.interrupted()) {
                // With the mic disabled, the thread just idles in 1 ms sleeps.
                if (mp.config.enabledMic) {
                    var byteArray = ByteArray(640)
                    var readSize = 0
                    if (mp.config.enableSpkAgc) {
                        // 640바이트가 모일 때까지 160개씩 읽는다
                        var offset = 0
                        do {
                            var shortArray: ShortArray? = ShortArray(160)
                            readSize = mp.audioRecorder.read(shortArray)
                            // A failed or empty read leaves offset unchanged, and the do-while
                            // simply reads again.
                            if (readSize <= 0) {
                                shortArray = null
                                readSize = 0
                            }

                            if (null != shortArray) {
                                //AEC용...
                                var sOut = ShortArray(160)
                                try {
                                    mp.mobileAec.echoCancellation(shortArray, null, sOut, 160, 50, null)

                                    //echoCancellation
                                    readSize = (shortArray.size * 2)
                                    var bufb = ByteArray(readSize)
                                    ByteBuffer.wrap(bufb)
                                        .order(ByteOrder.LITTLE_ENDIAN)
                                        .asShortBuffer()
                                        .put(sOut)
                                    System.arraycopy(bufb, 0, byteArray, offset, readSize);
                                } catch (e: java.lang.Exception) {
                                    // On an AEC failure the partial block is discarded and
                                    // collection restarts at offset 0.
                                    byteArray = ByteArray(640)
                                    readSize = 0
                                    offset = 0
                                    Timber.e(e)
                                }
                                offset += readSize

                                //한번에 들어오지 않는다...
                                if (offset == 640)
                                    break
                            }
                        } while (stop != true && !Thread.interrupted())
                        readSize = offset
                    } else {
                        // A short or failed read leaves readSize under 640, and that block is
                        // dropped below.
                        readSize = mp.audioRecorder.read(byteArray)
                    }

                    // Checking stop again avoids writing a block collected after stop() was
                    // called.
                    if (!stop && readSize == 640) {
                        val result = mp.writeBwd(byteArray)
                        if (result != 0) {
                            mp.callback?.onErrorBwd(result)
                        }
                    }
                }

                try {
                    Thread.sleep(1)
                } catch (e: InterruptedException) {
                    break
                }
            }

            Timber.i("Audio Sender - stop.")
        }
        worker?.name = "player_as"
        worker?.start()
    }

    private fun stopWorker() {
        worker?.interrupt()
    }
}
