/*
 * Points the accp client at a vendor's server and sets the advertising id as the master id of both
 * clients. In release builds the vendor is forced to "TC" and saved to preferences. Other builds
 * use the stored vendor.
 */
package com.zennedex.egloo.revision.domain.app

import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.core.util.CompileChecker
import org.koin.dsl.module
import timber.log.Timber

class ResetNetworkClientUseCase(
    private val pref: PreferencesRepository,
    private val accp: AccpRepository,
    private val svcp: SvcpRepository
) {

    operator fun invoke() {
        if (CompileChecker.isBuildTypeRelease()) {
            accp.setServerInfo("TC")
            pref.accpVendor = "TC"
        } else {
            accp.setServerInfo(pref.accpVendor)
        }
        // set advertisingId as the info header master id of both clients
        accp.setInfoHeaderMasterId(pref.advertisingId)
        svcp.setInfoHeaderMasterId(pref.advertisingId)
        // Logged after any release override, so release builds always show "TC" here.
        Timber.i("Reset network client, accp vendor is ${pref.accpVendor}")
    }

    operator fun invoke(accpVendor: String) {
        pref.accpVendor = accpVendor
        // In release builds the vendor just saved is overwritten with "TC".
        invoke()
    }

    companion object {
        const val TAG = "ResetNetworkClientUseCase"
        val modules = module {
            factory { ResetNetworkClientUseCase(get(), get(), get()) }
        }
    }
}
