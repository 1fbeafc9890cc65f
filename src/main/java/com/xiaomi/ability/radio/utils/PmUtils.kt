package com.xiaomi.ability.radio.utils

import android.content.Context

object PmUtils {
    /**
     * 判断制定包名Pkname的应用是否安装了
     * @param context 上下文
     * @param pkName 包名
     * @return true表示已经安装，false表示未安装
     */
    fun isAppInstalled(context: Context, pkName: String): Boolean  = runCatching {
        val packageManager = context.packageManager
        // The 131072 flag value is passed straight through; any exception, including a missing
        // package, makes the result false.
        val packageInfo = packageManager.getPackageInfo(pkName, 131072)
        packageInfo != null
    }.getOrDefault(false)

}
