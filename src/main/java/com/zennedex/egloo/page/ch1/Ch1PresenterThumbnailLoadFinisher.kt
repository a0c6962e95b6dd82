/*
 * Serves as the doFinally step of the thumbnail refresh. It records the requested second as last
 * loaded after success, error or dispose.
 */
package com.zennedex.egloo.page.ch1

import io.reactivex.functions.Action

internal class Ch1PresenterThumbnailLoadFinisher(private val refresh: Ch1PresenterThumbnailRefresh, private val requestLoadSec: Int) : Action {
    override fun run() {
        refresh.lastLoadSec.element = requestLoadSec
    }
}
