/*
 * Starts playback inside a given timeline segment at a requested second, then sets mute to match
 * the SOUND button. The presenter supplies the media controller mc, which must be non-null when
 * apply runs, and the view, which may be null and then counts as the button being inactive.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import com.zennedex.egloo.libwidget.timeline.model.TimelineData
import com.zennedex.egloo.page.ch1.view.FuncButton
import com.zennedex.egloo.revision.utils.media.TuyaMediaController
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * from an exist timeline to specify the given second to play.
 */
internal class PlayAtSecondFunction(private val presenter: Ch1TuyaPlaybackPresenter, private val sec: Int) :
        Function<TimelineData, CompletableSource> {
    override fun apply(it: TimelineData): CompletableSource {
        // The offset is clamped at zero: with startSec 100, sec 90 plays from offset 0 and sec 130
        // from offset 30, and mute is set only after playPlayback completes.
        return presenter.mc!!
                .playPlayback(it.startSec, it.endSec, (sec - it.startSec).let { if (it < 0) 0 else it })
                .andThen(
                        Single.just(0)
                                .map {
                                    presenter.view?.getButtonLayoutState(FuncButton.Type.SOUND)?.active ?: false
                                }
                                .map { !it }
                                .flatMapCompletable {
                                    presenter.mc!!.setMute(TuyaMediaController.PlayMode.PLAYBACK, it)
                                }
                )
    }
}
