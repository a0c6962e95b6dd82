/*
 * Static helpers that read device state through Android system services: the secure ANDROID_ID,
 * the Joda default time zone ID, Wi-Fi and mobile connectivity, the connected SSID, display sizes,
 * the processor count and the available country names. Most results are logged through Timber,
 * tagged with the class name. The screen width is computed once and then cached in a static field.
 * ExecuteUtils sizes its thread pool with getMaxCoreSize.
 */
package com.zennedex.egloo.util;

import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTimeZone;

import timber.log.Timber;

public class DeviceInfoUtils {
    private static final String LOG_TAG = DeviceInfoUtils.class.getSimpleName();
    public enum CONNECTION_STATE {LTE, WIFI, NONE}
    /**
     * Cached result of getScreenWidth; 0 means it has not been measured yet, so the next call
     * measures again.
     */
    private static int sScreenWidth;

    public static String getHardwareId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getTimeZone() {
        // This reads Joda's default zone rather than java.util.TimeZone, giving an ID such as
        // "Europe/London".
        String timeZone = DateTimeZone.getDefault().getID();
        timber.log.Timber.d("[GET_TIMEZONE] " + LOG_TAG + "::getTimeZone " +  timeZone);
        return timeZone;
    }

    public static boolean isConnectedWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm != null) {
            NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            Timber.i("[IS_CONNECTED_WIFI] " + LOG_TAG + "::isConnectedWifi Device is connected to wifi");
            // This is true only when a Wi-Fi NetworkInfo exists and reports itself as connected; a
            // missing ConnectivityManager gives false.
            return info != null && info.isConnected();
        }
        Timber.i("[IS_CONNECTED_WIFI] " + LOG_TAG + "::isConnectedWifi Device is not connected to wifi");
        return false;
    }

    public static int getMaxCoreSize() {
        int maxCoreSize = Runtime.getRuntime().availableProcessors();
        Timber.i("[GET_MAX_CORE_SIZE] " + LOG_TAG + "::getMaxCoreSize " + maxCoreSize);
        return maxCoreSize;
    }


    /**
     * The Wi-Fi and mobile networks are checked in that order, and CONNECTING counts as connected,
     * so when both are up the later mobile check overwrites WIFI with LTE; NONE is returned when
     * neither is up or no ConnectivityManager is available.
     */
    public static CONNECTION_STATE getConnectionStatus(Context context) {

        final ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        CONNECTION_STATE resultType = CONNECTION_STATE.NONE;

        if(conn != null && conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null )
        {
            NetworkInfo.State conn_State = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
            if (conn_State == NetworkInfo.State.CONNECTED || conn_State == NetworkInfo.State.CONNECTING) {
                resultType = CONNECTION_STATE.WIFI;
            }
        }

        if(conn != null && conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null)
        {
            NetworkInfo.State conn_State = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
            if (conn_State == NetworkInfo.State.CONNECTED || conn_State == NetworkInfo.State.CONNECTING) {
                resultType = CONNECTION_STATE.LTE;
            }
        }

        return resultType;
    }

    public static String getConnectedWifiSsid(Context context) {
        String ssid = "";
        // The application context is used to look up the WifiManager.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if(wm == null) {
            Timber.d("[GET_CONNECTED_WIFI_SSID][ERROR] " + LOG_TAG + "::getConnectedWifiSsid Wifi manager is null");
            return ssid;
        }

        WifiInfo wifiInfo = wm.getConnectionInfo();
        if(wifiInfo == null) {
            Timber.d("[GET_CONNECTED_WIFI_SSID][ERROR] " + LOG_TAG + "::getConnectedWifiSsid Wifi info is null");
            return ssid;
        }

        // The SSID is reported wrapped in quotes; strip them
        ssid = wifiInfo.getSSID();
        // The length test rejects anything too short to hold a character between the two quote
        // marks, so the substring below always has a valid range; every failure path returns an
        // empty string instead of null.
        if(ssid == null || Objects.equals(ssid, "<unknown ssid>") || ssid.length() <= 2) {
            Timber.d("[GET_CONNECTED_WIFI_SSID][ERROR] " + LOG_TAG + "::getConnectedWifiSsid Invalid ssid " + ssid);
            return "";
        }
        Timber.i("[GET_CONNECTED_WIFI_SSID] " + LOG_TAG + "::getConnectedWifiSsid " + ssid);

        return ssid.substring(1, ssid.length() - 1);
    }

    public static Point getRealSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The method returns null when either the WindowManager or the default display is missing;
        // otherwise it returns a new Point holding the display's real size.
        if (windowManager == null) return null;
        Display display = windowManager.getDefaultDisplay();
        Point realSize = new Point();
        if (display != null) {
            display.getRealSize(realSize);
            return realSize;
        }
        return null;
    }

    /**
     * The width comes from Display.getSize and is stored only after a successful measurement, so a
     * missing WindowManager returns 0 and the next call tries again.
     */
    public static int getScreenWidth(Context context) {
        if(sScreenWidth == 0) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) return sScreenWidth; // == 0
            Display display = windowManager.getDefaultDisplay();
            Point screenSize = new Point();
            display.getSize(screenSize);
            sScreenWidth = screenSize.x;
        }
        return sScreenWidth;
    }

    /**
     * One entry per available locale, holding its country name written in appLocale's language;
     * locales without a country add an empty string, and locales that share a country add the same
     * name again.
     */
    public static List<String> getAvailableLocaleNames(Locale appLocale) {
        Locale[] tmp = Locale.getAvailableLocales();
        ArrayList<String> localeNames = new ArrayList<>();

        for (Locale l : tmp) {
            localeNames.add(l.getDisplayCountry(appLocale));
        }
        return localeNames;
    }
}
