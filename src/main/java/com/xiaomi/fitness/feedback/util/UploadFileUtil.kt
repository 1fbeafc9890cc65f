/*
 * Zips a log folder, plus an optional extra file, on a background thread, then sends the archive
 * to a URL with an HTTP PUT and logs the response. uploadLogFile is the guarded entry point: it
 * returns at once while the volatile isZipUpLoading flag is set. zipLogAndUpload sets that flag
 * inside its worker task and clears it when the task ends. uploadFile streams the file and gathers
 * request details, the response message and the response code into one info log line. close and
 * getThrowableString are small helpers for stream cleanup and error text.
 */
package com.xiaomi.fitness.feedback.util

import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.FileUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.Executors

object UploadFileUtil {

    const val TAG: String = "FeedbackUpload"

    val LOG_DIR = "log"

    /**
     * Built from the path FileUtils.getExternalFilesDirPath gives for LOG_DIR, then the platform
     * separator and "feedback". The whole directory is deleted after each zip attempt that does
     * not throw.
     */
    val feedBackDestDir =
        FileUtils.getExternalFilesDirPath(LOG_DIR) + File.separator + "feedback"

    /**
     * Set true when the background zip-and-upload task starts and false when it ends. Volatile so
     * a caller thread sees the worker's writes.
     */
    @Volatile
    private var isZipUpLoading = false

    /**
     * close流
     *
     * @param closeable
     */
    fun close(closeable: Closeable?) {
        // A null argument does nothing, and an IOException is only printed, so callers can close
        // in finally blocks without nesting try.
        try {
            closeable?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Prints the stack trace into an in-memory writer and returns it as text. If that fails, it
     * returns the failure's message instead, which may be null.
     */
    fun getThrowableString(e: Throwable): String? {
        var ret: String?
        try {
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter, true)
            e.printStackTrace(printWriter)
            printWriter.flush()
            stringWriter.flush()
            ret = stringWriter.toString()
        } catch (ex: Exception) {
            ret = ex.message
        }
        return ret
    }

    /**
     * 上传文件,打印响应
     *
     * @param uploadUrl
     * @param uploadFile
     */
    fun uploadFile(uploadUrl: String?, uploadFile: String?) {
        // Collects every step into one buffer and logs it once at info level at the end, so a
        // single entry shows URL, file, response message and code or error trace.
        val logBuilder = StringBuilder()
        logBuilder.append("uploadUrl:")
        logBuilder.append(uploadUrl)
        logBuilder.append(",uploadFile:")
        logBuilder.append(uploadFile)
        logBuilder.append("\n")
        var urlConnection: URLConnection? = null
        var inputStream: BufferedInputStream? = null
        var outputStream: BufferedOutputStream? = null
        try {
            val file = File(uploadFile)
            val url = URL(uploadUrl)
            urlConnection = url.openConnection()
            urlConnection.doOutput = true
            urlConnection.doInput = true
            // Only an HTTP connection gets the PUT method and an empty Content-Type. For any other
            // connection type, the cast below throws, and the catch logs only the message.
            if (urlConnection is HttpURLConnection) {
                urlConnection.requestMethod = "PUT"
                urlConnection.setRequestProperty("Content-Type", "")
                urlConnection.connect()
            }
            outputStream = BufferedOutputStream(urlConnection.getOutputStream())
            inputStream = BufferedInputStream(FileInputStream(file))
            // Copies in 1024-byte chunks until read returns -1. A 2500-byte file is sent as 1024 +
            // 1024 + 452 bytes, and an empty file sends no body bytes.
            val buf = ByteArray(1024)
            var len = 0
            while (inputStream.read(buf).also { len = it } != -1) {
                outputStream.write(buf, 0, len)
            }
            outputStream.flush()
            val httpURLConnection = urlConnection as HttpURLConnection
            // Reading the response message makes the connection finish the request and read the
            // response status.
            val responseMessage = httpURLConnection.responseMessage
            logBuilder.append("response msg:")
            logBuilder.append(responseMessage)
            logBuilder.append("\n")
        } catch (e: Exception) {
            Logger.e(TAG, "uploadFile: ${e.message}")
        } finally {
            close(inputStream)
            close(outputStream)
        }
        // Kept apart from the upload try so the response code, or the trace of why it could not be
        // read, is logged even after a failed upload. When urlConnection is still null, the cast
        // throws and its trace is appended.
        try {
            val httpURLConnection = urlConnection as HttpURLConnection
            val responseCode = httpURLConnection.responseCode
            logBuilder.append("response code:")
            logBuilder.append(responseCode)
            urlConnection.disconnect()
        } catch (e: Exception) {
            logBuilder.append(getThrowableString(e))
        }
        val log = logBuilder.toString()
        Logger.i(TAG, log)
    }

    /**
     * Does nothing while an upload is running or when isUploadFile is false; otherwise it hands
     * off to zipLogAndUpload.
     */
    fun uploadLogFile(
        isUploadFile: Boolean,
        objName: String,
        uploadUrl: String,
        logPath: String,
        extraFile: File?
    ) {
        if (isZipUpLoading) {
            return
        }
        if (isUploadFile) {
            zipLogAndUpload(
                objName,
                uploadUrl,
                logPath,
                extraFile
            )
        }
    }

    /**
     * Resolves the archive location from objName, then returns immediately. Zipping, upload and
     * cleanup run on a newly created single-thread executor.
     */
    fun zipLogAndUpload(objName: String, uploadUrl: String, logPath: String, extraFile: File?) {
        val zipFile = FileUtils.getExternalFilesFile(objName)
        val zipExe = Executors.newSingleThreadExecutor()
        zipExe.execute {
            isZipUpLoading = true
            var zipResult = false
            try {
                // If zipFolder throws, zipResult stays false, the feedback directory is not
                // deleted, and no upload happens.
                zipResult = FeedbackFileUtils.zipFolder(
                    logPath,
                    zipFile,
                    extraFile
                )
                FileUtils.deleteFileDir(feedBackDestDir)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (zipResult) {
                uploadFile(uploadUrl, zipFile)
                // The archive is deleted after the upload attempt whatever its outcome, because
                // uploadFile catches its own exceptions.
                zipFile?.let { FileUtils.deleteFile(it) }
            } else {
                Logger.e(TAG, "zip log file error")
            }
            isZipUpLoading = false
        }
    }

}
