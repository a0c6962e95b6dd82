/*
 * Fetches the certificate info list for a camera model from the repository and publishes it
 * through LiveData, raising a one-shot event when the fetch fails. The root progress bar is shown
 * before the request and hidden in both the success and error branches.
 */
package com.zennedex.egloo.revision.viewmodel.device.setting.certinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.libnetwork.svcp.SvcpData
import com.zennedex.egloo.revision.utils.SingleLiveEvent
import com.zennedex.egloo.revision.viewmodel.BaseAacViewModel

import timber.log.Timber

class CertInfoViewModel(
    private val svcp: SvcpRepository
): BaseAacViewModel() {

    private val _certInfos = MutableLiveData<List<SvcpData.CertInfo>>()
    val certInfos: LiveData<List<SvcpData.CertInfo>> = _certInfos

    private val _loadCertInfoFailedEvent = SingleLiveEvent<Throwable>()
    val loadCertInfoFailedEvent: LiveData<Throwable> = _loadCertInfoFailedEvent

    fun loadDeviceCertInfo(camModel: String) {
        showRootProgressBar()
        // The request runs on the io scheduler, and its callbacks, which set the LiveData values,
        // run on SchedulersHelper.ui().
        val loadCertInfoEvent = svcp.postCertInfo(camModel)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(
                { certInfos ->
                    hideRootProgressBar()
                    _certInfos.value = certInfos
                },
                {
                    Timber.e(it)
                    hideRootProgressBar()
                    _loadCertInfoFailedEvent.call()
                }
            )
        // Registering the disposable hands it to the base class. Each call adds a new
        // subscription, so repeated loads can overlap.
        addDisposable(loadCertInfoEvent)
    }
}
