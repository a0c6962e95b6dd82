/*
 * Straight-line distance between two points, computed with hypot in Double.
 */
package com.zennedex.egloo.core.ext

import android.graphics.Point
import android.graphics.PointF
import kotlin.math.hypot

fun Point.distanceTo(p: Point): Double = hypot((x - p.x).toDouble(), (y - p.y).toDouble())

fun PointF.distanceTo(p: PointF): Double = hypot((this.x - p.x).toDouble(), (this.y - p.y).toDouble())
