package com.zennedex.egloo.domain.usecase.token

import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import org.koin.dsl.module

/**
 * Token expiry is read on every call and nothing is cached, so a refreshed token shows up
 * immediately.
 */
class CheckExpiredTokenUseCase(
    private val svcp: SvcpRepository,
    private val accp: AccpRepository
) {
    // 만료 된(true) 토큰인지 확인하는 유즈케이스.
    // 둘 중 하나라도 만료 된 토큰이면 다시 새로 받아오는 로직이 필요 함
    operator fun invoke(): Boolean = svcp.getToken().isAlreadyExpired
            || accp.getToken().isAlreadyExpired

    companion object {
        val modules = module {
            factory { CheckExpiredTokenUseCase(get(), get()) }
        }
    }
}
