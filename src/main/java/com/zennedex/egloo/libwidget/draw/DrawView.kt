/*
 * Draws a set of tagged overlay items on top of the view, all transformed by one shared matrix.
 * Callers register items with addDrawItem, remove them all with clearDrawItem and change the
 * transform through getDrawMatrix. Each onDraw applies that matrix once and asks every item to
 * draw itself with the view's current size, which RectDrawItem uses to rescale its rectangle.
 */
package com.zennedex.egloo.libwidget.draw

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class DrawView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Keyed by tag, so adding under an existing tag replaces that item; the map keeps insertion
     * order, which is also the drawing order.
     */
    private val drawItems: MutableMap<String, DrawItem> = mutableMapOf()
    private val drawMatrix = Matrix()

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Saving before concat and restoring afterwards keeps the matrix from affecting later
        // drawing on the same canvas.
        canvas?.save()
        canvas?.concat(drawMatrix)

        //draw items
        drawItems.forEach { entry ->
            canvas?.let {
                entry.value.draw(canvas, width, height)
            }
        }

        canvas?.restore()
    }

    abstract class DrawItem{
        abstract fun draw(canvas: Canvas, viewWidth: Int, viewHeight: Int)
    }

    //for Rect draw
    class RectDrawItem(val rect: Rect, val paint: Paint, val width: Int?, val height: Int?) : DrawItem(){
        override fun draw(canvas: Canvas, viewWidth: Int, viewHeight: Int){
            // Scale from the item's reference width to the view width, e.g. rect.left 100 with
            // width 1920 in a 960-wide view draws at 100 * 0.5 = 50; a null width or height gives
            // a factor of 0 on that axis.
            val xr: Float = width?.let { viewWidth.toFloat() / it } ?: 0.0f
            val yr: Float = height?.let { viewHeight.toFloat() / it } ?: 0.0f
            canvas.drawRect(rect.left * xr, rect.top * yr, rect.right * xr, rect.bottom * yr, paint)
        }
    }

    companion object{
        val PAINT_RED = Paint().apply {
            this.color = Color.RED
            this.strokeWidth = 3f
            this.style = Paint.Style.STROKE
        }

        val PAINT_GREEN = Paint().apply {
            this.color = Color.GREEN
            this.strokeWidth = 3f
            this.style = Paint.Style.STROKE
        }

        val PAINT_BLUE = Paint().apply {
            this.color = Color.BLUE
            this.strokeWidth = 3f
            this.style = Paint.Style.STROKE
        }

        val PAINT_MAGENTA = Paint().apply {
            this.color = Color.MAGENTA
            this.strokeWidth = 3f
            this.style = Paint.Style.STROKE
        }

        val PAINT_DKGRAY = Paint().apply {
            this.color = Color.DKGRAY
            this.strokeWidth = 3f
            this.style = Paint.Style.STROKE
        }

        private val PAINT_TAG_BG = Paint().apply {
            this.color = Color.RED
            this.strokeWidth = 3f
            this.style = Paint.Style.FILL_AND_STROKE
        }

        private val PAINT_TAG = Paint().apply {
            this.color = Color.WHITE
            this.textSize = 30f
            this.style = Paint.Style.FILL_AND_STROKE
        }
    }

    fun getDrawMatrix(): Matrix {
        return drawMatrix
    }

    fun clearDrawItem(){
        drawItems.clear()
    }

    fun addDrawItem(tag: String, item: DrawItem){
        drawItems[tag] = item
    }
}
