/*
 * Lists device categories as plain enum constants, including DIY and NONE.
 */
package com.zennedex.egloo.domain.data

enum class CategoryType {
    DIY,
    STB,
    TV,
    TV_Box,
    DVD,
    Air_Conditioner,
    Projector,
    Audio,
    Fan,
    Camera,
    Light,

    Air_Purifier,

    Water_Heater,

    NONE
}
