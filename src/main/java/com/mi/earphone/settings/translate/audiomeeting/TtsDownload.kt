/*
 * Downloads files from URLs into the app's external "tts" directory and reports each saved file,
 * with its tag, through onSuccess. enqueue routes tasks by tag into one of two unbounded channels.
 * Each channel has a single consumer coroutine, so tasks in one channel download one after
 * another, while the two channels run alongside each other. stopDownloads ends both consumers.
 */
package com.mi.earphone.settings.translate.audiomeeting

import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * onSuccess runs on an IO dispatcher thread, not the main thread, once for each saved file.
 */
class TtsDownload(val onSuccess: (File,Int) -> Unit) {
    companion object {
        private const val TAG = "TtsDownload"
    }
    /**
     * This is null when external storage is unavailable; File(null, name) then resolves the name
     * as a relative path.
     */
    private val targetDir: File? = getApplication().getExternalFilesDir("/tts")
    private val client = OkHttpClient()
    // 创建两个通道处理上行下行语音下载任务
    private val downloadChannelUp = Channel<DownloadTask>(Channel.UNLIMITED)
    private val downloadChannelDown = Channel<DownloadTask>(Channel.UNLIMITED)
    private val downloadScopeUp = CoroutineScope(Dispatchers.IO)
    private val downloadScopeDown = CoroutineScope(Dispatchers.IO)
    private val downloadJobUp: Job
    private val downloadJobDown: Job

    data class DownloadTask(val url: String, val name: String,val tag:Int)

    init {
        targetDir?.let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
        // 启动上行下载任务协程
        downloadJobUp = downloadScopeUp.launch {
            // 持续接收通道中的任务并执行
            for (task in downloadChannelUp) {
                // downloadFile catches its own exceptions, so one failed download does not end
                // this loop; the loop stops only on cancel or close.
                downloadFile(task)
            }
        }
        // 启动下行下载任务协程
        downloadJobDown = downloadScopeDown.launch {
            // 持续接收通道中的任务并执行
            for (task in downloadChannelDown) {
                downloadFile(task)
            }
        }
    }

    private suspend fun downloadFile(task: DownloadTask) =
        withContext(Dispatchers.IO) {
            Logger.i(TAG,"start ${task.name} ")
            val url = URL(task.url)
            val outputFile = File(targetDir, task.name)
            outputFile.parentFile?.let { parentDir ->
                if (!parentDir.exists()) {
                    if (!parentDir.mkdirs()) {
                        // 记录日志并优雅退出
                        Logger.i(TAG,"无法创建目录: ${parentDir.absolutePath}")
                        return@withContext
                    }
                }
            }

            try {
                val request = Request.Builder().url(url).build()
                val response = client.newCall(request).execute()
                // On an error status or a missing body, nothing is written and onSuccess is not
                // called.
                if (!response.isSuccessful || response.body == null) {
                    Logger.i(TAG,"服务器返回错误状态码: ${response.code}")
                    return@withContext
                }

                FileOutputStream(outputFile).use { outputStream ->
                    response.body!!.byteStream().copyTo(outputStream)
                }
                Logger.i(TAG,"下载完成: ${outputFile.name}")
                // Reached only after the whole body has been copied and `use` has closed the file.
                onSuccess.invoke(outputFile,task.tag)
            } catch (e: Exception) {
                Logger.i(TAG,"下载失败: ${task.url}, 错误: ${e.message}")
                e.printStackTrace()
            }
        }

    /**
     * 公共方法：将下载任务入队
     * @param url 下载链接
     * @param name 保存的文件名
     * @param tag 为 1 时进入上行通道，否则进入下行通道
     */
    fun enqueue(url: String, name: String,tag:Int) {
        Logger.i(TAG,"name: $name, url: $url")
        // Slashes are replaced so the file lands directly in targetDir; for example,
        // "en/hello.mp3" becomes "en__hello.mp3".
        val fixedName = name.replace("/", "__")
        // Each call sends from its own coroutine, so enqueue returns at once.
        if (tag == 1) {
            downloadScopeUp.launch {
                downloadChannelUp.send(DownloadTask(url, fixedName,tag))
            }
        }else {
            downloadScopeDown.launch {
                downloadChannelDown.send(DownloadTask(url, fixedName,tag))
            }
        }
    }

    /**
     * 停止所有下载任务
     */
    fun stopDownloads() {
        // The jobs and channels cannot be restarted, so this instance cannot download again after
        // this call.
        downloadJobUp.cancel()
        downloadJobDown.cancel()
        downloadChannelUp.close()
        downloadChannelDown.close()
    }
}
