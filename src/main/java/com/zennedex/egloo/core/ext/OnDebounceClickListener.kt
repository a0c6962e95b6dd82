/*
 * Wraps a click listener so that clicks arriving within one second of the last forwarded click are
 * dropped.
 */
package com.zennedex.egloo.core.ext

import android.view.View

class OnDebounceClickListener(private val listener: View.OnClickListener?) : View.OnClickListener {

    companion object {
        private const val INTERVAL = 1_000L
    }

    /**
     * Kept per instance and only updated on a forwarded click. For example, after a click at 5000
     * ms, one at 5900 is dropped and one at 6000 passes.
     */
    private var lastTime = 0L

    override fun onClick(v: View?) {
        val nowTime = System.currentTimeMillis()
        if (nowTime < lastTime + INTERVAL) return
        else lastTime = nowTime
        listener?.onClick(v)
    }

}
