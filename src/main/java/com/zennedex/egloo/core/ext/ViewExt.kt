/*
 * View helpers for a debounced click listener and for focusing a view and asking for the soft
 * keyboard.
 */
package com.zennedex.egloo.core.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.setOnDebounceClickListener(listener: View.OnClickListener?) {
    // Each call wraps a new OnDebounceClickListener, so its one-second window starts fresh.
    if (listener == null) setOnClickListener(null)
    else setOnClickListener(OnDebounceClickListener(listener))
}

fun View.showSoftInput() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
