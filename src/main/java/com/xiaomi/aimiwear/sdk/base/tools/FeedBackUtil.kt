/*
 * Supports feedback and scene-log uploads by reading files as text, checking the keyguard, sending
 * broadcasts that trigger upload work, deleting files and zipping logs. The two ifNeed functions
 * read pending ids saved through MMKVUtils and send the matching broadcast again with is_retry
 * true. startSceneLogWorker instead sends a new request with is_retry false and the current time.
 * Each broadcast is limited to this app's own package. The file helpers log failures and return
 * null or false instead of throwing, except where noted.
 */
package com.xiaomi.aimiwear.sdk.base.tools

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import com.xiaomi.aimiwear.sdk.base.extension.isNotNullOrEmpty
import com.xiaomi.aimiwear.sdk.base.log.aiLogD
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object FeedBackUtil {

    /**
     * Returns null when the file is missing, unreadable or fails to decode. An unknown encoding
     * name makes Charset.forName throw inside the try, so it also yields null. The whole file is
     * read into memory.
     */
    fun readFileToString(
        filePath: String,
        encoding: String = "UTF-8"
    ): String? {
        val file = File(filePath)
        if (!file.exists()) {
            aiLogD {  "文件不存在: ${file.absolutePath}" }
            return null
        }
        if (!file.canRead()) {
            aiLogD {"无读取权限: ${file.absolutePath}" }
            return null
        }

        return try {
            file.readText(Charset.forName(encoding))
        } catch (e: Exception) {
            aiLogE(this, "读取文件失败: ${file.absolutePath}", e)
            null
        }
    }

    /**
     * True only when no keyguard is currently shown.
     */
    fun isKeyguardUnLocked(context: Context): Boolean {
        val keyguardManager =
            context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return !keyguardManager.isKeyguardLocked
    }

    /**
     * Retry path that replays the saved request with the time string stored alongside it. Nothing
     * is sent when the saved id is null or empty. A null start time is still put as an extra.
     */
    fun ifNeedStartSceneLogWorker(context: Context) {
        val requestId = MMKVUtils.decodeString("KEY_REQUEST_ID_SCENE_LOG")
        val startTime = MMKVUtils.decodeString("KEY_REQUEST_TIME_SCENE_LOG")
        aiLogD { "ifNeedStartSceneLogWorker requestId: $requestId startTime: $startTime" }
        if (requestId.isNotNullOrEmpty()) {
            Intent("com.superhexa.supervision.ACTION_TASK_SCENE_TRIGGER").apply {
                setPackage(context.packageName)
                putExtra("request_id", requestId)
                putExtra("is_retry", true)
                putExtra("request_time", startTime)
            }.let {
                context.sendBroadcast(it)
            }
        }
    }

    /**
     * Only checks that a feedback id is saved; the id itself is not added to the intent.
     */
    fun ifNeedStartFeedBackWorker(context: Context) {
        val resultId = MMKVUtils.decodeString("KEY_FEED_BACK_ID")
        aiLogD{ "FeedBackUtil ifNeedStartFeedBackWorker feedBackId: $resultId" }
        if (resultId.isNotNullOrEmpty()) {
            Intent("com.superhexa.supervision.ACTION_TASK_TRIGGER").apply {
                setPackage(context.packageName)
                putExtra("is_retry", true)
            }.let {
                context.sendBroadcast(it)
            }
        }
    }

    /**
     * New request: request_time is System.currentTimeMillis() written as a decimal string, the
     * same extra name the retry path fills from storage.
     */
    fun startSceneLogWorker(context: Context, requestId: String) {
        aiLogD { "startSceneLogWorker requestId: $requestId" }
        if (requestId.isNotNullOrEmpty()) {
            Intent("com.superhexa.supervision.ACTION_TASK_SCENE_TRIGGER").apply {
                setPackage(context.packageName)
                putExtra("request_id", requestId)
                putExtra("is_retry", false)
                putExtra("request_time", System.currentTimeMillis().toString())
            }.let {
                context.sendBroadcast(it)
            }
        }
    }

    /**
     * 批量删除文件并记录详细日志
     * @param filePaths 文件路径列表
     */
    fun deleteFilesSafely(
        filePaths: List<String>) {
        // Each path is handled on its own. A SecurityException on one path is logged and the loop
        // goes on; other exceptions leave the function. Missing files are skipped.
        filePaths.forEach { path ->
            try {
                val file = File(path)
                aiLogD {  "deleteFilesSafely exists: ${file.exists()}, isFile: ${file.isFile}" }
                if (file.exists()) {
                    if (file.delete()) {
                        aiLogD {  "Deleted: $path" }
                    } else {
                        aiLogD {  "Delete failed: $path" }
                    }
                }
            } catch (e: SecurityException) {
                aiLogE(this, "Security exception deleting: $path", e)
            }
        }
    }

    /**
     * 压缩日志文件
     * @param logList 日志文件列表
     * @param zipFilePath 压缩包路径
     */
    fun zipFiles(logList: List<String>?, zipFilePath: String): Boolean {
        // Creates or truncates the archive at zipFilePath. A null list or only missing files gives
        // an empty archive and true. Entries keep only the file name under "logs/", so two inputs
        // named app.log in different folders give a duplicate entry that ZipOutputStream rejects,
        // which yields false.
        return try {
            val zipFile = File(zipFilePath)
            ZipOutputStream(FileOutputStream(zipFile)).use { zipOut ->
                logList?.forEach { filePath ->
                    File(filePath).takeIf { it.exists() }?.let { file ->
                        zipOut.putNextEntry(ZipEntry("logs/${file.name}"))
                        // use closes each input after its bytes are copied; closeEntry then ends
                        // that entry before the next one is added.
                        file.inputStream().use { input ->
                            input.copyTo(zipOut)
                        }
                        zipOut.closeEntry()
                    }
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            aiLogE(this, "压缩文件异常 %s", e)
            false
        }
    }
}
