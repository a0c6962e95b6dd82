/*
 * Does nothing on click; setting it still makes the view clickable.
 */
package com.zennedex.egloo.page.ch1

import android.view.View

internal object EventSetupNoOpClickListener: View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
