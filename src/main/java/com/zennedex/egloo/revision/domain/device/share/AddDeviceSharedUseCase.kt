/*
 * Shares cameras with another account on two backends. It first looks up the target account's Tuya
 * user info through the ACCP repository, then builds an ACCP share request from the Egloo entries,
 * mapping each permission level to its request factory. After the ACCP share completes, it sends
 * the FAMILY-level Tuya entries to Tuya under that user's name and country code.
 */
package com.zennedex.egloo.revision.domain.device.share

import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.core.model.SharedAuth
import com.zennedex.egloo.core.model.SharedAuthInfo
import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.TuyaRepository
import io.reactivex.Completable
import org.koin.dsl.module

class AddDeviceSharedUseCase(
    private val tuya: TuyaRepository,
    private val accp: AccpRepository
) {
    companion object {
        val modules = module {
            factory { AddDeviceSharedUseCase(get(), get()) }
        }
    }

    operator fun invoke(
        account: String, nickName: String, sharedAuthInfos: List<SharedAuthInfo>
    ): Completable {
        // Both shares wait on this lookup, so if it fails neither share is sent.
        return accp.getAccountUserInfoTuya(account).flatMapCompletable { tuyaUserInfo ->
            val sharedAuthInfo = AccpRequest.SharedInfo(
                account, nickName,
                sharedAuthInfos.filterIsInstance<SharedAuthInfo.SharedAuthInfoEgloo>().map {
                    AccpRequest.SharedCameraAuth(
                        it.id,
                        when (it.sharedAuth) {
                            SharedAuth.LIVE_ONLY -> {
                                AccpRequest.SharedCameraAuth.createSharedAuthLiveOnly()
                            }
                            SharedAuth.GUEST -> {
                                AccpRequest.SharedCameraAuth.createSharedAuthGuest()
                            }
                            SharedAuth.FAMILY -> {
                                AccpRequest.SharedCameraAuth.createSharedAuthFamily()
                            }
                            SharedAuth.NONE -> {
                                AccpRequest.SharedCameraAuth.createSharedAuthNone()
                            }
                            SharedAuth.OWNER -> {
                                // OWNER cannot be granted by sharing, and error() throws inside
                                // flatMapCompletable, so the Completable fails before either put
                                // runs.
                                error("Invalid argument.")
                            }
                        }
                    )
                }
            )
            // Only family-level shares are passed on to Tuya
            val tuyaShareInfo = sharedAuthInfos.filterIsInstance<SharedAuthInfo.SharedAuthInfoTuya>().filter {
                // For example, Tuya entries marked GUEST and FAMILY leave only the FAMILY entry's
                // id. If no FAMILY entries remain, an empty list is still sent.
                it.sharedAuth == SharedAuth.FAMILY
            }

            // andThen starts the Tuya share only after the ACCP share completes, so an ACCP
            // failure skips Tuya.
            accp.putShared(sharedAuthInfo)
                .andThen(
                    tuya.putShared(tuyaUserInfo.userName, tuyaUserInfo.countryCode, tuyaShareInfo.map { it.id })
                )
        }
    }
}
