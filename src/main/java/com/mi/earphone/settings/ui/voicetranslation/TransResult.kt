/*
 * Result model that pairs an integer code with a list of AsrResultItem segments.
 */
package com.mi.earphone.settings.ui.voicetranslation

data class TransResult(
    val code: Int,
    val segments: List<AsrResultItem>
)
