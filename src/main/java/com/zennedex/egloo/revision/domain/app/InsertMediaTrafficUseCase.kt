/*
 * Stores a media traffic record unless remote config disables collection. The config result is
 * mapped to its disable flag, which chooses between the repository insert and a Completable that
 * completes at once and only logs.
 */
package com.zennedex.egloo.revision.domain.app

import com.zennedex.egloo.domain.database.statistics.data.MediaTraffic
import com.zennedex.egloo.domain.repository.local.statistics.meidatraffic.MediaTrafficRepository
import com.zennedex.egloo.domain.usecase.firebase.GetRemoteConfigUseCase
import io.reactivex.Completable
import org.koin.dsl.module
import timber.log.Timber

class InsertMediaTrafficUseCase(
    private val mediaTraffic: MediaTrafficRepository,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase
) {
    operator fun invoke(mt: MediaTraffic): Completable {
        return getRemoteConfigUseCase.invoke()
            .map { it.collectMediaTrafficDisable }
            .onErrorReturn { true }
            .flatMapCompletable {
                // A false flag runs mediaTraffic.insert(mt); a true flag or a config error
                // completes without inserting.
                if (!it) mediaTraffic.insert(mt) else Completable.complete().also {
                    Timber.i("Data insert skip")
                }
            }
    }

    companion object {
        val modules = module {
            factory {
                return@factory InsertMediaTrafficUseCase(
                    mediaTraffic = get(),
                    getRemoteConfigUseCase = get()
                )
            }
        }
    }
}
