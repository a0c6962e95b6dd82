/*
 * Holds one FAQ entry as a title and its content text.
 */
package com.zennedex.egloo.domain.data

data class FaqInfo(val title: String, val content: String)
