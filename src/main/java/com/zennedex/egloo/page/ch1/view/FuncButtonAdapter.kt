/*
 * Keeps the full list of button states plus a filtered list of the visible ones, and only the
 * filtered list is seen by the list view. updateAll and updateState change just the full list or
 * its State objects. refresh must run after them to rebuild the visible list and redraw.
 */
package com.zennedex.egloo.page.ch1.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * Adapter for the CH1 function buttons; only states marked visible are shown.
 */
class FuncButtonAdapter(val context: Context) : BaseAdapter() {
    interface FuncButtonAdapterListener {
        fun onRefresh()
        fun onClick(buttonState: FuncButton.State)
    }

    var listener: FuncButtonAdapterListener? = null

    private var buttonStates = listOf<FuncButton.State>()
    private var visibleButtonStates = listOf<FuncButton.State>()

    /**
     * Replaces the list without refreshing, so the count and the views stay unchanged until
     * refresh.
     */
    fun updateAll(buttonStates: List<FuncButton.State>) {
        this.buttonStates = buttonStates
    }

    override fun getCount(): Int {
        return visibleButtonStates.size
    }

    override fun getItem(position: Int): FuncButton.State {
        return visibleButtonStates[position]
    }

    override fun getItemId(position: Int): Long {
        return visibleButtonStates[position].type.ordinal.toLong()
    }

    /**
     * A null argument leaves that field as it is, and an unknown type changes nothing. If a type
     * appears twice, only its first state is changed.
     */
    fun updateState(type: FuncButton.Type, visible: Boolean? = null, active: Boolean? = null, enable: Boolean? = null) {
        buttonStates.firstOrNull { it.type == type }?.let { state ->
            visible?.let { state.visible = visible }
            active?.let { state.active = active }
            enable?.let { state.enable = enable }
        }
    }

    fun getState(type: FuncButton.Type): FuncButton.State? {
        return buttonStates.firstOrNull { it.type == type }
    }

    /**
     * For example, with SOUND and SIREN visible and TALK hidden, the adapter shows two items, and
     * getItemId(1) returns 15, the ordinal of SIREN.
     */
    fun refresh() {
        visibleButtonStates = buttonStates.filter { it.visible }
        listener?.onRefresh()
        notifyDataSetChanged()
    }

    /**
     * Reuses convertView as a FuncButton. The click listener captures this position's State
     * object, so a click reports that object's values at the time of the click.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: FuncButton(context)
        val state = visibleButtonStates[position]
        (view as FuncButton).init(state)
        view.setOnClickListener {
            listener?.onClick(state)
        }
        return view
    }
}
