/*
 * Reads the ro.miui.ui.version.name system property through reflection. A non-empty value means
 * MIUI, while an empty value or any exception gives false.
 */
package com.xiaomi.ai.internal.utils

object SystemUtils {
    fun isMIUI():Boolean{
        var line:String?=null
        try {
            val p=Class.forName("android.os.SystemProperties")
            val get=p.getDeclaredMethod("get",String::class.java)
            line=get.invoke(p,"ro.miui.ui.version.name") as String
        }catch (e:Exception){
            e.printStackTrace()
        }
        return !line.isNullOrEmpty()

    }
}
