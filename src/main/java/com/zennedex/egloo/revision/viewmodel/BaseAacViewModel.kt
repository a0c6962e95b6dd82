/*
 * Base ViewModel that publishes a root progress-bar flag through LiveData and logs its creation
 * and clearing under the runtime subclass name, while inheriting disposable cleanup.
 */
package com.zennedex.egloo.revision.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import timber.log.Timber

open class BaseAacViewModel: DisposableViewModel() {
    companion object {
        private const val TAG = "BaseAacViewModel"
    }

    private val _visibleRootProgress = MutableLiveData<Boolean>()
    val visibleRootProgress: LiveData<Boolean> = _visibleRootProgress

    init {
        Timber.e("${javaClass.simpleName} init")
    }

    /**
     * postValue lets any thread toggle the flag; if several values are posted before the main
     * thread runs, only the last one is delivered.
     */
    fun showRootProgressBar(){ _visibleRootProgress.postValue(true) }
    fun hideRootProgressBar(){ _visibleRootProgress.postValue(false) }

    override fun onCleared() {
        super.onCleared()
        Timber.e("${javaClass.simpleName} onCleared")
    }
}
