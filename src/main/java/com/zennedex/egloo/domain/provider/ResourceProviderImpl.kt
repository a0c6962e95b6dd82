/*
 * Serves app metadata and resources from one Context. Version name, package name and the formatted
 * last-update date are worked out once, while the object is constructed. They then stay fixed for
 * the life of this instance. Strings and colors are read from resources on every call, so they
 * follow the current configuration.
 */
package com.zennedex.egloo.domain.provider

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.zennedex.egloo.core.util.DateUtils

class ResourceProviderImpl(
    private val context: Context
): ResourceProvider {

    /**
     * These run in declaration order during construction. The constructor property context is
     * already set, so getLastUpdateTime can use it.
     */
    private val appVersion: String = getVersionName(context)
    private val packageName: String = context.packageName
    private val lastUpdateDate = DateUtils.print(getLastUpdateTime(), DateUtils.FMT_SIMPLE_DATE_LOCAL)

    private fun getVersionName(context: Context): String {
        // Returned both when versionName is null and when the package lookup fails.
        val defValue = "1.0.0"

        try {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName?:defValue
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return defValue
        }
    }

    private fun getLastUpdateTime(): Long {
        try {
            // lastUpdateTime is in epoch milliseconds, the input that DateUtils.print is given
            // above.
            return context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            //ignore
        }

        // Falls back to the current time, so lastUpdateDate shows the construction date rather
        // than failing.
        return DateUtils.curMillis()
    }

    override fun getAppVersion(): String {
        return appVersion
    }

    override fun getPackageName(): String {
        return packageName
    }

    override fun getLastUpdateDate(): String {
        return lastUpdateDate
    }

    override fun getString(id: Int): String {
        return context.resources.getString(id)
    }

    override fun getString(id: Int, vararg args: Any): String {
        // String.format uses the default locale. For example, a resource "%d items" with args 3
        // gives "3 items", and a missing or mismatched argument throws.
        return String.format(context.resources.getString(id), *args)
    }

    override fun getColor(id: Int): Int {
        // On API 23 and up this calls Context.getColor directly. Older versions go through
        // ContextCompat, which gives the same color value.
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.getColor(id)
        } else {
            ContextCompat.getColor(context, id)
        }
    }

}
