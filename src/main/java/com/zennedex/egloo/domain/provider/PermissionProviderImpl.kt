/*
 * Answers each permission question by checking that one permission against the held context. The
 * three public checks differ only in which permission they pass. They all send the checker's
 * integer result through isGranted, which turns it into a Boolean.
 */
package com.zennedex.egloo.domain.provider

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.PermissionChecker

class PermissionProviderImpl(
    private val context: Context
): PermissionProvider {


    override fun isGrantedWriteExternalStoragePermission(): Boolean {
        return isGranted(
            PermissionChecker.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }

    override fun isGrantedRecordAudioPermission(): Boolean {
        return isGranted(
            PermissionChecker.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            )
        )
    }

    override fun isGrantedFindLocationPermission(): Boolean {
        return isGranted(
            PermissionChecker.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION)
        )
    }

    /**
     * PermissionChecker can also return PERMISSION_DENIED_APP_OP. Only an exact PERMISSION_GRANTED
     * gives true, so both kinds of denial give false.
     */
    private fun isGranted(ret: Int): Boolean {
        return ret == PackageManager.PERMISSION_GRANTED
    }

}
