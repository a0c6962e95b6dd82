/*
 * Shows a non-cancelable dialog that lists assignable devices for one channel, lets the user check
 * at most one, and reports the choice to the host activity. newInstance packs the channel and the
 * device array into the arguments, and lazy properties read them back on first use. onCreateDialog
 * builds the view, the list adapter and the two buttons. The inner adapter holds the single
 * checked index, and the Map button reads it through getCheckedItem.
 */
package com.zennedex.egloo.revision.fourchannel

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.zennedex.egloo.R
import com.zennedex.egloo.core.ext.dpToPx
import com.zennedex.egloo.revision.fourchannel.model.AssignData
import com.zennedex.egloo.revision.view.dialog.BaseDialogFragment

class SelectAssignDeviceDialogFragment : BaseDialogFragment() {
    companion object {
        const val TAG = "SelectAssignDeviceDialogFragment"
        private const val ARG_ASSIGN_LIST = "ARG_ASSIGN_LIST"
        private const val ARG_CH = "ARG_CH"

        /**
         * Values travel in the arguments Bundle, so a recreated fragment gets the same channel and
         * list.
         */
        fun newInstance(ch: Int, assignList: Array<AssignData>): SelectAssignDeviceDialogFragment {
            val f = SelectAssignDeviceDialogFragment()

            val args = Bundle().apply {
                putSerializable(ARG_ASSIGN_LIST, assignList)
                putInt(ARG_CH, ch)
            }

            f.arguments = args
            return f
        }
    }

    interface SelectAssignDeviceDialogListener {
        fun onDialogSelectAssignDevice(dialog: SelectAssignDeviceDialogFragment, ch: Int, assignData: AssignData?)
    }

    /**
     * Stays null when the attached context does not implement the interface, and then Map presses
     * notify no one.
     */
    private var listener: SelectAssignDeviceDialogListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as? SelectAssignDeviceDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement AssignDeviceDialogListener")
        }
    }

    /**
     * Read once, on first access; requireArguments throws if no arguments were set.
     */
    private val argAssignDeviceList: Array<AssignData> by lazy {
        requireArguments().getSerializable(ARG_ASSIGN_LIST) as Array<AssignData>
    }

    private val argCh: Int by lazy {
        requireArguments().getInt(ARG_CH)
    }

    private val argAssignDataArr: Array<AssignData> by lazy {
        arguments?.getSerializable(ARG_ASSIGN_LIST) as Array<AssignData>
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val view = it.layoutInflater.inflate(R.layout.dialog_select_assign_device, null)
            val assignDeviceListAdapter = AssignDeviceListAdapter()

            val rvAssignDeviceList = view.findViewById<RecyclerView>(R.id.rvAssignDeviceList).apply {
                addItemDecoration(DividerItemDecoration(it, DividerItemDecoration.VERTICAL))
                adapter = assignDeviceListAdapter

                // Measures the list with no size limit to get its full content height. A list
                // taller than 120 dp is fixed at that height and scrolls, while a shorter one
                // keeps its layout height.
                measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val maxListHeight = 120.dpToPx()
                if (measuredHeight > maxListHeight) {
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, maxListHeight)
                }
            }

            val btnClose = view.findViewById<Button>(R.id.btnClose)
            btnClose.setOnClickListener {
                this@SelectAssignDeviceDialogFragment.dismiss()
            }

            val btnMap = view.findViewById<Button>(R.id.btnMap)
            btnMap.setOnClickListener {
                val assignData = assignDeviceListAdapter.getCheckedItem()
                // Called even when nothing is checked, with assignData null.
                listener?.onDialogSelectAssignDevice(this@SelectAssignDeviceDialogFragment, argCh, assignData)

                // With no selection the dialog stays open so the user can still pick a device.
                if (assignData != null) {
                    dismiss()
                }
            }

            // Back presses and outside touches do not close it, so only Close or a Map press with
            // a selection dismisses it.
            isCancelable = false
            val builder = AlertDialog.Builder(it)
            builder.setView(view)
            builder.create()
        } ?: super.onCreateDialog(savedInstanceState)
    }

    private inner class AssignDeviceListAdapter : RecyclerView.Adapter<AssignDeviceListAdapter.ViewHolder>() {
        /**
         * -1 means nothing is checked, and getCheckedItem turns any index outside the list into
         * null.
         */
        var checkedIndex: Int = -1

        fun getCheckedItem(): AssignData? {
            return if (checkedIndex in 0 until argAssignDeviceList.size) {
                argAssignDeviceList[checkedIndex]
            } else null
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val layoutView = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_select_assign_device, parent, false)
            return ViewHolder(layoutView)
        }

        override fun getItemCount(): Int = argAssignDeviceList.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(position)
        }

        /**
         * Rebinds every row so the previously checked box is cleared, which makes the list
         * single-choice. For example, clicking row 2 while row 0 is checked sets checkedIndex to
         * 2, and the rebind unchecks row 0.
         */
        fun check(index: Int) {
            checkedIndex = index
            notifyDataSetChanged()
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val chkAssignDevice: CheckBox by lazy {
                itemView.findViewById(R.id.chkAssignDevice)
            }

            fun bind(itemPosition: Int) {
                val data = argAssignDeviceList[itemPosition]
                chkAssignDevice.text = data.name
                // Check state comes from checkedIndex rather than the recycled view, so a reused
                // holder shows the right box. Clicking the already checked row leaves it checked
                // after the rebind.
                chkAssignDevice.isChecked = itemPosition == checkedIndex
                chkAssignDevice.setOnClickListener {
                    check(itemPosition)
                }
            }
        }
    }
}
