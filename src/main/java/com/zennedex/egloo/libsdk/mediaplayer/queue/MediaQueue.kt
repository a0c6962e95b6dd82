/*
 * Wraps a fixed-capacity ArrayBlockingQueue using only its non-blocking calls. It also exposes a
 * separate ReentrantLock that the queue methods never take, so callers must lock and unlock around
 * compound steps themselves.
 */
package com.zennedex.egloo.libsdk.mediaplayer.queue

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.locks.ReentrantLock

class MediaQueue<T>(private val capacity : Int) {
    private val queue: ArrayBlockingQueue<T> by lazy {
        ArrayBlockingQueue<T>(this.capacity)
    }
    private val lock = ReentrantLock()

    val size get() = queue.size

    fun peek(): T? = queue.peek()
    fun poll(): T? = queue.poll()
    /**
     * Returns false rather than waiting when the queue already holds capacity elements.
     */
    fun offer(element: T): Boolean = queue.offer(element)
    fun isEmpty(): Boolean = queue.isEmpty()
    fun isNotEmpty(): Boolean = queue.isNotEmpty()
    fun clear() = queue.clear()
    fun lock() = lock.lock()
    fun tryLock(): Boolean = lock.tryLock()
    fun unlock() = lock.unlock()
}
