/*
 * Blocks the calling thread, optionally in steps that check a stop flag before each one.
 */
package com.zennedex.egloo.revision.utils

/**
 * THREAD Util
 */
object ThreadUtils {
    fun sleep(millis:Long) { Thread.sleep(millis) }
    fun sleep(millis:Long, intervalMillis:Long, stopFlag:()->Boolean) {
        if (millis < intervalMillis) throw IllegalStateException("millis < intervalMillis. millis: $millis, intervalMillis: $intervalMillis")
        (0 until millis / intervalMillis).forEach {
            if (stopFlag.invoke()) return
            sleep(intervalMillis)
        }
    }

}
