/*
 * Lets the user place and size a rectangle over the view. The rectangle is stored in a fixed 1000
 * by 1000 grid and scaled to the view's width and height at draw time. onDraw converts the grid
 * rectangle to pixels and refreshes the per-cell scale, which the touch handlers reuse to turn
 * touch pixels back into grid units. ACTION_DOWN picks a gesture (corner resize, move or none),
 * each ACTION_MOVE applies that gesture to areaRect, and ACTION_UP clears it. getArea and setArea
 * exchange the rectangle with callers, shifting left and top by one between the two forms.
 */
package com.zennedex.egloo.libwidget.babymode.setuparea

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zennedex.egloo.libwidget.R

class SetupAreaView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Pixels per grid unit on each axis, set in onDraw. The touch handlers divide by these, so
     * they use the scale from the most recent draw.
     */
    private var oneCellW = 0f
    private var oneCellH = 0f
    /**
     * Chosen on ACTION_DOWN and kept until ACTION_UP, so every ACTION_MOVE applies the same
     * gesture even after the finger leaves the handle.
     */
    private var areaTouchAction = SetupAreaTouchAction.None
    /**
     * When true, the corner handles are drawn and hit-tested. ACTION_DOWN sets it to whether the
     * touch landed on the rectangle or a handle.
     */
    private var areaSelected = true

    /**
     * Held in grid units, not pixels, and starts at the default size near the top left corner.
     */
    private var areaRect = RectF(
        1f,
        1f,
        MIN_AREA_WIDTH,
        MIN_AREA_HEIGHT
    )
    /**
     * Reused pixel rectangle, so onDraw does not allocate a new one each frame.
     */
    private var drawRect = RectF()

    private val areaRectPaintBg = Paint().apply {
        this.color = Color.parseColor("#FFB6C1")
        this.style = Paint.Style.FILL
        this.alpha =100
        this.strokeWidth = 10.0f
    }
    private val areaRectPaintLine = Paint().apply {
        this.color = Color.parseColor("#FFB6C1")
        this.strokeWidth = 10.0f
        this.style = Paint.Style.STROKE
        this.alpha = 250
    }
    private val areaRectPaintCircle = Paint().apply {
        this.color = Color.parseColor("#FFB6C1")
        this.strokeWidth = 10.0f
        this.style = Paint.Style.FILL
    }
    /**
     * Decoded once per view and drawn unscaled at the rectangle's centre.
     */
    private val areaRectCenterIcon = BitmapFactory.decodeResource(resources, R.drawable.ic_baby_mode_setup_area)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // 사각형 그리기
        oneCellW = width / MAX_AREA_WIDTH
        // Example: a 500 px wide view gives oneCellW 0.5, so a grid left of 100 is drawn at 50 px.
        oneCellH = height / MAX_AREA_HEIGHT

        val l = areaRect.left * oneCellW
        val t = areaRect.top * oneCellH
        val r = areaRect.right * oneCellW
        val b = areaRect.bottom * oneCellH

        drawRect.set(l, t, r, b)

        // Both branches draw the fill and the outline. Only a selected area also gets the four 15
        // px corner dots that mark the resize handles.
        if (areaSelected) {
            canvas?.drawRect(drawRect, areaRectPaintBg)
            canvas?.drawRect(drawRect, areaRectPaintLine)
            val cl = drawRect.left
            val ct = drawRect.top
            canvas?.drawCircle(cl, ct, 15f, areaRectPaintCircle)
            canvas?.drawCircle(cl, ct + drawRect.height(), 15f, areaRectPaintCircle)
            canvas?.drawCircle(cl + drawRect.width(), ct, 15f, areaRectPaintCircle)
            canvas?.drawCircle(cl + drawRect.width(), ct + drawRect.height(), 15f, areaRectPaintCircle)
        } else {
            canvas?.drawRect(drawRect, areaRectPaintBg)
            canvas?.drawRect(drawRect, areaRectPaintLine)
        }

        // Center Icon 그리기
        val centerIconWidth = areaRectCenterIcon.width
        val centerIconHeight = areaRectCenterIcon.height
        // Bitmap sizes are in pixels, so the icon keeps the same size however large the rectangle
        // is.
        val centerIconLeft = drawRect.centerX() - centerIconWidth / 2
        val centerIconTop = drawRect.centerY() - centerIconHeight / 2
        canvas?.drawBitmap(areaRectCenterIcon, centerIconLeft, centerIconTop, null)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var handled = false
        event?.let {
            // Only the first pointer is tracked.
            val touchX = event.getX(0)
            val touchY = event.getY(0)

            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val areaInfo = getActionAreaInfo(touchX, touchY)
                    areaTouchAction = areaInfo.first
                    handled = areaInfo.second
                    // A touch outside the rectangle and its handles deselects it. The hit test
                    // runs before this assignment, so the next ACTION_DOWN checks only the
                    // rectangle body.
                    areaSelected = handled
                    invalidate()
                }
                MotionEvent.ACTION_MOVE -> {
                    handled = true
                    when (areaTouchAction) {
                        // Reached when ACTION_DOWN missed the area: the drag changes nothing, yet
                        // the event still counts as handled.
                        SetupAreaTouchAction.None -> {
                            // nothing
                        }
                        SetupAreaTouchAction.Move -> {
                            moveArea(touchX, touchY)
                        }
                        else -> {
                            resizingArea(areaTouchAction, touchX, touchY)
                        }
                    }

                    invalidate()
                }
                MotionEvent.ACTION_UP -> {
                    areaTouchAction = SetupAreaTouchAction.None
                    invalidate()
                    performClick()
                }
                MotionEvent.ACTION_CANCEL -> {
                    handled = true
                }
            }
        }
        // setVisibility makes a visible view clickable, and a clickable view's super.onTouchEvent
        // returns true. So the rest of the gesture keeps arriving even when ACTION_DOWN missed.
        return super.onTouchEvent(event) || handled
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * Handles are checked in the order left-top, left-bottom, right-top, right-bottom. On a small
     * rectangle the handle boxes can overlap, and then the earlier corner wins. A touch inside the
     * rectangle but outside every handle box means Move.
     */
    private fun getActionAreaInfo(touchX: Float, touchY: Float): Pair<SetupAreaTouchAction, Boolean> {
        // Negative touch coordinates clamp to 0. Values past the view's edge are not clamped here.
        val x = if (touchX < 0) 0f else touchX / oneCellW
        val y = if (touchY < 0) 0f else touchY / oneCellH
        if (areaSelected) {
            val circleRect = RectF()

            val leftTopX = areaRect.left
            val leftTopY = areaRect.top
            // Each handle box reaches 50 grid units on every side of its corner. In a 500 px view
            // that is 25 px each way, larger than the drawn dot.
            circleRect.set(
                (leftTopX - 50f),
                (leftTopY - 50f),
                (leftTopX + 50f),
                (leftTopY + 50f)
            )
            if (circleRect.contains(x, y)) {
                return Pair(SetupAreaTouchAction.ZoomLeftTop, true)
            }

            val leftBottomX = areaRect.left
            val leftBottomY = areaRect.top + areaRect.height()
            circleRect.set(
                (leftBottomX - 50f),
                (leftBottomY - 50f),
                (leftBottomX + 50f),
                (leftBottomY + 50f)
            )
            if (circleRect.contains(x, y)) {
                return Pair(SetupAreaTouchAction.ZoomLeftBottom, true)
            }

            val rightTopX = areaRect.left + areaRect.width()
            val rightTopY = areaRect.top
            circleRect.set(
                (rightTopX - 50f),
                (rightTopY - 50f),
                (rightTopX + 50f),
                (rightTopY + 50f)
            )
            if (circleRect.contains(x, y)) {
                return Pair(SetupAreaTouchAction.ZoomRightTop, true)
            }

            val rightBottomX = areaRect.left + areaRect.width()
            val rightBottomY = areaRect.top + areaRect.height()
            circleRect.set((rightBottomX - 50f), (rightBottomY - 50f), (rightBottomX + 50f), (rightBottomY + 50f))
            if (circleRect.contains(x, y)) {
                return Pair(SetupAreaTouchAction.ZoomRightBottom, true)
            }
        }

        if (areaRect.contains(x, y)) {
            return Pair(SetupAreaTouchAction.Move, true)
        }

        return Pair(SetupAreaTouchAction.None, false)
    }

    /**
     * Centres the rectangle on the touch point without changing its size, then clamps it inside
     * the grid.
     */
    private fun moveArea(touchX: Float, touchY: Float) {
        var offsetX = if (touchX < 0) 0f else touchX / oneCellW - (areaRect.width() / 2)
        var offsetY = if (touchY < 0) 0f else touchY / oneCellH - (areaRect.height() / 2)

        // Example: a touch at 480 px in a 500 px view, width 200, gives 960 - 100 = 860. Since 860
        // + 200 exceeds 1000, the left edge becomes 800.
        if (offsetX < 0) {
            // overLeft bound 체크
            offsetX = 0f
        } else if (offsetX + areaRect.width() > MAX_AREA_WIDTH) {
            // overRight bound 체크
            offsetX = MAX_AREA_WIDTH - areaRect.width()
        }
        if (offsetY < 0) {
            // overTop bound 체크
            offsetY = 0f
        } else if (offsetY + areaRect.height() > MAX_AREA_HEIGHT) {
            // overBottom bound 체크
            offsetY = MAX_AREA_HEIGHT - areaRect.height()
        }

        areaRect.offsetTo(offsetX, offsetY)
    }

    /**
     * Computes candidate near edges (minX, minY) and far edges (maxX, maxY) from the touch. Each
     * is limited so the rectangle keeps at least the minimum size against the opposite edge. Only
     * the two edges meeting at the dragged corner are applied.
     */
    private fun resizingArea(action: SetupAreaTouchAction, touchX: Float, touchY: Float) {
        val x = if (touchX < 0) 0f else touchX / oneCellW
        val y = if (touchY < 0) 0f else touchY / oneCellH

        // set min offset
        var offsetX = when {
            x < 0 -> {
                0f
            }
            // Example: right at 400 and a touch at grid x 300 leave 100, under 200, so the left
            // edge stops at 200.
            areaRect.right - x < MIN_AREA_WIDTH -> {
                // overRight bound 체크
                areaRect.right - MIN_AREA_WIDTH
            }
            else -> {
                x
            }
        }
        var offsetY = when {
            y < 0 -> {
                0f
            }
            areaRect.bottom - y < MIN_AREA_HEIGHT -> {
                // overBottom bound 체크
                areaRect.bottom - MIN_AREA_HEIGHT
            }
            else -> {
                y
            }
        }
        val minX = offsetX
        val minY = offsetY

        // set max offset
        offsetX = when {
            // Far edges are capped at the grid size.
            x > MAX_AREA_WIDTH -> {
                MAX_AREA_WIDTH
            }
            // Example: left at 100 and a touch at grid x 250 give 150, under 200, so the right
            // edge is pushed out to 300.
            x - areaRect.left < MIN_AREA_WIDTH -> {
                areaRect.left + MIN_AREA_WIDTH
            }
            else -> {
                x
            }
        }
        offsetY = when {
            y > MAX_AREA_HEIGHT -> {
                MAX_AREA_HEIGHT
            }
            y - areaRect.top < MIN_AREA_HEIGHT -> {
                areaRect.top + MIN_AREA_HEIGHT
            }
            else -> {
                y
            }
        }
        val maxX = offsetX
        val maxY = offsetY

        when (action) {
            SetupAreaTouchAction.ZoomLeftTop -> {
                areaRect.left = minX
                areaRect.top = minY
            }
            SetupAreaTouchAction.ZoomRightTop -> {
                areaRect.right = maxX
                areaRect.top = minY
            }
            SetupAreaTouchAction.ZoomLeftBottom -> {
                areaRect.left = minX
                areaRect.bottom = maxY
            }
            SetupAreaTouchAction.ZoomRightBottom -> {
                areaRect.right = maxX
                areaRect.bottom = maxY
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Returns a copy with left and top raised by one, the inverse of setArea's shift. Each axis is
     * then grown back to the minimum size, moving the start back if the end would pass the grid
     * edge. Example: left 800, right 1000 becomes left 801, a width of 199, so right becomes 1001,
     * is capped at 1000, and left returns to 800.
     */
    fun getArea(): RectF {
        val location = RectF(areaRect)
        location.left += 1
        if (location.right - location.left < MIN_AREA_WIDTH) {
            location.right = location.left + MIN_AREA_WIDTH
            if (location.right > MAX_AREA_WIDTH) {
                location.right = MAX_AREA_WIDTH
                location.left = location.right - MIN_AREA_WIDTH
            }
        }
        location.top += 1
        if (location.bottom - location.top < MIN_AREA_HEIGHT) {
            location.bottom = location.top + MIN_AREA_HEIGHT
            if (location.bottom > MAX_AREA_HEIGHT) {
                location.bottom = MAX_AREA_HEIGHT
                location.top = location.bottom - MIN_AREA_HEIGHT
            }
        }
        return location
    }

    /**
     * Takes the form getArea returns, lowering left and top by one before storing. So setArea(1,
     * 1, 200, 180) stores 0, 0, 200, 180.
     */
    fun setArea(left: Int, top: Int, right: Int, bottom: Int) {
        areaRect.set(
            (left - 1f),
            (top - 1f),
            right.toFloat(),
            bottom.toFloat()
        )
        invalidate()
    }

    /**
     * Clickable and focusable follow visibility, so super.onTouchEvent claims touches only while
     * the view is visible.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // 보일 때만 터치/포커스 가능
        isClickable = visibility == VISIBLE
        isFocusable = visibility == VISIBLE
    }

    /**
     * None means no active gesture and Move drags the whole rectangle. Each Zoom value moves the
     * two edges that meet at that corner.
     */
    enum class SetupAreaTouchAction {
        None,
        Move,
        ZoomLeftTop,
        ZoomRightTop,
        ZoomLeftBottom,
        ZoomRightBottom,
    }

    companion object {
        // 1000x1000 칸에서 세로 180, 가로 200 정도가 기본 위치영역 사이즈다.
        private const val MAX_AREA_WIDTH = 1000f
        private const val MAX_AREA_HEIGHT = 1000f
        private const val MIN_AREA_WIDTH = 200f
        private const val MIN_AREA_HEIGHT = 180f
    }
}
