/*
 * Marker interface that declares no members; PtControlProcessor implements it.
 */
package com.zennedex.egloo.domain.processor

interface Processor {
}
