/*
 * Runs as a started service that keeps one long-lived HTTP GET per camera open to an event server.
 * It reads the response line by line as JSON and shows a yes/no overlay dialog for each pushbell,
 * motion or opendoor event. onStartCommand passes the camera ids from the intent to
 * startPushCheckThread. That method builds one retried stream per id, reading on the IO scheduler
 * and handling events on the UI scheduler. All subscriptions share compositeDisposable, which
 * onDestroy disposes through stopPushCheckThread. Each event kind keeps at most one dialog, in its
 * own field.
 */
package com.zennedex.egloo.service

import android.content.Intent
import android.os.Build
import android.view.WindowManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zennedex.egloo.R
import com.zennedex.egloo.base.BaseService
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.dialog.CustomOkCancelDialog
import com.zennedex.egloo.model.ExhibitionPushInfo
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import timber.log.Timber

class DoorbellExhibitionPushService : BaseService() {

    /**
     * Latest dialog of each event kind; it is dismissed before a new one of that kind is created,
     * and all three are dismissed in onDestroy.
     */
    private var mDialogOpenDoorDetect: CustomOkCancelDialog? = null
    private var mDialogPushbellDetect: CustomOkCancelDialog? = null
    private var mDialogMotionDetect: CustomOkCancelDialog? = null

    private val gson = Gson()

    /**
     * Holds the per-camera subscriptions of the latest start command; null until the first one.
     */
    private var compositeDisposable: CompositeDisposable? = null

    /**
     * A start without the camera id extra leaves the current streams running. START_NOT_STICKY
     * means the system does not recreate a killed service unless new starts arrive.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        intent.extras?.let { bundle ->
            bundle.getStringArrayList("com.zennedex.egloo.ARG_CAM_ID_SET")?.let {
                startPushCheckThread(it)
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        Timber.i("onDestroy")
        stopPushCheckThread()
        mDialogPushbellDetect?.dismiss()
        mDialogMotionDetect?.dismiss()
        mDialogOpenDoorDetect?.dismiss()
        super.onDestroy()
    }

    private fun startPushCheckThread(camIdSet: List<String>) {
        Timber.i("startPushCheckThread")

        // Disposing drops the streams of an earlier start, so a repeated start does not double the
        // connections. A disposed CompositeDisposable rejects later adds, hence the fresh
        // instance.
        compositeDisposable?.dispose()
        compositeDisposable = CompositeDisposable()

        // retry() resubscribes without limit, and the catch inside the observable turns any
        // failure into onError, so a dropped connection for a camera is reopened at once.
        camIdSet.forEach { camId ->
            val disposable = createReceivePushObservable(camId.toInt())
                .retry()
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe({ event ->
                    Timber.i("onNext camId: $camId, event: $event")
                    // Unknown event names are ignored; the dialogs receive the id string as it
                    // came in the intent.
                    when (event) {
                        "pushbell" -> showDialogPushbellEventDetect(camId)
                        "motion" -> showDialogMotionEventDetect(camId)
                        "opendoor" -> showDialogOpenDoorEventDetect(camId)
                        else -> {
                        }
                    }
                }, { error ->
                    Timber.e("onError camId: $camId, message: ${error.message}")
                }, {
                    Timber.i("onComplete camId: $camId")
                }, {
                    Timber.i("onSubscribe camId: $camId")
                })

            compositeDisposable?.add(disposable)
        }
    }

    private fun stopPushCheckThread() {
        Timber.i("stopPushCheckThread")
        compositeDisposable?.dispose()
    }

    private fun createReceivePushObservable(camId: Int): Observable<String> {
        // The emitter body blocks its thread for the whole life of the connection, which is why
        // the subscription runs on the IO scheduler.
        return Observable.create<String> { emitter ->

            Timber.i("Receive task start, camId: $camId")

            val url = URL("$PUSH_URL/$camId")
            val httpConnection = url.openConnection() as HttpURLConnection

            var bufferedReader: BufferedReader? = null
            var readLine: String

            try {
                httpConnection.requestMethod = "GET"
                httpConnection.connectTimeout = 10000
                // Read errors are caught below and become an empty line, so a read timeout does
                // not close the connection; the loop just reads again and checks for disposal on
                // each pass.
                httpConnection.readTimeout = 20000
                httpConnection.connect()

                bufferedReader = BufferedReader(InputStreamReader(httpConnection.inputStream))

                while (true) {

                    // Disposal is only noticed between reads, so after a dispose the connection
                    // can stay open until the current readLine returns or times out, up to 20 s.
                    if (emitter.isDisposed) {
                        // if emitter has been disposed then quit Loop
                        emitter.onComplete()
                        break
                    }

                    // read message
                    readLine = try {
                        // A read error yields "". Gson returns null for that, so no event is
                        // emitted. The end of the stream ends the connection, which retry() reopens.
                        bufferedReader.readLine()
                    } catch (e: IOException) {
                        ""
                    } ?: throw IOException("end of stream")

                    // Blank lines, invalid JSON and lines that parse to null are skipped without
                    // ending the stream; a parsed line emits its event value.
                    val readData = try {
                        gson.fromJson(readLine, ExhibitionPushInfo::class.java) ?: continue
                    } catch (e: JsonSyntaxException) {
                        continue
                    }

                    // notify data to subscriber
                    emitter.onNext(readData.event)
                }
            } catch (e: Exception) {
                // Any failure inside the try, including the end-of-stream IOException, reaches the
                // subscriber as a ConnectException naming the URL.
                emitter.onError(ConnectException("Can't connected url, url id $url"))
            } finally {
                // Runs on every exit path, including the disposal break, so the connection is
                // released before the task ends.
                bufferedReader?.close()
                httpConnection.disconnect()
            }

            Timber.i("Receive task end, camId: $camId")
        }
    }

    /**
     * Both buttons only dismiss the dialog. A service has no activity window, so the window type
     * makes the dialog a system overlay: TYPE_APPLICATION_OVERLAY from Android O on,
     * TYPE_SYSTEM_ALERT before.
     */
    private fun createDialog(camId: String, message: String): CustomOkCancelDialog {
        val dialog = CustomOkCancelDialog(this)

        dialog.run {
            CustomSetTitle(R.string.app_name)
            CustomSetMessage(message)
            CustomSetOKButton(R.string.button_yes) {
                dialog.dismiss()
            }
            CustomSetCancelButton(R.string.button_no) {
                dialog.dismiss()
            }
        }

        val window = dialog.window
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            } else {
                window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
            }
        }

        return dialog
    }

    /**
     * show() throws when the overlay window cannot be added. On API 23 and up, the overlay
     * permission settings screen is opened instead, and this event's dialog is not shown.
     */
    private fun showDialog(dialog: CustomOkCancelDialog) {
        if (!dialog.isShowing) {
            try {
                dialog.show()
            } catch (e: Exception) {
                if (Build.VERSION.SDK_INT >= 23) {
                    val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
                    intent.addFlags(268435456)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Replaces any pushbell dialog still open. The field is set even when show failed, so the next
     * pushbell event or onDestroy dismisses it.
     */
    fun showDialogPushbellEventDetect(camID: String) {
        mDialogPushbellDetect?.dismiss()
        mDialogPushbellDetect = null

        val eventDialog = createDialog(camID, "Push bell event is detected. Would you like to see the device that detected the push bell event?")

        showDialog(eventDialog)
        mDialogPushbellDetect = eventDialog
    }

    /**
     * Same replace-then-show flow as the pushbell dialog, kept in the motion field.
     */
    fun showDialogMotionEventDetect(camID: String) {
        mDialogMotionDetect?.dismiss()
        mDialogMotionDetect = null

        val eventDialog = createDialog(camID, "Motion event is detected. Would you like to see the device that detected the motion event?")

        showDialog(eventDialog)
        mDialogMotionDetect = eventDialog
    }

    /**
     * Same replace-then-show flow as the pushbell dialog, kept in the open-door field.
     */
    fun showDialogOpenDoorEventDetect(camID: String) {
        mDialogOpenDoorDetect?.dismiss()
        mDialogOpenDoorDetect = null

        val eventDialog = createDialog(camID, "Open door event is detected. Would you like to see the device that detected the open door event?")

        showDialog(eventDialog)
        mDialogOpenDoorDetect = eventDialog
    }

    /**
     * PUSH_URL has a getter, so the property is read again each time a connection is opened, and a
     * changed setting applies on the next reconnect.
     */
    companion object {
        /** The event source's address; the exhibition.push.url setting points it elsewhere. */
        private val PUSH_URL get() = System.getProperty("exhibition.push.url") ?: "http://192.168.10.100:4999"
        private const val LOG_TAG = "DoorbellExhibitionPushService"
    }
}
