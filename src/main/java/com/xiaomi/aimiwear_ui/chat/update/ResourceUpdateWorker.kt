/*
 * Downloads a versioned zip of web resources in the background, checks it, and installs it under
 * the app-private "WebHotUpdate" directory. doWork reads the URL, version and expected MD5 from
 * the worker input. It skips everything when versions/v_<version>/dist already passes the manifest
 * check; otherwise it streams the archive into temp/download_<timestamp> while hashing it, then
 * unpacks it beside the zip. Only when the hash matches and the unpacked dist passes the manifest
 * check does saveResource move the content into versions/v_<version>, record that path as
 * current_version in MMKV and prune old versions. saveResource must get the same timestamp,
 * because it rebuilds the download path from it.
 */
package com.xiaomi.aimiwear_ui.chat.update

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.MLogHooker
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.tools.MMKVUtils
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.DigestOutputStream
import java.security.MessageDigest
import java.util.zip.GZIPInputStream
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * A WorkManager coroutine worker whose result is success, failure (missing input or a failed
 * check) or retry (I/O errors), as traced through doWork.
 */
class ResourceUpdateWorker(
    val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    /**
     * Returns true only when manifest.json exists in versionDir and every relative path in its
     * "files" array exists under versionDir. An empty array counts as complete, and unreadable
     * JSON or a missing "files" key is caught and gives false.
     */
    fun checkFileIntegrity(versionDir: File): Boolean {
        val manifest = File(versionDir, "/manifest.json")
        if (!manifest.exists()) {
            if (LOG_DEBUG) MLogHooker?.d(
                TAG_PREFIX + "RESOURCE_UPDATE_WORKER",
                "manifest File not exist"
            )
            return false
        }
        try {
            val manifestJson = JSONObject(manifest.readText())
            val files = manifestJson.getJSONArray("files")
            // Stops at the first missing path, so one absent file marks the whole version as
            // incomplete.
            for (i in 0 until files.length()) {
                val path = files.getString(i)
                val file = File(versionDir, path)
                if (!file.exists()) {
                    if (LOG_DEBUG) MLogHooker?.d(TAG_PREFIX + "RESOURCE_UPDATE_WORKER", "$path not exist")
                    return false
                }
            }
            return true
        } catch (e: Exception) {
            aiLogE("RESOURCE_UPDATE_WORKER", "check manifest error$e")
            return false
        }
    }

    /**
     * Makes sure dir exists and holds an empty .nomedia file, which tells the Android media
     * scanner to skip the directory; returns false only if creating the file throws.
     */
    fun createNoMediaFile(dir: File): Boolean {
        val noMediaFile = File(dir, ".nomedia")
        return try {
            // 确保目录存在
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // 创建文件（如果不存在）
            if (!noMediaFile.exists()) {
                if (LOG_DEBUG) MLogHooker?.d(
                    TAG_PREFIX + "RESOURCE_UPDATE_WORKER",
                    "add the noMedia"
                )
                noMediaFile.createNewFile()
            }
            true
        } catch (e: Exception) {
            aiLogE("RESOURCE_UPDATE_WORKER", "add the noMedia error $e")
            false
        }
    }

    override suspend fun doWork(): Result {
        // Any missing input key ends the work with failure, which WorkManager does not retry.
        val url = inputData.getString("RESOURCE_URL") ?: return Result.failure()
        val version = inputData.getString("RESOURCE_VERSION") ?: return Result.failure()
        val md5 = inputData.getString("RESOURCE_MD5") ?: return Result.failure()
        val timeStamp = System.currentTimeMillis()
        // An installed version whose manifest files are all present counts as done, so a repeated
        // request for the same version downloads nothing.
        if (checkFileIntegrity(File(context.getDir("WebHotUpdate", Context.MODE_PRIVATE), "versions/v_$version/dist"))) {
            if (LOG_DEBUG) MLogHooker?.d(
                TAG_PREFIX + "RESOURCE_UPDATE_WORKER",
                "the entire file exist"
            )
            return Result.success()
        }
        if (LOG_DEBUG) MLogHooker?.d(
            TAG_PREFIX + "RESOURCE_UPDATE_WORKER",
            "start work url:$url,version:$version,md5:$md5,time:$timeStamp"
        )
        try {
            return withContext(Dispatchers.IO) {
                val tempDir = File(context.getDir("WebHotUpdate", Context.MODE_PRIVATE), "temp")
                // Each run starts from an empty temp directory; if the old one cannot be deleted
                // the block yields false and the work fails.
                if (!tempDir.exists()) {
                    tempDir.mkdirs()
                } else {
                    val success = tempDir.deleteRecursively()
                    if (!success) {
                        if (LOG_DEBUG) MLogHooker?.d(
                            TAG_PREFIX + "RESOURCE_UPDATE_WORKER",
                            "delete temp files fail"
                        )
                        return@withContext false
                    }
                }
                // After a successful delete tempDir no longer exists, so this call recreates it as
                // well as marking it with .nomedia.
                createNoMediaFile(tempDir)
                // The millisecond timestamp keeps each run's update.zip and unpacked folder apart;
                // saveResource later rebuilds this exact path from the same value.
                val downloadDir = File(tempDir, "download_${timeStamp}")
                downloadDir.mkdirs()
                val unpackedDir = File(downloadDir, "unpacked")
                unpackedDir.mkdirs()
                val updateZip = File(downloadDir, "update.zip")
                if (LOG_DEBUG) MLogHooker?.d(
                    TAG_PREFIX + "RESOURCE_UPDATE_WORKER",
                    "the unpacked dir is in ${unpackedDir.absolutePath}"
                )
                val client = OkHttpClient()
                val requestBuilder = Request.Builder().url(url)
                val request = requestBuilder.build()
                // The digest is fed by the DigestOutputStream below, so it covers exactly the
                // bytes written to update.zip.
                val messageDigest = MessageDigest.getInstance("MD5")
                try {
                    if (LOG_DEBUG) MLogHooker?.d(
                        TAG_PREFIX + "RESOURCE_UPDATE_WORKER",
                        "start download"
                    )
                    // A non-2xx response throws IOException, which the catch below rethrows so the
                    // outer handler returns retry.
                    client.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) throw IOException("下载失败: ${response.code}")
                        val inputStream: InputStream? = response.body?.byteStream()
                        // When the response carries Content-Encoding gzip, the stream is
                        // decompressed here, so the file and the MD5 reflect the decompressed
                        // bytes.
                        val finalInputStream = if (response.headers["Content-Encoding"] == "gzip") {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                        updateZip.outputStream().use { output ->
                            DigestOutputStream(output, messageDigest).use { digestOutput ->
                                val buffer = ByteArray(8192)
                                // With no body nothing is written and update.zip stays empty;
                                // opening it as a zip then throws, which also ends in retry.
                                finalInputStream?.let {
                                    var bytesRead: Int
                                    while (finalInputStream.read(buffer).also { bytesRead = it } != -1) {
                                        digestOutput.write(buffer, 0, bytesRead)
                                    }
                                }
                            }
                        }
                        inputStream?.close()
                        // The trailing separator makes the prefix test exact: with unpackedRoot
                        // ".../unpacked/", an entry named "../unpacked2/x" resolves to
                        // ".../unpacked2/x" and is skipped instead of matching the shorter prefix.
                        val unpackedRoot = unpackedDir.canonicalPath + File.separator
                        ZipFile(updateZip).use { zip ->
                            zip.stream()
                                .forEach { entry ->
                                    val file = File(unpackedDir, entry.name)
                                    // 跳过解压后会落在目标目录之外的条目
                                    if (!file.canonicalPath.startsWith(unpackedRoot)) return@forEach
                                    // Parents are created for file entries because an archive may
                                    // list a file before, or without, its directory entry.
                                    if (entry.isDirectory) file.mkdirs() else {
                                        file.parentFile?.mkdirs()
                                        zip.getInputStream(entry).use { input ->
                                            file.outputStream().use { output ->
                                                val buffer = ByteArray(8192)
                                                var bytesRead: Int
                                                while (input.read(buffer)
                                                        .also { bytesRead = it } != -1
                                                ) {
                                                    output.write(buffer, 0, bytesRead)
                                                }
                                            }
                                        }
                                    }
                                }
                        }
                        // Hex-encodes the 16-byte MD5 as 32 lowercase characters; the comparison
                        // below ignores case, so an uppercase expected value also matches.
                        val downloadedMd5 =
                            messageDigest.digest().joinToString("") { "%02x".format(it) }
                        if (LOG_DEBUG) MLogHooker?.d(
                            TAG_PREFIX + "RESOURCE_UPDATE_WORKER",
                            "actual:$downloadedMd5,expected:$md5"
                        )
                        // The archive must hold a top-level dist folder carrying its own
                        // manifest.json.
                        val isIntegrity = checkFileIntegrity(
                            File(
                                downloadDir,
                                "unpacked/dist"
                            )
                        )
                        // Both the hash and the manifest check must pass; either failing yields
                        // false and a failure that is not retried.
                        if (downloadedMd5.equals(md5, true) && isIntegrity) {
                            true
                        } else {
                            false
                        }
                    }
                } catch (e: Exception) {
                    aiLogE("RESOURCE_UPDATE_WORKER", "exception $e")
                    // Only IOExceptions reach the outer catch and become retry; any other
                    // exception here becomes a plain failure.
                    if (e is IOException) throw e
                    false
                }
            }.let { isValue ->
                if (isValue) {
                    if (LOG_DEBUG) MLogHooker?.d(
                        TAG_PREFIX + "RESOURCE_UPDATE_WORKER",
                        "the check is valid"
                    )
                    // Runs after withContext has returned true, outside the Dispatchers.IO block.
                    saveResource(timeStamp, version)
                    Result.success()
                } else {
                    if (LOG_DEBUG) MLogHooker?.d(
                        TAG_PREFIX + "RESOURCE_UPDATE_WORKER",
                        "the check is not valid"
                    )
                    Result.failure()
                }
            }
        } catch (e: Exception) {
            // Reached by IOExceptions rethrown from the download block and by anything
            // saveResource throws.
            aiLogE("RESOURCE_UPDATE_WORKER", "the md5 retry cause by :$e")
            // 出现异常时交给 WorkManager 重试
            return Result.retry()
        }
    }

    /**
     * Moves this run's unpacked content into versions/v_<version>, then points current_version at
     * that directory and prunes older versions.
     */
    fun saveResource(timeStamp: Long, version: String) {
        val tempDir = File(context.getDir("WebHotUpdate", Context.MODE_PRIVATE), "temp")
        val versionsDir = File(context.getDir("WebHotUpdate", Context.MODE_PRIVATE), "versions")
        val downloadDir = File(tempDir, "download_$timeStamp")
        val unpackedDir = File(downloadDir, "unpacked")
        val targetDir = File(context.getDir("WebHotUpdate", Context.MODE_PRIVATE), "versions/v_$version")
        targetDir.mkdirs()
        unpackedDir.run {
            moveContent(this, targetDir)
        }
        updateCurrent(context, version)
        cleanupOldVersion(versionsDir)
    }

    /**
     * Stores the absolute path of versions/v_<version> under the MMKV key current_version; errors
     * are only logged, so the caller never sees them.
     */
    fun updateCurrent(context: Context, version: String) {
        try {
            val current = File(context.getDir("WebHotUpdate", Context.MODE_PRIVATE), "versions/v_$version")
            if (LOG_DEBUG) MLogHooker?.d(
                TAG_PREFIX + "RESOURCE_UPDATE_WORKER",
                "update the current:${current.absolutePath}"
            )
            MMKVUtils.encode("current_version", current.absolutePath)
        } catch (e: Exception) {
            aiLogE("RESOURCE_UPDATE_WORKER", "update the current version error :$e")
        }
    }

    companion object {
        /**
         * Keeps only the two highest versions among versions/v_* directories whose names yield
         * exactly three integer parts. Nothing is deleted unless more than two such directories
         * exist, and directories whose names do not parse are never touched.
         */
        fun cleanupOldVersion(versionsDir: File) {
            if (versionsDir.exists() && versionsDir.isDirectory) {
                versionsDir.listFiles { file ->
                    file.isDirectory && file.name.startsWith("v_")
                }?.toList()?.mapNotNull { dir ->
                    val version = dir.name.substringAfter("v_").split('.')
                        .map { it.toIntOrNull() }
                        .filterNotNull()
                    // Non-numeric parts are dropped before counting, so v_1.2 is ignored while
                    // v_1.2.3 maps to [1, 2, 3]. The sort key weighs the parts 10000, 100 and 1:
                    // v_1.0.0, v_1.2.0 and v_2.0.1 give 10000, 10200 and 20001, so dropLast(2)
                    // leaves only v_1.0.0 to delete.
                    if (version.size == 3) dir to version else null
                }?.takeIf { it.size > 2 }?.sortedWith(compareBy { it.second[0] * 10000 + it.second[1] * 100 + it.second[2] })?.dropLast(2)?.forEach { (dir, _) ->
                    if (dir.exists()) {
                        dir.deleteRecursively()
                        if (LOG_DEBUG) MLogHooker?.d(
                            TAG_PREFIX + "RESOURCE_UPDATE_WORKER",
                            "the old dir delete ${dir.absolutePath}"
                        )
                    }
                }
            } else {
                if (LOG_DEBUG) MLogHooker?.d(TAG_PREFIX + "RESOURCE_UPDATE_WORKER", "no versions dir")
            }
        }


        /**
         * Recursively moves the files of source into target, merging into existing subdirectories,
         * and leaves the emptied source directories in place. Returns false if source is not a
         * directory, target cannot be created, or any copy fails, but keeps moving the remaining
         * entries either way.
         */
        fun moveContent(source: File, target: File): Boolean {
            if (!source.exists() || !source.isDirectory) {
                if (LOG_DEBUG) MLogHooker?.d(
                    TAG_PREFIX + "RESOURCE_UPDATE_WORKER",
                    "move source dir not exists"
                )
                return false
            }

            if (!target.exists() && !target.mkdirs()) {
                if (LOG_DEBUG) MLogHooker?.d(
                    TAG_PREFIX + "RESOURCE_UPDATE_WORKER",
                    "move target dir not exists"
                )
                return false
            }

            var success = true
            // listFiles returns null on an I/O error, in which case nothing is moved and the
            // result stays true.
            source.listFiles()?.forEach { file ->
                val targetFile = File(target, file.name)
                if (file.isDirectory) {
                    // The recursive call comes first in the expression, so an earlier failure
                    // never skips later subdirectories.
                    success = moveContent(file, targetFile) && success
                } else {
                    // When renameTo fails, this falls back to copying with overwrite and then
                    // deleting the source file; only an IOException from the copy marks the move
                    // as failed.
                    if (!file.renameTo(targetFile)) {
                        try {
                            file.copyTo(targetFile, overwrite = true)
                            file.delete()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            success = false
                        }
                    }
                }
            }
            return success
        }
    }
}
