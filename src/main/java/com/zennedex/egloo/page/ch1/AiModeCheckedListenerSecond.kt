package com.zennedex.egloo.page.ch1

import android.widget.CompoundButton

/** Refreshes the AI mode state when a detection switch is toggled. */
internal class AiModeCheckedListenerSecond(
    private val updateAiModeActive: UpdateAiModeActive
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Recomputes from all three switches, so the toggled switch and its new state are unused.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, checked: Boolean) {
        updateAiModeActive()
    }

}
