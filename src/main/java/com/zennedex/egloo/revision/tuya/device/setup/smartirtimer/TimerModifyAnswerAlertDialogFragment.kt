/*
 * Shows a dialog that lists remote-control operators as numbered items with Reset and Cancel
 * buttons, and reports the choice back to the host context. The Builder puts the operator list
 * into the fragment's arguments and sets whether it can be cancelled. onCreateDialog reads that
 * list lazily, so the arguments must be set before the dialog is created. The host gets
 * onDialogAction with reset true only from Reset, while Cancel and back or outside cancellation
 * pass false.
 */
package com.zennedex.egloo.revision.tuya.device.setup.smartirtimer

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.zennedex.egloo.R
import com.zennedex.egloo.revision.view.dialog.BaseAlertDialogFragment

class TimerModifyAnswerAlertDialogFragment: BaseAlertDialogFragment() {

    interface TimerModifyAnswerDialogListener{
        fun onDialogAction(dialog: TimerModifyAnswerAlertDialogFragment, reset: Boolean)
    }

    private val remoteControlOperators by lazy {
        // The !! throws if the arguments lack this list, which the Builder always supplies.
        requireArguments().getStringArrayList(ARG_REMOTE_CONTROL_OPERATORS)!!
    }

    private var listener: TimerModifyAnswerDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The as? cast yields null instead of throwing, so a host without the interface just
            // gets no callbacks.
            listener = context as? TimerModifyAnswerDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement TimerModifyAnswerDialogFragment")
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling reports false, the same as pressing the Cancel button.
        listener?.onDialogAction(this,false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val arrayAdapter = object : ArrayAdapter<String>(
            requireActivity(),
            android.R.layout.select_dialog_item
        ) {
            override fun areAllItemsEnabled(): Boolean {
                return false
            }
        }
        // Numbering is one-based: operators [A, B] appear as "1. A" and "2. B".
        remoteControlOperators.withIndex().forEach { (index, operator) ->
            arrayAdapter.add("${index + 1}. $operator")
        }

        return AlertDialog.Builder(requireActivity(), R.style.AppTheme_Base_Dialog)
            .setAdapter(arrayAdapter, null)
            .setPositiveButton(R.string.button_reset) { _, _ -> listener?.onDialogAction(this,true) }
            .setNegativeButton(R.string.button_cancel) { _, _ -> listener?.onDialogAction(this,false) }
            .setCancelable(isCancelable)
            .create()
    }

    class Builder(remoteControlOperators: List<String>) {
        /**
         * The list is copied into an ArrayList because putStringArrayList accepts only that type.
         */
        private val bundle = Bundle().apply { putStringArrayList(ARG_REMOTE_CONTROL_OPERATORS, ArrayList(remoteControlOperators)) }
        private var cancelable = false

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun build(): TimerModifyAnswerAlertDialogFragment {
            return TimerModifyAnswerAlertDialogFragment().also {
                it.arguments = bundle
                it.isCancelable = cancelable
            }
        }
    }

    companion object {
        const val TAG = "OkCancelDialogFragment"

        private const val ARG_REMOTE_CONTROL_OPERATORS = "ARG_REMOTE_CONTROL_OPERATORS"
    }
}
