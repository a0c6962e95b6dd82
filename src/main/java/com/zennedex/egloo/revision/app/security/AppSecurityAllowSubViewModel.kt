/*
 * Runs the sub-device approval: setup stores the device id and publishes the request message, and
 * the layout writes the typed name into name. onClickAllowSub validates that name and sends an
 * allow request through the use case. Each outcome is emitted once as an Event-wrapped view state
 * for the activity to show. setup must run before onClickAllowSub because subDeviceId is lateinit.
 */
package com.zennedex.egloo.revision.app.security

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.usecase.user.auth.AllowAuthUseCase
import com.zennedex.egloo.revision.Event
import com.zennedex.egloo.revision.viewmodel.BaseAacViewModel
import io.reactivex.rxkotlin.addTo
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import timber.log.Timber

class AppSecurityAllowSubViewModel(
    private val allowAuthUseCase: AllowAuthUseCase
): BaseAacViewModel() {
    companion object {
        val modules = module {
            viewModel { AppSecurityAllowSubViewModel(get()) }
        }
    }

    private val _viewState = MutableLiveData<Event<AppSecurityAllowSubViewState>>()
    private val _message = MutableLiveData<String>()

    val viewState: LiveData<Event<AppSecurityAllowSubViewState>> get() = _viewState
    val message: LiveData<String> get() = _message

    val name = MutableLiveData<String>()

    /**
     * Reading this before setup throws UninitializedPropertyAccessException.
     */
    private lateinit var subDeviceId: String

    fun setup(subDeviceId: String, regMessage: String) {
        this.subDeviceId = subDeviceId
        _message.value = regMessage
    }

    fun onClickAllowSub() {
        // A null value counts as empty, so an untouched field gives the empty-name state. isBlank
        // also rejects whitespace only, so "  " fails as empty. A 51-character name fails as too
        // long, while exactly 50 passes.
        val name = this.name.value ?: ""
        if (name.isBlank()) {
            _viewState.value = Event(AppSecurityAllowSubViewState.AllowSubFailedEmptyName)
            return
        } else if (name.length > 50) {
            _viewState.value = Event(AppSecurityAllowSubViewState.AllowSubFailedLongName)
            return
        }
        val req = AccpRequest.AuthRequestAllow(subDeviceId, name)
        showRootProgressBar()
        // The request runs on the io scheduler and results arrive on the ui scheduler, so
        // LiveData.value is set on the main thread as setValue requires. Both branches hide the
        // progress bar, and the subscription is kept in globalTasks.
        allowAuthUseCase.invoke(req)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                // The success state carries the name that was sent, which the activity puts into
                // its success message.
                _viewState.value = Event(AppSecurityAllowSubViewState.AllowSubSucceed(name))
                hideRootProgressBar()
            }, {
                Timber.e(it)
                _viewState.value = Event(AppSecurityAllowSubViewState.AllowSubFailed(it))
                hideRootProgressBar()
            })
            .addTo(globalTasks)
    }
}
