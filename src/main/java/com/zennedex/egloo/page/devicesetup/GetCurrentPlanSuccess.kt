/*
 * Converts one current plan into a map with snake_case keys and returns it to Flutter via
 * FlutterUtils.success.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer

internal class GetCurrentPlanSuccess(
        private val result: MethodChannel.Result
) : Consumer<AccpResponse.CurrentPlan> {

    /**
     * Unlike the current-plan entry in the plan list, this map also carries purchase_date, so
     * Flutter code shared between the two must allow for it.
     */
    override fun accept(plan: AccpResponse.CurrentPlan) {
        FlutterUtils.success(
            result, mapOf(
                "plan_id" to plan.planId,
                "purchase_date" to plan.purchaseDate,
                "start_date" to plan.startDate,
                "end_date" to plan.endDate,
                "type" to plan.type,
                "record_day" to plan.recordDay,
                "service_period" to plan.servicePeriod,
                "refundable" to plan.refundable,
            )
        )
    }
}
