/*
 * Defines top-level data binding adapters that map custom layout attributes onto View, ImageView,
 * WebView, RecyclerView and NumberPicker calls, each run by the generated binding code when its
 * bound value changes. The three NumberPicker functions form a two-way binding: the watcher
 * adapter reports user changes to data binding, the inverse adapter then reads the picker's value,
 * and the setter pushes model values back in.
 */
package com.zennedex.egloo.revision.bindingadapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.NumberPicker

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.recyclerview.widget.RecyclerView

import com.zennedex.egloo.core.glide.GlideApp
import com.zennedex.egloo.domain.data.PlanInfo
import com.zennedex.egloo.revision.adpater.PlanInfoListAdapter

/**
 * BindingAdapters 네임 스페이스를 통합 관리
 */

@BindingAdapter("goneUnless")
fun goneUnless(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("invisibleUnless")
fun invisibleUnless(view: View, visible: Boolean) {
    // INVISIBLE keeps the view's space in the layout, unlike goneUnless, whose GONE lets the
    // neighbouring views close the gap.
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("enable")
fun setEnabled(view: View, enabled: Boolean) {
    view.isEnabled = enabled
}

@BindingAdapter("disable")
fun setDisabled(view: View, disabled: Boolean) {
    // Inverse of enable, for layouts that bind a "disabled" flag: true gives isEnabled false.
    view.isEnabled = !disabled
}

@BindingAdapter("activate")
fun setActivate(view: View, activate: Boolean) {
    view.isActivated = activate
}

@BindingAdapter("imageLevel")
fun setImageLevel(view: ImageView, level: Int) {
    view.setImageLevel(level)
}

@BindingAdapter("fadeInOut")
fun fadeInOut(view: View, visible: Boolean) {
    // Cancels any animation still running from an earlier binding, so it cannot keep changing
    // alpha after this call.
    view.animate().cancel()
    view.visibility = View.VISIBLE

    if (visible) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(1100).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.alpha = 0f
            }
        })
    } else {
        view.alpha = 0f
    }
}

@BindingAdapter("loadImage")
fun loadImage(view: ImageView, path: String) {
    // Glide loads the path asynchronously and sets the result into the view, with the request tied
    // to the view's context.
    GlideApp.with(view.context).load(path).into(view)
}

@BindingAdapter("srcBitmap")
fun setSrcBitmap(view: ImageView, bitmap: Bitmap?) {
    view.setImageBitmap(bitmap)
}

@BindingAdapter("loadUrl")
fun loadUrl(view: WebView, url: String?) {
    if (url == null) {
        return
    }
    view.loadUrl(url)
}

@BindingAdapter("loadData")
fun loadData(view: WebView, data: String?) {
    if (data == null) {
        return
    }
    // With a null base URL, the string is shown as a UTF-8 HTML page.
    view.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
}

@BindingAdapter("planItems")
fun bindPlanItems(recyclerView: RecyclerView, items: List<PlanInfo>?) {
    // A null list leaves the current items in place, and a RecyclerView with no adapter set is
    // skipped by the safe call.
    if (items == null) {
        return
    }
    (recyclerView.adapter as PlanInfoListAdapter?)?.setItems(items)
}

@BindingAdapter("numberPickerValue")
fun setNumberPickerValue(view: NumberPicker, value: Int?) {
    val currentValue = view.value
    // An equal value is not written again; a null value resets the picker to 0.
    if (value == null || currentValue != value) {
        view.value = value ?: 0
    }
}

/**
 * Data binding calls this after the watcher's listener fires and copies the picker's value into
 * the bound property.
 */
@InverseBindingAdapter(attribute = "numberPickerValue", event = "numberPickerValueWatcher")
fun getNumberPickerValue(view: NumberPicker): Int {
    return view.value
}

@BindingAdapter("numberPickerValueWatcher")
fun setNumberPickerValueWatcher(view: NumberPicker, valueChanged: InverseBindingListener) {
    // Each value change reported by the picker calls onChange, which makes data binding read
    // getNumberPickerValue.
    view.setOnValueChangedListener(NumberPicker.OnValueChangeListener { picker, oldVal, newVal ->
        valueChanged.onChange()
    })
}
