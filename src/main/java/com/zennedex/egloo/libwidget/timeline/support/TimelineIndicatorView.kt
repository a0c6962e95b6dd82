/*
 * Draws a red indicator line down the view's horizontal center, with an upward triangle at its
 * lower end. Every point is recomputed from the current width and height on each draw. The paint,
 * points and path are fields that are reused across draws rather than allocated inside onDraw.
 */
package com.zennedex.egloo.libwidget.timeline.support

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

class TimelineIndicatorView : View {
    private val indicatorPaint = Paint().apply {
        // FILL_AND_STROKE fills the triangle and gives the line its 1.5 stroke.
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = 1.5F
        isAntiAlias = true
        color = Color.RED
    }

    private val pTriangleTop: PointF = PointF()
    private val pTriangleLeft: PointF = PointF()
    private val pTriangleRight: PointF = PointF()
    private val pathTriangle: Path = Path()

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    // Vertical center line ending in a small triangle pointing up at three quarters of the height
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val centerX = (width / 2.0F)
        val bottomY = (height / 4.0F) * 3
        canvas?.drawLine(centerX, 0.0F, centerX, bottomY, indicatorPaint)

        val divisor = 10
        // With height 400, bottomY is 300, deltaX is 15 and deltaY is 270, so the triangle is 30
        // wide and 30 tall.
        val deltaX = (bottomY / divisor) / 2
        val deltaY = bottomY - (bottomY / divisor)

        pTriangleTop.set(centerX, deltaY)
        pTriangleLeft.set(centerX - deltaX, bottomY)
        pTriangleRight.set(centerX + deltaX, bottomY)

        // Rewinding clears the previous draw's segments so triangles don't accumulate in the path.
        pathTriangle.rewind()
        pathTriangle.moveTo(pTriangleTop.x, pTriangleTop.y);
        pathTriangle.lineTo(pTriangleLeft.x, pTriangleLeft.y);
        pathTriangle.lineTo(pTriangleRight.x, pTriangleRight.y);
        pathTriangle.lineTo(pTriangleTop.x, pTriangleTop.y);
        pathTriangle.close();
        canvas?.drawPath(pathTriangle, indicatorPaint);
    }
}
