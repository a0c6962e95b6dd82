package com.zennedex.egloo.domain.data.exception

/**
 * 토큰 유효기간 만료 시 처리를 위한 예외 클래스
 */
class TokenAlreadyExpiredException(message: String) : IllegalStateException(message) {
}
