/*
 * Sends a bug report to the remote service. It combines the stored login email and advertising id
 * with generated device info text and the caller's code and message. Any failure is swallowed.
 */
package com.zennedex.egloo.domain.usecase

import com.zennedex.egloo.domain.provider.DeviceInfoProvider
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import io.reactivex.Completable
import org.koin.dsl.module

class SendBugReportUseCase(
    private val pref: PreferencesRepository,
    private val di: DeviceInfoProvider,
    private val svcp: SvcpRepository
) {
    companion object {
        val modules = module {
            factory { SendBugReportUseCase(get(), get(), get()) }
        }
    }

    operator fun invoke(reportCode: String, reportMessage: String): Completable {
        // onErrorComplete turns any error from putReport into normal completion, so a failed
        // report never reaches subscribers.
        return svcp.putReport(
            SvcpRequest.Report(
                pref.loginEmail,
                "android",
                pref.advertisingId,
                di.generateInfoText(),
                reportCode,
                reportMessage
            )
        ).onErrorComplete()
    }
}
