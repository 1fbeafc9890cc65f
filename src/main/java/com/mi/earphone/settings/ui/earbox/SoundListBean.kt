/*
 * soundName is looked up once, and later soundId changes leave it unchanged.
 */
package com.mi.earphone.settings.ui.earbox

data class SoundListBean(
    var soundId: Int = 0,
    var checked: Boolean = false,
    var soundName: String? = SOUND_MAP[soundId]
)
