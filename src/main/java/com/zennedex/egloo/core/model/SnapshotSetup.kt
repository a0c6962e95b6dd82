/*
 * Holds the snapshot timestamp overlay settings and stamps the formatted time onto a bitmap.
 * drawDate formats drawTime with the Joda pattern in the given zone, picks a text size from the
 * bitmap width, then places the text in the corner chosen by gravity. equals and hashCode compare
 * the gravity array by content, since data class defaults would compare arrays by reference.
 */
package com.zennedex.egloo.core.model

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

import com.google.gson.annotations.SerializedName
import com.zennedex.egloo.core.util.DateUtils

import java.io.Serializable

import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

data class SnapshotSetup(
    @SerializedName("enable") val enable: Boolean = false,
    @SerializedName("format") val format: String = "",
    @SerializedName("color") val color: Int = Color.BLACK,
    @SerializedName("gravity") val gravity: BooleanArray = booleanArrayOf(
        true,
        false,
        true,
        false,
    ), // top, bottom, left, right
) : Serializable {

    fun drawDate(bitmap: Bitmap, drawTime: Long, stz: String?) {
        if (!enable) return

        // An invalid pattern or unknown zone ID throws here, and the method returns without
        // touching the bitmap.
        val date = try {
            val fmt = DateTimeFormat.forPattern(format)
                .withZone(DateTimeZone.forID(stz))
            DateUtils.print(drawTime, fmt)
        } catch (e: Exception) {
            return
        }

        val c = Canvas(bitmap)
        // Size is keyed to exact widths: a 1280-wide frame gets 40 with padding 20, while any
        // unlisted width, even 1920, gets 60.
        var textSize: Int = when (bitmap.width) {
            352 -> 10
            640, 720 -> 20
            1280 -> 40
            else -> 60
        }

        val padding = textSize / 2
        val paint = Paint().apply {
            this.textSize = textSize.toFloat()
            color = this@SnapshotSetup.color
        }

        val rect = Rect()
        paint.getTextBounds(date, 0, date.length, rect)
        val x: Int
        val y: Int
        val gravity = gravity
        // Only indexes 0 (top) and 2 (left) are read; false means bottom or right.
        if (gravity[0]) { // top
            // baseline one text height below the top edge
            y = textSize
            if (gravity[2]) { // left
                x = padding
            } else { // right
                // Right-aligned: on a 640-wide bitmap with text 200 wide and padding 10, x = 640 -
                // 200 - 10 = 430.
                x = c.width - rect.width() - padding
            }
        } else { // bottom
            // y is the text baseline, placed padding pixels above the bottom edge.
            y = c.height - padding
            if (gravity[2]) { // left
                x = padding
            } else { // right
                x = c.width - rect.width() - padding
            }
        }

        c.drawText(date, x.toFloat(), y.toFloat(), paint)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SnapshotSetup

        if (enable != other.enable) return false
        if (format != other.format) return false
        if (color != other.color) return false
        if (!gravity.contentEquals(other.gravity)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enable.hashCode()
        result = 31 * result + format.hashCode()
        result = 31 * result + color
        result = 31 * result + gravity.contentHashCode()
        return result
    }
}
