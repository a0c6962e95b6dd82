/*
 * Groups a button tag with integer icon and title values.
 */
package com.zennedex.egloo.domain.data

class FuncButtonInfo(val tag: String, val icon: Int, val title: Int)
