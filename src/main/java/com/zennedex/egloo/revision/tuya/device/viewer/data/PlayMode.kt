/*
 * Maps the app's camera play modes onto the SDK's PLAYMODE values.
 */
package com.zennedex.egloo.revision.tuya.device.viewer.data

import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P

enum class PlayMode(
    val tuyaValue: ICameraP2P.PLAYMODE
) {
    LIVE(ICameraP2P.PLAYMODE.LIVE),
    PLAYBACK(ICameraP2P.PLAYMODE.PLAYBACK)
}
