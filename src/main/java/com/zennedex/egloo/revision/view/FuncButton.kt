/*
 * Compound button view that inflates an icon, a title, a background group and a loading spinner,
 * configured from XML attributes and through data-binding adapters. Each property setter pushes
 * its value straight into the bound views, so the setters work only once init has assigned
 * viewDataBinding. A negative title or background id hides the title or clears the background.
 * showLoading and hideLoading switch the spinner and clickability together.
 */
package com.zennedex.egloo.revision.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.zennedex.egloo.R
import com.zennedex.egloo.databinding.ViewFuncButtonBinding
import kotlin.jvm.JvmStatic

class FuncButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
):LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        @BindingAdapter("funcLoading")
        @JvmStatic
        fun setLoading(view: FuncButton, loading: Boolean?) {
            // This acts only when the spinner's current visibility differs from the requested
            // state. A null loading value never equals a Boolean, so it always passes this check
            // and ends in hideLoading.
            if ((view.viewDataBinding.pbLoading.visibility == View.VISIBLE) != loading) {
                if (loading == true) {
                    view.showLoading()
                } else {
                    view.hideLoading()
                }
            }
        }

        @BindingAdapter("funcTitle")
        @JvmStatic
        fun setTitle(view: FuncButton, textRes: Int?) {
            // A null resource leaves the current title unchanged.
            textRes?.let { view.funcTitle = it }
        }
    }

    val viewDataBinding: ViewFuncButtonBinding

    @DrawableRes
    var funcIcon: Int = 0
        set(value) {
            field = value
            viewDataBinding.ivIcon.setImageResource(funcIcon)
        }

    @StringRes
    var funcTitle: Int = 0
        set(value) {
            field = value
            if (funcTitle >= 0) {
                viewDataBinding.tvTitle.setText(funcTitle)
                viewDataBinding.tvTitle.visibility = View.VISIBLE
            } else {
                viewDataBinding.tvTitle.setText("")
                viewDataBinding.tvTitle.visibility = View.GONE
            }
        }

    @DrawableRes
    var funcBg: Int = 0
        set(value) {
            field = value
            if (funcBg >= 0) {
                viewDataBinding.llBtnGroup.setBackgroundResource(funcBg)
            } else {
                viewDataBinding.llBtnGroup.background = null
            }
        }

    init {
        // The view is inflated first because the setters called just below write into the bound
        // views.
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_func_button, this, true)
        context.obtainStyledAttributes(attrs, R.styleable.FuncButton).apply {
            funcIcon = getResourceId(R.styleable.FuncButton_fab_funcIcon, 0)
            // The default of -1 makes a missing title attribute hide the text view instead of
            // calling setText with 0.
            funcTitle = getResourceId(R.styleable.FuncButton_fab_funcTitle, -1)
            // With the default of 0, the setter calls setBackgroundResource(0), which removes any
            // background.
            funcBg = getResourceId(R.styleable.FuncButton_fab_funcBg, 0)
            recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled button is dimmed to 20% opacity.
        alpha = if (enabled) 1.0f else 0.2f
    }

    fun showLoading() {
        // Click and focus are switched off while the spinner shows. hideLoading switches them back
        // on unconditionally, even if they were off before loading began.
        isClickable = false
        isFocusable = false
        viewDataBinding.pbLoading.visibility = View.VISIBLE
    }

    fun hideLoading() {
        isClickable = true
        isFocusable = true
        viewDataBinding.pbLoading.visibility = View.GONE
    }
}
