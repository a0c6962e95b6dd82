/*
 * Produces cloud thumbnails for a device: either a URL form from the SVCP repository, or, for a
 * given time, a Bitmap loaded through the image repository. The timeline form passes a null scale
 * instead of the 20.0 default.
 */
package com.zennedex.egloo.revision.domain.device.cloud

import android.graphics.Bitmap
import com.zennedex.egloo.domain.repository.ImageRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetDeviceCloudThumbnailUseCase(
    private val svcp: SvcpRepository,
    private val image: ImageRepository
) {

    operator fun invoke(devId: Int, timeMillis: Long, sc: Double = 20.0): Single<Bitmap> {
        // Starting from Single.just means the URL is built only on subscription, so any exception
        // thrown while building it arrives as an error signal.
        return Single.just(Unit)
            .map { svcp.generateOrdinaryThumbnailUrl(devId, timeMillis, sc) }
            .flatMap { image.load(it) }
    }

    operator fun invoke(devId: Int, sc: Double = 20.0): String {
        return svcp.generateOrdinaryThumbnailUrlForm(devId, sc)
    }

    fun forTimeline(devId: Int): String {
        return svcp.generateOrdinaryThumbnailUrlForm(devId, null)
    }

    companion object {

        val modules = module {

            factory { GetDeviceCloudThumbnailUseCase(get(), get()) }
        }
    }
}
