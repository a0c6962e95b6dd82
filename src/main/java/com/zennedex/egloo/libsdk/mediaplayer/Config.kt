/*
 * Holds player-wide settings: one fixed thread pool sized to the processor count and wrapped as an
 * RxJava Scheduler, a one-shot delay timer that runs on that scheduler, and factory functions that
 * build the receive, decode, render and send workers for a MediaPlayer. Every timer and scheduler
 * user in the player shares the same pool, and worker construction passes through the factories
 * here rather than direct constructor calls.
 */
package com.zennedex.egloo.libsdk.mediaplayer

import com.zennedex.egloo.libsdk.mediaplayer.model.OpenInfo
import com.zennedex.egloo.libsdk.mediaplayer.worker.AudioDecodeWorker
import com.zennedex.egloo.libsdk.mediaplayer.worker.AudioRenderWorker
import com.zennedex.egloo.libsdk.mediaplayer.worker.AudioSendWorker
import com.zennedex.egloo.libsdk.mediaplayer.worker.ReceiveWorker
import com.zennedex.egloo.libsdk.mediaplayer.worker.VideoDecodeWorker
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object Config {

    /**
     * Default delay in milliseconds used by playerTick when no value is passed.
     */
    internal const val PLAYER_TICK: Long = 1

    const val ENABLE_REFERENCE_VIDEO_CODEC_BUFFER = true

    /**
     * Creates one pool thread per available processor. The threads are non-daemon, so while this
     * pool is not shut down its threads can keep the JVM process running.
     */
    val playerScheduler: Scheduler = Schedulers.from(Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors(), PlayerThreadFactory()))

    /**
     * Emits a single 0L after tickMillis milliseconds on playerScheduler and then completes, with
     * no repeat. onBackpressureDrop discards that value if the subscriber has not requested any
     * items.
     */
    internal fun playerTick(tickMillis: Long = PLAYER_TICK): Flowable<Long> {
        return Flowable.timer(tickMillis, TimeUnit.MILLISECONDS, playerScheduler).onBackpressureDrop()
    }

    /**
     * Names threads PlayerSch-<pool>-<n>, where pool counts factory instances across the process
     * and n counts threads within one factory; the first factory's second thread is PlayerSch-1-2.
     */
    private class PlayerThreadFactory : ThreadFactory {
        companion object {
            private val poolNumber = AtomicInteger(1)
        }

        private val group: ThreadGroup
        private val threadNumber = AtomicInteger(1)
        private val namePrefix: String


        init {
            // Uses the security manager's thread group when one is installed, otherwise the group
            // of the thread that constructs the factory.
            val s = System.getSecurityManager()

            group = if (s != null)
                s.threadGroup
            else
                Thread.currentThread().threadGroup
            namePrefix = "PlayerSch-" + poolNumber.getAndIncrement() + "-"
        }

        override fun newThread(r: Runnable): Thread {
            // A stack size of 0 asks the VM for its default.
            val t = Thread(
                    group,
                    r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0L
            )
            // A new Thread inherits its daemon flag and priority from the creating thread, so both
            // are forced back to non-daemon and normal priority here.
            if (t.isDaemon)
                t.isDaemon = false
            if (t.priority != Thread.NORM_PRIORITY)
                t.priority = Thread.NORM_PRIORITY
            return t
        }

    }

    /**
     * startPts is passed to the receive worker unchanged.
     */
    internal fun receiverFactory(mp: MediaPlayer, openInfo: OpenInfo, startPts: Long): ReceiveWorker {
        return ReceiveWorker(mp, openInfo, startPts)
    }

    internal fun videoDecoderFactory(mp: MediaPlayer): VideoDecodeWorker {
        return VideoDecodeWorker(mp)
    }

    internal fun audioDecoderFactory(mp: MediaPlayer): AudioDecodeWorker {
        return AudioDecodeWorker(mp)
    }

    internal fun audioRenderFactory(mp: MediaPlayer): AudioRenderWorker {
        return AudioRenderWorker(mp)
    }

    internal fun audioSenderFactory(mp: MediaPlayer): AudioSendWorker {
        return AudioSendWorker(mp)
    }




}
