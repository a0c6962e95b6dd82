/*
 * Writes timing and thread-name markers to the Timber log for manual debugging. The start and end
 * helpers stamp the time from DateUtils.curMillis so two log lines can be compared by hand.
 * checkMethodSpeed instead takes a start time captured by the caller and logs the elapsed
 * milliseconds.
 */
package com.zennedex.egloo.revision.utils

import com.zennedex.egloo.core.util.DateUtils

import timber.log.Timber

/**
 * 디버깅 편의용 Util
 */
object DebugUtils {

    /*************************************************/
    /*                     SPEED                     */
    /*************************************************/
    /**
     * 수행시간 측정 (함수 시작)
     */
    fun checkMethodSpeedStart(methodName:String) {
        Timber.i("[SPEED_CHECK] ${DateUtils.curMillis()} $methodName ============================== start")
    }

    /**
     * 수행시간 측정 (함수 종료)
     */
    fun checkMethodSpeedEnd(methodName:String) {
        Timber.i("[SPEED_CHECK] ${DateUtils.curMillis()} $methodName ============================== end")
    }

    /**
     * 수행시간 측정
     */
    fun checkMethodSpeed(methodName:String, methodStartMillis:Long) {
        val nowTime = DateUtils.curMillis()
        // Elapsed time is now minus the given start; for example, a start of 1000 read when now is
        // 1250 logs speed(ms): [250].
        Timber.i("[SPEED_CHECK] $nowTime $methodName speed(ms): [${nowTime - methodStartMillis}]")
    }

    /*************************************************/
    /*                     ETC                       */
    /*************************************************/
    /**
     * 현재 작업 스레드 이름 Log 출력
     */
    fun loggingCurrentThreadName(tag: String) {
        Timber.tag(tag).i("Current Thread Name [${Thread.currentThread().name}]")
    }
}
