/*
 * Uploads locally stored media traffic records to the server, or deletes them, depending on a
 * remote config flag. invoke reads the flag. The upload path loads records up to a cutoff time and
 * groups them by device, date and service type into AppTraffic requests. It sends those requests
 * one at a time and deletes each day's local rows once that day's request succeeds. The vendor,
 * hardware id, time zone id and server date format are read once, when the object is built, and
 * used by every later call.
 */
package com.zennedex.egloo.revision.domain.app

import com.zennedex.egloo.core.util.CompileChecker
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.domain.database.statistics.data.MediaTraffic
import com.zennedex.egloo.domain.provider.DeviceInfoProvider
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.domain.repository.local.statistics.meidatraffic.MediaTrafficRepository
import com.zennedex.egloo.domain.usecase.firebase.GetRemoteConfigUseCase
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.DateTimeFieldType
import org.koin.dsl.module
import timber.log.Timber

class UploadMediaTrafficUseCase(
    device: DeviceInfoProvider,
    pref: PreferencesRepository,
    private val svcp: SvcpRepository,
    private val mediaTraffic: MediaTrafficRepository,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase
) {

    /**
     * Read once at construction, so a vendor change made later in preferences is not seen by this
     * instance.
     */
    private val vendor = pref.svcpVendor

    /**
     * Hardware id of this phone, sent in every AppTraffic; it is not the per-record devId used to
     * group records and delete rows.
     */
    private val deviceId = device.getHardwareId()
    private val tzId = DateUtils.getDefaultTimeZone().id

    /**
     * Formats record times and parses them back, so the date strings sent and the deletion ranges
     * use the same default zone.
     */
    private val serverFmt = DateUtils.FMT_SERVER.withZone(DateUtils.getDefaultTimeZone())

    operator fun invoke(): Completable {
        // If the remote config call fails, the flag is taken as true, so local data is deleted
        // instead of uploaded.
        return getRemoteConfigUseCase()
            .map { it.collectMediaTrafficDisable }
            .onErrorReturn { true }
            .flatMapCompletable {
                // A flag of false means collection is enabled, so the data is uploaded; true
                // clears the table.
                if (!it) uploadLocalData()
                else clearLocalData()
            }
    }

    private fun clearLocalData(): Completable {
        Timber.i("Data upload skip")
        return mediaTraffic.deleteAll()
    }

    private fun uploadLocalData(): Completable {
        // Release builds take the current time through DateUtils.removeTimeField. Other builds cut
        // only to the start of the hour, for example 14:37:12.500 becomes 14:00:00.000. The
        // withField chain belongs to the else branch only.
        val endTime = if (CompileChecker.isBuildTypeRelease()) DateUtils.removeTimeField(DateUtils.cur(DateUtils.getDefaultTimeZone()))
        else DateUtils.cur(DateUtils.getDefaultTimeZone())
            .withField(DateTimeFieldType.minuteOfHour(), 0)
            .withField(DateTimeFieldType.secondOfMinute(), 0)
            .withField(DateTimeFieldType.millisOfSecond(), 0)

        // filter turns an empty result into an empty Maybe, and the chain then completes without
        // making any request.
        return mediaTraffic.getAll(vendor, endTime.millis)
            .doOnSubscribe { Timber.i("Start") }
            .doOnSuccess { all ->
                val firstDate = all.firstOrNull()?.let{ DateUtils.print(it.startTime, serverFmt) }
                val lastDate = all.lastOrNull()?.let{ DateUtils.print(it.startTime, serverFmt) }
                Timber.i("Data load success, size: ${all.size}, firstDate: $firstDate, lastDate: $lastDate")
            }
            .doOnError {
                Timber.e("Data load error, message: ${it.message}")
            }
            .filter { it.isNotEmpty() }
            .flatMapCompletable { all ->
                val dataList = ArrayList<Completable>()

                convertLocalDataToServerData(all).forEach { entry ->
                    val devId = entry.key
                    // Each AppTraffic becomes its own Completable. putAppTraffic is called inside
                    // flatMap, so each request is made only when concat subscribes to it, after
                    // the previous one has finished.
                    entry.value.forEach { upData ->
                        dataList.add(
                            Single.just(Unit)
                                .flatMap { svcp.putAppTraffic(devId, upData) }
                                .flatMapCompletable {
                                    val startDate = DateUtils.parse(upData.startDate, serverFmt)
                                    // The delete range runs from the parsed start date to one day
                                    // later, with the end excluded by until, so only that day's
                                    // rows for this devId are removed.
                                    val endDate = startDate.plusDays(1).millis
                                    mediaTraffic.delete(vendor, devId, startDate.millis until endDate)
                                }
                                .doOnComplete {
                                    Timber.i("Data upload complete. devId:$devId, appTraffic: $upData")
                                }
                                .doOnError {
                                    // The following onErrorResumeNext swallows this error. The
                                    // rest of the uploads still run, and the rows that failed stay
                                    // stored for a later run.
                                    Timber.e("Data upload error. devId:$devId, message: ${it.message}")
                                }
                                .onErrorResumeNext { Completable.complete() }
                        )
                    }
                }

                Timber.i("Data convert local to server succeed, upload task size: ${dataList.size}")
                Completable.concat(dataList)
            }
            .doOnComplete {
                Timber.i("Data upload all complete")
            }
            .doOnError {
                // Errors for single uploads are swallowed above, so an error here comes from
                // loading or converting the data.
                Timber.e("Data upload failed, message: ${it.message}")
            }
            .doFinally {
                Timber.i("End")
            }
    }

    /**
     * Returns null for an empty list so that the caller adds nothing for that service type.
     */
    private fun convertMediaTrafficsToAppTraffic(
        svcType: MediaTraffic.SvcType,
        startDate: String,
        mts: List<MediaTraffic>
    ): SvcpRequest.AppTraffic? {
        if (mts.isEmpty()) return null

        // Counters are changed in place by the loop below. The live and playback totals start at
        // zero.
        val live = SvcpRequest.Traffic(0f, 0, 0f, 0, 0f, 0)
        val playback = SvcpRequest.Traffic(0f, 0, 0f, 0, 0f, 0)
        var popup = 0

        // The non-null assertion cannot fail, because empty lists return earlier; endDate is the
        // latest endTime among the records, formatted.
        val endDate = mts.maxByOrNull { it.endTime }?.endTime!!
            .let { DateUtils.print(it, serverFmt) }

        mts.forEach {
            // A record with any other play or connect type adds nothing to traffic or duration,
            // but its popupCount is still added at the popup line.
            when (it.playType) {
                MediaTraffic.PlayType.LIVE -> {
                    when (it.connectType) {
                        MediaTraffic.ConnectType.LOCAL -> {
                            live.localTraffic += it.size
                            live.localDuration += it.durationSec
                        }

                        MediaTraffic.ConnectType.PUBLIC -> {
                            live.publicTraffic += it.size
                            live.publicDuration += it.durationSec
                        }

                        MediaTraffic.ConnectType.CLOUD -> {
                            live.cloudTraffic += it.size
                            live.cloudDuration += it.durationSec
                        }

                        else -> {}
                    }
                }

                MediaTraffic.PlayType.PLAYBACK -> {
                    when (it.connectType) {
                        MediaTraffic.ConnectType.LOCAL -> {
                            playback.localTraffic += it.size
                            playback.localDuration += it.durationSec
                        }

                        MediaTraffic.ConnectType.PUBLIC -> {
                            playback.publicTraffic += it.size
                            playback.publicDuration += it.durationSec
                        }

                        MediaTraffic.ConnectType.CLOUD -> {
                            playback.cloudTraffic += it.size
                            playback.cloudDuration += it.durationSec
                        }

                        else -> {}
                    }
                }

                else -> {}
            }

            popup += it.popupCount
        }

        return SvcpRequest.AppTraffic(
            deviceId,
            svcType.sValue,
            tzId,
            startDate,
            endDate,
            popup,
            live,
            playback
        )
    }

    /**
     * Groups records by devId, then by recorded date. LinkedHashMap keeps the order in which each
     * key is first seen. Each date yields at most two AppTraffic entries, CLOUD first, then P2P,
     * and records with other service types are dropped. Example: device 7 with two CLOUD records
     * and one P2P record on one date gives two entries for key 7.
     */
    private fun convertLocalDataToServerData(mediaTraffics: List<MediaTraffic>): Map<Int, List<SvcpRequest.AppTraffic>> {
        val result = LinkedHashMap<Int, MutableList<SvcpRequest.AppTraffic>>()

        // Step1. group by devId and recorded date
        val temp = LinkedHashMap<Int, LinkedHashMap<String, MutableList<MediaTraffic>>>()
        mediaTraffics.forEach { mt ->
            val devId = mt.devId
            val startDate = mt.getRecordedDate(serverFmt)

            temp.getOrPut(devId, { LinkedHashMap() })
                .getOrPut(startDate, { mutableListOf() })
                .add(mt)
        }


        // Step2. separate record date and svc type
        temp.keys.forEach { devId ->
            temp[devId]?.let { perDate ->
                val list = mutableListOf<SvcpRequest.AppTraffic>()

                perDate.keys.forEach { startDate ->
                    perDate[startDate]?.let {
                        convertMediaTrafficsToAppTraffic(
                            MediaTraffic.SvcType.CLOUD,
                            startDate,
                            it.filter { mt -> mt.svcType == MediaTraffic.SvcType.CLOUD }
                        )?.let { app -> list.add(app) }

                        convertMediaTrafficsToAppTraffic(
                            MediaTraffic.SvcType.P2P,
                            startDate,
                            it.filter { mt -> mt.svcType == MediaTraffic.SvcType.P2P }
                        )?.let { app -> list.add(app) }
                    }
                }


                result.getOrPut(devId, { mutableListOf() }).addAll(list)
            }
        }

        return result
    }

    companion object {
        val modules = module {
            // The factory builds a new instance each time one is requested, so the
            // constructor-time values are read again for each new instance.
            factory { UploadMediaTrafficUseCase(get(), get(), get(), get(), get()) }
        }
    }
}
