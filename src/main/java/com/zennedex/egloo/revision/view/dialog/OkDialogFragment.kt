/*
 * Shows a dialog with a title, a scrollable message capped at three quarters of the screen height,
 * and a single confirm button. The nested Builder writes the title and message into an arguments
 * Bundle, either as strings or as string resource ids, along with optional button text, a
 * Serializable payload and cancelability, then hands the Bundle to a new fragment. The fragment
 * reads those arguments lazily, inflates dialog_ok in onCreateDialog and wraps the view in an
 * AlertDialog. The host context must implement OkDialogListener, which onAttach checks; pressing
 * the button dismisses the dialog and then passes the fragment to the listener.
 */
package com.zennedex.egloo.revision.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.zennedex.egloo.R
import com.zennedex.egloo.core.util.DeviceInfoUtils
import com.zennedex.egloo.view.MaxHeightScrollView
import java.io.Serializable

class OkDialogFragment : BaseDialogFragment() {

    private val title by lazy { arguments?.getString(ARG_TITLE) }
    /**
     * Builder writes this key even when only a string title is given, in which case the value is
     * null and the int read gives 0; the string branch in onCreateDialog takes precedence, so that
     * 0 is never shown.
     */
    private val titleId by lazy { if (arguments?.containsKey(ARG_TITLE_ID) == true) arguments?.getInt(ARG_TITLE_ID) else null }
    private val message by lazy { arguments?.getString(ARG_MESSAGE) }
    private val messageId by lazy { if (arguments?.containsKey(ARG_MESSAGE_ID) == true) arguments?.getInt(ARG_MESSAGE_ID) else null }

    private val okTextId by lazy {
        // Falls back to R.string.button_ok when the key was never set or the arguments are
        // missing.
        arguments?.getInt(ARG_OK_TEXT_ID, R.string.button_ok) ?: R.string.button_ok
    }

    /**
     * Payload from Builder.setData, left public so the listener can read it from the dialog passed
     * to onDialogOkClick; null if none was set.
     */
    val data by lazy {
        arguments?.getSerializable(ARG_DATA)
    }

    private var listener: OkDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A host context that does not implement the interface fails here, and the exception
            // is rethrown with a message naming the activity.
            listener = context as OkDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OkDialogListener")
        }
    }

    interface OkDialogListener {
        fun onDialogOkClick(dialog: OkDialogFragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Without an activity, control falls through to the base dialog at the end, without this
        // layout.
        activity?.let { parent->

            val maxHeight = (DeviceInfoUtils.Ui.getScreenHeight(parent) * .75f).toInt()

            val view = parent.layoutInflater.inflate(R.layout.dialog_ok, null)

            // title
            view.findViewById<TextView>(R.id.tvTitle).apply {
                // A string wins over a resource id; if neither was supplied, the TextView keeps
                // whatever the layout gave it.
                if (title != null || titleId != null) {
                    when {
                        title != null -> {
                            text = title
                        }
                        else -> {
                            setText(titleId!!)
                        }
                    }
                }
            }

            // message
            view.findViewById<TextView>(R.id.tvMessage).apply {
                if (message != null || messageId != null) {
                    when {
                        message != null -> {
                            text = message
                        }
                        else -> {
                            setText(messageId!!)
                        }
                    }
                }
            }

            view.findViewById<MaxHeightScrollView>(R.id.svMessage).apply {
                this.maxHeight = maxHeight
            }

            view.findViewById<TextView>(R.id.btnOk).apply {
                setText(okTextId)
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The dialog is dismissed before the listener runs, so the listener sees a
                        // fragment that is already closing.
                        dismiss()
                        listener?.onDialogOkClick(this@OkDialogFragment)
                    }
                })
            }

            return AlertDialog.Builder(parent).setView(view).create()

        }

        return super.onCreateDialog(savedInstanceState)

    }

    class Builder {
        private val bundle = Bundle()
        private var cancelable = true

        /**
         * Each constructor pairs one title form with one message form, and setDefault sets the
         * other two keys to null.
         */
        constructor (resId: Int, msgId: Int){
            setDefault(null,null,resId,msgId)
        }
        constructor (resId: Int, msg: String){
            setDefault(null,msg,resId,null)
        }
        constructor (title: String, msgId: Int){
            setDefault(title,null,null,msgId)
        }
        constructor (title: String,msg: String){
            setDefault(title,msg,null,null)
        }

        private fun setDefault(title: String?,msg: String?,titleId: Int?,msgId: Int?){
            // All four keys are always written, with the unused ones as null values.
            bundle.putAll(
                bundleOf(
                    ARG_TITLE to title,
                    ARG_MESSAGE to msg,

                    ARG_TITLE_ID to titleId,
                    ARG_MESSAGE_ID to msgId
                )
            )
        }

        fun setOkBtnText(@StringRes textId: Int): Builder {
            bundle.putInt(ARG_OK_TEXT_ID, textId)
            return this
        }

        fun setData(data: Serializable): Builder {
            bundle.putSerializable(ARG_DATA, data)
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun build(): OkDialogFragment {
            val fragment = OkDialogFragment()
            fragment.arguments = bundle
            // The fragment's isCancelable controls whether back presses and outside touches close
            // the dialog.
            fragment.isCancelable = cancelable

            return fragment
        }
    }

    companion object {
        const val TAG = "OkDialogFragment"

        private const val ARG_TITLE_ID = "ARG_TITLE_ID"
        private const val ARG_TITLE = "ARG_TITLE"

        private const val ARG_MESSAGE_ID = "ARG_MESSAGE_ID"
        private const val ARG_MESSAGE = "ARG_MESSAGE"

        private const val ARG_OK_TEXT_ID = "ARG_OK_TEXT_ID"

        private const val ARG_DATA = "ARG_DATA"
    }
}
