/*
 * Offers two password-change calls that hand a request to the account repository and return its
 * Completable directly, and a Koin factory builds a new instance per injection.
 */
package com.zennedex.egloo.domain.usecase.user

import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class ChangePasswordUseCase(private val accp: AccpRepository) {
    operator fun invoke(changePasswd: AccpRequest.ChangePasswd): Completable {
            return accp.changePasswordToken(changePasswd)
     }

    /**
     * The overload is picked by argument type, so a ChangePasswdAuth request goes to
     * changePasswordAuth.
     */
    operator fun invoke(changePasswd: AccpRequest.ChangePasswdAuth): Completable {
        return accp.changePasswordAuth(changePasswd)
    }


    companion object{
        val modules = module{
            factory {
                ChangePasswordUseCase( get() )
            }
        }
    }
}
