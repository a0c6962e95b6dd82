package com.zennedex.egloo.domain.usecase.token

import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import org.koin.dsl.module

class CheckIsLoginTokenUseCase(
    private val pref: PreferencesRepository,
    private val svcp: SvcpRepository,
    private val accp: AccpRepository
) {

    /**
     * True only when stored email, password and both saved tokens exist, and neither repository
     * token has expired. Otherwise false, even when only the stored preference tokens are missing.
     */
    operator fun invoke(): Boolean {
        return if (pref.loginEmail.isNotBlank()
            && pref.loginPwd.isNotBlank()
            && pref.accpToken != null
            && pref.svcpToken != null
        ) { // 최초 로그인 정보는 있음. accpToken svcpToken 이 Null 이 아님
            if (accp.getToken().isAlreadyExpired) // 로그인 토큰은 이미 만료 됨
                false
            else // 로그인 토큰 만료 되지 않음 (유효한 토큰)
                !svcp.getToken().isAlreadyExpired // 장비를 통한 토큰도 유효하면 true
        } else // 최초 로그인 정보 자체가 없음
            false
    }

    companion object {
        val modules = module {
            factory { CheckIsLoginTokenUseCase(get(), get(), get()) }
        }
    }
}
