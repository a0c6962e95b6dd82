/*
 * Supplies the about screen's text as LiveData. Version and last-update strings are fixed when the
 * model is built. In non-release builds, a debug block is filled by fetching remote config on the
 * io scheduler and writing the result on the ui scheduler. Each subscription is handed to the base
 * class through addDisposable.
 */
package com.zennedex.egloo.revision.app.about

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennedex.egloo.R
import com.zennedex.egloo.core.util.CompileChecker
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.provider.DeviceInfoProvider
import com.zennedex.egloo.domain.provider.ResourceProvider
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.usecase.firebase.GetRemoteConfigUseCase
import com.zennedex.egloo.revision.viewmodel.BaseAacViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

class AppAboutViewModel(
    private val res: ResourceProvider,
    private val device: DeviceInfoProvider,
    private val pref: PreferencesRepository,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase
) : BaseAacViewModel() {

    companion object {
        val modules = module {
            // The four get() calls resolve the constructor parameters through Koin.
            viewModel { AppAboutViewModel(get(), get(), get(), get()) }
        }
    }

    private val _viewState = MutableLiveData<AppAboutViewState>()
    internal val viewState: LiveData<AppAboutViewState> get() = _viewState

    /**
     * Fixed once: true in non-release builds, so the debug message is shown only there.
     */
    val visibleDebugMessage: LiveData<Boolean> = MutableLiveData<Boolean>(!CompileChecker.isBuildTypeRelease())

    private val _textDebugMessage = MutableLiveData<String>()
    val textDebugMessage: LiveData<String> get() = _textDebugMessage

    /**
     * Both strings format a resource template with a value from the resource provider and never
     * change afterwards.
     */
    val textVersion: LiveData<String> = MutableLiveData<String>(res.getString(R.string.about_version, res.getAppVersion()))
    val textLastUpdate: LiveData<String> = MutableLiveData<String>(res.getString(R.string.about_lastest_update, res.getLastUpdateDate()))

    fun loadData () {
        // In release builds textDebugMessage never receives a value.
        if (CompileChecker.isBuildTypeRelease()) return

        val d = getRemoteConfigUseCase
            .invoke()
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                // Setting value directly works because results are observed on the ui scheduler.
                _textDebugMessage.value = StringBuilder().apply {
                    append("debug message - 디버그 버전에만 표시").append('\n')
                    append("device_id: ${device.getHardwareId()}").append('\n')
                    append("master_id: ${pref.advertisingId}").append('\n')
                    append("remote_config: $it").append('\n')
                }.toString()
            }, {})
        // Each call adds one more subscription, so every resume starts a new fetch.
        addDisposable(d)
    }

}
