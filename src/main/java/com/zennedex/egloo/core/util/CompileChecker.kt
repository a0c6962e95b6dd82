package com.zennedex.egloo.core.util

import android.content.Context
import android.content.pm.PackageManager

import timber.log.Timber

object CompileChecker {
    fun getVersionName(context: Context): String {
        try {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
            e.printStackTrace()
            // This value is returned when the package lookup fails.
            return "1.0.0.0"
        }
    }

    /**
     * These compare only constants declared here, so their results never change at runtime.
     */
    fun isBuildTypeRelease(): Boolean =
        APP_BUILD_TYPE_RELEASE == "release"

    fun isBuildTypeDebug(): Boolean =
        APP_BUILD_TYPE_DEBUG == "release"

    fun isBuildTypeDevelop(): Boolean =
        APP_BUILD_TYPE_DEVELOP == "release"


    private const val APP_BUILD_TYPE_RELEASE = "release"
    private const val APP_BUILD_TYPE_DEBUG = "debug"
    private const val APP_BUILD_TYPE_DEVELOP = "develop"
}
