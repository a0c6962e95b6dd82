/*
 * Switches a device's alarm off in the background through WorkManager. enqueue packs the device id
 * into input data and appends the request to one shared unique chain, so requests run one after
 * another. createWork then loads the device and turns its alarm off only when its alarm mode is
 * ALARM1.
 */
package com.zennedex.egloo.revision.worker

import android.content.Context

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.usecase.GetDeviceUseCase
import com.zennedex.egloo.revision.domain.device.SetDeviceAlarmOnOffUseCase

import io.reactivex.Completable
import io.reactivex.Single

import org.koin.core.KoinComponent
import org.koin.core.inject

class DeviceAlarmOffWorker(ctx: Context, workerParameters: WorkerParameters) : RxWorker(ctx, workerParameters), KoinComponent {

    private val getDeviceUseCase: GetDeviceUseCase by inject()
    private val setDeviceAlarmOnOffUseCase: SetDeviceAlarmOnOffUseCase by inject()

    override fun createWork(): Single<Result> {
        // A missing id becomes -1, and that value is still passed on to getDeviceUseCase.
        val devId = inputData.getInt(ARG_DEV_ID, -1)

        // Any error from loading or updating is turned into success, so WorkManager never retries
        // this work and later appended requests in the chain still run.
        return getDeviceUseCase(devId)
                .flatMapCompletable { device ->
                    if (device.modeAlarmCode == Device.AlarmModeCode.ALARM1) {
                        // Passes false as the on/off flag.
                        setDeviceAlarmOnOffUseCase(device, false)
                    } else {
                        // Other alarm modes need no change, so the work just completes.
                        Completable.complete()
                    }
                }
                .toSingle { Result.success() }
                .onErrorReturn { Result.success() }
    }

    companion object {
        private const val ARG_DEV_ID = "ARG_DEV_ID"

        fun enqueue(context: Context, devId: Int) {
            val data = Data.Builder()
                    .putInt(ARG_DEV_ID, devId)
                    .build()

            val request = OneTimeWorkRequest.Builder(DeviceAlarmOffWorker::class.java)
                    .setInputData(data)
                    .build()
            // Every request shares the name DeviceAlarmOff, so APPEND queues it behind earlier
            // requests for any device instead of replacing them.
            try {
                // TODO: 알람 시각 재설정 기능이 추가될 경우 동일 기기에 대해서 REPLACE로 변경할 수 있도록 기기 id별로 이름 분리할 것
                WorkManager.getInstance(context).beginUniqueWork(
                        "DeviceAlarmOff",
                        ExistingWorkPolicy.APPEND,
                        request
                ).enqueue()
            } catch (e: IllegalStateException) {
                // An IllegalStateException from getting WorkManager or enqueuing is only reported,
                // so the request is dropped without the caller knowing.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
