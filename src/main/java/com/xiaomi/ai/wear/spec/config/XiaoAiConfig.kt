/*
 * Bundles settings passed together; ttsConfig may be omitted and is then null.
 */
package com.xiaomi.ai.wear.spec.config

data class XiaoAiConfig(
    val duplexWaitSeconds: Long,
    val musicCp: MusicCp,
    val ttsConfig: TtsConfig? = null
)
