/*
 * Orders elements by TimelineData.startSec in ascending order; any element that is not a
 * TimelineData raises a ClassCastException.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.libwidget.timeline.model.TimelineData

internal class TimelineDataComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as TimelineData).startSec, (o2 as TimelineData).startSec)
    }
}
