/*
 * Lists the three notification sound choices: DEFAULT, SIREN and CHIME_BELL.
 */
package com.zennedex.egloo.domain.data

enum class NotiSoundType {
    DEFAULT, SIREN, CHIME_BELL
}
