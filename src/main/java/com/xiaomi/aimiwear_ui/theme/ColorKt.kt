/*
 * Holds the app's palette as top-level Compose Color constants, each written as a 0xAARRGGBB
 * literal whose first byte is the alpha. Most constants are colours in their own right, while a
 * few are aliases or exact duplicates of others. A final block gives a subset of them lower-case
 * names with explicit JVM getter names. The file-level JvmName fixes the facade class name as
 * ColorKt, so JVM callers reach these values through ColorKt's static getters.
 */
@file:JvmName("ColorKt")

package com.xiaomi.aimiwear_ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Same ARGB value as ColorFF0050, but the ColorWarning20/10/40 variants below use a different RGB
 * (FF4200), so they are not tints of this colour.
 */
val ColorWarning = Color(0xFFFF0050)
val ColorWarning20 = Color(0x33FF4200)
/**
 * A numeric suffix is meant as an alpha percent: 0x1A is 26, and 26/255 rounds to 10%.
 */
val ColorWarning10 = Color(0x1AFF4200)
val ColorWarning40 = Color(0x66FF4200)
val ColorOrangeWarning = Color(0xFFFF912C)
val ColorOrangeWarning10 = Color(0x1AFF912C)
val ColorRemind = Color(0xFFFFCC00)

/**
 * The Int overload of Color is used here, and an alpha byte of 0 makes the colour fully
 * transparent whatever its RGB.
 */
val ColorTransparent = Color(0x0)

val ColorBlack = Color(0xFF000000)
val ColorBlack10 = Color(0x1A000000)
/**
 * 0x24 is 36, and 36/255 ≈ 14%, which gives the suffix 14.
 */
val ColorBlack14 = Color(0x24000000)
val ColorBlack30 = Color(0x4D000000)
val ColorBlack40 = Color(0x66000000)
val ColorBlack50 = Color(0x80000000)
val ColorBlack60 = Color(0x99000000)
val ColorBlack70 = Color(0xB3000000)
val ColorBlack90 = Color(0xE6000000)

/**
 * This alias reads ColorBlack when the facade class initialises, so it must stay below ColorBlack;
 * top-level initializers run in declaration order.
 */
val ColorPageBg = ColorBlack

val ColorWhite = Color(0xFFFFFFFF)
val ColorWhite10 = Color(0x1AFFFFFF)
val ColorWhite16 = Color(0x10FFFFFF)
val ColorWhite20 = Color(0x33FFFFFF)
val ColorWhite30 = Color(0x4DFFFFFF)
val ColorWhite40 = Color(0x66FFFFFF)
val ColorWhite50 = Color(0x80FFFFFF)
val ColorWhite60 = Color(0x99FFFFFF)
val ColorWhite70 = Color(0xB3FFFFFF)
val ColorWhite80 = Color(0xCCFFFFFF)

val Color222425 = Color(0xFF222425)
val Color222425_30 = Color(0x4D222425)
val Color222425_80 = Color(0xCC222425)
val Color878888 = Color(0xFF878888)

val Color3FD4FF = Color(0xFF3FD4FF)
val Color34C3EC = Color(0xFF34C3EC)
val Color34C5E9 = Color(0xFF34C5E9)
val Color3FD4CF = Color(0xFF3FD4CF)
val Color17CBFF = Color(0xFF17CBFF)
val Color17CBFF_30 = Color(0x4D17CBFF)
val Color26EAD9 = Color(0xFF26EAD9)
val Color26EAD9_30 = Color(0x4D26EAD9)
val Color55D8E4 = Color(0xFF55D8E4)
val Color55D8E4_10 = Color(0x1A55D8E4)
val ColorFF3256 = Color(0xFFFF3256)
val ColorF02C26 = Color(0xFFF02C26)
val ColorFF0050 = Color(0xFFFF0050)
val ColorFF0050_10 = Color(0x1AFF0050)
val ColorFF0050_30 = Color(0x4DFF0050)

/**
 * Here the alpha byte is written as a prefix in the name. The value equals ColorFF0050_10.
 */
val Color1AFF0050 = Color(0x1AFF0050)
val Color3FD4FF_30 = Color(0x4D3FD4FF)
val Color1DD7F1 = Color(0xFF1DD7F1)
val Color3AE1D2 = Color(0xFF3AE1D2)
val Color3AE1D2_30 = Color(0x4D3AE1D2)
val Color6F6F6F = Color(0xFF6F6F6F)
val Color121212 = Color(0xFF121212)
val Color0F0F0F = Color(0xFF0F0F0F)
val Color3ED6F7 = Color(0xFF3ED6F7)
val Color1e1e1e = Color(0xFF1E1E1E)

val Color18191A = Color(0xFF18191A)
val Color18191A_60 = Color(0x9918191A)
val Color20CDFF = Color(0xFF20CDFF)
val Color00F2DD = Color(0xFF00F2DD)
val Color20CDFF_14 = Color(0x2420CDFF)
val Color00F2DD_14 = Color(0x2400F2DD)

val Color27292B = Color(0xFF27292B)

val ColorGrayF8 = Color(0xFFF8F8F8)

val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)

val Color100 = Color(0xFFf5f5f5)

val Color800 = Color(0xFF1F1F1F)

val Color00AFFA = Color(0xFF00AFFA)
val Color379FFF = Color(0xFF379FFF)

val Color151617 = Color(0xFF151617)

/**
 * ColorBtnUnable below reuses this RGB at alpha 0x66 (102/255 ≈ 40%).
 */
val ColorDefault = Color(0xFF01A4FF)

val ColorBtnUnable = Color(0x6601A4FF)

val ColorChatPageBg = Color(0xFF0F0F0F)
val ColorChatQueryBg = Color(0xFF35C3EC)
val ColorChatResponseBg = Color(0xFF18191A)
/**
 * Same value as Color18191A_60.
 */
val Color9918191A = Color(0x9918191A)
/**
 * Same value as Color55D8E4.
 */
val ColorFF55D8E4 = Color(0xFF55D8E4)
val Color600 = Color(0xFF767676)

/**
 * The alpha is 0x33 (≈20%), so this colour is translucent. The other Translate colour is opaque.
 */
val ColorTranslateSrc = Color(0x3321DFE5)
val ColorTranslateDesc = Color(0xFF18191A)
val Color6E9D9 = Color(0xFF26E9D9)
val Color1FDAEC = Color(0xFF1FDAEC)
val Color55D8E3 = Color(0xFF55D8E3)

val Color71FF7B = Color(0xFF71FF7B)
val ColorFF8C45 = Color(0xFFFF8C45)
val ColorF0FC44 = Color(0xFFF0FC44)

val Color1FA6AA = Color(0xFF1FA6AA)
val ColorD26913 = Color(0xFFD26913)
val Color129A37 = Color(0xFF129A37)
val Color2971CF = Color(0xFF2971CF)
val ColorCB2E34 = Color(0xFFCB2E34)
val Color34D1FF = Color(0xFF34D1FF)
val Color2E2E2E = Color(0xFF2E2E2E)

val ColorF76965 = Color(0xFFF76965)
val Color3C7EFF = Color(0xFF3C7EFF)
val ColorF9CC44 = Color(0xFFF9CC44)
val ColorFF9626 = Color(0xFFFF9626)
val Color27C346 = Color(0xFF27C346)

/**
 * Each colour in this group is the opaque colour from the group above at alpha 0x1A (≈10%). The
 * hex in the name is the full ARGB value.
 */
val Color1A3FD4CF = Color(0x1A3FD4CF)
val Color1AF76965 = Color(0x1AF76965)
val Color1A3C7EFF = Color(0x1A3C7EFF)
val Color1AF9CC44 = Color(0x1AF9CC44)
val Color1AFF9626 = Color(0x1AFF9626)
val Color1A27C346 = Color(0x1A27C346)

// the lower-case names the screens import
@get:JvmName("get_color100") val color100 = Color100
@get:JvmName("get_color18191A") val color18191A = Color18191A
@get:JvmName("get_color222425") val color222425 = Color222425
@get:JvmName("get_color222425_30") val color222425_30 = Color222425_30
@get:JvmName("get_color3AE1D2") val color3AE1D2 = Color3AE1D2
@get:JvmName("get_color3AE1D2_30") val color3AE1D2_30 = Color3AE1D2_30
@get:JvmName("get_color3FD4FF") val color3FD4FF = Color3FD4FF
@get:JvmName("get_color3FD4FF_30") val color3FD4FF_30 = Color3FD4FF_30
@get:JvmName("get_color800") val color800 = Color800
@get:JvmName("get_colorBlack") val colorBlack = ColorBlack
@get:JvmName("get_colorBlack60") val colorBlack60 = ColorBlack60
@get:JvmName("get_colorBtnUnable") val colorBtnUnable = ColorBtnUnable
@get:JvmName("get_colorChatPageBg") val colorChatPageBg = ColorChatPageBg
@get:JvmName("get_colorChatQueryBg") val colorChatQueryBg = ColorChatQueryBg
@get:JvmName("get_colorChatResponseBg") val colorChatResponseBg = ColorChatResponseBg
@get:JvmName("get_colorDefault") val colorDefault = ColorDefault
@get:JvmName("get_colorFF0050") val colorFF0050 = ColorFF0050
@get:JvmName("get_colorFF0050_30") val colorFF0050_30 = ColorFF0050_30
@get:JvmName("get_colorPageBg") val colorPageBg = ColorPageBg
@get:JvmName("get_colorWarning20") val colorWarning20 = ColorWarning20
@get:JvmName("get_colorWhite") val colorWhite = ColorWhite
@get:JvmName("get_colorWhite10") val colorWhite10 = ColorWhite10
@get:JvmName("get_colorWhite40") val colorWhite40 = ColorWhite40
@get:JvmName("get_colorWhite50") val colorWhite50 = ColorWhite50
@get:JvmName("get_colorWhite60") val colorWhite60 = ColorWhite60
