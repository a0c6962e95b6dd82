/*
 * Fetches the notice from the repository, building the request from the device language and the
 * stored vendor preference. A Koin factory builds it with its three dependencies.
 */
package com.zennedex.egloo.domain.usecase.user

import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.domain.provider.DeviceInfoProvider
import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.PreferencesRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetNoticeUseCase(
    private val di: DeviceInfoProvider,
    private val pref: PreferencesRepository,
    private val accp: AccpRepository
) {

    operator fun invoke(): Single<AccpResponse.Notice> {
        // Language and vendor are read on each invoke call, so a new call picks up a changed
        // preference.
        return accp.getNotice(
            AccpRequest.NoticeInfo(
                language = di.getLanguage(),
                vendor = pref.accpVendor
            )
        )
    }

    companion object {
        val modules = module {
            // Each get() is resolved by the parameter's type: provider, preferences, then
            // repository.
            factory { GetNoticeUseCase(get(), get(), get()) }
        }
    }
}
