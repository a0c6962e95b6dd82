/*
 * Image view that spins its drawable continuously as a loading indicator, starting and stopping
 * the animation as its aggregated visibility changes. The drawable comes from the progress_icon
 * attribute, or a built-in loading drawable when that attribute is absent.
 */
package com.zennedex.egloo.revision.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView
import com.zennedex.egloo.R

class ProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    /* ======================= variable =================================*/
    private val rotateAnimation: RotateAnimation = RotateAnimation(
        0f,
        359.9f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    )

    init {
        rotateAnimation.repeatCount = RotateAnimation.INFINITE
        // The animation makes one full turn per second, repeats forever and uses a linear
        // interpolator for constant speed. It ends at 359.9 degrees, so wrapping back to 0 does
        // not show the same angle twice.
        rotateAnimation.duration = 1000
        rotateAnimation.fillAfter = true
        rotateAnimation.interpolator = LinearInterpolator()
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ProgressBar, 0, 0)
        try {
            // -1 marks an unset attribute, since getResourceId returns this default when the
            // attribute is missing.
            val drawableRes: Int = typedArray.getResourceId(R.styleable.ProgressBar_progress_icon, -1)

            if (drawableRes != -1) {
                setImageResource(drawableRes)
            } else {
                setImageResource(R.drawable.loading_new)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Recycling in finally returns the TypedArray even when loading the drawable throws.
            typedArray.recycle()
        }
    }

    private fun startAnimation() {
        startAnimation(rotateAnimation)
    }

    private fun stopAnimation() {
        clearAnimation()
    }

    /**
     * This is called when this view or an ancestor changes visibility or is attached or detached,
     * so the spin runs only while the indicator can actually be seen.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) startAnimation()
        else stopAnimation()
    }
}
