/*
 * Shows a list of plans as single-choice checkboxes and reports which one is picked. setItems
 * replaces the list and redraws it. For each row, bind builds the label from the plan's type,
 * record day and service period using ResourceProvider strings, and ticks the box only when the
 * row's position equals checkedIndex. A tap calls check, which stores that position and redraws
 * every row so the earlier tick clears; getCheckedPlanInfo then reads that position from the
 * current list. setItems leaves checkedIndex as it is, so a stored index carries over to a new
 * list.
 */
package com.zennedex.egloo.revision.adpater

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.zennedex.egloo.R
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.DateUtils.print
import com.zennedex.egloo.domain.data.PlanInfo
import com.zennedex.egloo.domain.provider.ResourceProvider

class PlanInfoListAdapter(private val res: ResourceProvider) : RecyclerView.Adapter<PlanInfoListAdapter.ViewHolder>() {
    private var planInfos: List<PlanInfo> = listOf()

    /**
     * -1 means nothing is picked; getOrNull turns it, or any index past the end of the list, into
     * null.
     */
    private var checkedIndex = -1

    fun setItems(planInfos: List<PlanInfo>) {
        this.planInfos = planInfos
        notifyDataSetChanged()
    }

    /**
     * Returns null when no row has been tapped, or when the list has since shrunk below the stored
     * index.
     */
    fun getCheckedPlanInfo(): PlanInfo? = planInfos.getOrNull(checkedIndex)

    /**
     * The index is not range-checked. A full redraw rebinds both the old and the new row, so the
     * earlier tick is cleared.
     */
    fun check(index: Int) {
        checkedIndex = index
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder on first use and reused on every later bind.
         */
        private val chkPlanInfo: CheckBox by lazy {
            itemView.findViewById(R.id.chkPlanInfo)
        }

        fun bind(position: Int) {
            val planInfo = planInfos[position]
            chkPlanInfo.text = generatePlanInfoText(planInfo)
            chkPlanInfo.isChecked = position == checkedIndex
            // The listener is replaced on each bind, so it always checks the position this holder
            // was last bound to.
            chkPlanInfo.setOnClickListener {
                check(position)
            }
        }

        /**
         * A Regular plan with recordDay 7 and Month gives "[7<day>] <month> <in use>". A Trial
         * plan always gives the fixed 3-day text. A CurrentPlanInfo also gets " - <in use>", a
         * line break, and "<expiry label> : <date>".
         */
        fun generatePlanInfoText(plan: PlanInfo): String {
            // Appends the "in use" marker and the expiry date of the current plan
            fun appendCurrentPlan(sb: StringBuilder, curPlan: PlanInfo.CurrentPlanInfo) {
                sb
                    .append(" - ")
                    .append(res.getString(R.string.cameraaddsuccess_using))
                    .append("\n")
                    .append(res.getString(R.string.cameraaddsuccess_expire_date))
                    .append(" : ")
                    .append(DateUtils.print(curPlan.endAt, DateUtils.FMT_SIMPLE_DATE))
            }

            val builder = StringBuilder()
            when (plan.type) {
                PlanInfo.Type.Regular -> {
                    builder
                        .append("[")
                        .append(plan.recordDay)
                        .append(res.getString(R.string.service_day))
                        .append("]")
                        .append(" ")
                    // Only Month and Year add a period label.
                    when (plan.servicePeriod) {
                        PlanInfo.ServicePeriod.Month -> {
                            builder.append(res.getString(R.string.service_service_period_month))
                        }
                        PlanInfo.ServicePeriod.Year -> {
                            builder.append(res.getString(R.string.service_service_period_year))
                        }
                    }

                    builder
                        .append(" ")
                        .append(res.getString(R.string.service_using))
                }
                PlanInfo.Type.Trial -> {
                    // Trial text ignores recordDay and servicePeriod; it always shows 3 days and
                    // the month label.
                    builder
                        .append("[")
                        .append(res.getString(R.string.service_type_trial))
                        .append(" ")
                        .append("3")
                        .append(res.getString(R.string.service_day))
                        .append("]")
                        .append(" ")
                        .append(res.getString(R.string.service_service_period_month))
                        .append(" ")
                        .append(res.getString(R.string.service_using))
                }
            }

            // The smart cast lets appendCurrentPlan read endAt.
            if (plan is PlanInfo.CurrentPlanInfo) appendCurrentPlan(builder, plan)

            return builder.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_plan_info, parent, false))
    }

    override fun getItemCount(): Int = planInfos.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }
}
