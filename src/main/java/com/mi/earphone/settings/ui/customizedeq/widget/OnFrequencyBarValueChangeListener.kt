package com.mi.earphone.settings.ui.customizedeq.widget

/**
 * 滑动进度条
 */
interface OnFrequencyBarValueChangeListener {
    /**
     * @param value seekbar实时 value
     * @param isFinishPoint 是否为结束点
     */
    fun onFrequencyBarValueChange(value: Float, isFinishPoint: Boolean)
}
