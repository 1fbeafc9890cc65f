/*
 * Describes a button layout: one, two or three fixed buttons, an arbitrary list, or none, which
 * consumers can match exhaustively.
 */
package com.xiaomi.aimiwear_ui.common

import androidx.annotation.Keep

@Keep
sealed class ButtonConfig {
    data class OneButton(
        val button: ButtonParams
    ) : ButtonConfig()


    data class TwoButton(
        val button1: ButtonParams,
        val button2: ButtonParams
    ) : ButtonConfig()


    data class ThreeButton(
        val button1: ButtonParams,
        val button2: ButtonParams,
        val button3: ButtonParams
    ) : ButtonConfig()


    data class ListButton(
        val list: List<ButtonParams>
    ) : ButtonConfig()

    object NoneButton : ButtonConfig()
}
