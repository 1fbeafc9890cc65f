/*
 * Adds a User-Agent header to each request going through OkHttp. The value is built from the OS
 * release, app version name, device brand and model, and hashed device and user IDs, joined by
 * hyphens.
 */
package com.xiaomi.fitness.app

import android.os.Build
import com.xiaomi.fitness.account.extensions.getInstance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.DeviceUtil
import com.xiaomi.fitness.common.utils.HashUtil
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class UAInterceptor @javax.inject.Inject constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The value is rebuilt on every request, so a later login changes the user ID part;
        // header() replaces any User-Agent already set.
        val request = chain.request().newBuilder()
            .header("User-Agent", userAgent())
            .build()
        return chain.proceed(request)
    }

    //生成UA
    private fun userAgent(): String {
        //系统版本号
        val systemVersion = Build.VERSION.RELEASE
        //应用版本号
        val appVersionName = AppUtil.getVersionName()
        // 手机品牌
        val brand = Build.BRAND
        //手机型号
        val model = Build.MODEL
        //设备ID
        var deviceID =
            DeviceUtil.getDeviceID(getApplication())
        // Non-empty IDs are sent only as HashUtil.hash output; a null ID prints as "null" and an
        // empty one adds nothing between the hyphens.
        if (!deviceID.isNullOrEmpty()) {
            deviceID = HashUtil.hash(deviceID)
        }
        //用户ID
        var userId = AccountManager.getInstance().getUserId()
        if (!userId.isNullOrEmpty()) {
            userId = HashUtil.hash(userId)
        }
        // Gives a value shaped like Android-<release>-<version>-<brand>-<model>-<device
        // hash>-<user hash>.
        return "Android-$systemVersion-$appVersionName-$brand-$model-$deviceID-$userId"
    }
}
