/*
 * Holds Rx subscriptions in a CompositeDisposable, which subclasses fill through addDisposable and
 * which is disposed when the ViewModel is cleared.
 */
package com.zennedex.egloo.revision.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class DisposableViewModel : ViewModel() {
    val globalTasks = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        globalTasks.add(disposable)
    }

    override fun onCleared() {
        // Once the container is disposed, anything added to it later is disposed immediately.
        globalTasks.dispose()
        super.onCleared()
    }
}
