/*
 * Shows a non-cancelable dialog where the user steps through resolution strings and sets a quality
 * on a seek bar for one channel's stream, then reports the choice to the host activity.
 * newInstance packs every input into the fragment arguments, the lazy properties read them back
 * while onCreateDialog builds the view, and the Change button parses the chosen resolution before
 * calling onDialogSetupChange. The host gets the result only if it implements the listener
 * interface, which onAttach checks.
 */
package com.zennedex.egloo.revision.fourchannel

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zennedex.egloo.R
import com.zennedex.egloo.revision.view.dialog.BaseDialogFragment

class SetupEglooDeviceVideoDialogFragment : BaseDialogFragment() {

    interface SetupEglooDeviceVideoDialogListener {
        /**
         * ch and streamName are passed back exactly as given to newInstance, so the host can tell
         * which stream the new resolution and quality belong to.
         */
        fun onDialogSetupChange(dialog: SetupEglooDeviceVideoDialogFragment, ch: Int, streamName: String, resVert: Int, resHorz: Int, quality: Int)
    }
    private var listener: SetupEglooDeviceVideoDialogListener? = null

    /**
     * Each argument is read on first use, so newInstance must have supplied it; a missing title,
     * stream name or resolution array fails at the !! when the dialog is built.
     */
    private val argTitle by lazy { requireArguments().getString(ARG_TITLE)!! }
    private val argCh by lazy { requireArguments().getInt(ARG_CH) }
    private val argResArr by lazy { requireArguments().getStringArray(ARG_RES_ARR)!! }
    private val argStreamName by lazy { requireArguments().getString(ARG_STREAM_NAME)!! }
    private val argResIndex by lazy { requireArguments().getInt(ARG_RES_INDEX) }
    private val argQuality by lazy { requireArguments().getInt(ARG_QUALITY) }
    private val argMaxQuality by lazy { requireArguments().getInt(ARG_MAX_QUALITY) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host activity does not implement the interface, and the safe call on
        // Change then drops the result.
        listener = context as? SetupEglooDeviceVideoDialogListener
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an activity there is no inflater, so the base dialog is returned instead.
        val activity = activity ?: return super.onCreateDialog(savedInstanceState)
        val rootView = activity.layoutInflater.inflate(R.layout.dialog_setup_egloo_device_video, null)

        rootView.findViewById<TextView>(R.id.tvTitle).text = argTitle

        val tvResolution: TextView = rootView.findViewById(R.id.tvResolution)
        // Shared by both arrow listeners and the Change button; argResIndex must be a valid index
        // into argResArr.
        var curResolutionIndex = argResIndex
        tvResolution.text = argResArr[curResolutionIndex]
        rootView.findViewById<Button>(R.id.btnPreResolution).setOnClickListener {
            // Wraps around: with three entries, stepping back from index 0 gives -1, which becomes
            // 2.
            if(--curResolutionIndex < 0) {
                curResolutionIndex = argResArr.size - 1
            }
            tvResolution.text = argResArr[curResolutionIndex]
        }
        rootView.findViewById<Button>(R.id.btnNextResolution).setOnClickListener {
            if(++curResolutionIndex >= argResArr.size) {
                curResolutionIndex = 0
            }
            tvResolution.text = argResArr[curResolutionIndex]
        }

        val sbQuality = rootView.findViewById<SeekBar>(R.id.sbQuality)
        sbQuality.progress = argQuality
        sbQuality.max = argMaxQuality
        rootView.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }

        rootView.findViewById<Button>(R.id.btnChange).setOnClickListener {
            val qValue = sbQuality.progress
            val rValue = curResolutionIndex
            // No callback fires when both values equal the starting ones; the dialog is dismissed
            // either way.
            if(qValue != argQuality || rValue != argResIndex) {
                // Resolution entries have the form "<horz>x<vert>"
                val resArr = argResArr[rValue].split("x")
                // For "1920x1080", index 0 gives resHorz 1920 and index 1 gives resVert 1080; an
                // entry without a second number yields null and skips the callback.
                val resVert = resArr.getOrNull(1)?.toIntOrNull()
                val resHorz = resArr.getOrNull(0)?.toIntOrNull()
                if(resVert != null && resHorz != null) {
                    listener?.onDialogSetupChange(this, argCh, argStreamName, resVert, resHorz, qValue)
                }
            }
            dismiss()
        }

        // The dialog closes only through the Cancel or Change buttons.
        isCancelable = false
        return AlertDialog.Builder(activity)
            .setView(rootView)
            .create()
    }

    companion object {
        const val TAG = "SetupEglooDeviceVideoDialogFragment"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_CH = "ARG_CH"
        private const val ARG_STREAM_NAME = "ARG_STREAM_NAME"
        private const val ARG_RES_ARR = "ARG_RES_ARR"
        private const val ARG_RES_INDEX = "ARG_RES_INDEX"
        private const val ARG_QUALITY = "ARG_QUALITY"
        private const val ARG_MAX_QUALITY = "ARG_MAX_QUALITY"

        fun newInstance(title: String, ch: Int, streamName: String, resArr: Array<String>, resIndex: Int, maxQuality: Int, quality: Int) = SetupEglooDeviceVideoDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putInt(ARG_CH, ch)
                putString(ARG_STREAM_NAME, streamName)
                putStringArray(ARG_RES_ARR, resArr)
                putInt(ARG_RES_INDEX, resIndex)
                putInt(ARG_MAX_QUALITY, maxQuality)
                putInt(ARG_QUALITY, quality)
            }
        }
    }
}
