/*
 * Defines the settings screens' page color, their text styles and the Material theme that wraps
 * them. AimiwearUITheme overrides only the background, so the other light colors keep their
 * defaults.
 */
package com.xiaomi.aimiwear_ui.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Page background of the settings screens. */
val BackgroundF7 = Color(0xFFF7F7F7)
/**
 * The same color, exposed to Java under the getter name get_backgroundF7.
 */
@get:JvmName("get_backgroundF7") val backgroundF7 = BackgroundF7

/** Text styles of the settings list: group titles, item titles and descriptions, values and buttons. */
object AppTextStyles {
    /**
     * Colors are ARGB: alpha 0x99 is 153/255, so this is black at 60% opacity; 0x66 is 40% and
     * 0xE6 is 90%.
     */
    val titleMenu = TextStyle(fontSize = 13.sp, color = Color(0x99000000))
    val titleLarge = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, color = Color(0xE6000000))
    val subTitleLarge = TextStyle(fontSize = 13.sp, color = Color(0x66000000))
    val valueStyle = TextStyle(fontSize = 14.sp, color = Color(0x66000000))
    val itemButton = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, color = Color(0xFF3482FF))
}

@Composable
fun AimiwearUITheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = lightColors(background = BackgroundF7), content = content)
}
