/*
 * Reads device facts through Android system services and sets one window attribute, grouped by
 * topic into nested objects. Each function gets its Context or Window per call and keeps no state
 * between calls, so they can be called in any order. The screen and SSID lookups return a fixed
 * fallback or an empty string rather than failing.
 */
package com.zennedex.egloo.core.util

import android.content.Context
import android.graphics.Point
import android.net.wifi.WifiManager
import android.os.Build
import android.view.Window
import android.view.WindowManager
import timber.log.Timber

object DeviceInfoUtils {
    private const val TAG = "DeviceHelper"

    object System {
        @JvmStatic
        fun getLanguage(ctx: Context): String {
            // Android N and later expose a list of locales whose first entry is the top
            // preference; older releases offer only one configuration locale. Only the language
            // code is returned, e.g. "en".
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ctx.resources.configuration.locales.get(0)
            } else {
                ctx.resources.configuration.locale
            }
            return locale.language
        }
    }

    object Ui {
        fun getScreenWidth(context: Context): Int {
            // This default is kept only when the window service is not a WindowManager; otherwise
            // the default display's pixel size replaces it.
            var screenWidth = 1080
            val wm = context.getSystemService(Context.WINDOW_SERVICE)
            if (wm is WindowManager) {
                val display = wm.defaultDisplay
                val size = Point()
                display.getSize(size)
                screenWidth = size.x
            }
            return screenWidth
        }

        fun getScreenHeight(context: Context): Int {
            var screenHeight = 1920
            val wm = context.getSystemService(Context.WINDOW_SERVICE)
            if (wm is WindowManager) {
                val display = wm.defaultDisplay
                val size = Point()
                display.getSize(size)
                screenHeight = size.y
            }
            return screenHeight
        }
    }

    object Setting {
        /**
         * -1 makes the window follow the system brightness instead of overriding it; 0 to 1 sets a
         * fixed level.
         */
        const val BRIGHTNESS_SYSTEM = -1f
        const val BRIGHTNESS_MAX = 1.0f

        fun setBrightness(window: Window?, brightness: Float) {
            val layoutParams = window?.attributes
            if (window != null && layoutParams != null) {
                layoutParams.screenBrightness = brightness
                // Assigning the attributes back is what makes the window apply the new brightness.
                window.attributes = layoutParams
            }
        }
    }

    object Wifi {
        private const val TAG = "DeviceHelper(Wifi)"

        fun getSsid(context: Context): String {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            val ssid = wifiManager?.connectionInfo?.ssid.orEmpty()
            // The first and last characters are dropped, so Home wrapped in quotes becomes Home.
            // Any value shorter than two characters makes substring throw and yields an empty
            // string, and so does a reply containing "unknown ssid".
            return if (ssid.contains("unknown ssid").not()) {
                try {
                    ssid.substring(1, ssid.length - 1)
                } catch (e: StringIndexOutOfBoundsException) {
                    ""
                }
            } else ""
        }

        fun reconnect(context: Context) {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            try {
                // Turning Wi-Fi off and straight back on forces a new connection; exceptions are
                // only logged, so the caller gets no failure signal.
                wifiManager.isWifiEnabled = false
                wifiManager.isWifiEnabled = true
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // Returns the DHCP gateway address in dotted-decimal form.
        fun getIp(context: Context): String {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val addressInt = wifiManager.dhcpInfo.gateway
            val address = IntArray(4)
            for (i in address.indices) {
                // The int stores the lowest byte first, so byte i is shifted right by 8·i bits and
                // masked: 0x0101A8C0 gives 192, 168, 1, 1, joined as 192.168.1.1.
                address[i] = addressInt shr i * 8 and 0xFF
            }
            return address.joinToString(".")
        }
    }
}
