/*
 * Adds two AlertDialog.Builder helpers that each put one view into the dialog's custom-view slot:
 * a checkbox that reports toggles to the caller, or a coloured text notice. Both set 16dp start,
 * end and top margins and hand the view to setView, so a later setView call on the same builder
 * replaces it.
 */
package com.zennedex.egloo.core.ext

import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

fun AlertDialog.Builder.setCheckBox(@StringRes textId: Int, listener: CompoundButton.OnCheckedChangeListener): AlertDialog.Builder {
    val margin = 16.dpToPx()
    val layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        marginStart = margin
        marginEnd = margin
        topMargin = margin
    }
    val check = CheckBox(context).apply {
        setText(textId)
        setOnCheckedChangeListener(listener)
        this.layoutParams = layoutParams
    }
    // The view is wrapped in a FrameLayout because FrameLayout.LayoutParams margins only take
    // effect when the parent is a FrameLayout.
    val fl = FrameLayout(context).apply {
        addView(check)
    }
    return setView(fl)
}

fun AlertDialog.Builder.setNotice(@StringRes textId: Int, textColor: Int): AlertDialog.Builder {
    val margin = 16.dpToPx()
    val layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        marginStart = margin
        marginEnd = margin
        topMargin = margin
    }
    val text = TextView(context).apply {
        setText(textId)
        setLayoutParams(layoutParams)
        setTextColor(textColor)
    }
    val fl = FrameLayout(context).apply {
        addView(text)
    }
    return setView(fl)
}
