/*
 * Shows a view as a floating overlay window that the user can drag, pinch-resize and double-tap.
 * onCreate builds the window layout params, and a subclass later calls setRoot to add its view
 * with them. The touch listener feeds every event to a scale detector and a gesture detector,
 * which rewrite the shared params: x/y for drags, width/height for pinches. Each of these updates
 * is pushed to the window through updateRootViewLayout. Width always follows screenWidth /
 * scaleMax * scaleCur, and height is width * resolutionRate, which keeps the aspect ratio fixed.
 */
package com.zennedex.egloo.revision.base

import android.content.Context
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.os.IBinder
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import android.content.Intent
import com.zennedex.egloo.base.BaseService

abstract class BaseFloatingService : BaseService() {

    /**
     * Holds the last seen orientation so that onConfigurationChanged only resizes when the
     * orientation really flips, not on every configuration change.
     */
    private var curOrientation: Int = 1

    private var root: View? = null
    private var screenWidth: Int = 0
    private var touchX: Float = 0f
    private var touchY: Float = 0f
    /**
     * Window origin captured at touch-down; each drag offset is added to these instead of to the
     * current position, so the offsets do not pile up.
     */
    private var vX: Int = 0
    private var vY: Int = 0
    private var wmLP: WindowManager.LayoutParams? = null
    private val wm by lazy { getSystemService(Context.WINDOW_SERVICE) as WindowManager }

    /**
     * Placeholder bounds; initView and onConfigurationChanged replace all three with values
     * derived from the screen width.
     */
    private var scaleMax: Float = 1000.0f
    private var scaleMin: Float = 500.0f
    private var scaleCur: Float = 700.0f

    /**
     * Height-to-width ratio of the window, so a window 700 wide is 393 tall.
     */
    private var resolutionRate: Float = 0.5625f
    override fun onCreate() {
        super.onCreate()
        curOrientation = resources.configuration.orientation
        initView()
    }

    override fun onBind(intent: Intent): IBinder? = null


    override fun onDestroy() {
        super.onDestroy()
        root?.let {
            wm.removeView(it)
        }
        root = null
    }

    private fun initView() {
        screenWidth = getScreenWidth()
        scaleMax = screenWidth.toFloat()
        scaleMin = scaleMax / 2
        scaleCur = scaleMax * 0.7f

        // Because scaleMax equals screenWidth, this reduces to scaleCur: on a 1080 px screen,
        // width is 756 and height is (756 * 0.5625) = 425.
        val width = (screenWidth / scaleMax * scaleCur).toInt()
        val height = (width * resolutionRate).toInt()

        // TYPE_APPLICATION_OVERLAY is required from Android O on; older releases use
        // TYPE_SYSTEM_ALERT.
        val layoutFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }

        wmLP = WindowManager.LayoutParams(
            width, height, layoutFlag,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            PixelFormat.TRANSLUCENT
        )
    }

    /**
     * Must run after onCreate, since wmLP is only built there; onDestroy removes only the view set
     * most recently.
     */
    fun setRoot(view: View) {
        view.setOnTouchListener(FloatingViewTouchListener())
        this.root = view
        wm.addView(view, wmLP)
    }

    /**
     * Keeps the current pinch scale and recomputes width first, because the new height is derived
     * from it.
     */
    fun updateResolutionRate(resolutionRate: Float) {
        this.resolutionRate = resolutionRate
        wmLP?.let {
            it.width = (screenWidth / scaleMax * scaleCur).toInt()
        }
        wmLP?.let {
            it.height = (it.width * this.resolutionRate).toInt()
        }
        updateRootViewLayout()
    }

    /**
     * Does nothing until setRoot has supplied a view.
     */
    internal fun updateRootViewLayout() {
        root?.let {
            wm.updateViewLayout(it, wmLP)
        }
    }

    fun pressHomeButton() {
        val startMain = Intent()
        startMain.action = Intent.ACTION_MAIN
        startMain.addCategory(Intent.CATEGORY_HOME)
        startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(startMain)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation != curOrientation) {
            curOrientation = newConfig.orientation
            // Landscape uses 80% of the reported width, so 2340 becomes 1872; the scale resets to
            // 70%, which discards any pinch resize.
            screenWidth = getScreenWidth().let {
                if (curOrientation == Configuration.ORIENTATION_LANDSCAPE)
                    (it * 0.8).toInt()
                else
                    it
            }
            scaleMax = screenWidth.toFloat()
            scaleMin = scaleMax / 2
            scaleCur = scaleMax * 0.7f

            val rootWidth = (screenWidth / scaleMax * scaleCur).toInt()
            val rootHeight = (rootWidth * resolutionRate).toInt()
            wmLP?.width = rootWidth
            wmLP?.height = rootHeight
            updateRootViewLayout()
        }
    }

    private fun getScreenWidth(): Int {
        // Display.getSize reports the app-usable display size in pixels; only its x value is used.
        return wm.defaultDisplay.run {
            Point().apply {
                getSize(this)
            }
        }.x
    }

    abstract fun onDoubleTap()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The system will not recreate this service after killing it.
        return START_NOT_STICKY
    }

    private inner class FloatingViewTouchListener : View.OnTouchListener {

        private val onScaleGestureListener =
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

                private var lastSpanX: Float = 0f
                private var lastSpanY: Float = 0f

                override fun onScaleBegin(scaleGestureDetector: ScaleGestureDetector): Boolean {
                    lastSpanX = scaleGestureDetector.currentSpanX
                    lastSpanY = scaleGestureDetector.currentSpanY
                    return true
                }

                // Applies the per-event factor, then clamps: with scaleCur 756 and a factor of
                // 1.5, the result is 1134, which is clamped to a scaleMax of 1080.
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    var scaleFactor = detector.scaleFactor
                    scaleCur *= scaleFactor

                    if (scaleCur > scaleMax) {
                        scaleCur = scaleMax
                    } else if (scaleCur < scaleMin) {
                        scaleCur = scaleMin
                    }

                    wmLP?.width = (screenWidth / scaleMax * scaleCur).toInt()
                    wmLP?.apply {
                        height = (width * resolutionRate).toInt()
                    }
                    updateRootViewLayout()
                    return true
                }
            }

        private val scaleGestureDetector = ScaleGestureDetector(this@BaseFloatingService, onScaleGestureListener)

        private val gestureDetector = GestureDetector(this@BaseFloatingService, object : GestureDetector.SimpleOnGestureListener() {

            override fun onDoubleTap(e: MotionEvent): Boolean {
                this@BaseFloatingService.onDoubleTap()
                return super.onDoubleTap(e)
            }

            // Records the raw pointer and window origin as the drag reference; returning false
            // lets onTouch report the down event as unhandled.
            override fun onDown(e: MotionEvent): Boolean {
                touchX = e.rawX
                touchY = e.rawY
                vX = wmLP?.x ?: 0
                vY = wmLP?.y ?: 0

                return false
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                root?.performClick()
                return false
            }

            // Positions from raw screen coordinates relative to the down point instead of summing
            // distanceX/Y; multi-finger events are skipped so a pinch does not move the window.
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {

                if (e1 != null && e2 != null && e1.pointerCount == 1 && e2.pointerCount == 1) {
                    val dx = (e2.rawX - touchX).toInt()
                    val dy = (e2.rawY - touchY).toInt()
                    wmLP?.x = vX + dx
                    wmLP?.y = vY + dy
                    updateRootViewLayout()

                }
                return false
            }

        })

        /**
         * The scale detector sees every event first, but only the gesture detector's result
         * decides whether the touch counts as consumed.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            scaleGestureDetector.onTouchEvent(event)
            return gestureDetector.onTouchEvent(event)
        }


    }
}
