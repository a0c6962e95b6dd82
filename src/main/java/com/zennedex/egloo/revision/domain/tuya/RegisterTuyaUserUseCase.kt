/*
 * Ensures a Tuya login exists: without one, it fetches Tuya account details from the ACCP
 * repository, saves them to preferences, then logs in with them.
 */
package com.zennedex.egloo.revision.domain.tuya

import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.repository.TuyaRepository
import io.reactivex.Completable
import org.koin.dsl.module

class RegisterTuyaUserUseCase(private val pref: PreferencesRepository,
                              private val accp: AccpRepository,
                              private val tuya: TuyaRepository) {

    companion object {
        val modules = module {
            factory { RegisterTuyaUserUseCase(get(), get(), get()) }
        }
    }

    operator fun invoke(): Completable {
        // An existing login yields an already completed Completable, so no ACCP request is made.
        return if(tuya.isLogin()) {
            Completable.complete()
        }else{
            // Details are saved before login runs, so they stay stored even if login fails; an
            // error from either step fails the Completable.
            accp.putRegisterTuya()
                .doOnSuccess { pref.tuyaLoginInfo = it }
                .flatMapCompletable { tuya.login(it.countryCode, it.name, it.passwd) }
        }
    }
}
