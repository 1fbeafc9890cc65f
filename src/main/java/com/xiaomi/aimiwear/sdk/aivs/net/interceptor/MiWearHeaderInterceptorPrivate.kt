/*
 * Rewrites each outgoing request with a form-encoded content type, a keep-alive connection header,
 * the speech engine's authorization value and a composed User-Agent. Each header() call replaces
 * any existing value for that name rather than adding a second one.
 */
package com.xiaomi.aimiwear.sdk.aivs.net.interceptor

import android.os.Build
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.utils.AppUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class MiWearHeaderInterceptorPrivate : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("Content-Type", "application/x-www-form-urlencoded")
            .header("Connection", "keep-alive")
            .header("Authorization", AiSpeechEngine.INSTANCE.getAuthorization())
        addUserAgent(builder)
        return chain.proceed(builder.build())
    }

    companion object {
        @JvmStatic
        fun addUserAgent(builder: Request.Builder) {
            val sdkVersion = Build.VERSION.RELEASE
            val packName = AppUtils.getVersionName(LibContextHolder.getContext())
            val manu = android.os.Build.BRAND
            builder.header(
                "User-Agent",
                "Android-$sdkVersion-$packName-$manu-${ConfigCache.authConfig?.deviceId}-${ConfigCache.accountConfig?.userId}"
            )
        }
    }
}
