/*
 * Treats a type as enabled unless the map maps it to false.
 */
package com.zennedex.egloo.page.ch1

internal class ButtonEnabledLookup(private val info: Map<String, Boolean>?) : (String) -> Boolean {

    override fun invoke(type: String): Boolean = info?.get(type) ?: true

}
