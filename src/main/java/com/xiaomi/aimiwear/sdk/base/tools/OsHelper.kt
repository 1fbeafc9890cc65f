/*
 * Identifies the vendor ROM by probing system properties in a fixed order and caches the first
 * match's name and version. check detects on its first call and afterwards only compares against
 * the cache, which getName, getVersion and the is-methods built on check all read. The Harmony,
 * Honor and Samsung checks bypass the cache and use reflection or Build fields.
 */
package com.xiaomi.aimiwear.sdk.base.tools

import android.annotation.SuppressLint
import android.os.Build
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

/**
 * OS检测工具类 - 检测ROM厂商
 */
object OsHelper {
    /**
     * Null until check has run. After that it holds a ROM constant, or UNKNOWN when nothing
     * matched.
     */
    private var sName: String? = null
    private var sVersion: String? = null

    // ROM名称常量
    const val ROM_MIUI = "MIUI"
    const val ROM_EMUI = "EMUI"
    const val ROM_OPPO = "OPPO"
    const val ROM_FLYME = "FLYME"
    const val ROM_VIVO = "VIVO"
    const val ROM_QIKU = "QIKU"
    const val ROM_SMARTISAN = "SMARTISAN"


    /**
     * 获取系统属性
     */
    @SuppressLint("PrivateApi")
    @JvmStatic
    private fun getProp(name: String): String? {
        var line: String?
        var input: BufferedReader? = null
        try {
            // getprop prints the value on one line, which is empty when the property is unset.
            // Only that first line is read.
            val process = Runtime.getRuntime().exec("getprop $name")
            input = BufferedReader(InputStreamReader(process.inputStream), 1024)
            line = input.readLine()
            return line
        } catch (ex: IOException) {
            // A failed exec or read gives null, which check treats like an unset property.
            return null
        } finally {
            input?.let {
                try {
                    it.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 检测ROM类型
     */
    fun check(rom: String): Boolean {
        // For example, check(ROM_EMUI) on a MIUI device stores MIUI and returns false, and a later
        // isMiui returns true without running getprop again.
        sName?.let { return it == rom }
        // The first property with a non-empty value wins, and both MIUI-related properties map to
        // ROM_MIUI.
        getProp("ro.miui.ui.version.name")?.takeIf { it.isNotEmpty() }?.let {
            sVersion = it
            sName = ROM_MIUI
            return ROM_MIUI == rom
        }
        getProp("ro.mi.os.version.name")?.takeIf { it.isNotEmpty() }?.let {
            sVersion = it
            sName = ROM_MIUI
            return ROM_MIUI == rom
        }
        getProp("ro.build.version.emui")?.takeIf { it.isNotEmpty() }?.let {
            sVersion = it
            sName = ROM_EMUI
            return ROM_EMUI == rom
        }
        getProp("ro.build.version.opporom")?.takeIf { it.isNotEmpty() }?.let {
            sVersion = it
            sName = ROM_OPPO
            return ROM_OPPO == rom
        }
        getProp("ro.vivo.os.version")?.takeIf { it.isNotEmpty() }?.let {
            sVersion = it
            sName = ROM_VIVO
            return ROM_VIVO == rom
        }
        getProp("ro.smartisan.version")?.takeIf { it.isNotEmpty() }?.let {
            sVersion = it
            sName = ROM_SMARTISAN
            return ROM_SMARTISAN == rom
        }
        // Flyme matches when Build.DISPLAY contains FLYME in any case, and the unmodified display
        // string is kept as the version.
        val buildDisplay = Build.DISPLAY.uppercase(Locale.ROOT)
        if (buildDisplay.contains("FLYME")) {
            sVersion = Build.DISPLAY
            sName = ROM_FLYME
            return ROM_FLYME == rom
        }
        // The miss is cached too, so later calls skip the probes and return true only when passed
        // UNKNOWN.
        sVersion = "unknown"
        sName = "UNKNOWN"
        return false
    }

    fun getHarmonyVersion(): String = runCatching {
        val clazz = Class.forName("android.os.SystemProperties")
        val method = clazz.getDeclaredMethod("get", String::class.java)
        // A missing property comes back blank and maps to an empty string. Any reflection failure
        // is printed and also gives an empty string.
        val value = method.invoke(null, "hw_sc.build.platform.version") as? String
        if (value.isNullOrBlank()) "" else value
    }.onFailure {
        it.printStackTrace()
    }
        .getOrDefault("")

    /**
     * 获取ROM名称
     */
    fun getName(): String? {
        // check runs only to fill the cache and its result is ignored. UNKNOWN is reported as
        // null.
        if (sName == null) check("")
        return if (sName == "UNKNOWN") null else sName
    }

    /**
     * 获取ROM版本
     */
    fun getVersion(): String? {
        // Returns the string unknown, not null, when detection found no ROM.
        if (sVersion == null) check("")
        return sVersion
    }

    /**
     * 判断是否是360手机
     */
    fun is360(): Boolean {
        return check(ROM_QIKU) || check("360")
    }

    /**
     * 判断是否是HarmonyOS
     */
    fun isHarmonyOS(): Boolean {
        return try {
            // Any Throwable, including an absent class, yields false.
            val cls = Class.forName("com.huawei.system.BuildEx")
            val clsGetBrand = cls.getMethod("getOsBrand").invoke(null)
            "Harmony".equals(clsGetBrand?.toString(), ignoreCase = true)
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * 判断是否是EMUI
     */
    fun isEmui(): Boolean {
        return check(ROM_EMUI)
    }

    /**
     * 判断是否是Flyme
     */
    fun isFlyme(): Boolean {
        return check(ROM_FLYME)
    }

    fun isHonor(): Boolean = "HONOR".equals(
        Build.MANUFACTURER,
        ignoreCase = true
    ) || "HONOR".equals(Build.BRAND, ignoreCase = true)

    /**
     * 判断是否是MIUI
     */
    fun isMiui(): Boolean {
        return check(ROM_MIUI)
    }

    /**
     * 判断是否是OPPO
     */
    fun isOppo(): Boolean {
        // Also true when Build.BRAND contains OPPO, even if the opporom property was not found.
        return check(ROM_OPPO) || Build.BRAND?.contains("OPPO", ignoreCase = true) == true
    }

    fun isSamsung(): Boolean = "samsung".equals(Build.MANUFACTURER, ignoreCase = true)

    /**
     * 判断是否是Smartisan
     */
    fun isSmartisan(): Boolean {
        return check(ROM_SMARTISAN)
    }

    /**
     * 判断是否是VIVO
     */
    fun isVivo(): Boolean {
        return check(ROM_VIVO)
    }
}
