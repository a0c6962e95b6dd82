/*
 * Stores a MediaTraffic record in the background through WorkManager. enqueue serialises the
 * record to JSON with Gson and appends it to the shared Statistics-MediaTraffic chain, so inserts
 * run in order. createWork parses the JSON back into a MediaTraffic and hands it to
 * InsertMediaTrafficUseCase.
 */
package com.zennedex.egloo.revision.worker.local.statistics.mediatraffic

import android.content.Context

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.zennedex.egloo.domain.database.statistics.data.MediaTraffic
import com.zennedex.egloo.revision.domain.app.InsertMediaTrafficUseCase

import io.reactivex.Single

import org.koin.core.KoinComponent
import org.koin.core.inject

import timber.log.Timber

class InsertMediaTrafficWorker(ctx: Context, workerParameters: WorkerParameters):
        RxWorker(ctx, workerParameters), KoinComponent {

    val insertMediaTrafficUseCase: InsertMediaTrafficUseCase by inject()

    /**
     * Any failure is recorded to Crashlytics but still reported as success, so the work is never
     * retried and later appended inserts still run.
     */
    override fun createWork(): Single<Result> {
        Timber.i("createWork(), ${inputData.getString(ARG_MEDIA_TRAFFIC)}")
        // Starting from Single.just keeps parsing inside the stream, so a missing input or bad
        // JSON becomes a stream error rather than an exception thrown out of createWork.
        return Single.just(Unit)
                .map {
                    // The !! throws when the key is absent, and that error follows the stream's
                    // error path.
                    val string = inputData.getString(ARG_MEDIA_TRAFFIC)!!
                    convertJsonStringToMediaTraffic(string)
                }
                .flatMapCompletable { insertMediaTrafficUseCase.invoke(it) }
                .toSingle { Result.success() }
                .doOnError { FirebaseCrashlytics.getInstance().recordException(it) }
                .onErrorReturn { Result.success() }
    }

    /**
     * JsonString to MediaTraffic
     */
    private fun convertJsonStringToMediaTraffic(jsonString: String): MediaTraffic {
        // This must mirror the Gson serialisation done in enqueue.
        return Gson().fromJson(jsonString, MediaTraffic::class.java)
    }

    companion object {
        private const val ARG_MEDIA_TRAFFIC = "ARG_MEDIA_TRAFFIC"

        fun enqueue(context: Context, mt: MediaTraffic) {
            // WorkManager limits the size of Data, so a very large serialised record can make
            // build() throw.
            val map = mapOf(ARG_MEDIA_TRAFFIC to Gson().toJson(mt))

            val data = Data.Builder()
                    .putAll(map)
                    .build()

            val request = OneTimeWorkRequest.Builder(InsertMediaTrafficWorker::class.java)
                    .setInputData(data)
                    .build()

            try {
                WorkManager.getInstance(context).beginUniqueWork(
                        "Statistics-MediaTraffic",
                        ExistingWorkPolicy.APPEND,
                        request
                ).enqueue()
            } catch (e: IllegalStateException) {
                // If enqueuing fails, the failure is only reported and the record is never stored.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
