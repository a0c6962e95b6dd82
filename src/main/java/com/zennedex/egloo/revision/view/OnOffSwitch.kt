/*
 * Two-button on/off toggle. The checked property activates one button and deactivates the other,
 * and each button's click sets checked to that button's state. The listener fires only when a
 * click actually changes the state. Setting checked from code updates the buttons but never
 * notifies the listener. The labels default to the app's on and off strings and can be overridden
 * from XML.
 */
package com.zennedex.egloo.revision.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.zennedex.egloo.R
import com.zennedex.egloo.databinding.ViewOnOffSwitchBinding

class OnOffSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    val viewDataBinding: ViewOnOffSwitchBinding

    var checked: Boolean = false
        set(value) {
            field = value
            // Exactly one of the two buttons is activated at any time.
            viewDataBinding.btnOn.isActivated = checked
            viewDataBinding.btnOff.isActivated = !checked
        }

    @StringRes
    var textOn: Int = 0
        set(value) {
            field = value
            viewDataBinding.btnOn.setText(textOn)
        }

    @StringRes
    var textOff: Int = 0
        set(value) {
            field = value
            viewDataBinding.btnOff.setText(textOff)
        }

    var onCheckedChangeListener: OnCheckedChangeListener? = null

    init {
        // This must run before the property assignments below, because their setters write into
        // the bound buttons.
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_on_off_switch, this, true)

        textOn = R.string.button_on
        textOff = R.string.button_off
        context.obtainStyledAttributes(attrs, R.styleable.OnOffSwitch).apply {
            checked = getBoolean(R.styleable.OnOffSwitch_checked, false)
            textOn = getResourceId(R.styleable.OnOffSwitch_textOn, R.string.button_on)
            textOff = getResourceId(R.styleable.OnOffSwitch_textOff, R.string.button_off)
            recycle()
        }

        viewDataBinding.btnOff.setOnClickListener {
            // Keeping the previous value lets a repeated tap on the already active button skip the
            // listener. For example, tapping Off while unchecked does nothing.
            val originChecked = checked
            checked = false
            if (originChecked != checked) onCheckedChangeListener?.onCheckedChanged(checked)
        }
        viewDataBinding.btnOn.setOnClickListener {
            val originChecked = checked
            checked = true
            if (originChecked != checked) onCheckedChangeListener?.onCheckedChanged(checked)
        }
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }
}
