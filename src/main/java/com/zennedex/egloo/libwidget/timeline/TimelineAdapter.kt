/*
 * Shows one timeline row per date string in dateArr, binding each recycled TimelineItemView with
 * the adapter's shared settings and that date's items from itemMap. The public fields are read
 * only at bind time, so changes reach rows once they are rebound. Binding an inner row also asks
 * the listener to load that date once, tracked in needLoadDataMap.
 */
package com.zennedex.egloo.libwidget.timeline

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zennedex.egloo.libwidget.timeline.model.TimelineItem
import com.zennedex.egloo.libwidget.timeline.model.TimelineItemType
import com.zennedex.egloo.libwidget.timeline.model.TimelineScale

import org.joda.time.DateTimeZone

//일자별 timelineItem map 데이터와 표시할 dateArray만 있으면 타임라인 생성 가능
class TimelineAdapter(private val ctx: Context): RecyclerView.Adapter<TimelineAdapter.CusViewHolder>(){
    var screenWidth: Int = 1080
    var eventVisibleTypes: List<TimelineItemType> = listOf()
    var dateArr: List<String> = listOf()
    var scale: TimelineScale = TimelineScale.H24
    var listener: OnTimelineListener? = null
    var itemMap: HashMap<String, List<TimelineItem>> = hashMapOf()
    var needLoadDataMap: HashMap<String, Boolean> = HashMap()
    var camTz: DateTimeZone = DateTimeZone.UTC

    inner class CusViewHolder(val view: TimelineItemView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CusViewHolder {
        val view = TimelineItemView(ctx)
        view.screenWidth = screenWidth

        return CusViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dateArr.size
    }

    override fun onBindViewHolder(holder: TimelineAdapter.CusViewHolder, position: Int) {
        //화면 사이즈, 일자 등 바인딩
        val dateStr = dateArr[position]

        holder.view.apply {
            screenWidth = this@TimelineAdapter.screenWidth
            date = dateStr
            // Null when itemMap has no entry for this date yet.
            itemList = this@TimelineAdapter.itemMap[dateStr]
            scale = this@TimelineAdapter.scale
            camTz = this@TimelineAdapter.camTz
            eventVisibleTypes = this@TimelineAdapter.eventVisibleTypes
            // Called after every field is assigned, so the view works from the new values.
            resizing()
            calcDateArr()
        }

        //앞 뒤 데이터는 제외 및 2번 이상 데이터 추가요청 하지 않도록
        if (position in 1..itemCount-2 && (needLoadDataMap[dateStr] == null || needLoadDataMap[dateStr] == true)) {
            listener?.let {
                it.onNeedLoadData(dateStr)
                // Marked only when a listener exists, so a date bound without one is requested
                // again on a later bind.
                needLoadDataMap[dateStr] = false
            }
        }
    }

}
