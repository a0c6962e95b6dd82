/*
 * Runs the first playback once the recording range is known. apply stores the range on the
 * presenter and loads the timeline for the range's end date. It then finds the segment holding a
 * second ten minutes before the end. On SchedulersHelper.ui() it tells the view the start second
 * and range and sets up its calendar sheet. After switching to SchedulersHelper.io() it plays that
 * segment at the offset clamped at zero. It then sets mute to the opposite of the SOUND button's
 * active state, so it mutes when the view or button is missing. The presenter's mc must be
 * non-null.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.data.RecDuration
import com.zennedex.egloo.page.ch1.view.FuncButton
import com.zennedex.egloo.revision.utils.media.TuyaMediaController
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function

internal class PlayFirstFunction(private val presenter: Ch1TuyaPlaybackPresenter) :
        Function<RecDuration, CompletableSource> {
    override fun apply(recDu: RecDuration): CompletableSource {
        presenter.recDuration = recDu

        // set play from 10 mins ago.
        val firstPlaySec = (recDu.endMillis / 1000).toInt() - (60 * 10)
        return Flowable.just(Unit)
                .flatMapSingle {
                    presenter.mc!!.loadTimelineData(
                            DateUtils.print(recDu.endMillis, DateUtils.FMT_SERVER_DATE),
                            true
                    )
                }
                .flatMap { presenter.mc!!.searchTimelineData(firstPlaySec, presenter.device.dev.timezoneId) }
                .observeOn(SchedulersHelper.ui())
                .map {
                    presenter.view?.notifyStartPlayback(firstPlaySec)
                    presenter.view?.notifyRecDuration(presenter.recDuration)
                    presenter.view?.initCalendarSheet(presenter.recDuration)
                    it
                }
                .observeOn(SchedulersHelper.io())
                .flatMapCompletable {
                    presenter.mc!!
                            .playPlayback(it.startSec, it.endSec, (firstPlaySec - it.startSec).let { if (it < 0) 0 else it })
                            .andThen(
                                    Single.just(0)
                                            .map {
                                                presenter.view?.getButtonLayoutState(FuncButton.Type.SOUND)?.active
                                                        ?: false
                                            }
                                            .map { !it }
                                            .flatMapCompletable {
                                                presenter.mc!!.setMute(TuyaMediaController.PlayMode.PLAYBACK, it)
                                            }
                            )
                }
    }
}
