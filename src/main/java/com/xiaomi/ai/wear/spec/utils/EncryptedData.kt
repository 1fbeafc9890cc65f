/*
 * Bundles the three string parts of one encrypted payload.
 */
package com.xiaomi.ai.wear.spec.utils

data class EncryptedData(
    val encryptedData: String,    // 加密后的数据
    val iv: String,                    // 初始化向量
    val encryptedAesKey: String        // 加密后的AES密钥
)
