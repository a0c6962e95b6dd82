/*
 * Pass-through mapping step that logs a RecDuration together with its start and end millis as
 * formatted by DateUtils, then returns the same instance unchanged.
 */
package com.zennedex.egloo.revision.utils.media

import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.domain.data.RecDuration
import io.reactivex.functions.Function
import timber.log.Timber

internal object RecDurationLogger : Function<RecDuration, RecDuration> {
    override fun apply(it: RecDuration): RecDuration {
        Timber.i(
            "[loadRecDuration] recDuration: $it, " +
                "${DateUtils.print(it.startMillis)}, ${DateUtils.print(it.endMillis)}"
        )
        return it
    }
}
