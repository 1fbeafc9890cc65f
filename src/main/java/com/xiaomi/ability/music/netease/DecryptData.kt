package com.xiaomi.ability.music.netease

import java.io.Serializable

/**
 * 解密后的数据
 */
data class DecryptData(
    var token: String = "",
    var expireTime: Long = 0
): Serializable
