package com.zennedex.egloo.revision

/**
 * Wraps a value that LiveData delivers once: [getContentIfNotHandled] hands it out the first time
 * only, so that a screen re-observing after a configuration change does not act on it again.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
