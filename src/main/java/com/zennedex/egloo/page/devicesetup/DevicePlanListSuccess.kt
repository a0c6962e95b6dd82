/*
 * Flattens an optional current plan and a list of waiting plans into one list of string-keyed maps
 * and sends it to Flutter through FlutterUtils.success.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer

internal class DevicePlanListSuccess(
        private val result: MethodChannel.Result
) : Consumer<Pair<AccpResponse.CurrentPlan?, List<AccpResponse.WaitingPlan>>> {

    override fun accept(plan: Pair<AccpResponse.CurrentPlan?, List<AccpResponse.WaitingPlan>>) {
        val data = ArrayList<Map<String, Any?>>()
        // A null current plan adds no entry; when present, it is always the first map and is the
        // only one carrying dates and refundable.
        plan.first?.let {
            data.add(
                mapOf(
                    "type" to it.type,
                    "record_day" to it.recordDay,
                    "service_period" to it.servicePeriod,
                    "start_date" to it.startDate,
                    "end_date" to it.endDate,
                    "plan_id" to it.planId,
                    "refundable" to it.refundable,
                )
            )
        }
        // Waiting plans keep their input order after the current plan, so one current and two
        // waiting plans give three maps.
        plan.second.forEach {
            data.add(
                mapOf(
                    "type" to it.type,
                    "record_day" to it.recordDay,
                    "service_period" to it.servicePeriod,
                    "plan_id" to it.planId,
                )
            )
        }
        FlutterUtils.success(result, data)
    }
}
