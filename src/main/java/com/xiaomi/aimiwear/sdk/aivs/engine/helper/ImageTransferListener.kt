package com.xiaomi.aimiwear.sdk.aivs.engine.helper

import java.io.File

/**
 * 图片传输事件监听器
 */
interface ImageTransferListener {
    // 1. 开始传输
    fun onImageTransferStart(requestId: String)

    // 2. 数据流接收中
    fun onImageDataReceived(requestId: String, progress: Float)

    // 3. 传输完成
    fun onImageTransferComplete(requestId: String)

    // 4. 传输完成，附带图片文件
    fun onImageTransferComplete(requestId: String,imgFile: File?)

    // 5. 传输失败
    fun onImageTransferFailed(requestId: String?, error: String)

    // 6. 传输状态变化
    fun onImageStateChange(state: Boolean)
}
