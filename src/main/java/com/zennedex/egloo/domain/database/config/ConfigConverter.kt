/*
 * Room converter that stores a list of function button types as comma-separated ordinals, so a
 * list of the first and third constants is saved as "0,2".
 */
package com.zennedex.egloo.domain.database.config

import androidx.room.TypeConverter
import com.zennedex.egloo.core.model.ButtonLayoutConfig

class ConfigConverter {

    @TypeConverter
    fun funcButtonTypesToString(types: List<ButtonLayoutConfig.FuncButtonType>) = types.map { it.ordinal }.joinToString(",")

    @TypeConverter
    fun stringToFuncButtonTypes(types: String) = when {
        // Splitting an empty string yields one blank entry whose toInt throws, so an empty column
        // must map straight to an empty list.
        types.isEmpty() -> mutableListOf()
        else -> types.split(",").map { ButtonLayoutConfig.FuncButtonType.values()[it.toInt()] }.toMutableList()
    }
}
