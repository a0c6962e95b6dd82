/*
 * Unchecked exception carrying a nullable error code and message, joined as "code, message" in its
 * text.
 */
package com.zennedex.egloo.domain.data.exception.tuya

class TuyaException(val errCode: String?, val errMsg: String?) : RuntimeException("$errCode, $errMsg")
