/*
 * Holds the startup logic behind the main screen and reports each outcome through one-shot events
 * that the screen observes. startInitTask runs the setup steps in a fixed order on the io
 * scheduler, shows the root progress bar while it works and hides it on either outcome.
 * startAppTask then picks the next screen from whether start data and a login token already exist.
 * If there is no token, it falls back to a saved auto-login. The companion Koin module builds this
 * view model with every dependency resolved from the graph.
 */
package com.zennedex.egloo.revision.viewmodel.main

import androidx.lifecycle.LiveData
import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.provider.FirebaseApiProvider
import com.zennedex.egloo.domain.provider.GoogleApiProvider
import com.zennedex.egloo.domain.provider.SnapshotProvider
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.usecase.firebase.GetRemoteConfigUseCase
import com.zennedex.egloo.domain.usecase.token.CheckIsLoginTokenUseCase
import com.zennedex.egloo.domain.usecase.user.GetNoticeUseCase
import com.zennedex.egloo.domain.usecase.user.LoginUseCase
import com.zennedex.egloo.revision.domain.app.CopyTmpVideoFileAssetToLocalUseCase
import com.zennedex.egloo.revision.domain.app.ResetNetworkClientUseCase
import com.zennedex.egloo.revision.utils.SingleLiveEvent
import com.zennedex.egloo.revision.viewmodel.BaseAacViewModel
import io.reactivex.Completable
import io.reactivex.Single
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import timber.log.Timber

class MainViewModel(
    private val googleApi: GoogleApiProvider,
    private val firebaseApi: FirebaseApiProvider,
    private val pref: PreferencesRepository,
    private val snapshot: SnapshotProvider,
    private val getNoticeUseCase: GetNoticeUseCase,
    private val loginUseCase: LoginUseCase,
    private val resetNetworkClientUseCase: ResetNetworkClientUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val copyTmpVideoFileAssetToLocalUseCase: CopyTmpVideoFileAssetToLocalUseCase,
    private val checkIsLoginTokenUseCase: CheckIsLoginTokenUseCase
) : BaseAacViewModel() {
    /**
     * Carries the text that googleApi.getErrorString builds from the first error that stops
     * startInitTask.
     */
    private val _initTaskError = SingleLiveEvent<String>()
    val initTaskError: LiveData<String> get() = _initTaskError

    /**
     * Fired with call() only after every startInitTask step has succeeded.
     */
    private val _initTaskComplete = SingleLiveEvent<Throwable>()
    val initTaskComplete: LiveData<Throwable> get() = _initTaskComplete

    private val _openLogin = SingleLiveEvent<Any>()
    val openLogin: LiveData<Any> get() = _openLogin

    private val _openDeviceList = SingleLiveEvent<Any>()
    val openDeviceList: LiveData<Any> get() = _openDeviceList

    /**
     * Starting from Single.just(Unit) means the remote config fetch and each later step run only
     * on subscription, on the io thread, one after another. If any map or flatMap throws, the rest
     * are skipped and control goes straight to the error callback.
     */
    fun startInitTask() {
        showRootProgressBar()

        addDisposable(
            Single.just(Unit)
                .flatMap { getRemoteConfigUseCase() }
                .map { firebaseApi.enablePerformanceMonitoring(!it.perfDisable) }
                .map { googleApi.installProviderIfNeeded() }
                .map { googleApi.loadAdvertisingId() }
                .map { pref.advertisingId = it }
                .flatMap { firebaseApi.getPushToken() }
                .map { pref.pushToken = it }
                .flatMapCompletable { copyTmpVideoFileAssetToLocalUseCase() }
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(
                    {
                        hideRootProgressBar()
                        _initTaskComplete.call()
                    },
                    {
                        Timber.e(it)
                        hideRootProgressBar()
                        _initTaskError.value = googleApi.getErrorString(it)
                    }
                )
        )
    }

    /**
     * The caller passes existAppStartData. If it is false, the token check and auto-login are
     * skipped and openLogin fires.
     */
    fun startAppTask(existAppStartData: Boolean) {
        // Runs on every call, before any branch is taken.
        snapshot.deleteOldStoredSnapshot()
        if (!existAppStartData) {
            _openLogin.call()
        } else {
            // 이미 토큰이 존재하는 경우, 이를 유지해서 로그인 없이 다음 화면으로 이동한다.
            if (checkIsLoginTokenUseCase()) {
                Timber.i("Already logged on token.")
                _openDeviceList.call()
            } else {
                // 로그인 상태가 아닌 경우 토큰을 초기화한다.
                pref.accpToken = null
                pref.svcpToken = null

                // 저장된 계정 정보가 존재하며, 자동로그인이 활성화 된 경우, 서브 로그인을 수행한다.
                val email = pref.savedEmail
                val pwd = pref.savedPwd
                // Auto-login needs the checkbox set and both the saved email and password to be
                // non-blank. If any of these is missing, the code falls through to openLogin at
                // the final else.
                if (pref.checkedAutoLogin && email.isNotBlank() && pwd.isNotBlank()) {
                    showRootProgressBar()

                    // The network client is reset before the notice request. Both run on the io
                    // thread, in that order.
                    addDisposable(
                        Single.just(Unit)
                            .map { resetNetworkClientUseCase() }
                            .flatMap { getNoticeUseCase() }
                            .flatMapCompletable {
                                // A CHECKING notice is turned into an error, so no login is tried
                                // and the error branch opens the login screen.
                                if (it.typeCode == AccpResponse.Notice.TypeCode.CHECKING) {
                                    Completable.error(RuntimeException("Server state check"))
                                } else {
                                    // existAppStartData is always true here, because this branch
                                    // is only reached when it is true.
                                    loginUseCase(
                                        email,
                                        pwd,
                                        existAppStartData
                                    )
                                }
                            }
                            .subscribeOn(SchedulersHelper.io())
                            .observeOn(SchedulersHelper.ui())
                            .subscribe(
                                {
                                    hideRootProgressBar()
                                    _openDeviceList.call()
                                },
                                {
                                    Timber.e(it)
                                    hideRootProgressBar()
                                    // Any failure, whether a server check, a notice request, a
                                    // network error or a rejected login, sends the user to manual
                                    // login instead of showing an error.
                                    _openLogin.call()
                                }
                            )
                    )
                } else {
                    _openLogin.call()
                }
            }
        }
    }

    companion object {
        /**
         * Each of the ten get() calls fills the constructor parameter at its position by type, so
         * all of them must be resolvable from the Koin graph.
         */
        val modules = module {
            viewModel {
                MainViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
            }
        }
    }
}
