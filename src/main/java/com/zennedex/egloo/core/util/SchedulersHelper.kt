/*
 * Gives callers one place to get RxJava schedulers: the standard io, computation, new-thread and
 * single schedulers, the Android main thread, and schedulers wrapped around an executor. It also
 * holds one shared scheduler for socket-manager work, backed by a fixed pool of three named
 * threads.
 */
package com.zennedex.egloo.core.util

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

object SchedulersHelper {
    private const val SOCKET_MANAGER_THREAD_POOL_COUNT = 3

    @JvmStatic
    fun io(): Scheduler {
        return Schedulers.io()
    }

    @JvmStatic
    fun computation(): Scheduler {
        return Schedulers.computation()
    }

    @JvmStatic
    fun ui(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    @JvmStatic
    fun newThread(): Scheduler {
        return Schedulers.newThread()
    }

    @JvmStatic
    fun from(executor: Executor): Scheduler {
        return Schedulers.from(executor)
    }

    fun single(): Scheduler {
        return Schedulers.single()
    }

    /**
     * Created once when the object is first used. The pool starts threads as tasks arrive, up to
     * three, and queues any further tasks until a thread is free.
     */
    val socketManagerScheduler: Scheduler = Schedulers.from(
            Executors.newFixedThreadPool(SOCKET_MANAGER_THREAD_POOL_COUNT, SocketManagerThreadFactory())
    )

    /**
     * Names threads "ESM-<pool>-T-<thread>", so the first thread of the first factory is
     * "ESM-1-T-1".
     */
    private class SocketManagerThreadFactory : ThreadFactory {
        companion object {
            /**
             * Kept in the companion object so that each new factory instance gets the next pool
             * number.
             */
            private val poolNumber = AtomicInteger(1)
        }

        private val threadNumber = AtomicInteger(1)
        private val namePrefix: String

        init {
            System.getSecurityManager()
            namePrefix = "ESM-" + poolNumber.getAndIncrement()
                .toString() + "-T-"
        }

        override fun newThread(r: Runnable): Thread {
            val t = Thread(null, r, namePrefix + threadNumber.getAndIncrement(), 0)
            // Forces every thread to be non-daemon and at normal priority, whatever it would
            // otherwise inherit from the thread that creates it.
            if (t.isDaemon) t.isDaemon = false
            if (t.priority != Thread.NORM_PRIORITY) t.priority = Thread.NORM_PRIORITY
            return t
        }
    }
}
