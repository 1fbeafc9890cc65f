package com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa

import android.content.Context
import com.xiaomi.ability.R
import com.xiaomi.ai.aimiwearsdk.aiLog

//点播异常回调
internal class MusicErrorHandler(private val context: Context) : Function2<String, Int?, Unit> {
    override fun invoke(cp: String, code: Int?) {
        aiLog("music error: $cp, $code")
        // Any package other than NetEase, Ximalaya included, gets the QQ Music display name.
        val name = when (cp) {
            "com.tencent.qqmusic" -> context.getString(R.string.cp_qq_music)
            "com.netease.cloudmusic" -> context.getString(R.string.cp_netease_music)
            else -> context.getString(R.string.cp_qq_music)
        }
        // code may be null and is passed on unchanged, together with the raw cp package.
        GlassesAppMethodConverter.handMusicCode(context, name, code, cp)
    }
}
