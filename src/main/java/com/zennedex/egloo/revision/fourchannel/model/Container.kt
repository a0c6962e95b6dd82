/*
 * Pairs a FrameLayout with a FourChannelViewer that can be replaced and is null until one is set.
 */
package com.zennedex.egloo.revision.fourchannel.model

import android.widget.FrameLayout

import com.zennedex.egloo.revision.fourchannel.FourChannelViewer

class Container(val layout: FrameLayout) {
    var viewer: FourChannelViewer? = null
}
