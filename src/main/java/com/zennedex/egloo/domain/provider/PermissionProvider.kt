/*
 * Declares checks for whether three runtime permissions are currently granted.
 */
package com.zennedex.egloo.domain.provider

interface PermissionProvider {
    fun isGrantedWriteExternalStoragePermission(): Boolean
    fun isGrantedRecordAudioPermission(): Boolean
    fun isGrantedFindLocationPermission(): Boolean
}
