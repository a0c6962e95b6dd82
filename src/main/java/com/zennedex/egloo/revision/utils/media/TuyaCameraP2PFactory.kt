/*
 * Shares one Tuya camera P2P instance per tag and reference-counts it. The instance is created on
 * the first generate for a tag and torn down when matching destroy calls bring the count to zero.
 * All map access is synchronized on the object, so generate and destroy can be called from
 * different threads; each generate should be paired with one destroy for the same tag.
 */
package com.zennedex.egloo.revision.utils.media

import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P
import com.tuya.smart.camera.middleware.p2p.CameraStrategy

import timber.log.Timber

object TuyaCameraP2PFactory {

    data class CameraP2pInfo(
        val cameraP2P: ICameraP2P<Any>,
        var refCnt: Int = 0
    )

    @Volatile
    private var cameraP2pMap = mutableMapOf<String, CameraP2pInfo>()

    fun generate(tag: String, p2pType: Int): ICameraP2P<Any> {
        synchronized(this@TuyaCameraP2PFactory) {
            var cameraP2pInfo = cameraP2pMap[tag]
            if (cameraP2pInfo == null) {
                // The instance is built reflectively from the class CameraStrategy returns for
                // p2pType. p2pType matters only on the first generate for a tag; later calls reuse
                // the cached instance whatever type they pass.
                @Suppress("UNCHECKED_CAST")
                cameraP2pInfo = CameraP2pInfo(
                    cameraP2P = CameraStrategy.getCamera(p2pType).getConstructor().newInstance() as ICameraP2P<Any>,
                    refCnt = 0
                )
                cameraP2pMap[tag] = cameraP2pInfo
            }

            cameraP2pInfo.refCnt++
            Timber.i("generate tuya camera p2p tag: $tag, refCnt: ${cameraP2pInfo.refCnt}")

            return cameraP2pInfo.cameraP2P
        }
    }

    fun destroy(tag: String) {
        synchronized(this@TuyaCameraP2PFactory) {
            val cameraP2pInfo = cameraP2pMap[tag] ?: return
            // destroy for an unknown tag does nothing. For example, two generates and then two
            // destroys bring the count to 1 and then 0, and only the second destroy releases the
            // camera.
            cameraP2pInfo.refCnt--

            Timber.i("destory tuya camera p2p tag: $tag, refCnt: ${cameraP2pInfo.refCnt}")
            if (cameraP2pInfo.refCnt <= 0) {
                cameraP2pInfo.cameraP2P.removeOnP2PCameraListener()
                cameraP2pInfo.cameraP2P.disconnect(null)
                cameraP2pInfo.cameraP2P.destroyP2P()
                cameraP2pMap.remove(tag)
            }
        }
    }

    fun clear() {
        synchronized(this@TuyaCameraP2PFactory) {
            // Drops every entry regardless of refCnt and only calls destroyP2P, without removing
            // listeners or disconnecting as destroy does.
            cameraP2pMap.forEach {
                it.value.cameraP2P.destroyP2P()
            }
            cameraP2pMap.clear()
        }
    }
}
