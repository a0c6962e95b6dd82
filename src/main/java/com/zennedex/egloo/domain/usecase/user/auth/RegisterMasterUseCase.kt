/*
 * Builds a master-registration request from the given email, the device's hardware id and the
 * stored advertising id, and passes it to the repository as a single Completable.
 */
package com.zennedex.egloo.domain.usecase.user.auth

import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.domain.provider.DeviceInfoProvider
import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.PreferencesRepository
import io.reactivex.Completable
import org.koin.dsl.module

class RegisterMasterUseCase(
    private val di: DeviceInfoProvider,
    private val pref: PreferencesRepository,
    private val accp: AccpRepository
) {
    /**
     * Both ids are read when invoke is called, so each call sends whatever values are current at
     * that moment.
     */
    operator fun invoke(email: String): Completable =
        accp.registerMaster(AccpRequest.AuthMasterInfo(email, di.getHardwareId(), pref.advertisingId))

    companion object {
        val modules  = module { factory { RegisterMasterUseCase(get(), get(), get()) } }
    }
}
