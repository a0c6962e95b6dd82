/*
 * Runs teardown jobs given as Single objects in the background. Each subscription stays in one
 * shared CompositeDisposable until it succeeds or fails, and then removes itself from that set
 * without being disposed. clear disposes every job that is still pending.
 */
package com.zennedex.egloo.libsdk.mediaplayer.bus

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

object GcBus {

    private val playerCloseCompositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    fun add(obs: Single<Unit>) {
        // Each call gets a fresh thread, and both subscribing and observing use it, so one slow
        // teardown never blocks another.
        val observableThread = Schedulers.newThread()
        val disposable = object : DisposableSingleObserver<Unit>() {
            override fun onSuccess(t: Unit) {
                Timber.i("destroy finish..")
                playerCloseCompositeDisposable.delete(this)
            }

            override fun onError(it: Throwable) {
                Timber.e(it)
                Timber.i("destroy finish.. ${it.message}")
                playerCloseCompositeDisposable.delete(this)
            }
        }

        // The observer is added before subscribing, so clear can still reach it while the job
        // runs.
        playerCloseCompositeDisposable.add(disposable)
        obs.subscribeOn(observableThread)
            .observeOn(observableThread)
            .subscribe(disposable)
    }

    fun clear() {
        // This disposes all pending jobs, but the set stays usable for later add calls.
        playerCloseCompositeDisposable.clear()
    }

}
