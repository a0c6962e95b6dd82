/*
 * Shows a modal dialog with one NumberPicker wheel over the date strings passed in the fragment
 * arguments, with a given date preselected. The chosen string, or a cancel with a null date, goes
 * to the hosting context through the listener interface. Create it with newInstance so the
 * arguments exist before onCreateDialog reads them lazily. The listener is set in onAttach, which
 * runs before the dialog is built.
 */
package com.zennedex.egloo.revision.device.clip.p2p

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.zennedex.egloo.R
import com.zennedex.egloo.databinding.DialogDeviceClipDateSelectBinding
import com.zennedex.egloo.revision.view.dialog.BaseDialogFragment

class DeviceClipDateSelectDialogFragment: BaseDialogFragment() {
	
	companion object {
		const val TAG = "DeviceClipDateSelectDialogFragment"
		
		private const val ARG_DATE_ARR = "ARG_DATE_ARR"
		private const val ARG_SELECTED_DATE = "ARG_SELECTED_DATE"
		
		/**
		 * Keeps both values in the arguments bundle so they survive fragment recreation; the lazy
		 * properties below read them back.
		 */
		fun newInstance(dateArr: ArrayList<String>, selectedDate: String) = DeviceClipDateSelectDialogFragment().apply {
			arguments = Bundle().also { bundle ->
				bundle.putStringArrayList(ARG_DATE_ARR, dateArr)
				bundle.putString(ARG_SELECTED_DATE, selectedDate)
			}
		}
	}
	
	interface DeviceClipDateSelectDialogListener {
		fun onDialogOkCancelClick(dialog: DeviceClipDateSelectDialogFragment, isOk: Boolean, date: String?)
	}
	
	private var listener: DeviceClipDateSelectDialogListener? = null
	
	/**
	 * Throws if the fragment was created without newInstance, because both the bundle and the keys
	 * are asserted non-null.
	 */
	private val argSelectedDate by lazy { arguments!!.getString(ARG_SELECTED_DATE)!! }
	private val argDateArr by lazy { arguments!!.getStringArrayList(ARG_DATE_ARR)!! }
	
	override fun onAttach(context: Context) {
		super.onAttach(context)
		
		// The hosting context receives the result, if it implements the listener
		listener = try {
			context as? DeviceClipDateSelectDialogListener
		} catch (e: ClassCastException) {
			throw ClassCastException("${this.activity} must implement ${this.javaClass.simpleName}")
		}
	}
	
	/**
	 * A back press or outside tap reports a cancel with a null date, the same as the Cancel
	 * button.
	 */
	override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)
		listener?.onDialogOkCancelClick(this, false, null)
	}
	
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val layoutInflater = LayoutInflater.from(context)
		val dialogLayout = DataBindingUtil.inflate<DialogDeviceClipDateSelectBinding>(layoutInflater, R.layout.dialog_device_clip_date_select, null, false)
		dialogLayout.run {
			npDate.apply {
				descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
				minValue = 0
				// An empty list still gets the range 0..0, so the picker has one slot; three dates
				// give 0..2.
				maxValue = argDateArr.lastIndex.takeIf { it >= 0 } ?: 0
				// With an empty list, displayed values stay null and the picker shows the bare
				// index; otherwise each index shows the date at that position.
				displayedValues = argDateArr.toTypedArray().takeIf { it.isNotEmpty() }
				wrapSelectorWheel = false
			}
			// Falls back to the first entry when the preselected string is not in the list.
			npDate.value = argDateArr.indexOf(argSelectedDate).takeIf { it != -1 } ?: 0
			
			btnOk.setOnClickListener {
				dismiss()
				// Maps the picker index back to its date; with an empty list displayedValues is
				// null, so null is reported.
				val selectedDate = npDate.displayedValues?.getOrNull(npDate.value)
				listener?.onDialogOkCancelClick(this@DeviceClipDateSelectDialogFragment, true, selectedDate)
			}
			
			btnCancel.setOnClickListener {
				dismiss()
				listener?.onDialogOkCancelClick(this@DeviceClipDateSelectDialogFragment, false, null)
			}
		}
		
		// Without an attached activity, defers to the base class dialog.
		return activity?.let {
			val builder = AlertDialog.Builder(it).setView(dialogLayout.root)
			builder.create()
		} ?: super.onCreateDialog(savedInstanceState)
	}
}
