/*
 * Sets visibility from a boolean: goneUnless frees the view's layout space, while invisibleUnless
 * keeps it reserved.
 */
package com.zennedex.egloo.revision.extensions

import android.view.View

fun View.goneUnless(visible: Boolean) {
	visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.invisibleUnless(visible: Boolean) {
	visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
