/*
 * Reports the installed app's version name and tells which build type the code was compiled as, by
 * comparing the generated BUILD_TYPE with fixed names.
 */
package com.zennedex.egloo.core.util

import android.content.Context
import android.content.pm.PackageManager
import com.zennedex.egloo.BuildConfig

import timber.log.Timber

object CompileChecker {
    fun getVersionName(context: Context): String {
        try {
            // Looks up the package info for this app's own package name.
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
            e.printStackTrace()
            // The fixed string is returned only when that lookup fails.
            return "1.0.0.0"
        }
    }

    /**
     * These compare the build's own type, BuildConfig.BUILD_TYPE, with the constants declared here.
     */
    @JvmStatic fun isBuildTypeRelease(): Boolean = BuildConfig.BUILD_TYPE == APP_BUILD_TYPE_RELEASE

    @JvmStatic fun isBuildTypeDebug(): Boolean = BuildConfig.BUILD_TYPE == APP_BUILD_TYPE_DEBUG

    @JvmStatic fun isBuildTypeDevelop(): Boolean = BuildConfig.BUILD_TYPE == APP_BUILD_TYPE_DEVELOP


    /**
     * The comparison is exact and case-sensitive, so any other build type makes all three checks
     * false.
     */
    private const val APP_BUILD_TYPE_RELEASE = "release"
    private const val APP_BUILD_TYPE_DEBUG = "debug"
    private const val APP_BUILD_TYPE_DEVELOP = "develop"
}
