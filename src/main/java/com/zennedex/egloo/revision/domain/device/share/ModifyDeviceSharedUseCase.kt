/*
 * Updates an existing share for one account on two backends. It first fetches the account's Tuya
 * user info through the Accp repository. It then sends Egloo camera permissions to Accp and, once
 * that succeeds, the Tuya device list to Tuya. Camera entries may carry any level except OWNER,
 * and NONE maps to its own auth, while Tuya devices are sent only at FAMILY level.
 */
package com.zennedex.egloo.revision.domain.device.share

import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.core.model.SharedAuth
import com.zennedex.egloo.core.model.SharedAuthInfo
import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.TuyaRepository

import io.reactivex.Completable

import org.koin.dsl.module

class ModifyDeviceSharedUseCase(
    private val tuya: TuyaRepository,
    private val accp: AccpRepository,
) {
    operator fun invoke(
        sharedId: Int,
        account: String,
        nickName: String,
        sharedAuthInfos: List<SharedAuthInfo>,
    ): Completable {
        // The lookup comes first because the Tuya update needs the userName and countryCode it
        // returns.
        return accp.getAccountUserInfoTuya(email = account)
            .flatMapCompletable { tuyaUserInfo ->
                // 이글루 카메라 공유 해체, 수정
                val accpSharedInfo = AccpRequest.SharedInfo(
                    account = account,
                    nickname = nickName,
                    list = sharedAuthInfos.filterIsInstance<SharedAuthInfo.SharedAuthInfoEgloo>()
                        .map {
                            // OWNER cannot be given to a shared user. error() throws inside the
                            // flatMapCompletable mapper, so RxJava delivers it as an error of the
                            // returned Completable rather than as a throw from invoke.
                            val sharedCameraAuth = when (it.sharedAuth) {
                                SharedAuth.NONE -> AccpRequest.SharedCameraAuth.createSharedAuthNone()
                                SharedAuth.FAMILY -> AccpRequest.SharedCameraAuth.createSharedAuthFamily()
                                SharedAuth.GUEST -> AccpRequest.SharedCameraAuth.createSharedAuthGuest()
                                SharedAuth.LIVE_ONLY -> AccpRequest.SharedCameraAuth.createSharedAuthLiveOnly()
                                SharedAuth.OWNER -> error("Invalid argument.")
                            }

                            AccpRequest.SharedCameraAuth(
                                camId = it.id,
                                sharedAuth = sharedCameraAuth,
                            )
                        },
                )

                // 투야 기기는 가족 권한인 기기만 공유
                val tuyaSharedDeviceIds = sharedAuthInfos.filterIsInstance<SharedAuthInfo.SharedAuthInfoTuya>()
                    .filter { it.sharedAuth == SharedAuth.FAMILY }
                    .map { it.id }

                // andThen subscribes to the Tuya update only after the Accp update completes, so
                // an Accp failure skips Tuya. Tuya devices not at FAMILY, such as GUEST ones, are
                // left out of devIds.
                accp.putShared(
                    sharedId = sharedId,
                    sharedInfo = accpSharedInfo,
                ).andThen(
                    tuya.putShared(
                        userName = tuyaUserInfo.userName,
                        countryCode = tuyaUserInfo.countryCode,
                        devIds = tuyaSharedDeviceIds,
                    ),
                )
            }
    }

    companion object {
        val modules = module {
            // factory builds a new instance each time one is injected.
            factory {
                ModifyDeviceSharedUseCase(
                    tuya = get(),
                    accp = get(),
                )
            }
        }
    }
}
