package com.mi.earphone.settings.ui.voicetranslation.realtime

/**
 * One word slot of a live result: its candidate words ("cw"), each with its role id ("rl").
 */
data class WX(val cw: List<CW>) {
    data class CW(val rl: Int)
}
