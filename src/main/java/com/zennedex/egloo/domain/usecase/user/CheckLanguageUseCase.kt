/*
 * Returns the repository's Single of a language string for the given email, unchanged.
 */
package com.zennedex.egloo.domain.usecase.user

import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Single
import org.koin.dsl.module

class CheckLanguageUseCase(private val accp: AccpRepository) {
    /**
     * The email is passed through without any validation.
     */
    operator fun invoke(email: String):Single<String> {
        return accp.checkLanguage(email)
    }
    companion object{
        val modules = module{
            factory {
                CheckLanguageUseCase( get() )
            }
        }
    }

}
