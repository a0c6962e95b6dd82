/*
 * Builds notice page addresses through the ACCP repository and logs each one before returning it.
 * The no-argument form fills in the device language, the default time zone id and the stored
 * vendor. A Koin factory creates a new instance each time one is injected.
 */
package com.zennedex.egloo.domain.usecase.webview

import com.zennedex.egloo.domain.provider.DeviceInfoProvider
import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.PreferencesRepository
import org.joda.time.DateTimeZone
import org.koin.dsl.module
import timber.log.Timber

class GetNoticeUrlUseCase(
    private val pref: PreferencesRepository,
    private val device: DeviceInfoProvider,
    private val accp: AccpRepository
) {
    operator fun invoke(): String {
        val url = accp.generateNoticeUrl(
            language = device.getLanguage(),
            tz = DateTimeZone.getDefault().id,
            vendor = pref.accpVendor
        )
        Timber.i("Notice Url: $url")
        return url
    }

    /**
     * Skips language, time zone and vendor, so only the caller's path reaches the repository.
     */
    operator fun invoke(path: String): String {
        val url = accp.generateNoticeUrl(path)
        Timber.i("Notice Url: $url")
        return url
    }

    companion object {
        val modules = module {
            factory { GetNoticeUrlUseCase(get(), get(), get()) }
        }
    }
}
