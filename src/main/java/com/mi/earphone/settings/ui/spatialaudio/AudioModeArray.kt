/*
 * Wraps a mutable list of integer mode values in a data class.
 */
package com.mi.earphone.settings.ui.spatialaudio

data class AudioModeArray(
    var mode: List<Int>
) {
}
