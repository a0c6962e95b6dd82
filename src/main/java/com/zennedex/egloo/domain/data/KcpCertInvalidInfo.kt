/*
 * Serializable pair of name and phone strings, without ci or di.
 */
package com.zennedex.egloo.domain.data

import java.io.Serializable

data class KcpCertInvalidInfo(
    val name: String,
    val phone: String
) : Serializable
