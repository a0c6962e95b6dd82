/*
 * Works out the sharing permission of each device for one share. It resets every entry to NONE and
 * then fills it in from two remote sources. First it resolves the account. Next it applies the
 * Accp share record to Egloo entries by camera id. Last it marks as FAMILY the Tuya entries whose
 * ids come back for that user.
 */
package com.zennedex.egloo.revision.domain.device.share

import com.zennedex.egloo.core.model.SharedAuth
import com.zennedex.egloo.core.model.SharedAuthInfo
import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.TuyaRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetDeviceSharedUseCase(val tuya: TuyaRepository, val accp: AccpRepository) {

    companion object {

        val modules = module {
            factory { GetDeviceSharedUseCase(get(), get()) }
        }

    }

    operator fun invoke(sharedId: Int, account: String, sharedAuthInfos: List<SharedAuthInfo>): Single<List<SharedAuthInfo>> {

        // The copy holds the same objects, so setting sharedAuth below also changes the caller's
        // items.
        val list = sharedAuthInfos.toMutableList()

        // 초기화를 먼저 해줌
        for (info in sharedAuthInfos) info.sharedAuth = SharedAuth.NONE

        return accp.getAccountUserInfoTuya(account)
                .flatMap { account ->
                    accp.getShared(sharedId)
                            .map {
                                // Records whose camId matches no Egloo entry are skipped.
                                it.list.forEach { sharedAuth ->
                                    list.firstOrNull { info -> info is SharedAuthInfo.SharedAuthInfoEgloo && info.id == sharedAuth.camId }
                                            ?.let {
                                                // The flags are checked in order, so a record with
                                                // both the family and guest flags becomes FAMILY.
                                                it.sharedAuth = when {
                                                    sharedAuth.isAuthFamily -> SharedAuth.FAMILY
                                                    sharedAuth.isAuthGuest -> SharedAuth.GUEST
                                                    sharedAuth.isAuthLiveOnly -> SharedAuth.LIVE_ONLY
                                                    else -> SharedAuth.NONE
                                                }
                                            }
                                }
                            }.flatMap {
                                // This runs only after the Accp step has finished. It uses the
                                // resolved account's userName, not the string that was passed in.
                                tuya.getShared(account.userName)
                                        .map {
                                            // Tuya entries are only ever raised to FAMILY here.
                                            // Those with no match keep the NONE they were given at
                                            // the reset.
                                            it.forEach { userId ->
                                                list.firstOrNull { info -> info is SharedAuthInfo.SharedAuthInfoTuya && info.id == userId }
                                                        ?.let { authInfo ->
                                                            authInfo.sharedAuth = SharedAuth.FAMILY
                                                        }
                                            }
                                        }
                            }
                }.map { list }
    }
}
