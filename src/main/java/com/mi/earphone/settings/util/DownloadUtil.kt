/*
 * Starts an asynchronous GET of url on a new OkHttpClient and returns at once.
 * DownloadFileCallback later writes the result to path/fileName and reports through onFail or
 * onSuccess.
 */
package com.mi.earphone.settings.util

import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

object DownloadUtil {
    const val TAG = "DownloadUtil"

    fun downloadFile(
        url: String,
        path: String,
        fileName: String,
        onFail: (() -> Unit)? = null,
        onSuccess: ((File) -> Unit)? = null
    ) {
        OkHttpClient().newCall(
            Request.Builder().url(url).build()
        ).enqueue(DownloadFileCallback(onFail, path, fileName, onSuccess))
    }
}
