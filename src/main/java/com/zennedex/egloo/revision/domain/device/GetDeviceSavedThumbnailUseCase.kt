/*
 * Loads the stored snapshot bitmap for the login email and a device id as a Single, built by a
 * Koin factory.
 */
package com.zennedex.egloo.revision.domain.device

import android.graphics.Bitmap
import com.zennedex.egloo.domain.provider.SnapshotProvider
import com.zennedex.egloo.domain.repository.PreferencesRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetDeviceSavedThumbnailUseCase(
    private val snapshot: SnapshotProvider,
    private val pref: PreferencesRepository
) {
    /**
     * Starting from Single.just(Unit) runs the load and email read at subscription, and !! turns a
     * null snapshot into an error on the Single.
     */
    operator fun invoke(devId: Int): Single<Bitmap> =
        Single.just(Unit)
            .map { snapshot.loadStoredSnapshot(pref.loginEmail, devId)!! }

    companion object {
        val modules = module {
            factory { GetDeviceSavedThumbnailUseCase(get(), get()) }
        }
    }
}
