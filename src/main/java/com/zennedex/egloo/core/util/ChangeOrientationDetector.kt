/*
 * Uses the accelerometer to detect when the device is turned into a different one of four
 * orientations. start() registers for readings and clears the baseline. The first reading that
 * fits a case becomes the baseline, and later readings in another orientation call the listener.
 * stop() unregisters. isEnableAutoRotate reads the system auto-rotate setting on its own.
 */
package com.zennedex.egloo.core.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.provider.Settings

import timber.log.Timber

class ChangeOrientationDetector(private val context: Context) : SensorEventListener {

    private val sm: SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * -1 means there is no baseline yet.
     */
    private var orientation: Int = -1

    var listener: ChangeOrientationDetectorListener? = null

    interface ChangeOrientationDetectorListener {
        fun onChangeOrientation()
    }

    fun start() {
        // Unregistering first means a repeated start() never registers twice.
        stop()
        orientation = -1
        sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun stop() {
        sm.unregisterListener(this)
    }

    /**
     * 오토로테이션 기능이 켜있는지 확인
     */
    fun isEnableAutoRotate(): Boolean {
        // A missing setting defaults to 0, which gives false.
        return Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return

        var newOrientation: Int

        val x = event.values[0]
        val y = event.values[1]

        when {
            // For example, x=0.5, y=9.6 gives 0 and x=-9, y=1 gives 90. A reading like x=5, y=5
            // fits no case and is ignored.
            x < 6.8 && x > -6.8 && y > 6.8 -> newOrientation = 0
            x < -6.8 && y < 6.8 && y > -6.8 -> newOrientation = 90
            x < 6.8 && x > -6.8 && y < -6.8 -> newOrientation = 180
            x > 6.8 && y < 6.8 && y > -6.8 -> newOrientation = 270
            else -> return
        }

        if (orientation == -1) {
            orientation = newOrientation
        } else if (orientation != newOrientation) {
            Timber.i("onChangeOrientation, x: $x, y: $y, curOrientation: $newOrientation")
            listener?.onChangeOrientation()
        }
    }
}
