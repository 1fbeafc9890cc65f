package com.xiaomi.fitness.common.utils

import android.content.Context
import android.os.Build
import java.util.Locale

/**
 * The phone's maker and system: Xiaomi phones and their MIUI or HyperOS system, and the brands that
 * have their own settings pages.
 */
object RomUtils {
    /** The system's name ("HyperOS", "MIUI" or the maker's name) and its version. */
    class RomInfo(val name: String, val version: String)

    /** Brands sold by Xiaomi under other names. */
    private val XIAOMI_BRANDS = setOf("xiaomi", "redmi", "poco")

    val romInfo: RomInfo by lazy {
        when {
            Miui.checkIsHyperOsRom() -> RomInfo("HyperOS", Miui.getSystemProperty("ro.mi.os.version.name").orEmpty())
            Miui.checkIsMiuiRom() -> RomInfo("MIUI", Miui.getSystemProperty("ro.miui.ui.version.name").orEmpty())
            else -> RomInfo(Build.MANUFACTURER, Build.VERSION.RELEASE ?: "")
        }
    }

    /** The maker in lower case, with Xiaomi's other brands given as "xiaomi". */
    @JvmStatic
    fun getBrandSpecial(): String {
        val brand = (Build.MANUFACTURER ?: "").lowercase(Locale.ROOT)
        return if (brand in XIAOMI_BRANDS) "xiaomi" else brand
    }

    val isXiaomi: Boolean
        @JvmName("xiaomi") get() = isXiaomi()

    @JvmStatic
    fun isXiaomi(): Boolean = getBrandSpecial() == "xiaomi" ||
        (Build.BRAND ?: "").lowercase(Locale.ROOT) in XIAOMI_BRANDS

    /** A Xiaomi phone running MIUI or HyperOS. */
    val isMiuiPhone: Boolean
        @JvmName("miuiPhone") get() = isMiuiPhone()

    @JvmStatic
    fun isMiuiPhone(): Boolean = isXiaomi() && (Miui.checkIsMiuiRom() || Miui.checkIsHyperOsRom())

    @JvmStatic
    fun isMIUIRom(context: Context): Boolean = Miui.checkIsMiuiRom() || Miui.checkIsHyperOsRom()

    @JvmStatic
    fun isSamSung(): Boolean = getBrandSpecial() == "samsung"

    @JvmStatic
    fun isSony(): Boolean = getBrandSpecial() == "sony"

    @JvmStatic
    fun isVivo(): Boolean = getBrandSpecial() == "vivo"
}
