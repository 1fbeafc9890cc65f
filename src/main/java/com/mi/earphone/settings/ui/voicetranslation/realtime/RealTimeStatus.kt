/*
 * Real-time session states, each carrying an integer code from 0 to 2.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

enum class RealTimeStatus(val value: Int) {

    START(0),

    PROGRESSING(1),

    STOP(2)
}
