package com.mi.earphone.settings.util

object DurationMappingUtils {

    /**
     * 根据录音时长和原始消息时长，得到当前消息的位置
     * @param original 原始消息时长
     * @param duration 全部录音时长
     * @param currentDuration 当前消息时间
     * @return 当前消息的时长
     */
    fun getMappingDuration(
        original: Long,
        duration: Long,
        currentDuration: Long,
    ): Long {
        // Zero original or zero current position maps to 0 before dividing, so no fraction is
        // computed from them.
        return if (original == 0L || currentDuration == 0L) {
            0
        } else if (duration == currentDuration) {
            original
        } else {
            ((original.toDouble() / duration.toDouble()) * currentDuration).toLong()
        }
    }

}
