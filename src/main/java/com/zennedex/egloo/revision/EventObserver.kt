package com.zennedex.egloo.revision

import androidx.lifecycle.Observer

/**
 * Observer of [com.zennedex.egloo.revision.Event] that calls the callback only with content not handled yet.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    /**
     * Null events are skipped, and so are events whose getContentIfNotHandled returns null.
     */
    override fun onChanged(event: Event<T>) {
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
