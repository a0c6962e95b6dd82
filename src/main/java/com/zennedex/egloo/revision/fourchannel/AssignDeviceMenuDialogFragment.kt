/*
 * Shows a menu dialog for one channel that the user cannot cancel: the first two buttons dismiss
 * it and pass the channel and choice index 0 or 1 to the host's listener, and the third only
 * dismisses it. newInstance stores the channel in the fragment arguments, which argCh reads on
 * first use. onAttach takes the listener from the host context. If the host does not implement the
 * interface, the listener stays null and every button only closes the dialog.
 */
package com.zennedex.egloo.revision.fourchannel

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.zennedex.egloo.R
import com.zennedex.egloo.revision.view.dialog.BaseDialogFragment

class AssignDeviceMenuDialogFragment: BaseDialogFragment() {
    companion object {
        const val TAG = "AssignDeviceMenuDialogFragment"
        private const val ARG_CH = "ARG_CH"

        /**
         * Use this factory rather than the constructor, because argCh needs ARG_CH in the
         * arguments, and the framework restores arguments when it recreates the fragment.
         */
        fun newInstance(ch: Int): AssignDeviceMenuDialogFragment {
            return AssignDeviceMenuDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_CH, ch)
                }
            }
        }
    }

    interface AssignDeviceMenuDialogListener {
        fun onDialogAssignDataMenu(dialog: AssignDeviceMenuDialogFragment, ch: Int, menuIndex: Int)
    }

    /**
     * requireArguments throws if the fragment was built without arguments. The value is read once,
     * on the first click that uses it.
     */
    private val argCh by lazy {
        requireArguments().getInt(ARG_CH)
    }

    private var listener: AssignDeviceMenuDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as? AssignDeviceMenuDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException(("$activity must implement AssignDeviceDialogListener"))
        }
    }

    /**
     * With no activity attached, the base dialog is returned and no menu buttons are wired.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val inflater = it.layoutInflater

            val builder = AlertDialog.Builder(it)

            //set layout
            val dialogLayout = inflater.inflate(R.layout.dialog_menu_assign_device, null)
            val btnMenu0 = dialogLayout.findViewById<Button>(R.id.btnMenu0)
            val btnMenu1 = dialogLayout.findViewById<Button>(R.id.btnMenu1)
            val btnMenu2 = dialogLayout.findViewById<Button>(R.id.btnMenu2)

            btnMenu2.setOnClickListener {
                dismiss()
            }

            // The dialog is dismissed before the listener is called, so the host receives the
            // choice after the menu starts closing. Index 1 means the second menu entry.
            btnMenu1.setOnClickListener {
                dismiss()
                listener?.run { onDialogAssignDataMenu(this@AssignDeviceMenuDialogFragment, argCh, 1) }
            }

            // Same flow with index 0.
            btnMenu0.setOnClickListener {
                dismiss()
                listener?.run { onDialogAssignDataMenu(this@AssignDeviceMenuDialogFragment, argCh, 0) }
            }

            builder.setView(dialogLayout)

            //create dialog
            isCancelable = false
            // Cancelability is set on the fragment before the dialog is built, so back presses and
            // outside touches do not close the menu.
            val dialog = builder.create()

            dialog
        } ?: super.onCreateDialog(savedInstanceState)
    }

}
