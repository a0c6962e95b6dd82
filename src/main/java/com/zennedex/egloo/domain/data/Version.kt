/*
 * Parses a dotted version string into numeric parts. A value of -1 in major, minor and patch marks
 * a failed parse, which isValid reports as false.
 */
package com.zennedex.egloo.domain.data

import timber.log.Timber

data class Version(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val qa: Int?,
) {
    val isValid = major != -1

    companion object {
        private const val TAG = "Version"

        fun convertStringToObject(fullVersion: String): Version {
            val lastItem = fullVersion.split(".")
            // The optional fourth part is read outside the try, so "1.2.3" and "1.2.3.x" both give
            // a valid version with qa null.
            val qa = lastItem.getOrNull(3)?.toIntOrNull()
            var major = -1
            var minor = -1
            var patch = -1
            try {
                // For "1.2", the patch read throws IndexOutOfBoundsException after major and minor
                // are set, so the catch must reset all three.
                major = lastItem[0].toInt()
                minor = lastItem[1].toInt()
                patch = lastItem[2].toInt()
            } catch (e: Exception) {
                Timber.e(e)
                // Any parse failure marks the whole version as invalid
                major = -1
                minor = -1
                patch = -1
            }

            return Version(
                major = major,
                minor = minor,
                patch = patch,
                qa = qa,
            )
        }
    }
}
