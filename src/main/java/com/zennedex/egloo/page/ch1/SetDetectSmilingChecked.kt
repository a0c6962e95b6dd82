/*
 * This is the callback AiModeDetectSmilingClickListener passes to checkPermission, so the switch
 * ends up set to the Boolean that call delivers.
 */
package com.zennedex.egloo.page.ch1

/** Sets the checked state of [Ch1Activity.binding.aiModeSheet.swDetectSmiling]. */
internal class SetDetectSmilingChecked(
    private val owner: AiModeDetectSmilingClickListener
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        owner.activity.binding.aiModeSheet.swDetectSmiling.isChecked = checked
    }

}
