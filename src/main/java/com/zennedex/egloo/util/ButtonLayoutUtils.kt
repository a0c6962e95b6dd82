/*
 * Maps each function-button type to the pair of drawable and string resource ids used to draw that
 * button, as a stateless lookup in a singleton object. The first value of the pair is the icon
 * drawable and the second is the label string. Any type without a branch here falls to the else
 * case and gets a pair of -1 values, so callers must check for -1 before passing either id to a
 * resource lookup.
 */
package com.zennedex.egloo.util

import com.zennedex.egloo.R
import com.zennedex.egloo.core.model.ButtonLayoutConfig
import kotlin.Pair

object ButtonLayoutUtils {

    /**
     * 버튼 아이콘 및 텍스트 ID 반환
     */
    fun getResourceInfo(param: ButtonLayoutConfig.FuncButtonType): Pair<Int, Int> =
        when (param) {
            // Each branch pairs one icon with one label, and adding a new button type needs a
            // branch here or it silently returns the -1 pair.
            ButtonLayoutConfig.FuncButtonType.SIREN -> Pair(R.drawable.viewcamera_emergency_notification_button, R.string.viewer_siren)
            ButtonLayoutConfig.FuncButtonType.MOTION -> Pair(R.drawable.icon_camera_01, R.string.viewer_motion_area)
            ButtonLayoutConfig.FuncButtonType.SNAPSHOT -> Pair(R.drawable.icon_camera_02, R.string.viewer_snapshot)
            ButtonLayoutConfig.FuncButtonType.SOUND -> Pair(R.drawable.viewcamera_mute_button, R.string.viewer_listen)
            ButtonLayoutConfig.FuncButtonType.TALK -> Pair(R.drawable.viewcamera_talk_button, R.string.viewer_talk)
            ButtonLayoutConfig.FuncButtonType.LIVE_RECORD -> Pair(R.drawable.viewcamera_live_recording_button, R.string.viewer_live_record)
            ButtonLayoutConfig.FuncButtonType.CLIP -> Pair(R.drawable.icon_camera_06, R.string.viewer_clip)
            ButtonLayoutConfig.FuncButtonType.EVENT -> Pair(R.drawable.icon_camera_05, R.string.viewer_event)
            ButtonLayoutConfig.FuncButtonType.CONTACTS -> Pair(R.drawable.icon_camera_10, R.string.viewer_contacts)
            ButtonLayoutConfig.FuncButtonType.EVENT_SETUP -> Pair(R.drawable.icon_camera_event_setup, R.string.viewer_event_setup)
            ButtonLayoutConfig.FuncButtonType.BABY_MODE -> Pair(R.drawable.viewcamera_baby_mode_button, R.string.viewer_baby_mode)
            ButtonLayoutConfig.FuncButtonType.AI_MODE -> Pair(R.drawable.icon_camera_ai_mode, R.string.viewer_ai_mode)
            ButtonLayoutConfig.FuncButtonType.DIRECT_MODE -> Pair(R.drawable.ic_func_btn_direct_mode, R.string.viewer_direct_mode)
            ButtonLayoutConfig.FuncButtonType.DOORLOCK -> Pair(R.drawable.icon_camera_08, R.string.viewer_doorlock)
            // PT and TEMP take their labels from the fnc_btn string ids, not the viewer ones used
            // above.
            ButtonLayoutConfig.FuncButtonType.PT -> Pair(R.drawable.ic_func_btn_pt, R.string.fnc_btn_pt)
            ButtonLayoutConfig.FuncButtonType.TEMP -> Pair(R.drawable.ic_func_temp, R.string.fnc_btn_temp)
            else -> Pair(-1, -1)
        }
}
