/*
 * Maps any CameraShared value to true without reading it, so the result depends only on this map
 * being reached.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import io.reactivex.functions.Function

internal object CameraSharedAlwaysTrue : Function<AccpResponse.CameraShared, Boolean> {
    override fun apply(it: AccpResponse.CameraShared): Boolean {
        return true
    }
}
