/*
 * Defines the operations one channel's video tile exposes: showing it, handling clicks, zoom,
 * snapshots, mute and resizing. It also reports the tile's assigned data, whether it can play, and
 * whether it is playing.
 */
package com.zennedex.egloo.revision.fourchannel

import com.zennedex.egloo.core.model.AvailableType
import com.zennedex.egloo.revision.fourchannel.model.AssignData
import com.zennedex.egloo.revision.view.DoubleClickListener

interface FourChannelViewer {
    fun setEnableZoom(enable: Boolean)

    fun addNoTouchTimeoutCount()
    fun saveSnapshot()
    fun resizingVideo()
    fun updateMute()

    fun setVisible(visible: Boolean)
    fun setVisibleName(visible: Boolean)
    fun setOnClickListener(clickListener: DoubleClickListener.OnDoubleClick)
    fun setActive(active: Boolean)

    val assignData: AssignData
    val playAvailableType: AvailableType
    fun isPlaying(): Boolean
    val device: Any?
}
