/*
 * Turns a plan from the AccpResponse model into typed domain values. The base constructor parses
 * the shared fields once: the purchase date goes through DateUtils, and the type and period
 * strings go through the nested enums' converters. CurrentPlanInfo also parses start and end
 * dates, while WaitingPlanInfo adds nothing. Any converter exception aborts construction.
 */
package com.zennedex.egloo.domain.data

import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.core.util.DateUtils
import java.io.Serializable
import java.security.InvalidParameterException
import org.joda.time.DateTime

abstract class PlanInfo : Serializable {
    val id: Int
    val type: Type
    val puchaseAt: DateTime
    val recordDay: Int
    val servicePeriod: ServicePeriod
    val refundable: Boolean
    /**
     * Both constructors copy the same fields. An unknown type or period string throws here, so a
     * PlanInfo never holds an unmapped value.
     */
    private constructor(plan: AccpResponse.CurrentPlan) {
        this.id = plan.planId
        this.type = Type.convertStringToValue(plan.type)
        this.puchaseAt = DateUtils.parse(plan.purchaseDate)
        this.recordDay = plan.recordDay
        this.servicePeriod = ServicePeriod.convertStringToValue(plan.servicePeriod)
        this.refundable = plan.refundable
    }

    private constructor(plan: AccpResponse.WaitingPlan) {
        this.id = plan.planId
        this.type = Type.convertStringToValue(plan.type)
        this.puchaseAt = DateUtils.parse(plan.purchaseDate)
        this.recordDay = plan.recordDay
        this.servicePeriod = ServicePeriod.convertStringToValue(plan.servicePeriod)
        this.refundable = plan.refundable
    }

    /**
     * Equality and hashCode come only from the wrapped currentPlan, so instances built from equal
     * responses compare equal. startAt and endAt are parsed after the base fields.
     */
    data class CurrentPlanInfo(private val currentPlan: AccpResponse.CurrentPlan) : PlanInfo(currentPlan) {
        val startAt: DateTime = DateUtils.parse(currentPlan.startDate)
        val endAt: DateTime = DateUtils.parse(currentPlan.endDate)
    }

    data class WaitingPlanInfo(private val waitingPlan: AccpResponse.WaitingPlan) : PlanInfo(waitingPlan)

    enum class Type {
        Regular, Trial;

        companion object {

            /**
             * Matching is exact and case-sensitive: "trial" gives Trial, while "Trial" or an empty
             * string throws InvalidParameterException.
             */
            fun convertStringToValue(type: String) : Type {
                return when(type) {
                    "regular" -> Regular
                    "trial" -> Trial
                    else -> throw InvalidParameterException("Plan info type is invalid, type is $type")
                }
            }
        }
    }

    enum class ServicePeriod {
        Month, Year;

        companion object {

            /**
             * Matches the same way as Type: "year" maps to Year, and any other string, such as
             * "annual", throws.
             */
            fun convertStringToValue(servicePeriod: String) : ServicePeriod {
                return when(servicePeriod) {
                    "month" -> Month
                    "year" -> Year
                    else -> throw InvalidParameterException("Plan info service period is invalid, service period is $servicePeriod")
                }
            }
        }
    }
}
