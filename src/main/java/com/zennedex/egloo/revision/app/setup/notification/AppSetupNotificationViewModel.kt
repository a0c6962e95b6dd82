/*
 * Backs the notification setup screen: loadData and saveData run the use cases on the io scheduler
 * and report progress and outcome as AppSetupNotificationViewState on the ui scheduler, handing
 * each subscription to addDisposable. Only enableBlockWhenWatchingDevice travels through NotiInfo
 * in either direction. A separate preview path keeps the current sound in playingNotiSound and
 * forwards play and stop to soundPlayService, which must be assigned from outside.
 */
package com.zennedex.egloo.revision.app.setup.notification

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennedex.egloo.R
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.data.NotiInfo
import com.zennedex.egloo.domain.data.NotiSoundType
import com.zennedex.egloo.revision.domain.setup.app.notification.GetNotiInfoUseCase
import com.zennedex.egloo.revision.domain.setup.app.notification.SetNotiInfoUseCase
import com.zennedex.egloo.revision.viewmodel.BaseAacViewModel
import io.reactivex.Single
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import timber.log.Timber

class AppSetupNotificationViewModel(
    private val getNotiInfoUseCase: GetNotiInfoUseCase,
    private val setNotiInfoUseCase: SetNotiInfoUseCase
) : BaseAacViewModel() {

    companion object {
        private const val TAG = "AppSetupNotificationViewModel"
        /**
         * Koin module that builds this view model, resolving both use cases with get() from the
         * Koin graph.
         */
        val modules = module {
            viewModel {
                AppSetupNotificationViewModel(get(), get())
            }
        }
    }

    /**
     * Null until a caller assigns it; while null, clicks still update playingNotiSound but the
     * play and stop calls are skipped.
     */
    var soundPlayService: AppSetupNotificationSoundPlayService? = null

    private val _viewState = MutableLiveData<AppSetupNotificationViewState>()
    val viewState: LiveData<AppSetupNotificationViewState> = _viewState
    val enableWakeLock = MutableLiveData<Boolean>()
    val enableBlockWhenWatchingDevice = MutableLiveData<Boolean>()
    val checkNotiSound = MutableLiveData<Int>()
    private val _playingNotiSound = MutableLiveData<NotiSoundType?>()
    val playingNotiSound: LiveData<NotiSoundType?> = _playingNotiSound

    init {
        // Defaults shown until loadData delivers; checkNotiSound starts at the id for
        // NotiSoundType.DEFAULT.
        _viewState.value = AppSetupNotificationViewState.DataLoading
        enableWakeLock.value = false
        enableBlockWhenWatchingDevice.value = false
        checkNotiSound.value = convertNotiSoundEnumToId(NotiSoundType.DEFAULT)
    }

    fun loadData() {
        _viewState.value = AppSetupNotificationViewState.DataLoading

        addDisposable(getNotiInfoUseCase.invoke()
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                Timber.i("Data load succeeded, data is $it")
                // Only enableBlockWhenWatchingDevice is copied from the result, and the playing
                // marker is cleared so no preview sound counts as playing.
                _viewState.value = AppSetupNotificationViewState.DataLoadSucceed

                enableBlockWhenWatchingDevice.value = it.enableBlockWhenWatchingDevice
                _playingNotiSound.value = null
            }, {
                Timber.e(it)
                _viewState.value = AppSetupNotificationViewState.DataLoadFail(it)
            })
        )
    }

    fun saveData() {
        _viewState.value = AppSetupNotificationViewState.DataSaving

        addDisposable(Single.just(Unit)
            .map {
                // Read inside map, so it happens on the io scheduler after subscription; a null
                // value is saved as false.
                val data = NotiInfo(enableBlockWhenWatchingDevice.value ?: false)
                data
            }
            .flatMap {
                setNotiInfoUseCase.invoke(it)
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                Timber.i("Data save succeeded")
                _viewState.value = AppSetupNotificationViewState.DataSaveSucceed
            }, {
                Timber.e(it)
                _viewState.value = AppSetupNotificationViewState.DataSaveFail(it)
            })
        )
    }


    fun onClickGoSystemSetup(v: View) {
        // Only emits a state; opening the system settings is left to whatever observes viewState.
        _viewState.value = AppSetupNotificationViewState.GoSystemSetup
    }

    // Clicking the sound that is already playing, or an unknown control, stops playback
    fun onClickSoundControl(v: View) {
        when (v.id) {
            R.id.rbtnSoundControlDefault,
            R.id.rbtnSoundControlSiren,
            R.id.rbtnSoundControlChimeBell -> {
                // The three listed ids always map to a sound. Example: with DEFAULT playing,
                // tapping Siren sets SIREN and plays it, and tapping Siren again matches the
                // playing value and stops.
                convertNotiSoundControlIdToEnum(v.id)?.also { selectedSound ->
                    if (playingNotiSound.value != selectedSound) {
                        _playingNotiSound.value = selectedSound
                        soundPlayService?.playNotiSound(selectedSound)
                    } else {
                        unCheckAllSoundControl()
                    }
                }
            }
            else -> {
                unCheckAllSoundControl()
            }
        }
    }

    /**
     * Clears the marker before stopping, so it ends up null even when soundPlayService is null.
     */
    fun unCheckAllSoundControl() {
        _playingNotiSound.value = null
        soundPlayService?.stopNotiSound()
    }

    /**
     * Maps playback control button ids to sounds; any other id yields null.
     */
    private fun convertNotiSoundControlIdToEnum(id: Int) = when (id) {
        R.id.rbtnSoundControlDefault -> NotiSoundType.DEFAULT
        R.id.rbtnSoundControlChimeBell -> NotiSoundType.CHIME_BELL
        R.id.rbtnSoundControlSiren -> NotiSoundType.SIREN
        else -> null
    }

    /**
     * Maps a sound to the selection button ids, not the control ids; with no else branch, the
     * compiler rejects this when NotiSoundType gains an uncovered value.
     */
    private fun convertNotiSoundEnumToId(soundType: NotiSoundType) = when (soundType) {
        NotiSoundType.DEFAULT -> R.id.rbtnSoundDefault
        NotiSoundType.SIREN -> R.id.rbtnSoundSiren
        NotiSoundType.CHIME_BELL -> R.id.rbtnSoundChimeBell
    }
}
