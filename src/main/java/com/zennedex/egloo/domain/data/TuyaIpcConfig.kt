package com.zennedex.egloo.domain.data

/**
 * A camera's P2P settings. The "tuya.m.ipc.config.get" API fills the P2P fields; getAPIP2PCfg
 * fills the api* fields. Fields a reply lacks keep their defaults.
 */
data class TuyaIpcConfig(
    val id: String? = null,
    val password: String? = null,
    val p2pId: String? = null,
    val p2pSpecifiedType: Int = 0,
    val p2pConfig: P2pConfig? = null,
    val apiAddr: String? = null,
    val apiPort: Int = 0,
    val apiKey: String? = null,
    val apiSid: String? = null,
    val apiTimeZone: String? = null,
) {
    /**
     * ices is kept as the reply gives it; its text form is the P2P token.
     */
    data class P2pConfig(
        val initStr: String? = null,
        val p2pKey: String? = null,
        val ices: Any? = null,
    )
}
