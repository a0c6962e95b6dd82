/*
 * Unchecked exception with no message, signalling that a surface is not available yet.
 */
package com.zennedex.egloo.libsdk.mediaplayer.exception

class NotYetAvailableSurfaceException : RuntimeException()
