/*
 * Hides the soft keyboard using the focused view's window token, and does nothing when no view has
 * focus.
 */
package com.zennedex.egloo.revision.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.hideSoftInput() {
	currentFocus?.let {
		(getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
			?.hideSoftInputFromWindow(it.windowToken, 0)
	}
}
