package com.zennedex.egloo.libwidget.timeline

import android.graphics.Color
import android.graphics.Paint

/**
 * The timeline widget's shared paints: every [TimelineItemView] draws its record spans, event
 * marks, ticks and labels with these, in the colours that the app sets once at start.
 */
class TimelineView {
    companion object {
        @JvmField val PAINT_TEXT = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 24F }
        @JvmField val PAINT_LINE = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY; strokeWidth = 2F }
        @JvmField val PAINT_MOTION = Paint().apply { color = Color.RED }
        @JvmField val PAINT_SOUND = Paint().apply { color = Color.GREEN }
        @JvmField val PAINT_PUSHBELL = Paint().apply { color = Color.YELLOW }
        @JvmField val PAINT_NORMAL = Paint().apply { color = Color.CYAN }

        @JvmStatic
        fun setupColor(text: Int, line: Int, motion: Int, sound: Int, pushbell: Int, normal: Int) {
            PAINT_TEXT.color = text
            PAINT_LINE.color = line
            PAINT_MOTION.color = motion
            PAINT_SOUND.color = sound
            PAINT_PUSHBELL.color = pushbell
            PAINT_NORMAL.color = normal
        }
    }
}
