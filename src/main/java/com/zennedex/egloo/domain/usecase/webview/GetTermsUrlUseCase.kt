/*
 * Builds the address of the terms page for the given TermsType, adding the stored vendor and the
 * device language, and logs it before returning it; Koin builds a new instance per injection.
 */
package com.zennedex.egloo.domain.usecase.webview

import com.zennedex.egloo.domain.data.TermsType
import com.zennedex.egloo.domain.provider.DeviceInfoProvider
import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.PreferencesRepository
import org.koin.dsl.module
import timber.log.Timber

class GetTermsUrlUseCase(
    private val pref: PreferencesRepository,
    private val device: DeviceInfoProvider,
    private val accp: AccpRepository
) {
    /**
     * Vendor and language are read again on every call, so the URL follows their current values.
     */
    operator fun invoke(
        termsType: TermsType
    ): String {
        val termsUrl =
            accp.generateTermsUrl(
                type = termsType,
                vendor = pref.accpVendor,
                language = device.getLanguage()
            )
        Timber.i("Terms viewer url is $termsUrl")
        return termsUrl
    }

    companion object {
        const val TAG = "GetTermsUrl"
        val modules = module {
            factory { GetTermsUrlUseCase(get(), get(), get()) }
        }
    }
}
