/*
 * Draws one scrollable day of timeline events as colored bars above a baseline, with hour or
 * minute ticks and labels below it. Setting itemList sorts events into four per-type lists.
 * resizing turns the scale and screenWidth into the view width and the pixels-per-millisecond
 * factor. calcDateArr rebuilds the tick and label lists for the parsed date. onDraw maps every
 * millisecond offset to x by multiplying by onePxMillis, so call resizing and calcDateArr before
 * drawing.
 */
package com.zennedex.egloo.libwidget.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.libwidget.timeline.model.TimelineItem
import com.zennedex.egloo.libwidget.timeline.model.TimelineItemLine
import com.zennedex.egloo.libwidget.timeline.model.TimelineItemLineType
import com.zennedex.egloo.libwidget.timeline.model.TimelineItemText
import com.zennedex.egloo.libwidget.timeline.model.TimelineItemType
import com.zennedex.egloo.libwidget.timeline.model.TimelineScale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * 타임라인 만들때 기간 이벤트와 텍스트 이벤트 처리를 하나로 하기위한 객체로 생성
 */
class TimelineItemView(ctx: Context) : View(ctx) {
    /**
     * Day string parsed with DateUtils.FMT_SERVER in camTz as the timeline start; calcDateArr
     * throws if it is still null.
     */
    var date: String? = null
    /**
     * Pixel width of one screen; resizing multiplies it by the scale factor.
     */
    var screenWidth: Int = 1080
    private var viewWidth = 1080
    /**
     * Zone used both to parse date and to print tick labels, so labels show that zone's wall-clock
     * time.
     */
    var camTz: DateTimeZone? = null

    /**
     * Pixels per millisecond despite the name. The initial 1.25e-5 equals 1080 / 86,400,000, the
     * H24 value for the default width.
     */
    private var onePxMillis = 1250F / 100000000
    var scale = TimelineScale.H24
    var eventVisibleTypes: List<TimelineItemType> = listOf(TimelineItemType.MOTION)

    //Original time line event Object List
    var itemList: List<TimelineItem>? = null
        set(value) {

            if (value == null) {
                normalTimeItems = emptyList()
                motionTimeItems = emptyList()
                soundTimeItems = emptyList()
                pushbellTimeItems = emptyList()
            } else {
                // Groups items by type, keeping input order within each type; an item of any type
                // other than the four read below is never drawn.
                val sortedMap: MutableMap<TimelineItemType, MutableList<TimelineItem>> = mutableMapOf<TimelineItemType, MutableList<TimelineItem>>()
                for (item in value) {
                    val typeKey: TimelineItemType = item.type
                    var itemArr: MutableList<TimelineItem>? = sortedMap.get(typeKey)
                    if (itemArr == null) {
                        itemArr = mutableListOf<TimelineItem>()
                        sortedMap.put(typeKey, itemArr)
                    }
                    itemArr.add(item)
                }
                normalTimeItems = sortedMap.get(TimelineItemType.NORMAL) ?: emptyList<TimelineItem>()
                motionTimeItems = sortedMap.get(TimelineItemType.MOTION) ?: emptyList<TimelineItem>()
                soundTimeItems = sortedMap.get(TimelineItemType.SOUND) ?: emptyList<TimelineItem>()
                pushbellTimeItems = sortedMap.get(TimelineItemType.PUSHBELL) ?: emptyList<TimelineItem>()
            }
            field = value
        }


    /** Sorted Source Time List Start */
    private var normalTimeItems: List<TimelineItem> = emptyList()
    private var motionTimeItems: List<TimelineItem> = emptyList()
    private var soundTimeItems: List<TimelineItem> = emptyList()
    private var pushbellTimeItems: List<TimelineItem> = emptyList()
    /** Sorted Source Time List End */

    /** View Draw Data List Start */
    private val textItemList = ArrayList<TimelineItemText>()
    private val lineItemList = ArrayList<TimelineItemLine>()
    /** View Draw Data List End */


    init {
        // Starts one screen wide; resizing later widens layoutParams.width for finer scales.
        layoutParams = ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Height is split into quarters: event bars sit in the second and third quarters, the
        // baseline at three quarters, and labels in the last quarter.
        val qWidth = height / 4.0F
        val lineTop = qWidth * 2
        val lineBottom = qWidth * 3

        // NORMAL bars fill the third quarter alone. Motion, sound and pushbell share the second
        // quarter, so later lists paint over earlier ones where they overlap.
        normalTimeItems.forEach { drawTimeline(canvas, it, lineTop, lineBottom, TimelineView.PAINT_NORMAL) }
        motionTimeItems.forEach { drawTimeline(canvas, it, qWidth, lineTop, TimelineView.PAINT_MOTION) }
        soundTimeItems.forEach { drawTimeline(canvas, it, qWidth, lineTop, TimelineView.PAINT_SOUND) }
        pushbellTimeItems.forEach { drawTimeline(canvas, it, qWidth, lineTop, TimelineView.PAINT_PUSHBELL) }

        // Centers labels in the bottom quarter; textBound is empty until resizing has measured it.
        val textY = lineBottom + qWidth / 2 + textBound.height() / 3F

        canvas?.drawLine(0F, lineBottom, width.toFloat(), lineBottom, TimelineView.PAINT_LINE)
        textItemList.forEach {
            val itemStart = it.offset * onePxMillis
            canvas?.drawText(it.text, itemStart, textY, TimelineView.PAINT_TEXT)
        }
        lineItemList.forEach {
            val itemStart = it.offset * onePxMillis
            // Tick heights are fixed pixels above the baseline: 75 for LONG, 40 for SHORT.
            val top = if (it.type == TimelineItemLineType.LONG) 75 else 40
            canvas?.drawLine(itemStart, lineBottom - top, itemStart, lineBottom, TimelineView.PAINT_LINE)
        }
    }


    private fun drawTimeline(canvas: Canvas?, timeLineItem: TimelineItem, top: Float, bottom: Float, paint: Paint) {
        val left = timeLineItem.offset * onePxMillis
        // This is the bar width, not the right edge. At H24 with 1080 px, a 1,000 ms event gives
        // 0.0125 px.
        val right = timeLineItem.duration * onePxMillis
        // Widths below 1 px are raised to 1 px so short events stay visible; an offset of
        // 3,600,000 ms starts at 45 px at H24/1080.
        canvas?.drawRect(
                left
                , top
                , left + if (right < 1) 1F else right
                , bottom
                , paint
        )
    }


    fun resizing() {
        // Sizes the view so one screen spans the scale's period: M10 gives 1080 × 144 = 155,520
        // px, so 600,000 ms × 0.0018 px/ms = 1080 px.
        viewWidth = when (scale) {
            TimelineScale.M10 -> screenWidth * 6 * 24 //10분 단위
            TimelineScale.H1 -> screenWidth * 24   //1시간 단위
            TimelineScale.H6 -> screenWidth * 4    //6시간 단위
            TimelineScale.H24 -> screenWidth        //24시간 단위
        }

        // pixels per millisecond of one day
        onePxMillis = viewWidth.toFloat() / 86400000L
        // The width must match viewWidth, or bars and ticks computed with onePxMillis would fall
        // outside the view.
        layoutParams.width = viewWidth
        // Measures a sample string so onDraw can place labels vertically.
        TimelineView.PAINT_TEXT.getTextBounds("tmp", 0, 3, textBound)
    }

    private val textBound: Rect = Rect()


    /**
     * Clears both lists first, so repeated calls after a scale change do not pile up ticks.
     */
    fun calcDateArr() {
        textItemList.clear()
        lineItemList.clear()

        when (scale) {
            TimelineScale.H24 -> calcDateArrH24()
            TimelineScale.H6 -> calcDateArrH6()
            TimelineScale.H1 -> calcDateArrH1()
            TimelineScale.M10 -> calcDateArrM10()
        }
    }

    /**
     * One tick per hour, with a long labeled tick every 4 hours (00, 04, 08, 12, 16, 20). The
     * strict < leaves out the end-of-day tick.
     */
    private fun calcDateArrH24() {
        val timeFormatter = DateTimeFormat.forPattern("HH").withZone(camTz)

        val dateStart = DateUtils.parse(date!!, DateUtils.FMT_SERVER.withZone(camTz))
        val dateEnd = dateStart.plusDays(1)
        var cursor = DateTime(dateStart)
        var idx = 0

        while (cursor.compareTo(dateEnd) < 0) {
            val txtStr = timeFormatter.print(cursor)
            val offset = cursor.millis - dateStart.millis
            // Labels come only with long ticks; the others add a short tick.
            if (idx % 4 == 0) {
                textItemList.add(TimelineItemText(txtStr, offset))
                lineItemList.add(TimelineItemLine(TimelineItemLineType.LONG, offset))
            } else {
                lineItemList.add(TimelineItemLine(TimelineItemLineType.SHORT, offset))
            }

            // The cursor is rebuilt from dateStart, not stepped, so steps do not build on each
            // other.
            idx++
            cursor = dateStart.plusHours(idx)
        }
    }

    /**
     * Ticks every 30 minutes, with a long labeled tick each hour; <= also adds a closing long tick
     * at dateEnd, 49 ticks on a 24-hour day.
     */
    private fun calcDateArrH6() {
        val timeFormatter = DateTimeFormat.forPattern("HH").withZone(camTz)

        val dateStart = DateUtils.parse(date!!, DateUtils.FMT_SERVER.withZone(camTz))
        val dateEnd = dateStart.plusDays(1)
        var cursor = DateTime(dateStart)
        var jump = 0

        while (cursor.compareTo(dateEnd) <= 0) {
            val txtStr = timeFormatter.print(cursor)
            val offset = cursor.millis - dateStart.millis
            if (jump % 60 == 0) {
                // The end-of-day tick gets no label, so the last label is not another "00" at the
                // right edge.
                if (cursor != dateEnd) {
                    textItemList.add(TimelineItemText(txtStr, offset))
                }
                lineItemList.add(TimelineItemLine(TimelineItemLineType.LONG, offset))
            } else {
                lineItemList.add(TimelineItemLine(TimelineItemLineType.SHORT, offset))
            }

            jump += 30
            cursor = dateStart.plusMinutes(jump)
        }
    }

    /**
     * Ticks every 5 minutes, long and labeled as HH:mm every 10 minutes, for 289 ticks on a
     * 24-hour day.
     */
    private fun calcDateArrH1() {
        val timeFormatter = DateTimeFormat.forPattern("HH:mm").withZone(camTz)

        val dateStart = DateUtils.parse(date!!, DateUtils.FMT_SERVER.withZone(camTz))
        val dateEnd = dateStart.plusDays(1)
        var cursor = DateTime(dateStart)
        var jump = 0

        while (cursor.compareTo(dateEnd) <= 0) {
            val txtStr = timeFormatter.print(cursor)
            val offset = cursor.millis - dateStart.millis

            if (jump % 10 == 0) {
                if (cursor != dateEnd) {
                    textItemList.add(TimelineItemText(txtStr, offset))
                }
                lineItemList.add(TimelineItemLine(TimelineItemLineType.LONG, offset))
            } else {
                lineItemList.add(TimelineItemLine(TimelineItemLineType.SHORT, offset))
            }

            jump += 5
            cursor = dateStart.plusMinutes(jump)
        }
    }

    /**
     * Ticks every minute, with a long labeled tick every 2 minutes: 1,441 ticks and 720 labels on
     * a 24-hour day.
     */
    private fun calcDateArrM10() {
        val timeFormatter = DateTimeFormat.forPattern("HH:mm").withZone(camTz)

        val dateStart = DateUtils.parse(date!!, DateUtils.FMT_SERVER.withZone(camTz))
        val dateEnd = dateStart.plusDays(1)
        var cursor = DateTime(dateStart)
        var jump = 0

        while (cursor.compareTo(dateEnd) <= 0) {
            val txtStr = timeFormatter.print(cursor)
            val offset = cursor.millis - dateStart.millis
            if (jump % 2 == 0) {
                if (cursor != dateEnd) {
                    textItemList.add(TimelineItemText(txtStr, offset))
                }
                lineItemList.add(TimelineItemLine(TimelineItemLineType.LONG, offset))
            } else {
                lineItemList.add(TimelineItemLine(TimelineItemLineType.SHORT, offset))
            }
            jump++
            cursor = dateStart.plusMinutes(jump)
        }
    }
}
