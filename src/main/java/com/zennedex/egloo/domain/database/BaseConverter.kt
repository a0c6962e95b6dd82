/*
 * Base for Room converters, mapping any enum to its ordinal and back by array index.
 */
package com.zennedex.egloo.domain.database

open class BaseConverter {
    internal fun <T : Enum<T>> T.toInt() = ordinal

    internal inline fun <reified T : Enum<T>> Int.toEnum(): T = enumValues<T>()[this]
}
