package com.zennedex.egloo.core.ext

import android.view.View

fun View.setOnDebounceClickListener(listener: View.OnClickListener?) {
    if (listener == null) setOnClickListener(null)
    else setOnClickListener(OnDebounceClickListener(listener))
}
