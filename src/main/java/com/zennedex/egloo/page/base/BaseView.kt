/*
 * A minimal view contract: each implementer supplies a way to close its activity.
 */
package com.zennedex.egloo.page.base

interface BaseView {
    fun finishActivity()
}
