/*
 * Exposes a terms URL to observers: loadTermsUrl asks GetTermsUrlUseCase for the URL of the given
 * TermsType and publishes it through termsUrl.
 */
package com.zennedex.egloo.revision.viewmodel.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zennedex.egloo.domain.data.TermsType
import com.zennedex.egloo.domain.usecase.webview.GetTermsUrlUseCase
import com.zennedex.egloo.revision.viewmodel.BaseAacViewModel

class TermsViewerViewModel(private val getTermsUrl: GetTermsUrlUseCase): BaseAacViewModel() {

    private val _termsUrl = MutableLiveData<String>()
    val termsUrl: LiveData<String> get() = _termsUrl

    fun loadTermsUrl(termsType: TermsType) {
        // postValue lets this run on any thread; observers receive the URL later on the main
        // thread.
        _termsUrl.postValue(getTermsUrl.invoke(termsType))
    }
}
