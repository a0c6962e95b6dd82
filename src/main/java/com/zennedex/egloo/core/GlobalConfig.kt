/*
 * Holds app-wide feature switches, timeouts, log filters and layout keys in one singleton. Most
 * values are chosen once, when the class loads, by asking CompileChecker for the build type. They
 * can therefore differ between release, debug and other builds, but they never change at runtime.
 * The const values are fixed at compile time.
 */
package com.zennedex.egloo.core

import com.zennedex.egloo.core.util.CompileChecker

object GlobalConfig {

    // 以原廠設定時間為主，另可手動修正 No touch 時間。
    val ENABLE_NO_TOUCH_TIMEOUT_FIX_TIME: Boolean = when {
        // Both branches give false, so the fix-time override is off in every build type.
        CompileChecker.isBuildTypeDevelop() -> false
        else -> false
    }

    const val NO_TOUCH_TIMEOUT_FIX_TIME = 10000L

    const val USE_DIRECT_REST_API = false

    // IR
    const val ENABLE_SMART_IR = true

    // Debug 環境使用
    val ENABLE_SDK_LOGGING_WORKER: Boolean = when {
        CompileChecker.isBuildTypeDevelop() -> false
        else -> false
    }

    // 顯示 FFMPEG 除錯資訊
    val ENABLE_FFMPEG_DEBUG: Boolean = when {
        CompileChecker.isBuildTypeDevelop() -> false
        else -> false
    }

    // FFMPEG 使用 P2P 連線
    val ENABLE_USE_P2P_LIVE_RTSP: Boolean = when {
        CompileChecker.isBuildTypeDevelop() -> true
        else -> true
    }

    const val NO_TOUCH_TIMEOUT_TIME = 600000L   // 10 分鐘

    const val CODEC_TIMEOUT = 1L

    // true: 啟用快速開啟，false: 不啟用等待至開啟成功。
    val ENABLE_LIVE_OPEN_FAST_MODE: Boolean = when {
        CompileChecker.isBuildTypeDevelop() -> true
        else -> true
    }

    // 只連線 VPN ip 不進行 app 廣播連線
    val ENABLE_ONLY_VPN: Boolean = when {
        CompileChecker.isBuildTypeDevelop() -> false
        else -> false
    }

    /**
     * 通訊 Retrofit 除錯 Log
     */
    @JvmStatic
    val RETROFIT_LOG_VISIBLE_HEADER: Boolean = CompileChecker.run {
        // True only in a build that is debug and not release: a debug build logs headers, while a
        // release build or any other type does not.
        !isBuildTypeRelease() && isBuildTypeDebug()
    }

    @JvmStatic
    val RETROFIT_LOG_VISIBLE_BODY: Boolean = !CompileChecker.isBuildTypeRelease()

    @JvmStatic
    val RETROFIT_LOG_DISABLE_FILTER: Set<String> = when (CompileChecker.isBuildTypeRelease()) {
        true -> emptySet()
        else -> setOf(
            "httpapi/ReadParam?action=readparam&NET_MAC=0"
        )
    }

    /**
     * Only a build that is neither release nor debug gets the one-id filter; both named build
     * types get an empty set.
     */
    val DEVICE_SOCKET_MONITOR_SERVICE_LOG_DEVICE_ID_FILTER: Set<Int> = when {
        CompileChecker.isBuildTypeRelease() -> emptySet()
        CompileChecker.isBuildTypeDebug() -> emptySet()
        else -> setOf(85826)
    }

    val MQTT_SERVICE_BLOCK: Boolean = when {
        CompileChecker.isBuildTypeRelease() -> false
        CompileChecker.isBuildTypeDebug() -> false
        else -> false
    }

    val MQTT_SERVICE_LOG_TOPIC_FILTER: Set<String> = when {
        CompileChecker.isBuildTypeRelease() -> emptySet()
        CompileChecker.isBuildTypeDebug() -> emptySet()
        else -> emptySet()
    }

    val MQTT_SERVICE_TOPIC_FILTER: Set<String> = emptySet()

    const val BUTTON_LAYOUT_NOT_USED = "BUTTON_LAYOUT_NOT_USED"
    const val BUTTON_LAYOUT_DISPLAY = "BUTTON_LAYOUT_DISPLAY"
    const val BUTTON_LAYOUT_FOLDER = "BUTTON_LAYOUT_FOLDER"

    // Player 測試 Url
    val PLAYER_TEST_URL: String? = when {
        CompileChecker.isBuildTypeDevelop() -> null
        else -> null
    }
}
