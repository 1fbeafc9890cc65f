/*
 * Holds compile-time string constants shared across the module: a log tag, two app IDs, dotted tip
 * identifiers for individual features, and two Android package names. Because each is a const val,
 * its value is inlined at every use site, so changing one means recompiling every caller.
 */
package com.mi.earphone.superaivs

object SuperAivsConstants {
    // superAivs log tag
    const val TAG_ABI = "aimiwear-ability"

    const val XIAO_AI_APP_ID = "31000402132"


    // 手表端的 appId
    const val WEARABLE_APP_ID = "31000402187"

    // 表达能力
    const val PERFORMANCE_TIP = "1634.4.1.1.40313"

    // 图片问答
    const val IMAGE_QA_TIP = "1634.4.2.1.45942"

    // 图片裁剪
    const val IMAGE_CROP_TIP = "1634.4.2.1.46709"

    // 上传图片
    const val UPLOAD_IMAGE_TIP = "1634.4.3.1.43468"

    // 录音
    const val RECORD_TIP = "1634.4.2.1.45722"

    // 总结
    const val SUMMARY_TIP = "1634.4.2.1.45722"

    // 翻译
    const val TRANSLATE_TIP = "1634.4.2.1.45722"

    // 收藏
    const val FAVOURITE_TIP = "1634.7.2.1.46059"

    // 反馈日志
    const val FEEDBACK_LOG_TIP = "1634.6.1.1.45309"

    // 跨设备
    const val CROSS_DEVICE_TIP = "1634.5.1.1.44847"

    // 播放结果
    const val PLAY_RESULT_TIP = "1634.7.1.1.46060"

    const val HISTORY_STOP_TIP = "1676.0.0.0.43015"

    // 提醒通知
    const val REMIND_NOTIFICATION_TIP = "1634.8.1.1.49613"


    /**
     * Android package names of two third-party music apps, compared as exact strings.
     */
    const val QQ_MUSIC_PACKAGE_NAME = "com.tencent.qqmusic"
    const val CLOUD_MUSIC_PACKAGE_NAME = "com.netease.cloudmusic"

}
