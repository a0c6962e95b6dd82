/*
 * Shows a one-button alert whose title, message, button label and optional payload are kept in the
 * fragment's arguments Bundle, so they survive recreation. The nested Builder fills that Bundle
 * and copies the cancelable flag, the lazy properties read it back in onCreateDialog, and the OK
 * click goes to the host if it implements OkAlertDialogListener.
 */
package com.zennedex.egloo.revision.global

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf

import com.zennedex.egloo.R
import com.zennedex.egloo.revision.view.dialog.BaseAlertDialogFragment

import java.io.Serializable

class OkAlertDialogFragment : BaseAlertDialogFragment() {

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_TITLE_ID = "ARG_TITLE_ID"
        private const val ARG_MESSAGE_ID = "ARG_MESSAGE_ID"
        private const val ARG_OK_TEXT_ID = "ARG_OK_TEXT_ID"
        private const val ARG_DATA = "ARG_DATA"
    }

    private val title by lazy { requireArguments().getString(ARG_TITLE).orEmpty() }
    /**
     * This is null when the key is missing or holds the null written by setDefault, so
     * onCreateDialog uses the title string instead. getInt alone would return 0 for a missing key.
     */
    private val titleId by lazy { requireArguments().takeIf { it.get(ARG_TITLE_ID) != null }?.getInt(ARG_TITLE_ID) }

    private val message by lazy { requireArguments().getString(ARG_MESSAGE).orEmpty() }
    private val messageId by lazy { requireArguments().takeIf { it.get(ARG_MESSAGE_ID) != null }?.getInt(ARG_MESSAGE_ID) }

    /**
     * Falls back to the standard OK label when there are no arguments or no stored id.
     */
    private val okTextId by lazy { arguments?.getInt(ARG_OK_TEXT_ID, R.string.button_ok) ?: R.string.button_ok }

    /**
     * Lets the listener tell what the click was about. It is null unless setData was called.
     */
    val data by lazy { arguments?.getSerializable(ARG_DATA) }

    private var listener: OkAlertDialogListener? = null

    class Builder {

        private val bundle = Bundle()
        private var cancelable = false

        constructor()

        constructor(@StringRes titleId: Int, @StringRes msgId: Int) {
            setDefault(titleId = titleId, msgId = msgId)
        }

        constructor(@StringRes titleId: Int, msg: String) {
            setDefault(titleId = titleId, msg = msg)
        }

        constructor(title: String, @StringRes msgId: Int) {
            setDefault(title = title, msgId = msgId)
        }

        constructor(title: String, msg: String) {
            setDefault(title = title, msg = msg)
        }

        private fun setDefault(
                title: String? = null,
                msg: String? = null,
                titleId: Int? = null,
                msgId: Int? = null
        ) {
            // Writes all four keys and stores null for the unused pair. For example, a title id
            // with a message string leaves the title string and message id null.
            bundle.putAll(bundleOf(
                    ARG_TITLE to title,
                    ARG_MESSAGE to msg,
                    ARG_TITLE_ID to titleId,
                    ARG_MESSAGE_ID to msgId
            ))
        }

        fun setOkBtnText(@StringRes textId: Int) = apply {
            bundle.putInt(ARG_OK_TEXT_ID, textId)
        }

        fun setData(data: Serializable) = apply {
            bundle.putSerializable(ARG_DATA, data)
        }

        fun setCancelable(cancelable: Boolean) = apply {
            this.cancelable = cancelable
        }

        fun build() = OkAlertDialogFragment().apply {
            arguments = bundle
            isCancelable = cancelable
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the host context is checked. If it does not implement the listener, OK just closes
        // the dialog.
        listener = context as? OkAlertDialogListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), R.style.AppTheme_Base_Dialog).apply {
            // An id wins over a string. If neither was given, the title is empty.
            titleId?.run { setTitle(this) } ?: setTitle(title)

            messageId?.run { setMessage(this) } ?: setMessage(message)

            setPositiveButton(okTextId) { _, _ -> listener?.onDialogAction(this@OkAlertDialogFragment) }

            setCancelable(isCancelable)
        }

        return builder.create()
    }

    interface OkAlertDialogListener {
        fun onDialogAction(dialog: OkAlertDialogFragment)
    }
}
