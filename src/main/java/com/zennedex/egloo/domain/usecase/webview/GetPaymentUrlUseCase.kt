/*
 * Builds a payment page address from the stored login email, the device language and the caller's
 * device id and model, then logs and returns it; Koin creates a new instance per injection.
 */
package com.zennedex.egloo.domain.usecase.webview

import com.zennedex.egloo.domain.provider.DeviceInfoProvider
import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.PreferencesRepository
import org.koin.dsl.module
import timber.log.Timber

class GetPaymentUrlUseCase(
    private val device: DeviceInfoProvider,
    private val pref: PreferencesRepository,
    private val accp: AccpRepository
) {
    operator fun invoke(
        devId: Int, model: String
    ): String {

        // The email is read from preferences at each call, so the URL uses whichever login is
        // stored at that moment.
        val url = accp.generatePaymentUrl(
            email = pref.loginEmail,
            devId = devId,
            model = model,
            language = device.getLanguage()
        )

        Timber.i("Payment Url: $url")
        return url
    }

    companion object {
        val modules = module {
            factory { GetPaymentUrlUseCase(get(), get(), get()) }
        }
    }
}
