/*
 * Immutable value holder that carries a single email string for login.
 */
package com.zennedex.egloo.domain.data

data class LoginInfo(val email: String)
