/*
 * Reads the block-while-watching push preference and emits it as a NotiInfo through a Single.
 */
package com.zennedex.egloo.revision.domain.setup.app.notification

import com.zennedex.egloo.domain.data.NotiInfo
import com.zennedex.egloo.domain.repository.PreferencesRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetNotiInfoUseCase(private val pref : PreferencesRepository) {
    operator fun invoke() : Single<NotiInfo> {
        // Single.just takes a value that is already built, so the preference is read when invoke
        // runs, not on subscribe.
        return Single.just(NotiInfo(pref.pushEnableBlockWhenWatchingDevice))
    }

    companion object{
        val modules = module {
            factory{ GetNotiInfoUseCase(get()) }
        }
    }
}
