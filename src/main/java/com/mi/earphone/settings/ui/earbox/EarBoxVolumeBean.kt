/*
 * One volume row: current level sound out of total steps.
 */
package com.mi.earphone.settings.ui.earbox

data class EarBoxVolumeBean(
    val typeDes: EarTypeDes,
    val sound: Int = 0,
    val total: Int = 5
)
