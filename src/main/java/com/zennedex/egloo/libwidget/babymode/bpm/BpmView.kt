/*
 * Inflates a layout with a line chart, an icon and a Lottie animation, and switches between them
 * from a background timer. While this view is visible, the timer fires every refreshTimerDelay ms
 * and posts to the UI thread. If status is 2, the tick shows and scrolls the chart; otherwise it
 * hides the chart and pulses the icon. addBpmEntry feeds points that the next tick draws,
 * setBpmStatus resets the chart and area when the status changes, and setBpmArea centers the
 * animation on a rectangle given in 0 to 1000 units. Visibility and window attachment start and
 * stop the timer, and the public setters ignore calls while not VISIBLE.
 */
package com.zennedex.egloo.libwidget.babymode.bpm

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import com.airbnb.lottie.LottieDrawable
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.zennedex.egloo.libwidget.R
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.github.mikephil.charting.charts.LineChart
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class BpmView : FrameLayout {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }

    var debug = false
    private var refreshTimer: Timer? = null
    /**
     * Records on detach whether a timer was running; onAttachedToWindow restarts it only then and
     * only if the view is visible.
     */
    private var resumeTimerOnAttach = false
    /**
     * Period in milliseconds between ticks; the first tick runs immediately.
     */
    private var refreshTimerDelay = 2000L

    /**
     * Fades the icon from 20% to full opacity over 1.5 s and keeps the final alpha; it is
     * restarted on every tick while the chart is hidden.
     */
    private val bpmIconAlphaAnimation: Animation = AlphaAnimation(0.2f, 1.0f).apply {
        this.duration = 1500
        this.fillAfter = true
    }

    /**
     * Starts at -1; only the value 2 lets a tick show the chart, while other values matter only
     * for the change check in setBpmStatus.
     */
    private var status = -1
    // The layout's views (kotlinx.android.synthetic has no compiler plugin for Kotlin 2).
    private val vBpmChart by lazy { findViewById<LineChart>(R.id.vBpmChart) }
    private val ivBpmIcon by lazy { findViewById<ImageView>(R.id.ivBpmIcon) }
    private val ltvBpmArea by lazy { findViewById<LottieAnimationView>(R.id.ltvBpmArea) }
    private var bpm = 0
    private val bpmCurRect = RectF()

    /**
     * Inflation must come before the init calls, because the lazy lookups search this view's
     * children.
     */
    init {
        inflate(context, R.layout.bpm_view, this)

        this.initBpmChart()
        this.initBpmArea()
    }

    /**
     * Becoming VISIBLE starts a fresh timer and any other value cancels it, before super applies
     * the change.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) {
            //start chart
            startRefreshTimer()
        } else {
            //stop chart
            stopRefreshTimer()
        }

        super.setVisibility(visibility)
    }

    /**
     * Rebuilds area and chart now unless status is already -1, and leaves status at -1 so the next
     * real status also triggers a rebuild.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        //force rebuild bpm area
        this.setBpmStatus(-1)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeTimerOnAttach && visibility == View.VISIBLE) {
            startRefreshTimer()
        }
        resumeTimerOnAttach = false
    }

    override fun onDetachedFromWindow() {
        resumeTimerOnAttach = this.refreshTimer != null
        stopRefreshTimer()
        super.onDetachedFromWindow()
    }

    /**
     * Any running timer is cancelled first so only one ticks at a time. The TimerTask runs on a
     * timer thread and only posts work, so the views are touched on the UI thread.
     */
    private fun startRefreshTimer() {
        this.refreshTimer?.cancel()
        this.refreshTimer = Timer("Refresh Bpm", false)
        this.refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                post {
                    //is show ?
                    val isShow = visibility == View.VISIBLE && status == 2
                    // The chart shows only when this view is visible and status is 2; otherwise
                    // the icon is shown, its pulse restarts each tick, and the chart update below
                    // is skipped.
                    if (isShow) {
                        if (vBpmChart.visibility != View.VISIBLE) {
                            vBpmChart.visibility = View.VISIBLE
                        }
                        if (ivBpmIcon.visibility != View.GONE) {
                            ivBpmIcon.visibility = View.GONE
                            ivBpmIcon.clearAnimation()
                        }
                    } else {
                        if (vBpmChart.visibility != View.GONE) {
                            vBpmChart.visibility = View.GONE
                        }
                        if (ivBpmIcon.visibility != View.VISIBLE) {
                            ivBpmIcon.visibility = View.VISIBLE
                        }
                        ivBpmIcon.startAnimation(bpmIconAlphaAnimation)
                        return@post
                    }

                    //refresh the chart with the latest entries
                    val data = vBpmChart.data
                    // Both the data and the chart are notified so that entries added since the
                    // last tick appear. The window is capped at 7 x units and moved to the latest
                    // entry count, then animated.
                    if (data != null) {
                        data.notifyDataChanged()
                        vBpmChart.notifyDataSetChanged()
                        vBpmChart.setVisibleXRangeMaximum(7f)
                        vBpmChart.moveViewToX(data.entryCount.toFloat())

                        //scrolling the chart
                        vBpmChart.animateXY(1500, 500)
                    }
                }
            }
        }, 0L, this.refreshTimerDelay)
    }

    private fun stopRefreshTimer() {
        this.refreshTimer?.cancel()
        this.refreshTimer = null
    }

    /**
     * On the first call this builds one white, smoothed data set with 11 zero points at x 0 to 10
     * and turns off touch, axes, legend and description. Later calls keep the old points and
     * append 11 more zeros, taking x from the total count so x keeps rising. In both cases the
     * chart is hidden and the icon shown until a tick decides otherwise.
     */
    private fun initBpmChart() {
        var data = vBpmChart.data
        if (data == null) {
            val entries: List<Entry> = ArrayList()
            val dataSet = LineDataSet(entries, "BPM")
            dataSet.addEntry(Entry(dataSet.entryCount.toFloat(), 0f))
            dataSet.addEntry(Entry(dataSet.entryCount.toFloat(), 0f))
            dataSet.addEntry(Entry(dataSet.entryCount.toFloat(), 0f))
            dataSet.addEntry(Entry(dataSet.entryCount.toFloat(), 0f))
            dataSet.addEntry(Entry(dataSet.entryCount.toFloat(), 0f))
            dataSet.addEntry(Entry(dataSet.entryCount.toFloat(), 0f))
            dataSet.addEntry(Entry(dataSet.entryCount.toFloat(), 0f))
            dataSet.addEntry(Entry(dataSet.entryCount.toFloat(), 0f))
            dataSet.addEntry(Entry(dataSet.entryCount.toFloat(), 0f))
            dataSet.addEntry(Entry(dataSet.entryCount.toFloat(), 0f))
            dataSet.addEntry(Entry(dataSet.entryCount.toFloat(), 0f))
            dataSet.color = Color.WHITE
            dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
            dataSet.disableDashedLine()
            dataSet.disableDashedHighlightLine()
            dataSet.setDrawValues(false)
            dataSet.setDrawCircles(false)
            dataSet.setDrawCircleHole(false)
            dataSet.setDrawIcons(false)
            dataSet.setDrawFilled(false)
            // create a data object with the data sets
            data = LineData(dataSet)
            // set data
            vBpmChart.data = data

            vBpmChart.isEnabled = false
            vBpmChart.setTouchEnabled(false)
            vBpmChart.xAxis.isEnabled = false
            vBpmChart.axisLeft.isEnabled = false
            vBpmChart.axisRight.isEnabled = false
            vBpmChart.legend.isEnabled = false
            vBpmChart.description.isEnabled = false
        } else {
            data.addEntry(Entry(data.entryCount.toFloat(), 0f), 0)
            data.addEntry(Entry(data.entryCount.toFloat(), 0f), 0)
            data.addEntry(Entry(data.entryCount.toFloat(), 0f), 0)
            data.addEntry(Entry(data.entryCount.toFloat(), 0f), 0)
            data.addEntry(Entry(data.entryCount.toFloat(), 0f), 0)
            data.addEntry(Entry(data.entryCount.toFloat(), 0f), 0)
            data.addEntry(Entry(data.entryCount.toFloat(), 0f), 0)
            data.addEntry(Entry(data.entryCount.toFloat(), 0f), 0)
            data.addEntry(Entry(data.entryCount.toFloat(), 0f), 0)
            data.addEntry(Entry(data.entryCount.toFloat(), 0f), 0)
            data.addEntry(Entry(data.entryCount.toFloat(), 0f), 0)
        }

        vBpmChart.visibility = View.GONE
        ivBpmIcon.visibility = View.VISIBLE
    }

    /**
     * Loops the animation forever at 70% opacity, then passes negative sides so setBpmArea hides
     * and stops it, but only when this view is visible.
     */
    private fun initBpmArea() {
        ltvBpmArea.repeatCount = LottieDrawable.INFINITE
        ltvBpmArea.alpha = 0.7f
        setBpmArea(-1, -1, -1, -1)
    }

    /**
     * Does nothing if the status is unchanged. While not visible, it only stores -1, so the first
     * status after showing again always rebuilds. A change resets the area and appends zero points
     * to the chart before the new status is stored.
     */
    fun setBpmStatus(status: Int) {
        //turn off
        if (this.visibility != View.VISIBLE) {
            this.status = -1
            return
        }

        if (this.status == status) {
            return
        }

        //rebuild bpm area
        this.initBpmArea()

        //rebuild bpm chart
        this.initBpmChart()

        this.status = status
    }

    /**
     * Negative readings are clamped to 0. Each reading adds two points at consecutive x values,
     * first -bpm and then +bpm, so with 11 points already present, bpm 80 adds (11, -80) and (12,
     * 80). Nothing is redrawn here; the next tick shows them.
     */
    fun addBpmEntry(bpm: Int) {
        if (this.visibility != View.VISIBLE) {
            return
        }

        val data = vBpmChart.data
        val dataSet = data.getDataSetByIndex(0)

        this.bpm = bpm
        if (this.bpm < 0) {
            this.bpm = 0
        }

        if (dataSet != null) {
            data.addEntry(Entry(dataSet.entryCount.toFloat(), -this.bpm.toFloat()), 0)
            data.addEntry(Entry(dataSet.entryCount.toFloat(), this.bpm.toFloat()), 0)
        }
    }

    /**
     * Takes a rectangle in 0 to 1000 units of this view's size. Negative sides hide the animation
     * as INVISIBLE, and an unmeasured view gives zero ratios and hides it as GONE. Example: on a
     * 1080 by 1920 view, left 500 maps to 540 px and top 250 to 480 px.
     */
    fun setBpmArea(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        if (this.visibility != View.VISIBLE) {
            return
        }

        if (bottom < 0 || top < 0 || right < 0 || left < 0) {
            ltvBpmArea.visibility = View.INVISIBLE
            if (ltvBpmArea.isAnimating) ltvBpmArea.cancelAnimation()
            return
        }

        val ratioW = (this.width / 1000.0)
        val ratioH = (this.height / 1000.0)

        //not laid out yet
        if (ratioW <= 0 || ratioH <= 0) {
            ltvBpmArea.visibility = View.GONE
            if (ltvBpmArea.isAnimating) ltvBpmArea.cancelAnimation()
            return
        }

        val l = (left * ratioW).toFloat()
        val t = (top * ratioH).toFloat()
        val r = (right * ratioW).toFloat()
        val b = (bottom * ratioH).toFloat()

        bpmCurRect.set(l, t, r, b)

        // Posted so the animation view has its own size when this runs. Its center is placed on
        // the rectangle's center through x and y, and it starts playing only if it is not already
        // animating.
        ltvBpmArea.post {
            ltvBpmArea.visibility = View.VISIBLE

            val tx = bpmCurRect.centerX() - ltvBpmArea.width / 2f
            val ty = bpmCurRect.centerY() - ltvBpmArea.height / 2f

            ltvBpmArea.x = tx
            ltvBpmArea.y = ty

            ltvBpmArea.requestLayout()

            if (!ltvBpmArea.isAnimating) ltvBpmArea.playAnimation()
        }
    }
}
