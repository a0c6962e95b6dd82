package com.zennedex.egloo.page.ch1

/** Gives the VideoSpeed*Listener classes the activity whose speed dialog and speed they change. */
internal class PlaybackSpeedOptions(val activity: Ch1Activity)
