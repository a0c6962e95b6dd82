/*
 * Plays a device clip from a URL in a full-screen ExoPlayer and keeps a seek bar in step with it.
 * The clip arrives as a parcelable extra set by start and is handed to the view model in onCreate.
 * From then on the view model drives the player through events: playEvent prepares and plays a URL
 * at an offset, seekEvent moves the player, retryEvent asks the view model to play again, and
 * progressRefreshEvent copies the player's position into the seek bar. The player is built in
 * onStart and released in onStop, so it exists only while the activity is started, and its state
 * changes and errors flow back to the view model through a listener.
 */
package com.zennedex.egloo.revision.device.clip.cloud.viewer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View

import androidx.core.os.bundleOf

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Util
import com.zennedex.egloo.R
import com.zennedex.egloo.databinding.ActivityDeviceClipViewerBinding
import com.zennedex.egloo.revision.EventObserver
import com.zennedex.egloo.revision.view.activity.EglooActivity
import com.zennedex.egloo.util.RetrofitUtils

import okhttp3.OkHttpClient

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

class DeviceClipViewerActivity : EglooActivity<ActivityDeviceClipViewerBinding>() {
    companion object {
        /**
         * 뷰어에 넘길 클립데이터
         */
        private const val ARG_CLIP_DATA = "ARG_CLIP_DATA"

        /**
         * mobile data로 재생시 dialog tag
         */
        private const val DIALOG_TAG_MOBILE_DATA_WARNING = "DIALOG_TAG_MOBILE_DATA_WARNING"

        /**
         * This is the only place in this file that puts ARG_CLIP_DATA, so an intent built any
         * other way makes argClipData throw.
         */
        @JvmStatic
        fun start(ctx: Context, clipData: ClipViewerData) {
            val intent = Intent(ctx, DeviceClipViewerActivity::class.java)
            intent.putExtras(
                bundleOf(ARG_CLIP_DATA to clipData)
            )
            ctx.startActivity(intent)
        }
    }

    override val layoutResourceId: Int = R.layout.activity_device_clip_viewer

    private val vm by viewModel<DeviceClipCloudViewerViewModel>()


    private val argClipData by lazy {
        // The !! throws when the extra is missing and the cast throws for any other Parcelable;
        // being lazy, this first happens in onCreate.
        intent.getParcelableExtra<Parcelable>(ARG_CLIP_DATA)!! as ClipViewerData
    }

    /**
     * Set only between onStart and onStop; every use goes through ?. so calls made while it is
     * null do nothing.
     */
    private var exoPlayer: SimpleExoPlayer? = null

    /**
     * Built once, on the first playPlayer call, and reused by every later data source, even after
     * the player is released and rebuilt.
     */
    private val okHttpClient by lazy {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        try {
            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            sslContext.init(null, RetrofitUtils.getTrustManagers(), SecureRandom())
            val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
            builder.sslSocketFactory(sslSocketFactory, RetrofitUtils.get509TrustManager())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        }

        builder.hostnameVerifier(RetrofitUtils.getHostNameIgnoreVerifier())
        // Connecting and reading are each capped at 20 seconds.
        builder.connectTimeout(20L, TimeUnit.SECONDS)
        builder.readTimeout(20L, TimeUnit.SECONDS)
        builder.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before observers and binding are wired so the view model already holds the clip when
        // onStart asks it to play.
        vm.clipData = argClipData

        enableFlagFullScreen()

        initActionBar()
        initViewState()
        initView()

        viewDataBinding.vm = vm
        viewDataBinding.lifecycleOwner = this
    }

    override fun onStart() {
        super.onStart()
        // The player is created before vm.play so that a playEvent it leads to finds exoPlayer
        // set; playPlayer does nothing while exoPlayer is null.
        vm.startProgressRefreshTask()
        initPlayer()
        vm.play()
    }

    override fun onStop() {
        super.onStop()
        vm.stopProgressRefreshTask()
        // The player is released on every stop and rebuilt on the next start, so it does not keep
        // its own position across a stop.
        releasePlayer()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home still falls through to super, so the returned value always comes from the base
        // class.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initActionBar() {
        setSupportActionBar(viewDataBinding.toolBar)
        supportActionBar?.run {
            setHomeAsUpIndicator(R.drawable.new_button_titlebar_back_white)
        }
    }

    private fun initViewState() {
        vm.viewState.observe(this, EventObserver {
        })

        vm.showErrorDialogEvent.observe(this, EventObserver {
            showDialogPlayError()
        })

        vm.retryEvent.observe(this, EventObserver {
            vm.play(it)
        })

        // The view model moves playback without holding the player; the position is in
        // milliseconds.
        vm.seekEvent.observe(this, EventObserver {
            exoPlayer?.seekTo(it)
        })

        vm.playEvent.observe(this, EventObserver {
            val playUrl = it.first
            val seek = it.second

            playPlayer(playUrl, seek)
        })

        vm.progressRefreshEvent.observe(this, EventObserver {
            exoPlayer?.run {
                (exoPlayer?.currentPosition?.toInt() ?: 0).let { nowProgress ->
                    (exoPlayer?.duration?.toInt() ?: 0).let { nowDuration ->
                        vm.duration.value?.let { viewModelDuration ->
                            if (nowDuration > 0) {
                                // Example: with duration 10000 and position 10000 the bar is set
                                // to the view model's duration; with position 4200 it is set to
                                // 4200. Nothing changes while the player's duration is not
                                // positive, while vm.duration is null, or when vm.progress already
                                // equals the position.
                                if (vm.progress.value != nowProgress) {
                                    viewDataBinding.sbProgress.progress =
                                        if (nowDuration <= nowProgress) viewModelDuration else nowProgress
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    private fun initView() {
        viewDataBinding.exoPlayerView.controllerHideOnTouch = true
        viewDataBinding.exoPlayerView.controllerAutoShow = false
        // A negative timeout keeps the controller up until it is tapped away, since hide-on-touch
        // is on and auto-show is off; showController puts it up once at start.
        viewDataBinding.exoPlayerView.controllerShowTimeoutMs = -1
        viewDataBinding.exoPlayerView.showController()

        // Controller visibility is mirrored into the view model so bound views can follow it.
        viewDataBinding.exoPlayerView.setControllerVisibilityListener {
            if (it == View.VISIBLE) {
                vm.showController()
            } else {
                vm.hideController()
            }
        }
    }

    private fun initPlayer() {
        if (exoPlayer == null) {
            exoPlayer = SimpleExoPlayer.Builder(applicationContext)
                .build().apply {

                    addListener(object : Player.EventListener {
                        override fun onPlayerStateChanged(
                            playWhenReady: Boolean,
                            playbackState: Int
                        ) {
                            super.onPlayerStateChanged(playWhenReady, playbackState)

                            // Loading is true only while buffering; ENDED and IDLE both map to
                            // EOF, and every other state to NONE.
                            vm.setPlayerLoading(playbackState == Player.STATE_BUFFERING)

                            var playerState = DeviceClipCloudViewerViewModel.PlayerState.NONE

                            if (playbackState == Player.STATE_ENDED || playbackState == Player.STATE_IDLE) {
                                playerState = DeviceClipCloudViewerViewModel.PlayerState.EOF
                            }

                            vm.updatePlayerState(playerState)
                        }

                        override fun onPlayerError(error: ExoPlaybackException) {
                            super.onPlayerError(error)
                            Timber.e(error)

                            // Playback is paused after the state is set so the player does not
                            // resume on its own; the error dialog comes separately, through
                            // showErrorDialogEvent.
                            vm.updatePlayerState(DeviceClipCloudViewerViewModel.PlayerState.ERROR)
                            exoPlayer?.playWhenReady = false
                        }
                    })

                    viewDataBinding.exoPlayerView.player = this
                }
        }
    }

    private fun releasePlayer() {
        // The view is detached before release so it never keeps a released player.
        viewDataBinding.exoPlayerView.player = null
        exoPlayer?.release()
        exoPlayer = null
    }

    private fun playPlayer(url: String, seekMs: Long) {
        // A new factory and media source are made for each URL, but all of them share the one
        // okHttpClient.
        val dataSourceFactory: DataSource.Factory =
            OkHttpDataSourceFactory(okHttpClient, Util.getUserAgent(this, "EGLOO"))
        val mediaSource: MediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url))
        // With resetPosition true, prepare starts from the default position, so the seek to seekMs
        // must come after it.
        exoPlayer?.prepare(mediaSource, true, false)
        exoPlayer?.seekTo(seekMs)
        exoPlayer?.playWhenReady = true
    }

    private fun showDialogPlayError() {
        // The clip is rewound to zero and paused before the failure dialog, so closing the dialog
        // leaves it stopped at the start.
        exoPlayer?.seekTo(0)
        exoPlayer?.playWhenReady = false

        showDialogOk(
            R.string.clipviewer_alert_title_fail,
            R.string.clipviewer_alert_msg_fail
        )
    }
}
