package com.zennedex.egloo.libsdk.mediaplayer.bus

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Each add gets its own new thread. Errors are only logged and never rethrown.
 */
object GcBus {

    private val playerCloseCompositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    fun add(obs: Single<Unit>) {
        val observableThread = Schedulers.newThread()
        val disposable = obs.subscribeOn(observableThread)
            .observeOn(observableThread)
            .subscribe(
                { Timber.i("destroy finish..") },
                {
                    Timber.e(it)
                    Timber.i("destroy finish.. ${it.message}")
                }
            )

        playerCloseCompositeDisposable.add(disposable)
    }

    /**
     * Disposes pending closes but keeps the container usable for later add calls.
     */
    fun clear() {
        playerCloseCompositeDisposable.clear()
    }

}
