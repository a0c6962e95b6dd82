/*
 * Declares loading a URL's image as one Bitmap, optionally disk-cached.
 */
package com.zennedex.egloo.domain.repository

import android.graphics.Bitmap
import io.reactivex.Single

interface ImageRepository {
    fun load(url: String, useDiskCache: Boolean = true): Single<Bitmap>
}
