/*
 * Receives the result of an asynchronous OkHttp request and streams a successful response body
 * into a file named fileName in the directory path, creating that directory when it is absent. A
 * non-2xx status, a null body, a directory that cannot be created, or an IOException while writing
 * each invokes onFail and logs an error. Only a complete write reaches onSuccess with the File.
 * Both callbacks run on the thread OkHttp delivers the response on.
 */
package com.mi.earphone.settings.util

import com.xiaomi.fitness.common.log.Logger
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.buffer
import okio.sink

internal class DownloadFileCallback(
    private val onFail: (() -> Unit)? = null,
    private val path: String,
    private val fileName: String,
    private val onSuccess: ((File) -> Unit)? = null,
) : Callback {

    companion object {
        private const val TAG = "DownloadUtil"
    }

    override fun onFailure(call: Call, e: IOException) {
        onFail?.invoke()
        Logger.e(TAG, "Download failed: ${e.message}")
    }

    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            response.body?.close()
            onFail?.invoke()
            Logger.e(TAG, "Server returned HTTP ${response.code}")
            return
        }
        val body = response.body
        if (body == null) {
            onFail?.invoke()
            Logger.e(TAG, "Empty response body")
            response.body?.close()
            return
        }
        val directory = File(path)
        // mkdirs returns false if the directory appeared in the meantime, so existence is checked
        // again before this counts as a failure.
        if (!directory.exists() && !directory.mkdirs() && !directory.exists()) {
            onFail?.invoke()
            Logger.e(TAG, "Empty response body")
            return
        }
        val file = File(directory, fileName)
        Logger.i(TAG, "file.path ${file.absolutePath}")
        try {
            if (!file.exists()) {
                file.createNewFile()
            }
            // use closes the body, sink and source even when writeAll throws; the Okio file sink
            // starts writing from the beginning of the file.
            body.use { responseBody ->
                file.sink().buffer().use { sink ->
                    responseBody.source().use { source ->
                        sink.writeAll(source)
                    }
                }
            }
            onSuccess?.invoke(file)
        } catch (ex: IOException) {
            onFail?.invoke()
            Logger.e(TAG, "File write failed: ${ex.message}")
            // Removes whatever was written, so no partial download stays at this path.
            if (file.exists()) {
                file.delete()
            }
        }
    }
}
