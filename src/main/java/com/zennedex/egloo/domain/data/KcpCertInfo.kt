/*
 * Holds the ci, di, name and phone strings as one Serializable value.
 */
package com.zennedex.egloo.domain.data

import java.io.Serializable

data class KcpCertInfo(
    val ci: String,
    val di: String,
    val name: String,
    val phone: String
) : Serializable
