/*
 * Holds the setup menu's state for data binding. Each click handler stores one navigation state in
 * viewState, which the activity observes. The companion's Koin module registers the factory that
 * the activity's viewModel() delegate resolves.
 */
package com.zennedex.egloo.revision.app.setup.menu

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennedex.egloo.core.util.CompileChecker
import com.zennedex.egloo.revision.viewmodel.BaseAacViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class AppSetupMenuViewModel : BaseAacViewModel() {
    companion object {
        private const val TAG = "AppSetupMenuViewModel"

        val modules: Module = module {
            viewModel { AppSetupMenuViewModel() }
        }
    }

    private val _viewState = MutableLiveData<AppSetupMenuViewState>()
    /**
     * Exposed read-only, so only this class changes the state.
     */
    val viewState: LiveData<AppSetupMenuViewState> = _viewState

    /************************************************
     *** View Model Variable
     *************************************************/
    val visibleDevelopMenu: LiveData<Boolean> = MutableLiveData<Boolean>().apply {
        // Computed once when the view model is built and never updated afterward.
        value = CompileChecker.isBuildTypeDevelop()
    }

    /************************************************
     *** View Event
     *************************************************/
    fun onClickGoNotiSetupPage(v: View) {
        // setValue has to run on the main thread, where click callbacks arrive. The View argument
        // is not read.
        _viewState.value = AppSetupMenuViewState.GoNotiSetupPage
    }

    fun onClickGoSnapshotSetupPage(v: View) {
        _viewState.value = AppSetupMenuViewState.GoSnapshotSetupPage
    }

    fun onClickGoDeviceListSetupPage(v: View) {
        _viewState.value = AppSetupMenuViewState.GoDeviceListSetupPage
    }

    fun onClickGo4chManualPage(v: View) {
        _viewState.value = AppSetupMenuViewState.Go4chManualPage
    }

    fun onClickGoSystemAppSetupPage(v: View) {
        _viewState.value = AppSetupMenuViewState.GoSystemAppSetupPage
    }
}
