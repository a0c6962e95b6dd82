/*
 * Logs out of Tuya, then of the accp service, then deletes the stored user row, each step starting
 * only after the one before completes.
 */
package com.zennedex.egloo.domain.usecase.user

import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.database.user.dao.UserDao
import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.TuyaRepository
import io.reactivex.Completable
import org.koin.dsl.module

class LogoutUseCase(
    private val accp: AccpRepository,
    private val tuya: TuyaRepository,
    private val userDB: UserDao
) {
    companion object {
        val modules = module {
            factory { LogoutUseCase(get(), get(), get()) }
        }
    }

    /**
     * If either logout errors, the chain stops there and the user row is not deleted.
     */
    operator fun invoke(): Completable =
        tuya.logout()
            .observeOn(SchedulersHelper.io())
            .andThen(accp.logout())
            .andThen(userDB.delete())
}
