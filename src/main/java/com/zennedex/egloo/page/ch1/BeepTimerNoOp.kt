/*
 * Success consumer for the pause timer, empty because the restart work runs inside map.
 */
package com.zennedex.egloo.page.ch1

internal object BeepTimerNoOp : io.reactivex.functions.Consumer<Unit> {
    override fun accept(t: Unit?) {
    }
}
