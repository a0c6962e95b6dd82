/*
 * Shows a confirmation dialog with a title, a scrollable message, an optional sub-message and
 * OK/Cancel buttons, and reports the user's choice to the hosting activity. The nested Builder
 * writes every setting into an arguments Bundle. The fragment reads each setting back through the
 * lazy properties the first time onCreateDialog uses it, so the values come from the arguments and
 * are not held as separate state. onAttach takes the listener from the context. The two buttons
 * and a cancel each end in one onDialogOkCancelClick call that says whether OK was chosen.
 */
package com.zennedex.egloo.revision.view.dialog

import android.annotation.SuppressLint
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

class OkCancelDialogFragment : BaseDialogFragment() {

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_TITLE_ID = "ARG_TITLE_ID"
        private const val ARG_MESSAGE_ID = "ARG_MESSAGE_ID"
        private const val ARG_MESSAGE_SUB = "ARG_MESSAGE_SUB"
        private const val ARG_CANCEL_TEXT_ID = "ARG_CANCEL_TEXT_ID"
        private const val ARG_OK_TEXT_ID = "ARG_OK_TEXT_ID"
        private const val ARG_DATA = "ARG_DATA"
        private const val ARG_OK_ACTION = "ARG_OK_ACTION"

        const val TAG = "OkCancelDialogFragment"
    }

    private val title: String? by lazy { arguments?.getString(ARG_TITLE) }
    /**
     * containsKey is checked because getInt alone cannot tell a missing key from a stored 0. When
     * a Builder constructor stores this key with a null value, containsKey is still true and
     * getInt returns its default 0. In that case the string title is non-null and takes precedence
     * in onCreateDialog.
     */
    private val titleId: Int? by lazy { if (arguments?.containsKey(ARG_TITLE_ID) == true) arguments?.getInt(ARG_TITLE_ID) else null }
    private val message: String? by lazy { arguments?.getString(ARG_MESSAGE) }
    private val messageId: Int? by lazy {
        if (arguments?.containsKey(ARG_MESSAGE_ID) == true)
            arguments?.getInt(ARG_MESSAGE_ID)
        else null
    }
    private val messageSub: String? by lazy {
        arguments?.getString(ARG_MESSAGE_SUB)
    }
    /**
     * Falls back to the standard OK label both when the key is absent and when the fragment has no
     * arguments at all.
     */
    private val okTextId: Int by lazy { arguments?.getInt(ARG_OK_TEXT_ID, R.string.button_ok) ?: R.string.button_ok }
    private val cancelTextId: Int by lazy {
        arguments?.getInt(ARG_CANCEL_TEXT_ID, R.string.button_cancel) ?: R.string.button_cancel
    }
    /**
     * Public so the listener can read back whatever payload the caller attached with setData.
     */
    val data: Serializable? by lazy { arguments?.getSerializable(ARG_DATA) }
    /**
     * Any failure reading or casting the stored value, including a missing one, yields a no-op
     * lambda, so callers can invoke okAction without a null check.
     */
    val okAction: (() -> Unit) by lazy {
        try {
            arguments?.getSerializable(ARG_OK_ACTION) as () -> Unit
        } catch (e: Exception) {
            {}
        }
    }

    /**
     * Stays null when the context does not implement the interface, in which case the buttons only
     * close the dialog.
     */
    internal var listener: OkCancelDialogListener? = null

    interface OkCancelDialogListener {
        fun onDialogOkCancelClick(dialog: OkCancelDialogFragment, isOk: Boolean)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as? OkCancelDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement OkCancelDialogFragment")
        }
    }

    /**
     * Runs on back press or outside touch when the dialog is cancelable, and reports these as a
     * negative answer. The buttons call dismiss, which does not pass through here, so each way out
     * reports only once.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDialogOkCancelClick(this@OkCancelDialogFragment, false)
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an activity there is nothing to inflate with, so the base class's plain dialog
        // is returned instead.
        activity?.let {
            // For example, a screen 2000 px tall gives a maxHeight of 1500.
            val maxHeight = (DeviceInfoUtils.Ui.getScreenHeight(it) * 0.75f).toInt()
            val view = it.layoutInflater.inflate(R.layout.dialog_ok_cancel, null).apply {
                val tvTitle = this.findViewById<TextView>(R.id.tvTitle)
                // A supplied string wins over a resource id. If neither is set, the layout's own
                // text is left as it is.
                if (title != null || titleId != null) {
                    if (title == null) tvTitle.setText(titleId!!)
                    else tvTitle.text = title
                }

                // the message area is limited to 75% of the screen height and scrolls beyond that
                val svMessage = this.findViewById<MaxHeightScrollView>(R.id.svMessage)
                svMessage.maxHeight = maxHeight
                val tvMessage = this.findViewById<TextView>(R.id.tvMessage)
                if (message != null || messageId != null) {
                    if (message == null) tvMessage.setText(messageId!!)
                    else tvMessage.text = message
                }

                val tvMessageSub = this.findViewById<TextView>(R.id.tvMessageSub)
                // The sub-message view is hidden entirely, rather than left blank, when none was
                // supplied.
                if (messageSub == null) tvMessageSub.visibility = View.GONE
                else {
                    tvMessageSub.visibility = View.VISIBLE
                    tvMessageSub.text = messageSub
                }

                this.findViewById<TextView>(R.id.btnCancel).apply {
                    this.setText(cancelTextId)
                    this.setOnClickListener {
                        // dismiss runs before the callback, so the listener is told only after the
                        // dialog has been asked to close.
                        dismiss()
                        listener?.onDialogOkCancelClick(this@OkCancelDialogFragment, false)
                    }
                }

                this.findViewById<TextView>(R.id.btnOk).apply {
                    this.setText(okTextId)
                    this.setOnClickListener {
                        dismiss()
                        listener?.onDialogOkCancelClick(this@OkCancelDialogFragment, true)
                    }
                }
            }

            return AlertDialog.Builder(it).setView(view).create()
        }

        return super.onCreateDialog(savedInstanceState)
    }

    /**
     *  Builder class for OkCancel dialog to provide a convenient and clear way of yielding a dialog instance
     */
    class Builder {
        private val bundle = Bundle()
        /**
         * Kept outside the bundle because cancelability is a fragment property that build applies
         * directly, not an argument read back later.
         */
        private var cancelable: Boolean = true

        constructor()

        constructor(titleId: Int, messageId: Int) {
            setDefault(titleId = titleId, messageId = messageId)
        }

        constructor(titleId: Int, msg: String) {
            setDefault(titleId = titleId, msg = msg)
        }

        constructor(title: String, messageId: Int) {
            setDefault(title = title, messageId = messageId)
        }

        constructor(title: String, msg: String) {
            setDefault(title = title, msg = msg)
        }

        /**
         * Writes both the string key and the id key for title and message, with null for the
         * unused one of each pair. Later setter calls overwrite these entries.
         */
        private fun setDefault(
            title: String? = null, msg: String? = null,
            titleId: Int? = null, messageId: Int? = null
        ) {
            bundle.putAll(
                bundleOf(
                    ARG_TITLE to title,
                    ARG_MESSAGE to msg,
                    ARG_TITLE_ID to titleId,
                    ARG_MESSAGE_ID to messageId
                )
            )
        }

        fun setTitle(titleId: Int): Builder {
            bundle.putInt(ARG_TITLE_ID, titleId)
            return this
        }

        fun setTitle(title: String): Builder {
            bundle.putString(ARG_TITLE, title)
            return this
        }

        fun setMessage(messageId: Int): Builder {
            bundle.putInt(ARG_MESSAGE_ID, messageId)
            return this
        }

        fun setMessage(message: String): Builder {
            bundle.putString(ARG_MESSAGE, message)
            return this
        }

        fun setOkBtnText(textId: Int): Builder {
            bundle.putInt(ARG_OK_TEXT_ID, textId)
            return this
        }

        fun setCancelBtnText(textId: Int): Builder {
            bundle.putInt(ARG_CANCEL_TEXT_ID, textId)
            return this
        }

        fun setData(data: Serializable): Builder {
            bundle.putSerializable(ARG_DATA, data)
            return this
        }

        fun setOkAction(action: () -> Unit): Builder {
            bundle.putSerializable(ARG_OK_ACTION, action as Serializable)
            return this
        }

        fun setMessageSub(msgSub: String): Builder {
            bundle.putString(ARG_MESSAGE_SUB, msgSub)
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        /**
         * The arguments are set before the fragment is shown, which is what allows the lazy
         * properties to read them.
         */
        fun build(): OkCancelDialogFragment {
            return OkCancelDialogFragment().also {
                it.arguments = bundle
                it.isCancelable = cancelable
            }
        }
    }
}
