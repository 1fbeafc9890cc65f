/*
 * sound defaults to SOUND_MAP's entry for soundId, evaluated once at construction.
 */
package com.mi.earphone.settings.ui.earbox

data class EarTypeItemBean(
    val typeDes: EarTypeDes,
    val soundId: Int = 0,
    val sound: String? = SOUND_MAP[soundId]
)
