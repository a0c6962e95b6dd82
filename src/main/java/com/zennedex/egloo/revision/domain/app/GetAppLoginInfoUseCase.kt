/*
 * Wraps the login email currently stored in preferences in a LoginInfo, read fresh on each call;
 * Koin builds a new instance per injection.
 */
package com.zennedex.egloo.revision.domain.app

import com.zennedex.egloo.domain.data.LoginInfo
import com.zennedex.egloo.domain.repository.PreferencesRepository
import org.koin.dsl.module

class GetAppLoginInfoUseCase(private val pref: PreferencesRepository) {

    fun invoke(): LoginInfo {
        return LoginInfo(pref.loginEmail)
    }

    companion object {
        val modules = module {
            factory { GetAppLoginInfoUseCase(get()) }
        }
    }
}
