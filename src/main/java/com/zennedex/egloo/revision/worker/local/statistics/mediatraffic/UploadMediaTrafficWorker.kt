/*
 * Uploads collected media-traffic statistics in the background through WorkManager. Callers use
 * enqueue, which adds a one-time request to a single named chain under APPEND, so each run waits
 * for the ones before it. createWork then runs the injected use case. It reports success whether
 * the use case finishes or fails, logging a failure to Crashlytics, so a failed upload does not
 * fail the requests appended after it.
 */
package com.zennedex.egloo.revision.worker.local.statistics.mediatraffic

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zennedex.egloo.revision.domain.app.UploadMediaTrafficUseCase
import io.reactivex.Single
import org.koin.core.KoinComponent
import org.koin.core.inject

class UploadMediaTrafficWorker(ctx: Context, workerParameters: WorkerParameters) : RxWorker(ctx, workerParameters), KoinComponent {
    companion object {
        fun enqueue(context: Context) {
            OneTimeWorkRequest.Builder(UploadMediaTrafficWorker::class.java).build().let {
                // WorkManager.getInstance throws IllegalStateException when WorkManager is not
                // initialised; the exception is recorded rather than thrown, and this upload is
                // simply not scheduled.
                try {
                    WorkManager.getInstance(context)
                        .beginUniqueWork("Statistics-MediaTraffic", ExistingWorkPolicy.APPEND, it)
                        .enqueue()
                } catch (e: IllegalStateException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    /**
     * Resolved from Koin lazily, on first access in createWork.
     */
    val uploadMediaTrafficUseCase: UploadMediaTrafficUseCase by inject()

    /**
     * When the use case completes, the result is success; an error is logged and also mapped to
     * success, so WorkManager never retries this request.
     */
    override fun createWork(): Single<Result> {
        return uploadMediaTrafficUseCase
            .invoke()
            .toSingle {
                Result.success()
            }
            .doOnError { FirebaseCrashlytics.getInstance().recordException(it) }
            .onErrorReturn { Result.success() }
    }
}
