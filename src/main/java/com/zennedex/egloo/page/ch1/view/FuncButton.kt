/*
 * Draws one function button from a State. init copies the active and enabled flags onto the view,
 * then derives six things from the type and those two flags: the icon, icon tint, label, label
 * color, status text and status color. Each helper reads isActivated and isEnabled rather than the
 * State, so the flags must be set before the helpers run. RESOLUTION is handled apart from the
 * rest: activated means SD, and it is drawn with the normal color rather than the active one.
 * Enabled state and click listeners set on the button are copied to each child view.
 */
package com.zennedex.egloo.page.ch1.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zennedex.egloo.R
import com.zennedex.egloo.databinding.FuncButtonViewBinding

/**
 * Function button shown on the CH1 page: an icon, a label and an on/off state text.
 */
class FuncButton(context: Context) : LinearLayout(context) {
    /**
     * Each value picks an icon, a label string and whether an ON/OFF or SD/HD status text appears;
     * the adapter also uses its ordinal as the item id.
     */
    enum class Type {
        SOUND,
        TALK,
        BABY_MODE,
        AI_MODE,
        DIRECT_MODE,
        EVENT_LIST,
        EVENT_SETUP,
        DOOR_LOCK,
        THERMO,
        SNAPSHOT,
        PT,
        RECORDING,
        CLIP,
        RESOLUTION,
        PLAYBACK,
        SIREN,
        BURN_IN
    }

    /**
     * Inflates the layout and attaches it to this button, so the child views exist before init or
     * any helper touches them.
     */
    private val binding = FuncButtonViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * All colors are resolved once, at construction, into vals; a button keeps the colors it was
     * built with for its whole life.
     */
    private val iconColorActive = ContextCompat.getColor(context, R.color.flutter_primary)
    private val iconColorDisable = ContextCompat.getColor(context, R.color.white)
    private val iconColor = ContextCompat.getColor(context, R.color.flutter_blue_500)
    private val activeTextColorActive = ContextCompat.getColor(context, R.color.flutter_blue_700)
    private val activeTextColorDisable = ContextCompat.getColor(context, R.color.flutter_blue_300)
    private val activeTextColor = ContextCompat.getColor(context, R.color.flutter_blue_500)
    private val labelTextColorDisable = ContextCompat.getColor(context, R.color.flutter_blue_300)
    private val labelTextColor = ContextCompat.getColor(context, R.color.black)

    /**
     * Mutable holder shared with the adapter, which changes visible, active and enable in place;
     * init reads only type, active and enable.
     */
    data class State(
        val type: Type,
        var visible: Boolean,
        var active: Boolean,
        var enable: Boolean
    )

    /**
     * Disabled wins over activated: a disabled button gets the disabled tint whatever its active
     * flag, and returns early. An activated RESOLUTION keeps the normal tint, since for it
     * activated means SD rather than on.
     */
    private fun setIconColor(type: Type) {
        if (!isEnabled) {
            binding.ivIcon.setColorFilter(iconColorDisable)
            return
        } else if (isActivated) {
            if (type == Type.RESOLUTION) {
                binding.ivIcon.setColorFilter(iconColor)
            } else {
                binding.ivIcon.setColorFilter(iconColorActive)
            }
        } else {
            binding.ivIcon.setColorFilter(iconColor)
        }
    }

    /**
     * Copies the enabled state to the root and each child, because setting it on this view alone
     * leaves each child's own enabled state as it was.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.root.isEnabled = enabled
        binding.ivIcon.isEnabled = enabled
        binding.flIconBg.isEnabled = enabled
        binding.tvLabel.isEnabled = enabled
        binding.tvActive.isEnabled = enabled
    }

    /**
     * The same listener goes on the root and on each child, so a tap that lands on a child view
     * still reaches it, not only taps on the button itself.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        binding.root.setOnClickListener(l)
        binding.ivIcon.setOnClickListener(l)
        binding.flIconBg.setOnClickListener(l)
        binding.tvLabel.setOnClickListener(l)
        binding.tvActive.setOnClickListener(l)
    }

    /**
     * RESOLUTION shows the SD icon when activated and the HD icon otherwise. PLAYBACK has no case
     * of its own and falls to else, so it gets the event list icon.
     */
    private fun setIcon(type: Type) {
        val drawableId = when (type) {
            Type.SOUND -> R.drawable.ic_ch1_func_spk
            Type.TALK -> R.drawable.ic_ch1_func_talk
            Type.BABY_MODE -> R.drawable.ic_ch1_func_baby
            Type.AI_MODE -> R.drawable.ic_ch1_func_ai
            Type.DIRECT_MODE -> R.drawable.ic_ch1_func_security
            Type.EVENT_LIST -> R.drawable.ic_ch1_func_event_list
            Type.EVENT_SETUP -> R.drawable.ic_ch1_func_event_setup
            Type.DOOR_LOCK -> R.drawable.ic_ch1_func_doorlock
            Type.THERMO -> R.drawable.ic_ch1_func_thermo
            Type.SNAPSHOT -> R.drawable.ic_ch1_func_snapshot
            Type.PT -> R.drawable.ic_ch1_func_pt
            Type.RECORDING -> R.drawable.ic_ch1_func_recording
            Type.CLIP -> R.drawable.ic_ch1_func_clip
            Type.RESOLUTION -> {
                if (isActivated) {
                    R.drawable.ic_ch1_func_res_sd
                } else R.drawable.ic_ch1_func_res_hd
            }
            Type.SIREN -> R.drawable.ic_ch1_func_siren
            Type.BURN_IN -> R.drawable.ic_ch1_func_burn_in
            else -> R.drawable.ic_ch1_func_event_list
        }
        binding.ivIcon.setImageResource(drawableId)
    }

    /**
     * Lists every Type with no else branch, so adding a Type without giving it a label here stops
     * compilation.
     */
    private fun setLabel(type: Type) {
        val text = when (type) {
            Type.SOUND -> resources.getString(R.string.ch1_func_sound)
            Type.TALK -> resources.getString(R.string.ch1_func_talk)
            Type.BABY_MODE -> resources.getString(R.string.ch1_func_baby_mode)
            Type.AI_MODE -> resources.getString(R.string.ch1_func_ai_mode)
            Type.DIRECT_MODE -> resources.getString(R.string.ch1_func_direct_mode)
            Type.EVENT_LIST -> resources.getString(R.string.ch1_func_event_list)
            Type.EVENT_SETUP -> resources.getString(R.string.ch1_func_event_setup)
            Type.DOOR_LOCK -> resources.getString(R.string.ch1_func_door_lock)
            Type.THERMO -> resources.getString(R.string.ch1_func_thermo)
            Type.SNAPSHOT -> resources.getString(R.string.ch1_func_snapshot)
            Type.PT -> resources.getString(R.string.ch1_func_pt)
            Type.RECORDING -> resources.getString(R.string.ch1_func_recording)
            Type.CLIP -> resources.getString(R.string.ch1_func_clip)
            Type.RESOLUTION -> resources.getString(R.string.ch1_func_resolution)
            Type.PLAYBACK -> resources.getString(R.string.ch1_func_playback)
            Type.SIREN -> resources.getString(R.string.ch1_func_siren)
            Type.BURN_IN -> resources.getString(R.string.ch1_func_burn_in)
        }
        binding.tvLabel.text = text
    }

    private fun setLabelTextColor() {
        binding.tvLabel.setTextColor(if (isEnabled) labelTextColor else labelTextColorDisable)
    }

    /**
     * Only RESOLUTION and the nine on/off types listed below show status text. EVENT_LIST,
     * EVENT_SETUP, DOOR_LOCK, SNAPSHOT, PT, CLIP and PLAYBACK hide the text and set it to "-".
     */
    private fun setActiveText(type: Type) {
        when (type) {
            Type.RESOLUTION -> {
                binding.tvActive.visibility = VISIBLE
                binding.tvActive.text = if (isActivated) "SD" else "HD"
            }
            Type.SOUND,
            Type.TALK,
            Type.BABY_MODE,
            Type.AI_MODE,
            Type.DIRECT_MODE,
            Type.THERMO,
            Type.RECORDING,
            Type.SIREN,
            Type.BURN_IN -> {
                binding.tvActive.visibility = VISIBLE
                binding.tvActive.text = if (isActivated) "ON" else "OFF"

            }
            else -> {
                binding.tvActive.visibility = GONE
                binding.tvActive.text = "-"
            }
        }
    }

    /**
     * Checks in the same order as setIconColor: disabled first, then activated, with an activated
     * RESOLUTION using the plain color. For example, an enabled, activated SIREN gets the active
     * color and reads ON.
     */
    private fun setActiveTextColor(type: Type) {
        if (!isEnabled) {
            binding.tvActive.setTextColor(activeTextColorDisable)
            return
        } else if (isActivated) {
            if (type == Type.RESOLUTION) {
                binding.tvActive.setTextColor(activeTextColor)
            } else {
                binding.tvActive.setTextColor(activeTextColorActive)
            }
        } else {
            binding.tvActive.setTextColor(activeTextColor)
        }
    }

    /**
     * Sets isActivated and isEnabled first because every helper below reads them; isEnabled goes
     * through the overridden setEnabled, so the children change too. Each helper overwrites
     * everything it sets, so calling init again on a reused view carries nothing over from the
     * previous state.
     */
    fun init(state: State) {
        isActivated = state.active
        isEnabled = state.enable
        setIcon(state.type)
        setIconColor(state.type)
        setLabel(state.type)
        setLabelTextColor()
        setActiveText(state.type)
        setActiveTextColor(state.type)
    }
}
