/*
 * Converts between pixels and dp or sp using the system display metrics. dpToPx truncates, so at
 * density 2.625, 1.dpToPx() is 2.
 */
package com.zennedex.egloo.core.ext

import android.content.res.Resources

fun Int.pxToDp(): Float = this / Resources.getSystem().displayMetrics.density

fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Int.pxToSp(): Float = this / Resources.getSystem().displayMetrics.scaledDensity

fun Int.spToPx(): Float = this * Resources.getSystem().displayMetrics.scaledDensity
