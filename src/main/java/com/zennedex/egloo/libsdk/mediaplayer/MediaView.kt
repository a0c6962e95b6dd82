/*
 * Hosts a video surface that can be zoomed, plus a progress bar, a blocking cover and a thumbnail,
 * and drives a MediaPlayer built on that surface. Open, open-next, close, recording and bwd calls
 * each run their player work on this view's own single-thread scheduler and deliver results on the
 * UI thread. Their subscriptions share one CompositeDisposable, which close() and surface
 * destruction clear. Opens from every view are serialized by a shared semaphore. The three update
 * methods switch the visible widgets and the state field on the main thread, posting when they are
 * called from another thread.
 */
package com.zennedex.egloo.libsdk.mediaplayer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.os.Looper
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import com.zennedex.egloo.core.GlobalConfig
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.libsdk.R
import com.zennedex.egloo.libsdk.mediaplayer.MediaState.AudioMode
import com.zennedex.egloo.libsdk.mediaplayer.MediaState.PlayMode
import com.zennedex.egloo.libsdk.mediaplayer.MediaState.StandardMode
import com.zennedex.egloo.libsdk.mediaplayer.bus.GcBus
import com.zennedex.egloo.libsdk.mediaplayer.view.ZoomableTextureView

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors
import java.util.concurrent.Semaphore

import timber.log.Timber

class MediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        private const val TAG = "TrueMediaView"
        // Lets only one open/openNext run at a time across all views
        internal val openSemaphore = Semaphore(1)
    }

    /**
     * One executor per view, so every player call queued here runs in submission order: a close()
     * queued after an open() waits until that open has finished on this thread.
     */
    private val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Built on first use, which can be as late as the playMode getter or onDetachedFromWindow. It
     * receives whatever callback holds at that moment, and setting callback later does not change
     * what the player got. playerConfig is the same instance that the setters below change.
     */
    private val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer(
            findViewById<ZoomableTextureView>(R.id.ztv),
            callback,
            playerConfig,
        )
    }

    private val playerConfig: MediaConfig = MediaConfig()

    /**
     * Set by the callback form of startRecoding and cleared by stopRecoding. While it is non-null,
     * further callback-based starts are skipped.
     */
    private var curRecPath: String? = null

    private var curBwdUrl: String? = null

    enum class State {
        LOADING,
        BLOCKING,
        PLAYING
    }

    /**
     * Written only inside the update methods' blocks, which run on the main thread.
     */
    var state = State.LOADING
        private set

    var callback: MediaCallback? = null

    val playMode: PlayMode
        get() = mediaPlayer.state.playMode

    init {
        View.inflate(context, R.layout.view_true_media, this)
        initTrueZoomableTextureView()
        initProgressBar(Color.parseColor("#FFFFFF"))
    }

    private fun initTrueZoomableTextureView() {
        findViewById<ZoomableTextureView>(R.id.ztv).surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                Timber.e("[MediaView][initTrueZoomableTextureView][onSurfaceTextureAvailable]")
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            }

            // Returning true tells TextureView to release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                Timber.e("[MediaView][initTrueZoomableTextureView][onSurfaceTextureDestroyed]")
                // clear() cancels pending work but keeps the composite usable, so later open,
                // close or recording calls on this view still run.
                compositeDisposable.clear()
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
    }

    /**
     * Only stores the flag in the shared config. Whether the player reads it after an open has
     * started depends on MediaPlayer.
     */
    fun setEnableSpkDelay(playAudio: Boolean) {
        playerConfig.enableSpkDelay = playAudio
    }

    /**
     * SRC_IN keeps the spinner's shape and replaces its colour with the given one, white as called
     * from init.
     */
    private fun initProgressBar(color: Int) {
        findViewById<ProgressBar>(R.id.pb)
            .indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Writes the same flag as setEnableSpk, inverted: setMute(true) gives enableSpk = false.
     */
    fun setMute(mute: Boolean) {
        playerConfig.enableSpk = !mute
    }

    fun setEnableSpk(enableSpk: Boolean) {
        playerConfig.enableSpk = enableSpk
    }

    fun setEnableSpkAgc(agc: Boolean) {
        playerConfig.enableSpkAgc = agc
    }

    /**
     * AudioManager mode applies to the whole device audio routing, not only to this view, so every
     * switch to communication mode needs a matching switch back.
     */
    private fun setEnableVoip(context: Context, enableVoip: Boolean) {
        playerConfig.enableVoip = enableVoip

        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode = if (enableVoip) {
            AudioManager.MODE_IN_COMMUNICATION
        } else {
            AudioManager.MODE_NORMAL
        }
    }

    fun setEnableZoom(enableZoom: Boolean) {
        findViewById<ZoomableTextureView>(R.id.ztv).setZoomEnabled(enableZoom)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Timber.e("[MediaView][onAttachedToWindow]")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Timber.e("[MediaView][onDetachedFromWindow]")
        // The destroy runs only when the Single is subscribed, and that depends on GcBus. If the
        // player was never created, the lazy property builds it just to destroy it.
        GcBus.add(Single.just(Unit).map { mediaPlayer.destroy() })
    }

    override fun setOnClickListener(l: OnClickListener?) {
        findViewById<ZoomableTextureView>(R.id.ztv).setOnClickListener(l)
    }

    fun setOnDoubleClickListener(l: ZoomableTextureView.OnDoubleTapListener) {
        findViewById<ZoomableTextureView>(R.id.ztv).onDoubleTapListener = l
    }

    fun resetZoom() {
        findViewById<ZoomableTextureView>(R.id.ztv).resetZoom()
    }

    fun setOnZoomListener(l: ZoomableTextureView.OnZoomListener) {
        findViewById<ZoomableTextureView>(R.id.ztv).onZoomListener = l
    }

    /**
     * With clear = false the cover keeps its current visibility, so the last frame stays visible
     * under the spinner.
     */
    fun updateUiVideoLoadingState(clear: Boolean = true) {
        val showLoading = {
            showProgressBar()
            if (clear) {
                showVideoBlock()
            }
            state = State.LOADING
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showLoading()
        } else {
            post {
                showLoading()
            }
        }
    }

    fun updateUiVideoPlayingState() {
        val hideLoading = {
            hideProgressBar()
            hideVideoBlock()
            state = State.PLAYING
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            hideLoading()
        } else {
            post {
                hideLoading()
            }
        }
    }

    /**
     * Unlike loading, this hides the spinner. The cover is shown only when clear is true.
     */
    fun updateUiVideoBlockingState(clear: Boolean = true) {
        val showBlocking = {
            hideProgressBar()
            if (clear) {
                showVideoBlock()
            }
            state = State.BLOCKING
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showBlocking()
        } else {
            post {
                showBlocking()
            }
        }
    }

    internal fun showProgressBar() {
        if (findViewById<ProgressBar>(R.id.pb).visibility != View.VISIBLE) {
            findViewById<ProgressBar>(R.id.pb).visibility = View.VISIBLE
        }
    }

    internal fun hideProgressBar() {
        if (findViewById<ProgressBar>(R.id.pb).visibility != View.GONE) {
            findViewById<ProgressBar>(R.id.pb).visibility = View.GONE
        }
    }

    internal fun showVideoBlock() {
        findViewById<View>(R.id.vBlock).visibility = View.VISIBLE
    }

    internal fun hideVideoBlock() {
        findViewById<View>(R.id.vBlock).visibility = View.GONE
    }

    /**
     * Hides the spinner without changing state.
     */
    fun showThumbnail() {
        findViewById<ImageView>(R.id.ivThumbnail).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.pb).visibility = View.GONE
    }

    /**
     * Also drops the bitmap reference so the ImageView no longer holds it.
     */
    fun hideThumbnail() {
        findViewById<ImageView>(R.id.ivThumbnail).visibility = View.GONE
        setThumbnail(null)
    }

    fun setThumbnail(thumbnail: Bitmap?) {
        findViewById<ImageView>(R.id.ivThumbnail).setImageBitmap(thumbnail)
    }

    fun open(
        url: String,
        tmpVideoPath: String? = null,
        seekSec: Int = 0,
        playMode: PlayMode = PlayMode.LIVE,
        standardMode: StandardMode = StandardMode.VIDEO,
        audioMode: AudioMode = AudioMode.MUSIC,
        startMillis: Long = 0,
        playSpeed: Double = 1.0,
        rtspTransport: String? = null,
        callback: MediaCallback.OnOpen,
    ) {
        Timber.i("[OPEN] TrueMediaView::open ")
        // The semaphore is taken inside the chain, after subscribeOn, so the wait blocks this
        // view's scheduler thread and not the caller. doFinally releases it on success, error or
        // dispose.
        val disposable = Single.just(Unit)
            .doOnSubscribe {
                Timber.i("[khy] test semaphore acquire")
                openSemaphore.acquire()
                Timber.i("[khy] test semaphore acquire in")
            }
            .flatMap {
                // When the global test URL is set, it replaces url and forces no temp path, seek
                // 0, LIVE mode and start 0. standardMode, audioMode, playSpeed and rtspTransport
                // are still passed through.
                GlobalConfig.PLAYER_TEST_URL?.let {
                    mediaPlayer.open(it, null, 0, PlayMode.LIVE, standardMode, audioMode, 0, playSpeed, rtspTransport)
                } ?: mediaPlayer.open(url, tmpVideoPath, seekSec, playMode, standardMode, audioMode, startMillis, playSpeed, rtspTransport)
            }
            .doFinally {
                openSemaphore.release()
                Timber.i("[khy] test semaphore release")
            }
            .subscribeOn(scheduler)
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                Timber.i("[OPEN] TrueMediaView::open Succeed")
                callback.onSucceed(it)
            }, {
                Timber.i("[OPEN] TrueMediaView::open Failed ${it.message}")
                callback.onFailed(it)
            })
        compositeDisposable.add(disposable)
    }

    fun openNext(
        url: String,
        startMillis: Long = 0,
        callback: MediaCallback.OnOpenNextFile?,
    ) {
        val disposable = Single.just(Unit)
            .doOnSubscribe {
                openSemaphore.acquire()
            }
            .map {
                // A null result from openNext becomes a NullPointerException here, so it reaches
                // onFailed instead of onSucceed.
                mediaPlayer.openNext(url, startMillis)!!
            }
            .doFinally {
                openSemaphore.release()
            }
            .subscribeOn(scheduler)
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                callback?.onSucceed(it)
            }, {
                callback?.onFailed(it)
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Called directly on the caller's thread, not queued on the scheduler, so it does not wait
     * behind work already running there.
     */
    fun interrupt() {
        Timber.i("[CLOSE] TrueMediaView::interrupt ")
        mediaPlayer.interrupt()
    }

    fun close() {
        Timber.i("[CLOSE] TrueMediaView::close ")
        // Disposes pending opens, recordings and bwd work first, then queues interrupt and close
        // as one task on the scheduler.
        compositeDisposable.clear()
        val disposable = Single.just(Unit)
            .map {
                mediaPlayer.interrupt()
                mediaPlayer.close()
            }
            .subscribeOn(scheduler)
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                Timber.i("[OPEN] TrueMediaView::close Succeed")
            }, {
                Timber.i("[OPEN] TrueMediaView::close Failed ${it.message}")
            })
        compositeDisposable.add(disposable)
    }

    /**
     * filter turns the Single into a Maybe. If a recording is already tracked, the chain completes
     * empty and neither callback fires. For dirPath "/a" and fileName "b.mp4" the tracked path is
     * "/a/b.mp4". A false return from startRec becomes an error, which reaches onFailedStartRec
     * and resets the path.
     */
    fun startRecoding(dirPath: String, fileName: String, callback: MediaCallback.OnRecodingStart) {
        val disposable = Single.just(Unit)
            .filter { curRecPath == null }
            .map {
                if (mediaPlayer.startRec(dirPath, fileName).not()) {
                    throw RuntimeException("Can not start record.")
                }
                curRecPath = dirPath + "/" + fileName
            }
            .subscribeOn(scheduler)
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                callback.onStartRec(dirPath + "/" + fileName)
                curRecPath = dirPath + "/" + fileName
            }, {
                callback.onFailedStartRec(it)
                curRecPath = null
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Success and error both report the tracked path and then clear it, so the caller gets the
     * file path even if stopRec throws. With no tracked recording nothing runs and the callback is
     * not called.
     */
    fun stopRecoding(callback: MediaCallback.OnRecodingStop? = null) {
        val disposable = Single.just(Unit)
            .filter { curRecPath != null }
            .map {
                mediaPlayer.stopRec()
            }
            .subscribeOn(scheduler)
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                callback?.onStopRec(curRecPath)
                curRecPath = null
            }, {
                callback?.onStopRec(curRecPath)
                curRecPath = null
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Runs on the subscribing thread and does not touch curRecPath, so the callback-based
     * stopRecoding does not see a recording started here. A false return or an exception fails it.
     */
    fun startRecoding(dirPath: String, fileName: String): Completable {
        return Completable.create {
            try {
                if (mediaPlayer.startRec(dirPath, fileName).not()) {
                    throw RuntimeException("Can not start record.")
                }
                it.onComplete()
            } catch (e: Exception) {
                it.tryOnError(e)
            }
        }
    }

    /**
     * Runs stopRec on the subscribing thread and leaves curRecPath untouched. tryOnError drops the
     * error instead of raising it globally when the subscriber has already disposed.
     */
    fun stopRecoding(): Completable {
        return Completable.create {
            try {
                mediaPlayer.stopRec()
                it.onComplete()
            } catch (e: Exception) {
                it.tryOnError(e)
            }
        }
    }

    fun openBwd(bwdUrl: String, callback: MediaCallback.OnBwdOpen) {
        // Checked on the calling thread and again in the filter below on the scheduler thread.
        // curBwdUrl is set only after success, on the scheduler thread.
        if (curBwdUrl != null) return
        // The audio mode is switched before the open is even queued, and it is switched back if the
        // open fails.
        setEnableVoip(context, true)
        val disposable = Single.just(Unit)
            .filter { curBwdUrl == null }
            .map {
                if (mediaPlayer.openBwd(bwdUrl).not()) {
                    throw RuntimeException("Can not start bwd.")
                }
                curBwdUrl = bwdUrl
            }
            .subscribeOn(scheduler)
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                callback.onSucceed(bwdUrl)
            }, {
                callback.onFailed(it)
                curBwdUrl = null
                setEnableVoip(context, false)
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Communication mode is turned off at once on the caller's thread, while closeBwd itself is
     * queued. Both result handlers are empty, so a failure there is not reported.
     */
    fun closeBwd() {
        setEnableVoip(context, false)
        val disposable = Single.just(Unit)
            .map {
                mediaPlayer.closeBwd()
                // Cleared on the scheduler thread, where openBwd also sets and checks it.
                curBwdUrl = null
            }
            .subscribeOn(scheduler)
            .observeOn(SchedulersHelper.ui())
            .subscribe({
            }, {
            })
        compositeDisposable.add(disposable)
    }

    fun getZoomMatrix(): Matrix {
        return findViewById<ZoomableTextureView>(R.id.ztv).getZoomMatrix()
    }

    fun getCurZoomScale(): Float {
        return findViewById<ZoomableTextureView>(R.id.ztv).getZoomScale()
    }

    /**
     * May be null. It is read on the caller's thread, not on the scheduler.
     */
    fun getSnapshot(): Bitmap? {
        return mediaPlayer.snapshot
    }

    /**
     * Runs on the caller's thread, outside the scheduler queue and outside the open semaphore.
     */
    fun stopCodec() {
        return mediaPlayer.stopCodec()
    }
}
