/*
 * Data binding adapter for onDebounceClick: a non-null listener is wrapped in
 * OnDebounceClickListener before being set on the view, and a null listener clears the view's
 * click listener.
 */
package com.zennedex.egloo.core.bindingadapter

import android.view.View
import androidx.databinding.BindingAdapter
import com.zennedex.egloo.core.ext.OnDebounceClickListener

/**
 * 點擊視窗連續點擊觸發時間降低設定 - 防止連續點擊觸發事件
 */
@BindingAdapter(value = ["onDebounceClick"], requireAll = true)
fun setOnDebounceClickListener(view: View, listener: View.OnClickListener?) {
    if (listener == null) {
        view.setOnClickListener(null)
    } else {
        val debounceClickListener = OnDebounceClickListener(listener)
        view.setOnClickListener(debounceClickListener)
    }
}
