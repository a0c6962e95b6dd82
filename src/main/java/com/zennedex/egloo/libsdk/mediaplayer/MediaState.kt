/*
 * Tracks per-session playback state: the modes, resolution, open info, EOF flag and decoder buffer
 * count. The inner Pts class keeps the last two presentation timestamps and the step between them
 * for video receive, video render, audio receive and audio render. Callers feed timestamps through
 * the update methods. The get*RenderPtsInterval methods turn the stored steps into a per-frame
 * step divided by play speed, falling back to the receive step or a default when the render step
 * is unset or too large. clear resets modes, open info, buffer count and Pts, but leaves width,
 * height, speed, signalEOF and audioSplitCount as they are.
 */
package com.zennedex.egloo.libsdk.mediaplayer

import com.zennedex.egloo.libsdk.mediaplayer.model.OpenInfo
import java.util.concurrent.atomic.AtomicInteger

class MediaState {

    companion object{
        /**
         * These defaults are used when no earlier timestamp exists or a measured step is unusable.
         * The audio default is twice the video default.
         */
        const val PTS_INTERVAL_DEFAULT_VIDEO: Long = 3000
        const val PTS_INTERVAL_DEFAULT_AUDIO: Long = 6000

        /**
         * Evaluates to 3000 * 18 = 54000.
         */
        const val PTS_TOLERANCE: Long = PTS_INTERVAL_DEFAULT_VIDEO * 18

        /**
         * A stored render step above these limits is ignored by the get*RenderPtsInterval methods.
         */
        private const val PTS_INTERVAL_DEFAULT_VIDEO_MAX: Long = 12857
        private const val PTS_INTERVAL_DEFAULT_AUDIO_MAX: Long = 30000
    }

    internal val pts = Pts()
    /**
     * Atomic so several threads can change it; clear sets it back to 0.
     */
    val vDecoderBufferCount = AtomicInteger(0)

    enum class PlayMode {
        NONE,
        LIVE,
        PLAYBACK
    }

    enum class StandardMode {
        VIDEO,
        AUDIO
    }

    enum class AudioMode {
        MUSIC,
        VOIP
    }

    /**
     * Width and height stay -1 until updateResolution is called, and clear does not reset them.
     */
    var width: Int = -1
        private set
    var height: Int = -1
        private set

    /**
     * Any stored value of 0 or less, including the initial -1, reads back as 7; positive values
     * are returned as set.
     */
    var audioSplitCount: Int = -1
        get() {
            return if (field <= 0) 7 else field
        }

    var openInfo: OpenInfo? = null

    var signalEOF = false

    var playMode = PlayMode.NONE
    var standardMode = StandardMode.VIDEO
    var audioMode: AudioMode = AudioMode.MUSIC

    /**
     * Only setMode changes this value.
     */
    var speed = 1.0
        private set

    fun clear() {
        playMode = PlayMode.NONE
        standardMode = StandardMode.VIDEO
        audioMode = AudioMode.MUSIC

        openInfo = null
        vDecoderBufferCount.set(0)
        pts.clear()
    }

    /**
     * Leaving out speed passes 1.0, so such a call replaces any earlier speed.
     */
    fun setMode(playMode: PlayMode, standardMode: StandardMode, audioMode: AudioMode, speed: Double = 1.0) {
        this.playMode = playMode
        this.standardMode = standardMode
        this.audioMode = audioMode
        this.speed = speed
    }

    fun updateResolution(w: Int, h: Int) {
        this.width = w
        this.height = h
    }

    /**
     * Each stream keeps Pre, Cur and Interval. A Pre of 0 means no timestamp has been recorded yet
     * for that stream.
     */
    inner class Pts {
        var videoPtsReceiveInterval = 0L
            private set
        var videoPtsReceiveCur = 0L
            private set
        var videoPtsReceivePre = 0L
            private set


        var audioRenderCur = 0L    // 현재 구간이 얼마만에 출력되었는지
            private set
        var audioRenderPre = 0L
            private set


        var audioPtsReceiveInterval = 0L    // 수신 순서상 이전 audio와 현재 audio의 pts interval
            private set
        var audioPtsReceiveCur = 0L
            private set
        var audioPtsReceivePre = 0L
            private set

        //-------------------------------
        // pts 기준 audio render 순서
        var audioPtsRenderInterval = 0L    // render 순서상 이전 audio와 현재 audio의 pts interval
            private set
        var audioPtsRenderCur = 0L
            private set
        var audioPtsRenderPre = 0L
            private set


        /**
         * This is the only Pts field with a public setter: callers write it directly and clear
         * does not reset it.
         */
        var videoPtsDecodeCur = 0L


        var videoPtsRenderInterval = 0L
            private set
        var videoPtsRenderCur = 0L
            private set
        var videoPtsRenderPre = 0L
            private set

        /**
         * Leaves videoPtsReceiveCur, audioPtsReceiveCur, videoPtsDecodeCur and the audioRender
         * pair untouched. The receive Cur values are overwritten by the next update, because the
         * update methods check only Pre.
         */
        fun clear() {
            // 출력
            audioPtsRenderCur = 0
            audioPtsRenderPre = 0
            audioPtsRenderInterval = 0

            // 출력
            videoPtsRenderCur = 0
            videoPtsRenderPre = 0
            videoPtsRenderInterval = 0

            // 디코딩 입력한 순서
            videoPtsReceivePre = 0
            videoPtsReceiveInterval = 0

            // 오디오 디코딩 결과가 나온 순서
            audioPtsReceivePre = 0
            audioPtsReceiveInterval = 0
        }

        /**
         * For a positive pts, the first call seeds Pre and Cur with it and takes the default step.
         * Later calls shift Cur into Pre and measure the gap: a gap of 0 or less gives the
         * default, and a gap more than ten times the previous step is ignored.
         */
        fun updateVideoRenderPts(renderPts: Long) {
            if (renderPts > 0) {
                if (videoPtsRenderPre == 0L) {
                    videoPtsRenderPre = renderPts
                    videoPtsRenderCur = renderPts
                    videoPtsRenderInterval = PTS_INTERVAL_DEFAULT_VIDEO
                } else {
                    videoPtsRenderPre = videoPtsRenderCur
                    videoPtsRenderCur = renderPts

                    val prevInterval = renderPts - videoPtsRenderPre
                    val currInterval = if (prevInterval <= 0) PTS_INTERVAL_DEFAULT_VIDEO else {
                        // With a step of 3000, Pre 90000 and a new pts of 123000, the gap is
                        // 33000, which is above 30000, so the step stays 3000. A new pts of 96000
                        // gives a gap of 6000, which becomes the step.
                        if (10 * videoPtsRenderInterval < prevInterval) videoPtsRenderInterval else prevInterval
                    }

                    videoPtsRenderInterval = currInterval
                }
            } else {
                // Advances from Pre, not Cur. Pre 90000 with Cur 93000 gives Pre = Cur = 93000.
                // From Pre 0 the result is 3000, which later positive calls treat as an ordinary
                // earlier value instead of seeding again.
                videoPtsRenderPre += PTS_INTERVAL_DEFAULT_VIDEO
                videoPtsRenderCur = videoPtsRenderPre
                videoPtsRenderInterval = PTS_INTERVAL_DEFAULT_VIDEO
            }
        }

        /**
         * Applies the same rules as updateVideoRenderPts to the order in which frames are
         * received.
         */
        fun updateVideoReceivePts(receivePts: Long) {
            if (receivePts > 0) {
                if (videoPtsReceivePre == 0L) {
                    videoPtsReceivePre = receivePts
                    videoPtsReceiveCur = receivePts
                    videoPtsReceiveInterval = PTS_INTERVAL_DEFAULT_VIDEO
                } else {
                    videoPtsReceivePre = videoPtsReceiveCur
                    videoPtsReceiveCur = receivePts

                    val prevInterval = receivePts - videoPtsReceivePre
                    val currInterval = if (prevInterval <= 0) PTS_INTERVAL_DEFAULT_VIDEO else {
                        if (10 * videoPtsReceiveInterval < prevInterval) videoPtsReceiveInterval else prevInterval
                    }

                    videoPtsReceiveInterval = currInterval
                }
            } else {
                videoPtsReceivePre += PTS_INTERVAL_DEFAULT_VIDEO
                videoPtsReceiveCur = videoPtsReceivePre
                videoPtsReceiveInterval = PTS_INTERVAL_DEFAULT_VIDEO
            }
        }

        /**
         * Keeps the last two values without checking sign or computing a gap. A first value of 0
         * leaves Pre at 0, so the next call again counts as the first.
         */
        fun updateAudioRender(render: Long) {
            if (audioRenderPre == 0L) {
                audioRenderPre = render
                audioRenderCur = render
            } else {
                audioRenderPre = audioRenderCur
                audioRenderCur = render
            }
        }

        /**
         * Accepts any pts and stores the raw gap, which may be zero, negative or very large.
         * getAudioRenderPtsInterval replaces zero and too-large gaps, but a negative gap is used
         * as it is.
         */
        fun updateAudioRenderPts(renderPts: Long) {
            if (audioPtsRenderPre == 0L) {
                audioPtsRenderPre = renderPts
                audioPtsRenderCur = renderPts
                audioPtsRenderInterval = PTS_INTERVAL_DEFAULT_AUDIO

            } else {
                audioPtsRenderPre = audioPtsRenderCur
                audioPtsRenderCur = renderPts

                val currInterval = renderPts - audioPtsRenderPre

                audioPtsRenderInterval = currInterval
            }
        }

        /**
         * Uses the same limits as the video receive update, with the audio default of 6000.
         */
        fun updateAudioReceivePts(receivePts: Long) {
            if (receivePts > 0) {
                if (audioPtsReceivePre == 0L) {
                    audioPtsReceivePre = receivePts
                    audioPtsReceiveCur = receivePts
                    audioPtsReceiveInterval = PTS_INTERVAL_DEFAULT_AUDIO
                } else {
                    audioPtsReceivePre = audioPtsReceiveCur
                    audioPtsReceiveCur = receivePts

                    val prevInterval = receivePts - audioPtsReceivePre
                    val currInterval = when {
                        prevInterval <= 0 -> PTS_INTERVAL_DEFAULT_AUDIO
                        10 * audioPtsReceiveInterval < prevInterval -> audioPtsReceiveInterval
                        else -> prevInterval
                    }

                    audioPtsReceiveInterval = currInterval
                }
            } else {
                audioPtsReceivePre += PTS_INTERVAL_DEFAULT_AUDIO
                audioPtsReceiveCur = audioPtsReceivePre
                audioPtsReceiveInterval = PTS_INTERVAL_DEFAULT_AUDIO
            }
        }

        /**
         * Returns 0 for a non-positive speed. Otherwise it uses the render step unless that is 0
         * or above 12857, then the receive step if positive, else 3000, and divides by playSpeed
         * with integer division; a render step of 20000, receive step of 3300 and speed 2 give
         * 1650.
         */
        fun getVideoRenderPtsInterval(playSpeed: Int): Long {
            return if (playSpeed <= 0) 0
            else {
                val ptsInterval = if (videoPtsRenderInterval == 0L || videoPtsRenderInterval > PTS_INTERVAL_DEFAULT_VIDEO_MAX) {
                    if (videoPtsReceiveInterval > 0L) videoPtsReceiveInterval else PTS_INTERVAL_DEFAULT_VIDEO
                } else
                    videoPtsRenderInterval
                ptsInterval / playSpeed
            }
        }

        /**
         * This is the audio version, with a limit of 30000 and a default of 6000. A render step of
         * 0, receive step of 0 and speed 4 give 6000 / 4 = 1500.
         */
        fun getAudioRenderPtsInterval(playSpeed: Int): Long {
            return if (playSpeed <= 0)
                0
            else {
                val ptsInterval = if (audioPtsRenderInterval == 0L || audioPtsRenderInterval > PTS_INTERVAL_DEFAULT_AUDIO_MAX) {
                    if (audioPtsReceiveInterval > 0L) audioPtsReceiveInterval else PTS_INTERVAL_DEFAULT_AUDIO
                } else
                    audioPtsRenderInterval
                ptsInterval / playSpeed
            }
        }
    }

}
