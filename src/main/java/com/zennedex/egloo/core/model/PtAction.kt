/*
 * Maps actions to device strings; Start sends "right", End "left".
 */
package com.zennedex.egloo.core.model

enum class PtAction(val eglooValue: String) {
    Cancel("stop"), Start("right"), Up("up"), End("left"), Down("down"),
}
