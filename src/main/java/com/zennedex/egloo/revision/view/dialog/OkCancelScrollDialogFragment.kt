/*
 * Shows a confirm dialog with a title, a message, an optional sub-message and OK/Cancel buttons,
 * with the message inside a scroll view capped at half the screen height. The nested Builder
 * writes every option into a Bundle that becomes the fragment's arguments. The lazy properties
 * read those arguments back the first time the dialog is built, so the options are restored when
 * the framework recreates the fragment. The result goes to the host context through
 * OkCancelScrollDialogListener: the OK button reports true, while the Cancel button or a cancel by
 * back press or outside touch reports false.
 */
package com.zennedex.egloo.revision.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.zennedex.egloo.R
import com.zennedex.egloo.core.util.DeviceInfoUtils
import com.zennedex.egloo.view.MaxHeightScrollView
import java.io.Serializable

class OkCancelScrollDialogFragment : BaseDialogFragment() {
    companion object {
        const val TAG = "OkCancelTimerDialogFragment"

        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_TITLE_ID = "ARG_TITLE_ID"
        private const val ARG_MESSAGE_ID = "ARG_MESSAGE_ID"
        private const val ARG_OK_TEXT_ID = "ARG_OK_TEXT_ID"
        private const val ARG_CANCEL_TEXT_ID = "ARG_CANCEL_TEXT_ID"
        private const val ARG_DATA = "ARG_DATA"
        private const val ARG_OK_ACTION = "ARG_OK_ACTION"
        private const val ARG_MESSAGE_SUB = "ARG_MESSAGE_SUB"
    }

    private val title: String? by lazy {
        arguments?.getString(ARG_TITLE)
    }

    /**
     * containsKey separates a missing title id from a stored 0, because getInt would return 0 in
     * both cases.
     */
    private val titleId: Int? by lazy {
        if (arguments?.containsKey(ARG_TITLE_ID) == true)
            arguments?.getInt(ARG_TITLE_ID)
        else
            null
    }

    private val message: String? by lazy {
        arguments?.getString(ARG_MESSAGE)
    }

    private val messageId: Int? by lazy {
        if (arguments?.containsKey(ARG_MESSAGE_ID) == true)
            arguments?.getInt(ARG_MESSAGE_ID)
        else
            null
    }

    private val messageSub: String? by lazy {
        arguments?.getString(ARG_MESSAGE_SUB)
    }

    /**
     * getInt's default covers a missing key, and the elvis covers a fragment that has no arguments
     * at all.
     */
    private val okTextId: Int by lazy {
        arguments?.getInt(ARG_OK_TEXT_ID, R.string.button_ok) ?: R.string.button_ok
    }

    private val cancelTextId: Int by lazy {
        arguments?.getInt(ARG_CANCEL_TEXT_ID, R.string.button_cancel) ?: R.string.button_cancel
    }

    /**
     * Public so a listener can read back whatever payload the caller attached through
     * Builder.setData.
     */
    val data: Serializable? by lazy {
        arguments?.getSerializable(ARG_DATA)
    }

    // Falls back to a no-op when no action was stored or it has the wrong type
    val okAction: (() -> Unit) by lazy {
        try {
            arguments?.getSerializable(ARG_OK_ACTION) as () -> Unit
        } catch (e: Exception) {
            { }
        }
    }

    /**
     * Set in onAttach from the host context; while it is null, a button click only dismisses the
     * dialog.
     */
    internal var listener: OkCancelScrollDialogListener? = null

    //region Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // With the safe cast, a host that does not implement the listener leaves listener
            // null.
            listener = context as? OkCancelScrollDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException("${activity} must implement OkCancelTimerDialogFragment")
        }
    }

    /**
     * Called for a back press or an outside touch when the dialog is cancelable; the buttons call
     * dismiss(), which does not route through here, so each close reports once.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDialogOkCancelScrollClick(this, false)
    }

    //endregion

    //region Dialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached activity there is nothing to inflate with, so the base dialog is
        // returned instead.
        return activity?.let { fragmentActivity ->
            val metrics = DeviceInfoUtils.Ui.getScreenHeight(fragmentActivity)
            // For example, a screen height of 2000 gives a maxHeight of 1000 for the message
            // scroll view.
            val maxHeight = metrics * 0.50f
            val contentView = fragmentActivity.layoutInflater.inflate(R.layout.dialog_ok_cancel_scroll, null).also {
                it.findViewById<TextView>(R.id.tvTitle).apply {
                    // A string title wins over a resource id; if neither is set, the layout's own
                    // text is left unchanged.
                    if (title != null || titleId != null) {
                        if (title == null)
                            setText(titleId!!)
                        else
                            setText(title)

                    }
                }
                it.findViewById<TextView>(R.id.tvMessage).apply {
                    if (message != null || messageId != null) {
                        if (message == null)
                            setText(messageId!!)
                        else
                            setText(message)
                    }
                }
                it.findViewById<TextView>(R.id.tvMessageSub).apply {
                    if (messageSub == null) {
                        // GONE rather than INVISIBLE, so an absent sub-message takes up no space.
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        setText(messageSub)
                    }
                }
                it.findViewById<TextView>(R.id.btnOk).apply {
                    setText(okTextId)
                    setOnClickListener {
                        // Dismisses first, then tells the listener with true; Cancel below follows
                        // the same order but passes false.
                        dismiss()
                        listener?.onDialogOkCancelScrollClick(this@OkCancelScrollDialogFragment, true)
                    }
                }
                it.findViewById<TextView>(R.id.btnCancel).apply {
                    setText(cancelTextId)
                    setOnClickListener {
                        dismiss()
                        listener?.onDialogOkCancelScrollClick(this@OkCancelScrollDialogFragment, false)
                    }
                }
                it.findViewById<MaxHeightScrollView>(R.id.svMessage).apply {
                    this.maxHeight = maxHeight.toInt()
                }
            }
            // Only the custom view is set, so the visible buttons are the layout's own rather than
            // AlertDialog buttons.
            AlertDialog
                    .Builder(fragmentActivity)
                    .setView(contentView)
                    .create()
        } ?: super.onCreateDialog(savedInstanceState)
    }

    //endregion

    interface OkCancelScrollDialogListener {
        fun onDialogOkCancelScrollClick(dialog: OkCancelScrollDialogFragment, isOk: Boolean)
    }

    /**
     * Each constructor seeds title and message. The setters then overwrite single keys, and
     * build() hands this same Bundle to the fragment as its arguments.
     */
    class Builder {
        private var cancelable = true
        private val bundle = Bundle()

        constructor(title: String, message: String) {
            setDefault(title, message, null, null)
        }

        constructor(title: String, messageId: Int) {
            setDefault(title, null, null, messageId)
        }

        constructor(titleId: Int, message: String) {
            setDefault(null, message, titleId, null)
        }

        constructor(titleId: Int, messageId: Int) {
            setDefault(null, null, titleId, messageId)
        }

        constructor()

        private fun setDefault(title: String?, message: String?, titleId: Int?, messageId: Int?) {
            // bundleOf also stores the null entries, so these keys exist even when their value is
            // null.
            bundle.putAll(bundleOf(
                    ARG_TITLE to title,
                    ARG_MESSAGE to message,
                    ARG_TITLE_ID to titleId,
                    ARG_MESSAGE_ID to messageId
            ))
        }

        fun setTitle(titleId: Int) = apply { bundle.putInt(ARG_TITLE_ID, titleId) }

        fun setTitle(title: String) = apply { bundle.putString(ARG_TITLE, title) }

        fun setMessage(messageId: Int) = apply { bundle.putInt(ARG_MESSAGE_ID, messageId) }

        fun setMessage(message: String) = apply { bundle.putString(ARG_MESSAGE, message) }

        fun setOkBtnText(textId: Int) = apply { bundle.putInt(ARG_OK_TEXT_ID, textId) }

        fun setCancelBtnText(textId: Int) = apply { bundle.putInt(ARG_CANCEL_TEXT_ID, textId) }

        fun setData(data: Serializable) = apply { bundle.putSerializable(ARG_DATA, data) }

        /**
         * Stored as Serializable so it fits in the argument Bundle; okAction reads it back.
         */
        fun setOkAction(action: () -> Unit) = apply { bundle.putSerializable(ARG_OK_ACTION, action as Serializable) }

        fun setMessageSub(msgSub: String) = apply { bundle.putString(ARG_MESSAGE_SUB, msgSub) }

        /**
         * Applied only in build() through isCancelable; with false, back press and outside touch
         * do not close the dialog.
         */
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun build() = OkCancelScrollDialogFragment().apply {
            arguments = bundle
            isCancelable = cancelable
        }
    }
}
