/*
 * Ignores clicks, though attaching it makes the view clickable anyway.
 */
package com.zennedex.egloo.page.ch1

import android.view.View

internal object PortraitNoOpClickListener: View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
