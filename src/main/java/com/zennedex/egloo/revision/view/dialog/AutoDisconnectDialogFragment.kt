/*
 * Asks whether to stay connected and counts down, reporting OK, Cancel or timeout to a hosting
 * context that implements AutoDisconnectDialogListener. onStart launches a one-second Timer task
 * that writes the remaining seconds into the message and reports a timeout on reaching zero or on
 * any exception. onStop cancels the timer, and the next onStart restarts from 30. Both buttons
 * cancel the timer, dismiss the dialog and then notify the listener.
 */
package com.zennedex.egloo.revision.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.zennedex.egloo.R

import java.util.Timer
import java.util.TimerTask

/**
 * 자동연결해제 여부를 확인하는 다이얼로그 프래그먼트.
 * 해당 프래그먼트는 30초 이후 자동 연결해제가 되는 것으로 처리한다.
 */
class AutoDisconnectDialogFragment : BaseDialogFragment() {
    companion object {
        const val TAG = "AutoDisconnectDialogFragment"
    }

    interface AutoDisconnectDialogListener {
        fun onDialogOkCancelClick(dialog: AutoDisconnectDialogFragment, isOk: Boolean)
        fun onDialogTimeout(dialog: AutoDisconnectDialogFragment)
    }

    /**
     * This stays null when the context does not implement the interface, and every callback is
     * then skipped.
     */
    private var listener: AutoDisconnectDialogListener? = null
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * It drops by one per tick and is reset to 30 on each startTimer call.
     */
    private var remainTimeSec = 30        // 30초
    private var textView : TextView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            context as? AutoDisconnectDialogListener
        } catch (e : ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement AutoDisconnectDialogFragment")
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let { it ->
            val inflater = it.layoutInflater
            val dialogView = inflater.inflate(R.layout.dialog_auto_disconnect_new, null)

            textView = dialogView.findViewById(R.id.tvMessage)
            var buttonOk = dialogView.findViewById<Button>(R.id.btnOk)
            buttonOk.setOnClickListener {
                timer?.cancel()
                dismiss()
                listener?.onDialogOkCancelClick(this, true)
            }
            var buttonCancel = dialogView.findViewById<Button>(R.id.btnCancel)
            buttonCancel.setOnClickListener {
                timer?.cancel()
                dismiss()
                listener?.onDialogOkCancelClick(this, false)
            }
            // Back presses and outside taps can't close it, so only a button or the timeout ends
            // it.
            isCancelable = false
            return AlertDialog.Builder(it)
                .setView(dialogView)
                .create()
        } ?: return super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        startTimer()
    }

    override fun onStop() {
        super.onStop()
        timer?.cancel()
    }

    private fun startTimer() {
        timerTask = object: TimerTask() {
            override fun run() {
                try {
                    val msgString = resources.getString(R.string.viewer_alert_msg_noactivity)
                    // The value is formatted before the decrement. Ticks at 0s, 1s, and so on show
                    // 30, 29, down to 1. The tick showing 1, at about 29s, brings it to 0 and
                    // fires the timeout.
                    val msgDisplayString = String.format(msgString, remainTimeSec)
                    textView?.let { view ->
                        view.post {
                            view.text = msgDisplayString
                        }
                    }
                    if(--remainTimeSec <= 0) {
                        timer?.cancel()
                        notifyTimeoutOnMain()
                    }
                } catch (e: Exception) {
                    timer?.cancel()
                    notifyTimeoutOnMain()
                }
            }
        }
        remainTimeSec = 30      // 30초
        // This cancels any earlier timer so a restart never leaves two tasks counting.
        timer?.cancel()
        timer = Timer()
        timer?.schedule(timerTask!!, 0, 1000)
    }

    private fun notifyTimeoutOnMain() {
        // Dismissing and the listener callback are moved onto the main looper, off the Timer
        // thread.
        Handler(Looper.getMainLooper()).post {
            dismiss()
            listener?.onDialogTimeout(this)
        }
    }
}
