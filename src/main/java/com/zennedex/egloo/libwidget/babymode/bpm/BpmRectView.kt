/*
 * Draws a red outlined rectangle with a dot on each corner. It scales the coordinates held in rect
 * from a 0 to 1000 range onto the view's current width and height, and skips drawing while any
 * side is negative.
 */
package com.zennedex.egloo.libwidget.babymode.bpm

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class BpmRectView : View {
    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    private val rectPaint = Paint().apply {
        this.color = Color.RED
        this.strokeWidth = 3f
        this.style = Paint.Style.STROKE
    }
    private val rectPointPaint = Paint().apply {
        this.color = Color.RED
        this.strokeWidth = 5f
    }

    /**
     * All sides start at -1, so nothing is drawn until real coordinates are stored; nothing here
     * calls invalidate after a change.
     */
    internal val rect = Rect(-1, -1, -1, -1)

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (rect.bottom < 0 || rect.top < 0 || rect.right < 0 || rect.left < 0) {
            return
        }

        // Example: a 500 px wide view gives ratioW 0.5, so a left of 200 is drawn at x 100.
        val ratioW = (width / 1000.0)
        val ratioH = (height / 1000.0)

        val l = (rect.left * ratioW).toFloat()
        val t = (rect.top * ratioH).toFloat()
        val r = (rect.right * ratioW).toFloat()
        val b = (rect.bottom * ratioH).toFloat()

        canvas?.drawRect(l, t, r, b, rectPaint)

        canvas?.drawCircle(l, t, 5f, rectPointPaint)
        canvas?.drawCircle(r, t, 5f, rectPointPaint)
        canvas?.drawCircle(l, b, 5f, rectPointPaint)
        canvas?.drawCircle(r, b, 5f, rectPointPaint)
    }
}
