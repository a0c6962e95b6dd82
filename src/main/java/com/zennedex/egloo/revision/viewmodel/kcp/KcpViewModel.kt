/*
 * Builds the page address for a KCP type and optional email, and exposes a flag that switches the
 * web view progress indicator.
 */
package com.zennedex.egloo.revision.viewmodel.kcp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zennedex.egloo.domain.usecase.webview.GetKcpUrlUseCase
import com.zennedex.egloo.libnetwork.NetworkConfig
import com.zennedex.egloo.revision.viewmodel.BaseAacViewModel

class KcpViewModel(
    private val getKcpUrlUseCase: GetKcpUrlUseCase
): BaseAacViewModel() {
    /**
     * Has no value until showWebViewProgress or hideWebViewProgress is first called.
     */
    private val _visibleWebViewProgress = MutableLiveData<Boolean>()
    val visibleWebViewProgress: LiveData<Boolean> = _visibleWebViewProgress

    fun generateKcpUrl(kcpType: NetworkConfig.KcpType, email: String?): String {
        return getKcpUrlUseCase(kcpType, email)
    }

    fun showWebViewProgress() {
        _visibleWebViewProgress.value = true
    }

    fun hideWebViewProgress() {
        _visibleWebViewProgress.value = false
    }
}
