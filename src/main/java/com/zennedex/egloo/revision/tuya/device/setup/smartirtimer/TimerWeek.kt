/*
 * Weekdays for timers, Sunday first: ordinal 0 is SUN, 6 is SAT.
 */
package com.zennedex.egloo.revision.tuya.device.setup.smartirtimer

enum class TimerWeek {
    SUN,
    MON,
    TUE,
    WED,
    THU,
    FRI,
    SAT,
}
