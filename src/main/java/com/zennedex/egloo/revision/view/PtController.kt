/*
 * Draws a round four-way pad and turns touches on it into PtAction values for an ActionListener.
 * onDraw sizes the circle from the view size and maxHeight, stores it in bgRect, shades the sector
 * for curAction and draws four arrow triangles. onTouchEvent hit-tests against that same bgRect,
 * so touches map to directions only after at least one draw. The touch's angle around the circle
 * center picks the sector, in the same clockwise-from-right degrees that drawArc uses, so the
 * highlighted slice matches the reported action. rapidCommand chooses between reporting every
 * touch sample and reporting only changes.
 */
package com.zennedex.egloo.revision.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import com.zennedex.egloo.R
import com.zennedex.egloo.core.model.PtAction

import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.sqrt

class PtController @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "PtController"
    }

    private val bgPaint: Paint
    private val activeActionPaint: Paint
    private val arrowPaint: Paint

    /**
     * preAction is the last action reported in change-only mode, and curAction is the one
     * highlighted. Both start at Cancel, so in that mode a release with nothing pressed sends
     * nothing.
     */
    private var preAction = PtAction.Cancel
    private var curAction = PtAction.Cancel

    /**
     * Rewritten on every onDraw and read by the touch hit-test. Until the first draw it is empty,
     * so getAction returns Cancel for every point.
     */
    private val bgRect = RectF()
    private val topArrowPath = Path()
    private val leftArrowPath = Path()
    private val bottomArrowPath = Path()
    private val rightArrowPath = Path()

    /**
     * True when the background color attribute is transparent. The filled circle is then skipped,
     * but the highlight and the arrows are still drawn.
     */
    private var clearBg: Boolean = false

    /**
     * When true, every DOWN and MOVE sample and every release calls the listener even if the
     * action repeats. When false, only changes are sent.
     */
    var rapidCommand: Boolean = false

    /**
     * Caps the circle radius at half this value; 0 means no cap.
     */
    var maxHeight: Int = 0

    var actionListener: ActionListener? = null

    interface ActionListener {
        fun onAction(action: PtAction)
    }

    init {
        bgPaint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.LTGRAY
            isAntiAlias = true
            setShadowLayer(20f, 0f, 0f, Color.parseColor("#30000000"))
        }

        activeActionPaint = Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
            color = Color.GRAY
            isAntiAlias = true
        }

        arrowPaint = Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
            color = Color.DKGRAY
            isAntiAlias = true
            setShadowLayer(20f, 0f, 0f, Color.parseColor("#30000000"))
        }

        // ViewGroups skip onDraw by default, so without this the pad would never be drawn.
        setWillNotDraw(false)

        val array = context.obtainStyledAttributes(attrs, R.styleable.PtController)
        // Indices 0, 1 and 2 of the PtController styleable give the highlight, arrow and
        // background colors. The defaults match the colors set on the paints above.
        val bgColor = array.getColor(2, Color.LTGRAY)
        clearBg = bgColor == Color.TRANSPARENT
        bgPaint.color = bgColor
        arrowPaint.color = array.getColor(1, Color.DKGRAY)
        activeActionPaint.color = array.getColor(0, Color.GRAY)
        array.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val w = width
        val h = height
        // Half of the smaller side, capped at maxHeight / 2 when maxHeight is set. A 400 x 300
        // view gives 150, or 100 with maxHeight 200. This value is passed to drawCircle as the
        // radius.
        val diameter = if (maxHeight != 0)
            if (Math.min(w / 2f, h / 2f) > maxHeight / 2f) {
                maxHeight / 2f
            } else {
                Math.min(w / 2f, h / 2f)
            }
        else
            Math.min(w / 2f, h / 2f)
        val centerX = w / 2f
        val centerY = h / 2f

        bgRect.set(
                centerX - diameter,
                centerY - diameter,
                centerX + diameter,
                centerY + diameter
        )
        if (!clearBg) {
            canvas?.drawCircle(centerX, centerY, diameter, bgPaint)
        }

        // Each arc spans 90 degrees, measured clockwise from the right: Start 315 to 45 (right),
        // Down 45 to 135, End 135 to 225 (left) and Up 225 to 315. Cancel shows no highlight.
        when (curAction) {
            PtAction.Start -> canvas?.drawArc(bgRect, 315f, 90f, true, activeActionPaint)
            PtAction.Up -> canvas?.drawArc(bgRect, 225f, 90f, true, activeActionPaint)
            PtAction.End -> canvas?.drawArc(bgRect, 135f, 90f, true, activeActionPaint)
            PtAction.Down -> canvas?.drawArc(bgRect, 45f, 90f, true, activeActionPaint)
            else -> {
            }
        }

        // With a value of 150 each arrow is 25 wide and about 21.4 tall. Its tip sits about 128.6
        // from the center, one arrow height inside the edge.
        val arrowHalfWidth = diameter / 6 / 2
        val arrowHeight = diameter / 7 / 1
        val arrowMargin = diameter - arrowHeight

        topArrowPath.apply {
            // rewind clears the previous frame's path while keeping its storage, so the paths can
            // be rebuilt on every draw.
            rewind()
            moveTo(centerX, centerY - arrowMargin)
            lineTo(centerX + arrowHalfWidth, centerY - arrowMargin + arrowHeight)
            lineTo(centerX - arrowHalfWidth, centerY - arrowMargin + arrowHeight)
            lineTo(centerX, centerY - arrowMargin)
            close()
        }

        bottomArrowPath.apply {
            rewind()
            moveTo(centerX, centerY + arrowMargin)
            lineTo(centerX + arrowHalfWidth, centerY + arrowMargin - arrowHeight)
            lineTo(centerX - arrowHalfWidth, centerY + arrowMargin - arrowHeight)
            lineTo(centerX, centerY + arrowMargin)
            close()
        }

        leftArrowPath.apply {
            rewind()
            moveTo(centerX - arrowMargin, centerY)
            lineTo(centerX - arrowMargin + arrowHeight, centerY - arrowHalfWidth)
            lineTo(centerX - arrowMargin + arrowHeight, centerY + arrowHalfWidth)
            lineTo(centerX - arrowMargin, centerY)
            close()
        }

        rightArrowPath.apply {
            rewind()
            moveTo(centerX + arrowMargin, centerY)
            lineTo(centerX + arrowMargin - arrowHeight, centerY - arrowHalfWidth)
            lineTo(centerX + arrowMargin - arrowHeight, centerY + arrowHalfWidth)
            lineTo(centerX + arrowMargin, centerY)
            close()
        }

        canvas?.drawPath(topArrowPath, arrowPaint)
        canvas?.drawPath(bottomArrowPath, arrowPaint)
        canvas?.drawPath(leftArrowPath, arrowPaint)
        canvas?.drawPath(rightArrowPath, arrowPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true keeps the following MOVE and UP events coming to this view after
        // ACTION_DOWN. Every event also triggers a redraw, so the highlight follows the finger.
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y

                if (rapidCommand) {
                    setAction(getAction(x, y))
                } else {
                    setCurAction(getAction(x, y))
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Releasing or cancelling always resets to Cancel, but performClick runs only for
                // a real release.
                if (rapidCommand) {
                    setAction(PtAction.Cancel)
                } else {
                    setCurAction(PtAction.Cancel)
                }
                if (event.action == MotionEvent.ACTION_UP) {
                    performClick()
                }
            }

            else -> { /* do nothing */
            }
        }
        invalidate()
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * The highlight always updates, but the listener hears a given action once, until a different
     * one arrives.
     */
    private fun setCurAction(action: PtAction) {
        curAction = action

        if (preAction != action) {
            preAction = action
            actionListener?.onAction(action)
        }
    }

    private fun setAction(action: PtAction) {
        curAction = action
        actionListener?.onAction(action)
    }

    private fun updateBgRect() {
        val width = width
        val height = height
        val centerX = width / 2f
        val centerY = height / 2f
        val diameter = Math.min(centerX - width / 10f, centerY - height / 10f)

        bgRect.set(centerX - diameter, centerY - diameter, centerX + diameter, centerY + diameter)
    }

    private fun containBgRect(x: Float, y: Float): Boolean {
        // The rectangle test is a quick reject. The distance test then keeps only points strictly
        // inside the inscribed circle, so the corners of bgRect yield Cancel.
        return bgRect.contains(x, y) && getDistanceBgRect(x, y) < bgRect.width() / 2f
    }

    private fun getAction(x: Float, y: Float): PtAction {
        // A touch exactly at the center gives 0/0. The resulting NaN angle fails every range and
        // falls through to Cancel.
        if (!containBgRect(x, y)) return PtAction.Cancel

        val angle = getAngleBgRect(x, y)
        return if (angle >= 45 && angle < 135) {
            PtAction.Down
        } else if (angle >= 135 && angle < 225) {
            PtAction.End
        } else if (angle >= 225 && angle < 315) {
            PtAction.Up
        } else if (angle >= 315 && angle < 360 || angle >= 0 && angle < 45) {
            PtAction.Start
        } else {
            PtAction.Cancel
        }
    }

    // Angle of the point around the background center, in degrees within [0, 360)
    private fun getAngleBgRect(x: Float, y: Float): Double {
        val baseX = bgRect.centerX()
        val baseY = bgRect.centerY()

        val deltaX = x - baseX
        val deltaY = y - baseY

        // Screen y grows downward, so angles run clockwise from the positive x axis. When deltaX
        // is 0 the division gives an infinity, and atan returns plus or minus 90 degrees.
        val atan = atan(deltaY / deltaX)
        val deg = atan.toDouble() * (180 / Math.PI)

        // For example, (-10, 10) gives -45 + 180 = 135, which is End. (10, -10) gives -45 + 360 =
        // 315, which is Start. (0, -10) gives -90 + 360 = 270, which is Up.
        return if (deltaX < 0) {
            deg + 180
        } else if (deltaY < 0) {
            deg + 360
        } else {
            deg
        }
    }

    /**
     * Euclidean distance from the center of bgRect, which containBgRect compares against half its
     * width.
     */
    private fun getDistanceBgRect(x: Float, y: Float): Double {
        return sqrt(Math.pow(abs(bgRect.centerX() - x).toDouble(), 2.0) +
                Math.pow(abs(bgRect.centerY() - y).toDouble(), 2.0))
    }
}
