/*
 * Reports the waiting plan to Flutter as a map. Only the first entry of the received list is used.
 * An empty list still gets a success reply, carrying a placeholder id.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer

internal class GetWaitingPlanSuccess(
    private val result: MethodChannel.Result
) : Consumer<List<AccpResponse.WaitingPlan>> {
    override fun accept(list: List<AccpResponse.WaitingPlan>) {
        // Any entries after the first are ignored. For example, a list of two plans sends only the
        // fields of element 0.
        if (list.isNotEmpty()) {
            val plan_id = list.first().planId
            val purchase_date = list.first().purchaseDate
            val type = list.first().type
            val record_day = list.first().recordDay
            val service_period = list.first().servicePeriod
            val refundable = list.first().refundable

            val map = mapOf(
                "plan_id" to plan_id,
                "purchase_date" to purchase_date,
                "type" to type,
                "record_day" to record_day,
                "service_period" to service_period,
                "refundable" to refundable
            )
            FlutterUtils.success(result, map)
        } else {
            // An empty list is not treated as an error. The caller still gets a map, and plan_id
            // -1 tells it there was no entry.
            FlutterUtils.success(result, mapOf("plan_id" to -1))
        }
    }
}
