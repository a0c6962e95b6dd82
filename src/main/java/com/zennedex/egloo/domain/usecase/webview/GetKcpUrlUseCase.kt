/*
 * Builds a KCP web URL by asking the repository to combine the requested type, an optional email
 * and the vendor stored in preferences, then logs it.
 */
package com.zennedex.egloo.domain.usecase.webview

import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.libnetwork.NetworkConfig
import org.koin.dsl.module
import timber.log.Timber

class GetKcpUrlUseCase(
    private val pref: PreferencesRepository,
    private val accp: AccpRepository
) {
    /**
     * The vendor is read from preferences on every call, so a changed value affects the next URL;
     * a null email is passed through unchanged.
     */
    operator fun invoke(kcpType: NetworkConfig.KcpType, email: String?): String = accp.generateKcpUrl(kcpType, email, pref.accpVendor).also {
        // also logs the URL and still returns it to the caller.
        Timber.i("Kcp Url: $it")
    }

    companion object {
        val modules = module {
            factory { GetKcpUrlUseCase(get(), get()) }
        }
    }
}
