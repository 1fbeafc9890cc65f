package com.xiaomi.ai.wear.spec.event.operate

/**
 * Commands carried by MultiModalEvent.
 */
enum class MultiModalCmd{
    START_MM_IMG,   // 开启多模态图片收集
    STOP_MM_IMG,    // 关闭多模态图片收集
    /**
     * The ORI pair is kept separate from the MM pair, so each collection is started and stopped on
     * its own.
     */
    START_ORI_IMG, // 开启原始图片收集
    STOP_ORI_IMG   // 关闭原始图片收集
}
