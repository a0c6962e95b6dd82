/*
 * Writes a NotiInfo's block-while-watching flag to preferences inside a Single that emits Unit
 * after the write, and Koin makes a new instance per injection.
 */
package com.zennedex.egloo.revision.domain.setup.app.notification

import com.zennedex.egloo.domain.data.NotiInfo
import com.zennedex.egloo.domain.repository.PreferencesRepository
import io.reactivex.Single
import org.koin.dsl.module

class SetNotiInfoUseCase(private val pref : PreferencesRepository) {
    operator fun invoke(notiInfo: NotiInfo) : Single<Unit> {
        // The preference is written only when the Single is subscribed to
        return Single.just(Unit)
            .map {
                // Every subscription repeats this write, while calling invoke without subscribing
                // changes nothing.
                pref.pushEnableBlockWhenWatchingDevice = notiInfo.enableBlockWhenWatchingDevice
            }
    }

    companion object{
        val modules = module {
            factory{ SetNotiInfoUseCase(get()) }
        }

        const val TAG ="SetNotiInfoUseCase"
    }
}
