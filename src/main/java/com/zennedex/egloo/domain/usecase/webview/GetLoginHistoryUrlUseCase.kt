/*
 * Builds the login history web URL from the device's current language.
 */
package com.zennedex.egloo.domain.usecase.webview

import com.zennedex.egloo.domain.provider.DeviceInfoProvider
import com.zennedex.egloo.domain.repository.AccpRepository
import org.koin.dsl.module

class GetLoginHistoryUrlUseCase(private val di: DeviceInfoProvider, private val accp: AccpRepository) {
    /**
     * Language is fetched on every call, so the URL follows whatever getLanguage returns at that
     * moment.
     */
    operator fun invoke(): String = accp.generateLoginHistoryUrl(di.getLanguage())

    companion object {
        val modules = module {
            // Both get() calls resolve by parameter type.
            factory { GetLoginHistoryUrlUseCase(get(), get()) }
        }
    }
}
