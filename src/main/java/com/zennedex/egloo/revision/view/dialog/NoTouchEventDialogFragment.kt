/*
 * Shows a dialog that cannot be cancelled, asks the user whether to continue, and counts down from
 * 30 once per second; the answer goes to the hosting activity. In onAttach the activity is cast to
 * the listener interface. The Builder stores a requested orientation in the arguments, and that
 * value is read back only when the user taps Yes and is passed along. The No button and the end of
 * the countdown both report a timeout. The Rx timer is disposed in onDestroyView, and once layout
 * has measured the views the content block jumps to a random spot.
 */
package com.zennedex.egloo.revision.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.zennedex.egloo.R
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.SchedulersHelper
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import timber.log.Timber

class NoTouchEventDialogFragment : DialogFragment() {
    interface NoTouchEventDialogListener {
        fun onDialogContinue(dialog: NoTouchEventDialogFragment, savedRequestOrientation: Int?)
        fun onDialogTimeout(dialog: NoTouchEventDialogFragment)
    }

    private var listener: NoTouchEventDialogListener? = null

    /**
     * The value is read lazily and only in the Yes handler; getInt returns 0 if the Builder never
     * set it.
     */
    private val savedRequestOrientation by lazy {
        requireArguments().getInt(ARG_SAVED_REQUESTED_ORIENTATION)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // If the host activity does not implement the listener, this fails at attach time with
            // a clearer message.
            listener = context as NoTouchEventDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement NoTouchEventDialogListener")
        }
    }

    class Builder {
        private val bundle = Bundle()

        fun setSavedRequestedOrientation(requestedOrientation: Int) = apply {
            bundle.putInt(ARG_SAVED_REQUESTED_ORIENTATION, requestedOrientation)
        }

        fun build() = NoTouchEventDialogFragment().apply {
            arguments = bundle
            // Back press and outside taps cannot close the dialog, so the user must pick a button
            // or let the countdown end.
            isCancelable = false
        }
    }

    private var timer: Disposable? = null

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_no_touch_event, container, false)

        var remainTime = 30
        val tvNotice = view.findViewById<TextView>(R.id.tvNotice)
        tvNotice.text =
            String.format(resources.getString(R.string.no_touch_event_alert_msg), remainTime)

        // Count down once per second for 30 seconds, then report a timeout
        timer?.dispose()
        // interval emits its first tick after one second, and take(30 seconds) completes the
        // stream at the 30-second mark, which runs the completion callback below.
        timer = Flowable.interval(1, TimeUnit.SECONDS)
            .onBackpressureLatest()
            .take(30, TimeUnit.SECONDS)
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                --remainTime
                // This clamps the shown value at 0 so the label never displays a negative count.
                if (remainTime <= 0) {
                    tvNotice.text = String.format(
                        resources.getString(R.string.no_touch_event_alert_msg),
                        0
                    )
                } else {
                    tvNotice.text = String.format(
                        resources.getString(R.string.no_touch_event_alert_msg),
                        remainTime
                    )
                }
            }, {
                Timber.e(it)
            }, {
                // Unlike the two buttons, completion does not call dismiss here; it only notifies
                // the listener.
                listener?.onDialogTimeout(this)
            })

        view.findViewById<Button>(R.id.btnNo).setOnClickListener {
            dismiss()
            listener?.onDialogTimeout(this)
        }

        view.findViewById<Button>(R.id.btnYes).setOnClickListener {
            dismiss()
            listener?.onDialogContinue(this, savedRequestOrientation)
        }

        val clRoot = view.findViewById<ConstraintLayout>(R.id.clRoot)
        val llContent = view.findViewById<LinearLayout>(R.id.llContent)

        // Place the content at a random position inside the root layout
        view.post {
            val maxTranslationDeltaX = clRoot.width - llContent.width
            val maxTranslationDeltaY = clRoot.height - llContent.height
            val random = Random(DateUtils.curMillis())
            // The zero check is needed because nextInt(0, 0) has an empty range and throws.
            val nextTranslationX = if (maxTranslationDeltaX == 0) 0f else random.nextInt(0, maxTranslationDeltaX).toFloat()
            val nextTranslationY = if (maxTranslationDeltaY == 0) 0f else random.nextInt(0, maxTranslationDeltaY).toFloat()
            llContent.animate().x(nextTranslationX).y(nextTranslationY).setDuration(0L)
                .start()
        }

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Disposing here stops the ticks and the timeout callback once the view is gone.
        timer?.dispose()
    }

    companion object {
        const val TAG = "NoTouchEventDialogFragment"

        private const val ARG_SAVED_REQUESTED_ORIENTATION = "ARG_SAVED_REQUESTED_ORIENTATION"
    }
}
