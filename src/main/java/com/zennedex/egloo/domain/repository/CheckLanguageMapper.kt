/*
 * Maps a CheckLanguage response to just its language string, dropping every other field.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse.CheckLanguage

import io.reactivex.functions.Function

internal object CheckLanguageMapper : Function<CheckLanguage, String> {
    override fun apply(it: CheckLanguage): String {
        return it.language
    }
}
