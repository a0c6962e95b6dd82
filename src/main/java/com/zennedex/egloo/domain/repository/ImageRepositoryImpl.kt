/*
 * Loads a URL into a Bitmap through Glide inside an RxJava Single, emitting either the bitmap or
 * the failure to the subscriber.
 */
package com.zennedex.egloo.domain.repository

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zennedex.egloo.core.glide.GlideApp
import io.reactivex.Single
import timber.log.Timber

class ImageRepositoryImpl(
    private val context: Context
) : ImageRepository {
    override fun load(url: String, useDiskCache: Boolean): Single<Bitmap> {
        return Single.create { emitter ->
            try {
                // Blocks the subscribing thread until Glide finishes; with useDiskCache false,
                // neither the disk nor the memory cache is used.
                val bitmap = GlideApp
                    .with(context)
                    .asBitmap()
                    .diskCacheStrategy(if (useDiskCache) DiskCacheStrategy.AUTOMATIC else DiskCacheStrategy.NONE)
                    .skipMemoryCache(!useDiskCache)
                    .load(url)
                    .submit().get()!!
                emitter.onSuccess(bitmap)
            } catch (e: Throwable) {
                Timber.e("Can not load image. url is $url")
                // tryOnError drops the error instead of raising it globally when the subscriber
                // has already disposed.
                emitter.tryOnError(e)
            }
        }
    }
}
