package com.zennedex.egloo.libsdk.mediaplayer.base

/**
 * One worker of the player (receive, decode, render, send, logging). MediaPlayer stops a worker
 * before it replaces it, and a stopped worker is not started again.
 */
interface PlayerWorker {
    fun start()
    fun stop()
}
