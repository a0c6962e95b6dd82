/*
 * Answers DeviceInfoProvider from Android system services, resources and Build fields, reading
 * them fresh on each call and keeping no state besides the Context. Failures mostly become
 * defaults: false for GPS and LTE, 0 for status bar height, and 1080 by 1920 when no WindowManager
 * is available.
 */
package com.zennedex.egloo.domain.provider

import android.content.Context
import android.graphics.Point
import android.location.LocationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import java.util.Locale

class DeviceInfoProviderImpl(private val context: Context) : DeviceInfoProvider {

    override fun getHardwareId(): String {
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    override fun getLanguage(): String {
        return com.zennedex.egloo.core.util.DeviceInfoUtils.System.getLanguage(context).lowercase(Locale.getDefault())
    }

    override fun generateInfoText(): String {
        val infoText = "${Build.MANUFACTURER}/${Build.MODEL}/" +
                "Android ${Build.VERSION.RELEASE}" +
                "(${Build.VERSION.SDK_INT})"

        // Caps the text at 50 characters; for example, a 58-character string keeps its first 50,
        // cutting into the SDK part.
        return if (infoText.length > 50) infoText.substring(0, 50) else infoText
    }

    override fun isEnabledGps(): Boolean {
        return with(context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager) {
            try {
                // A missing LocationManager and any exception from the query both report GPS as
                // off.
                this?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
            } catch (e: Exception) {
                false
            }
        }
    }

    override fun getIp(): String {
        return com.zennedex.egloo.core.util.DeviceInfoUtils.Wifi.getIp(context)
    }

    override fun getSsid(): String {
        return com.zennedex.egloo.core.util.DeviceInfoUtils.Wifi.getSsid(context)
    }

    override fun isConnectedLte(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Below API 23, uses the deprecated active NetworkInfo, where only the mobile type counts,
        // so any cellular connection returns true.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo?.type == ConnectivityManager.TYPE_WIFI) {
                false
            } else if (networkInfo?.type == ConnectivityManager.TYPE_MOBILE) {
                true
            } else {
                false
            }

        } else {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // Wi-Fi wins when both transports are present, so a device on Wi-Fi with cellular also
            // up reports false; no active network also gives false.
            if (capabilities == null || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) false
            else capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        }
    }

    override fun setSpeakerPhoneOn(on: Boolean) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        audioManager?.isSpeakerphoneOn = on
    }

    override fun getStatusBarHeight(): Int {
        var result = 0
        // Looks up the system's status_bar_height dimen by name; an id of 0 means not found and
        // leaves the result at 0.
        val resourceId = context.resources.getIdentifier(
            "status_bar_height", "dimen", "android"
        )
        if (resourceId > 0) result = context.resources.getDimensionPixelSize(resourceId)
        return result
    }

    override fun getWidth(): Int {
        return (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.let {
            // Display.getSize reports the app-usable area, which can leave out system bars, so
            // this may be smaller than the physical width.
            val display = it.defaultDisplay
            val size = Point()
            display.getSize(size)
            size.x
        } ?: 1080
    }

    override fun getHeight(): Int {
        return (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.let {
            val display = it.defaultDisplay
            val size = Point()
            display.getSize(size)
            size.y
        } ?: 1920
    }
}
