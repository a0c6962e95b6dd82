/*
 * Refreshes the svcp token, then the accp token, storing each in its repository and in
 * preferences, and reports only completion or error as a Completable. Nothing but the start log
 * runs before subscription.
 */
package com.zennedex.egloo.domain.usecase.token

import com.zennedex.egloo.core.model.Token
import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Completable
import io.reactivex.Single
import org.koin.dsl.module
import timber.log.Timber

class UpdateTokenUseCase(
    private val pref: PreferencesRepository,
    private val svcp: SvcpRepository,
    private val accp: AccpRepository
) {
    operator fun invoke(): Completable {
        Timber.tag("RefreshToken").i("Token refresh start")
        // Starting from a dummy Single defers the refresh call until subscription; an error in any
        // step stops the chain, so accp is left untouched if the svcp refresh fails.
        return Single.just(Unit)
            .flatMap {
                svcp.refreshToken()
            }.map {
                // run returns Unit, so the next step receives no value from this map.
                Token(it.apiToken, it.expiredTime).run {
                    svcp.setToken(this)
                    pref.svcpToken = this
                }
            }.flatMap {
                accp.getTokenAccess()
            }.map {
                Token(it.token, it.expiredTime).run {
                    accp.setToken(this)
                    pref.accpToken = this
                }
            }
            .doOnSuccess {
                Timber.tag("RefreshToken")
                    .i("Token refresh end, Svcp token info: ${svcp.getToken()}, Accp token info: ${accp.getToken()}")
            }
            .ignoreElement()
    }

    companion object {
        val modules = module {
            factory { UpdateTokenUseCase(get(), get(), get()) }
        }
    }
}
