package com.mi.earphone.superaivs.data

import androidx.annotation.Keep

/**
 * superaivs服务传输数据类型
 */
@Keep
enum class SuperAivsStreamDataType constructor(val value: Int) {

    /**
     * 唤醒使用的是唤醒第一路声音数据
     */
    WAKE_UP_AUDIO_FIRST(0b1),

    /**
     * 唤醒使用的是唤醒跟随声音数据
     */
    WAKE_UP_AUDIO_FOLLOW(0b10),

    /**
     * 录音使用的是录音第一路声音数据
     */
    VOICE_AUDIO_FIRST(0b11),

    /**
     * 录音使用的是录音跟随声音数据
     */
    VOICE_AUDIO_FOLLOW(0b100),

    /**
     * 图片使用的是图片第一路数据
     */
    IMAGE_CV_FIRST(0b1011),

    /**
     * 图片使用的是图片跟随数据
     */
    IMAGE_CV_FOLLOW(0b1100);


    /**
     * 是否是第一路数据
     */
    fun isFirstType() =
        this == WAKE_UP_AUDIO_FIRST || this == VOICE_AUDIO_FIRST || this == IMAGE_CV_FIRST

    /**
     * 是否是跟随数据
     */
    fun isFollowType() =
        this == WAKE_UP_AUDIO_FOLLOW || this == VOICE_AUDIO_FOLLOW || this == IMAGE_CV_FOLLOW

}
