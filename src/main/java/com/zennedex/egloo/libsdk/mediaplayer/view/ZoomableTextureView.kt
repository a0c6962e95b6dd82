/*
 * A TextureView that zooms and pans its content by applying a Matrix through setTransform. An
 * inner touch listener, installed only by setZoomEnabled(true), handles each touch event. It feeds
 * a ScaleGestureDetector (pinch zoom, clamped to 1x–5x) and a GestureDetector (taps), then handles
 * one-finger dragging while zoomed and swipe callbacks at 1x. The pinch handler and the drag code
 * share the matrix, zoomScale and the right/bottom pan limits, which onScale recomputes and
 * dragging reads. An orientation change or disabling zoom resets the view to 1x, and a red square
 * is drawn over the centre.
 */
package com.zennedex.egloo.libsdk.mediaplayer.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.TextureView
import android.view.View
import kotlin.math.roundToInt
import timber.log.Timber

class ZoomableTextureView : TextureView {

    enum class DoubleTapArea{
        Left, Right
    }

    companion object {
        private const val TAG = "TrueMediaZoomableTextureView"

        /**
         * zoomScale is held within [SCALE_MIN, SCALE_MAX] by onScale.
         */
        private const val SCALE_MAX = 5.0f
        private const val SCALE_MIN = 1.0f

        private const val GESTURE_NONE = 0
        private const val GESTURE_DRAG = 1
        private const val GESTURE_ZOOM = 2
        private const val GESTURE_CLICK = 3

        /**
         * Pixel distance from the last recorded point that a move at 1x must exceed before a swipe
         * callback fires.
         */
        private val GESTURE_THRESHOLD = 100
    }

    /**
     * Starts undefined, so the first configuration change with a known orientation also resets the
     * zoom.
     */
    private var curOrientation = Configuration.ORIENTATION_UNDEFINED

    val PAINT_RED = Paint().apply {
        color = Color.RED
        strokeWidth = 3f
        style = Paint.Style.STROKE
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (curOrientation != newConfig.orientation) {
            curOrientation = newConfig.orientation
            resetZoom()
        }
    }

    fun getZoomScale(): Float { return onZoomOnTouchListener.zoomScale }
    /**
     * Returns the same Matrix instance the listener keeps mutating, not a snapshot.
     */
    fun getZoomMatrix(): Matrix { return onZoomOnTouchListener.matrix }

    fun resetZoom() {
        onZoomOnTouchListener.resetZoom()
    }

    /**
     * Disabling removes the touch listener entirely, so swipe, tap and zoom callbacks all stop as
     * well.
     */
    fun setZoomEnabled(zoomEnabled: Boolean) {
        if(zoomEnabled)
            setOnTouchListener(onZoomOnTouchListener)
        else {
            resetZoom()
            setOnTouchListener(null)
        }
    }

    var onGestureListener: OnGestureListener? = null
    interface OnGestureListener {
        fun gestureLeft()
        fun gestureRight()
        fun gestureTop()
        fun gestureBottom()
        fun gestureStop()
    }

    var onZoomListener: OnZoomListener? = null
    interface OnZoomListener {
        fun onZoom()
    }

    var onDoubleTapListener: OnDoubleTapListener? = null
    interface OnDoubleTapListener {
        fun onDoubleTap(area: DoubleTapArea)
    }

    private val onZoomOnTouchListener: OnZoomableTouchListener =
        OnZoomableTouchListener()
    private inner class OnZoomableTouchListener : OnTouchListener {

        // Accumulates scale and translation across events; it is pushed to the view by
        // setTransform at the end of every onTouch and in resetZoom.
        internal val matrix: Matrix = Matrix()
        internal var zoomScale: Float = 1.0f
            private set
        private var gestureMode: Int = GESTURE_NONE
        // Counts ACTION_MOVE events since the last ACTION_DOWN; fewer than 7 lets ACTION_UP treat
        // the touch as a tap.
        private var isMove: Int = 0
        // Set true by pointer-up and unhandled actions, which stops ACTION_UP from passing the
        // event to the gesture detector a second time.
        private var isTouch = false
        private val scaleDetector: ScaleGestureDetector
        private val gestureDetector: GestureDetector

        // How far the scaled content extends past the right and bottom edges, size * (zoomScale -
        // 1); panning keeps the matrix translation within [-right, 0] and [-bottom, 0]. Example:
        // width 1000 at 2x gives right 1000.
        internal var right = 0f
        internal var bottom = 0f
        private val matrixValue: FloatArray = FloatArray(9)
        private val lastPoint = PointF()
        private val startPoint = PointF()

        init {
            scaleDetector = ScaleGestureDetector(context, ScaleListener())
            gestureDetector = GestureDetector(context, GestureListener())
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Both detectors run first, so onScale may already have changed matrix and zoomScale
            // before the translation is read below.
            scaleDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)

            matrix.getValues(matrixValue)
            val x = matrixValue[Matrix.MTRANS_X]
            val y = matrixValue[Matrix.MTRANS_Y]
            val curPoint = PointF(event.x, event.y)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startPoint[event.x] = event.y
                    lastPoint.set(startPoint)
                    gestureMode = GESTURE_DRAG
                    isTouch = false
                    isMove = 0
                }
                MotionEvent.ACTION_MOVE -> {
                    isMove++

                    val width = this@ZoomableTextureView.width
                    val height = this@ZoomableTextureView.height

                    // Swipes are only reported at 1x. lastPoint is not advanced on this path, so
                    // dx and dy are measured from the ACTION_DOWN point, and the callback repeats
                    // on every later move beyond the threshold. Example: down at x=50, move to
                    // x=180 gives dx=130 > 100, so gestureRight fires.
                    if (zoomScale == SCALE_MIN) {
                        try {
                            // The larger axis decides the direction; on a tie, the vertical branch
                            // is taken.
                            val dy = curPoint.y - lastPoint.y
                            val dx = curPoint.x - lastPoint.x
                            if (Math.abs(dx) > Math.abs(dy)) {
                                if (Math.abs(dx) > GESTURE_THRESHOLD) {
                                    if (dx > 0) {
                                        onGestureListener?.gestureRight()
                                    } else {
                                        onGestureListener?.gestureLeft()
                                    }
                                }
                            } else {
                                if (Math.abs(dy) > GESTURE_THRESHOLD) {
                                    if (dy > 0) {
                                        onGestureListener?.gestureBottom()
                                    } else {
                                        onGestureListener?.gestureTop()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Dragging needs one pointer and DRAG mode; a second finger sets ZOOM mode,
                    // which blocks panning until the next ACTION_DOWN.
                    if (gestureMode == GESTURE_DRAG && zoomScale > SCALE_MIN && event.pointerCount == 1) {
                        var tx = curPoint.x - lastPoint.x
                        var ty = curPoint.y - lastPoint.y
                        val curWidth = (width * zoomScale).roundToInt().toFloat()
                        val curHeight = (height * zoomScale).roundToInt().toFloat()

                        when {
                            curWidth < width -> {
                                val dy = y + ty
                                if (dy > 0) {
                                    ty = -y
                                } else if (dy < -this.bottom) {
                                    ty = -(y + this.bottom) // 간단한 연산으로 치환 가능
                                }
                                tx = 0f
                            }
                            curHeight < height -> {
                                val dx = x + tx
                                if (dx > 0) {
                                    tx = -x
                                } else if (dx < -this.right) {
                                    tx = -(x + this.right) // 간단한 연산으로 치환 가능
                                }
                                ty = 0f
                            }
                            else -> {
                                // The step is clamped so the translation stays within [-right, 0].
                                // Example: x=-900, right=1000, tx=-200 gives dx=-1100, so tx
                                // becomes -100 and x lands on -1000.
                                val dx = x + tx
                                if (dx > 0) {
                                    tx = -x
                                } else if (dx < -this.right) {
                                    tx = -(x + this.right) // 간단한 연산으로 치환 가능
                                }
                                val dy = y + ty
                                if (dy > 0) {
                                    ty = -y
                                } else if (dy < -this.bottom) {
                                    ty = -(y + this.bottom) // 간단한 연산으로 치환 가능
                                }
                            }
                        }
                        matrix.postTranslate(tx, ty)
                        // lastPoint only advances here, so drag deltas are per event rather than
                        // from the touch start.
                        lastPoint.set(curPoint.x, curPoint.y)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    gestureMode = GESTURE_NONE
                    // A short single-finger touch is passed to the gesture detector again so tap
                    // detection can complete.
                    if (event.pointerCount == 1 && !isTouch && isMove < 7) {
                        gestureDetector.onTouchEvent(event)
                        isTouch = false
                        isMove = 0
                    }
                    // Every ACTION_UP notifies both listeners, whether or not anything moved or
                    // zoomed.
                    onGestureListener?.gestureStop()
                    onZoomListener?.onZoom()
                }
                // Records the event's primary-pointer coordinates and switches to zoom mode, so
                // the drag branch is skipped.
                MotionEvent.ACTION_POINTER_DOWN -> {
                    lastPoint.set(event.x, event.y)
                    startPoint.set(lastPoint)
                    gestureMode = GESTURE_ZOOM
                    isTouch = false
                }
                MotionEvent.ACTION_POINTER_UP -> isTouch = true
                else -> isTouch = true
            }
            // The transform is reapplied and the view redrawn on every event, even when the matrix
            // did not change.
            setTransform(matrix)
            invalidate()
            return true
        }

        // 핀치 줌을 담당하는 OnScaleGestureListener
        private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                gestureMode = GESTURE_ZOOM
                return true
            }

            /**
             * The factor is reduced at the limits so the matrix reaches exactly the clamped scale.
             * Example: previous 4.0 and factor 1.5 give 6.0, so zoomScale becomes 5.0 and the
             * matrix is scaled by 1.25.
             */
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                var scaleFactor = detector.scaleFactor
                val previousScale = zoomScale
                zoomScale *= scaleFactor
                if (zoomScale > SCALE_MAX) {
                    zoomScale = SCALE_MAX
                    scaleFactor = SCALE_MAX / previousScale
                } else if (zoomScale < SCALE_MIN) {
                    zoomScale = SCALE_MIN
                    scaleFactor = SCALE_MIN / previousScale
                }
                val width = this@ZoomableTextureView.width
                val height = this@ZoomableTextureView.height

                // The pan limits are recomputed on every scale step from the clamped zoomScale.
                right = width * zoomScale - width
                bottom = height * zoomScale - height

                // For a view of positive size, this holds only once zoomScale has been clamped
                // back to 1.
                if (zoomScale * width <= width || zoomScale * height <= height) {
                    matrix.postScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)
                    // Shrinking to 1x resets the matrix to identity, dropping any leftover
                    // translation or rounding drift.
                    if (scaleFactor < 1) {
                        matrix.getValues(matrixValue)
                        if (scaleFactor < 1) {
                            matrix.reset()
                        }
                    }
                } else {
                    // Scaling about the pinch focus moves the translation, so when shrinking it is
                    // pulled back into bounds. Example: x=50 after zooming out is shifted by -50
                    // to align the left edge.
                    matrix.postScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)
                    matrix.getValues(matrixValue)
                    val x = matrixValue[Matrix.MTRANS_X]
                    val y = matrixValue[Matrix.MTRANS_Y]
                    if (scaleFactor < 1) {
                        // keep the zoomed content inside the view bounds
                        if (x < -right) {
                            matrix.postTranslate(-(x + right), 0f)
                        } else if (x > 0) {
                            matrix.postTranslate(-x, 0f)
                        }
                        if (y < -bottom) {
                            matrix.postTranslate(0f, -(y + bottom))
                        } else if (y > 0) {
                            matrix.postTranslate(0f, -y)
                        }
                    }
                }
                return true
            }
        }

        fun resetZoom() {
            matrix.reset()
            zoomScale = SCALE_MIN
            setTransform(matrix)
            invalidate()
        }

        private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

            override fun onDown(e: MotionEvent): Boolean {
                Timber.d("onDown!!")
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {

                Timber.d("Double tapped!! (${e.x}, ${e.y}) in (${this@ZoomableTextureView.width}, ${this@ZoomableTextureView.height})")

                // A double tap while zoomed only resets to 1x; at 1x it reports which half was
                // tapped, comparing e.x with the integer half of the width.
                if(zoomScale != SCALE_MIN) {
                    resetZoom()
                } else {
                    if(e.x < width / 2)
                        onDoubleTapListener?.onDoubleTap(DoubleTapArea.Left)
                    else
                        onDoubleTapListener?.onDoubleTap(DoubleTapArea.Right)
                }

                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {

                Timber.d("Single tapped!!")
                // The click is dispatched only once the detector rules out a double tap, so
                // OnClickListener fires after that delay.
                performClick()
                return super.onSingleTapConfirmed(e)
            }
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * The 200-pixel square is drawn on the view canvas, not the transformed texture, so it stays
     * centred and unscaled at any zoom.
     */
    override fun onDrawForeground(canvas: Canvas?) {
        super.onDrawForeground(canvas)

        canvas?.drawRect(
            width / 2 - 100f,
            height / 2 - 100f,
            width / 2 + 100f,
            height / 2 + 100f,
            PAINT_RED
        )
    }
}
