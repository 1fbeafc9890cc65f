/*
 * Runtime-retained status constants; EarCanalDetectionModel uses its own separate constants, whose
 * numbers differ, for example finished being 4 here and 3 there.
 */
package com.mi.earphone.settings.ui.earcanaldetect

@Retention(AnnotationRetention.RUNTIME)
annotation class EarCanalDetectionStatus {
    companion object {
        const val STATUS_INITIALIZED = 0           // 初始化
        const val STATUS_DETECTING = 2             // 检测中
        const val STATUS_DETECTION_STARTED = 1     // 开始检测
        const val STATUS_DETECTING_ERROR = 3       // 检测失败
        const val STATUS_DETECTION_FINISHED = 4    // 检测完成
    }
}
